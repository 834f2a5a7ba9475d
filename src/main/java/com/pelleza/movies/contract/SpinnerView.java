package com.pelleza.movies.contract;

import com.pelleza.core.mvp.IView;

/**
 * Only the password setting's success callback is declared.
 */
public interface SpinnerView extends IView {

    void onPasswordSet();
}
