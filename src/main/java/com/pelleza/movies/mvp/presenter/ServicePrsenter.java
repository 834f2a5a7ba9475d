/*
 * Binds a presenter to the ComRepository Retrofit service and the app's RxErrorHandler from the
 * AppComponent; it defines no requests of its own.
 */
package com.pelleza.movies.mvp.presenter;

import com.jess.arms.di.component.AppComponent;

import com.pelleza.movies.app.base.BasePresenter;
import com.pelleza.movies.mvp.model.ComRepository;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class ServicePrsenter extends BasePresenter<ComRepository> {
    private RxErrorHandler mErrorHandler;

    public ServicePrsenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().obtainRetrofitService(ComRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

}
