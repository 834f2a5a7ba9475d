/*
 * Presenter base that reads the signed-in user's id from the App singleton's account.
 */
package com.pelleza.movies.app.base;

import androidx.lifecycle.LifecycleObserver;

import com.pelleza.core.mvp.IModel;
import com.pelleza.core.mvp.IPresenter;
import com.pelleza.movies.App;

public class BasePresenter<M extends IModel> extends com.pelleza.core.mvp.BasePresenter<M> implements IPresenter, LifecycleObserver {

    public BasePresenter() {
        // The no-argument constructor calls onStart at once, during construction.
        onStart();
    }

    protected String getUserPhone() {
        return "";
    }

    protected int getUserId() {
        // Returns 0 when there is no account or no user info, instead of failing on a null.
        if (App.getInstance().getAccount() == null) {
            return 0;
        }

        if (App.getInstance().getAccount().getUserInfo() == null) {
            return 0;
        }

        return App.getInstance().getAccount().getUserInfo().id;
    }

    public BasePresenter(M m) {
        super(m);
        mModel = m;
    }
}
