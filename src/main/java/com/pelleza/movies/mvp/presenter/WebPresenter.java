/*
 * Builds a presenter around the ComRepository Retrofit service and the app's RxErrorHandler, both
 * taken from the AppComponent at construction; it defines no requests of its own.
 */
package com.pelleza.movies.mvp.presenter;

import com.jess.arms.di.component.AppComponent;

import com.pelleza.movies.app.base.BasePresenter;
import com.pelleza.movies.mvp.model.ComRepository;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class WebPresenter extends BasePresenter<ComRepository> {
    private RxErrorHandler mErrorHandler;

    public WebPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().obtainRetrofitService(ComRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

}
