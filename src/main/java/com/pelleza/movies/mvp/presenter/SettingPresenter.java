/*
 * Holds the ComRepository Retrofit service and the app's RxErrorHandler for the settings screen,
 * both taken from the AppComponent; it makes no requests.
 */
package com.pelleza.movies.mvp.presenter;

import com.jess.arms.di.component.AppComponent;

import com.pelleza.movies.app.base.BasePresenter;
import com.pelleza.movies.mvp.model.ComRepository;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 设置
 */
public class SettingPresenter extends BasePresenter<ComRepository> {
    private RxErrorHandler mErrorHandler;

    public SettingPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().obtainRetrofitService(ComRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }
}
