package com.pelleza.movies.contract;

import com.pelleza.core.mvp.IView;

/**
 * Only the password reset's success callback is declared.
 */
public interface ProgressView extends IView {

    void onPasswordReset();
}
