/*
 * Creates a presenter whose model is the ComRepository Retrofit service and keeps the app's
 * RxErrorHandler; it declares no request methods of its own.
 */
package com.pelleza.movies.mvp.presenter;

import com.jess.arms.di.component.AppComponent;

import com.pelleza.movies.app.base.BasePresenter;
import com.pelleza.movies.mvp.model.ComRepository;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class MainPresenter extends BasePresenter<ComRepository> {

    private RxErrorHandler mErrorHandler;

    public MainPresenter(AppComponent repositoryManager) {
        super(repositoryManager.repositoryManager().obtainRetrofitService(ComRepository.class));
        this.mErrorHandler = repositoryManager.rxErrorHandler();
    }
}
