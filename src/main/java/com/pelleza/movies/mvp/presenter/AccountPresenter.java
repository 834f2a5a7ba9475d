/*
 * Builds a presenter on the ComRepository Retrofit service from the app component and keeps the
 * component's RxErrorHandler; it defines no request methods of its own.
 */
package com.pelleza.movies.mvp.presenter;

import com.jess.arms.di.component.AppComponent;

import com.pelleza.movies.app.base.BasePresenter;
import com.pelleza.movies.mvp.model.ComRepository;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class AccountPresenter extends BasePresenter<ComRepository> {

    private RxErrorHandler mErrorHandler;

    public AccountPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().obtainRetrofitService(ComRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }
}
