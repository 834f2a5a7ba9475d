/*
 * Holds only a ComRepository service and an RxErrorHandler, both taken from the AppComponent; it
 * declares no request methods.
 */
package com.pelleza.movies.mvp.presenter;

import com.jess.arms.di.component.AppComponent;

import com.pelleza.movies.app.base.BasePresenter;
import com.pelleza.movies.mvp.model.ComRepository;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class IdentitySelPresenter extends BasePresenter<ComRepository> {
    private RxErrorHandler mErrorHandler;

    public IdentitySelPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().obtainRetrofitService(ComRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }
}
