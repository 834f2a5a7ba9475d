package com.pelleza.movies.contract;

import android.widget.TextView;

import com.pelleza.core.mvp.IView;
import com.pelleza.movies.mvp.model.entity.MAccount;

/**
 * openBind takes the third-party openId and the platform's name of an account that has no phone
 * bound yet.
 */
public interface BindAccountView extends IView {

    String getPassword();

    String getVerifyCode();

    void openBind(String openId, String platformName);

    TextView getCodeButton();

    MAccount bindAccount(MAccount account);
}
