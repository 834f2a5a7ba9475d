package com.pelleza.movies.contract;

import android.widget.TextView;

import com.pelleza.core.mvp.IView;
import com.pelleza.movies.mvp.model.entity.MAccount;

/**
 * showBindResult takes two strings, a tip and a msgStatus, both passed as text.
 */
public interface BindAccountView extends IView {

    String getPassword();

    String getVerifyCode();

    void showBindResult(String tip, String msgStatus);

    TextView getCodeButton();

    MAccount bindAccount(MAccount account);
}
