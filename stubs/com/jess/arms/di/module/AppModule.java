// Stand-in for MVPArms (me.jessyan:arms), which no registry serves: the members the app calls.
package com.jess.arms.di.module;

import android.content.Context;

import com.google.gson.GsonBuilder;

public final class AppModule {

    public interface GsonConfiguration {
        void configGson(Context context, GsonBuilder builder);
    }
}
