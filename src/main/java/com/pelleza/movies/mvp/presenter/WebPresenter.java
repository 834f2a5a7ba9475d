package com.pelleza.movies.mvp.presenter;

import c.h.a.a.a.a_2;

import com.pelleza.movies.app.base.BasePresenter;
import com.pelleza.movies.mvp.model.ComRepository;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Issues no requests; it only builds the repository and keeps the error handler.
 */
public class WebPresenter extends BasePresenter<ComRepository> {
    private RxErrorHandler mErrorHandler;

    public WebPresenter(a_2 appComponent) {
        super(appComponent.d().b(ComRepository.class));
        this.mErrorHandler = appComponent.e();
    }

}
