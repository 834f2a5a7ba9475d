package com.pelleza.movies.contract;

import com.pelleza.core.mvp.IView;

/**
 * Only the callback for a saved nickname.
 */
public interface CountdownView extends IView {

    void onNameSaved();
}
