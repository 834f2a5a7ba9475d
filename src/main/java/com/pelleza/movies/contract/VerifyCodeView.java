/*
 * Gives the code button as a TextView, password and code as Strings, plus onRegistered.
 */
package com.pelleza.movies.contract;

import android.widget.TextView;

import com.pelleza.core.mvp.IView;

public interface VerifyCodeView extends IView {

    TextView getCodeButton();

    String getPassword();

    String getVerifyCode();

    void onRegistered();
}
