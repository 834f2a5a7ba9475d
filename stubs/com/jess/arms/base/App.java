// Stand-in for MVPArms (me.jessyan:arms), which no registry serves: the members the app calls.
package com.jess.arms.base;

import com.jess.arms.di.component.AppComponent;

public interface App {

    AppComponent getAppComponent();
}
