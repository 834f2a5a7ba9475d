/*
 * Declares two calls that return MAccount: bindAccount takes an MAccount, loadAccount takes a
 * UserBean.
 */
package com.pelleza.movies.contract;

import com.pelleza.core.mvp.IView;
import com.pelleza.movies.mvp.model.entity.MAccount;
import com.pelleza.movies.mvp.model.entity.UserBean;

public interface UserAccountView extends IView {

    MAccount bindAccount(MAccount account);

    MAccount loadAccount(UserBean data);
}
