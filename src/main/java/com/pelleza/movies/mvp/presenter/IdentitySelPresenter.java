package com.pelleza.movies.mvp.presenter;

import c.h.a.a.a.a_2;

import com.pelleza.movies.app.base.BasePresenter;
import com.pelleza.movies.mvp.model.ComRepository;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class IdentitySelPresenter extends BasePresenter<ComRepository> {
    private RxErrorHandler mErrorHandler;

    /**
     * Sets up the repository and error handler the same way as the other presenters; no request
     * methods are defined here.
     */
    public IdentitySelPresenter(a_2 appComponent) {
        super(appComponent.d().b(ComRepository.class));
        this.mErrorHandler = appComponent.e();
    }
}
