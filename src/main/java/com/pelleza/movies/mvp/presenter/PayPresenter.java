/*
 * Presenter for the payment screen. On construction it takes the ComRepository Retrofit service
 * and the RxErrorHandler from the AppComponent, and it sends no requests itself.
 */
package com.pelleza.movies.mvp.presenter;

import com.jess.arms.di.component.AppComponent;

import com.pelleza.movies.app.base.BasePresenter;
import com.pelleza.movies.mvp.model.ComRepository;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class PayPresenter extends BasePresenter<ComRepository> {

    private RxErrorHandler mErrorHandler;

    public PayPresenter(AppComponent _mActivity) {
        super(_mActivity.repositoryManager().obtainRetrofitService(ComRepository.class));
        this.mErrorHandler = _mActivity.rxErrorHandler();
    }
}
