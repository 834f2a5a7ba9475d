/*
 * Reads the platform name, password and openId as Strings and the code button as a TextView, and
 * turns one MAccount into another via bindAccount.
 */
package com.pelleza.movies.contract;

import android.widget.TextView;

import com.pelleza.core.mvp.IView;
import com.pelleza.movies.mvp.model.entity.MAccount;

public interface AccountInfoView extends IView {

    String getPlatformName();

    TextView getCodeButton();

    String getPassword();

    String getOpenId();

    MAccount bindAccount(MAccount account);
}
