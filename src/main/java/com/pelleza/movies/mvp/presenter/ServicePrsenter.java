package com.pelleza.movies.mvp.presenter;

import c.h.a.a.a.a_2;

import com.pelleza.movies.app.base.BasePresenter;
import com.pelleza.movies.mvp.model.ComRepository;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds only the repository and error handler and starts no requests of its own.
 */
public class ServicePrsenter extends BasePresenter<ComRepository> {
    private RxErrorHandler mErrorHandler;

    public ServicePrsenter(a_2 appComponent) {
        super(appComponent.d().b(ComRepository.class));
        this.mErrorHandler = appComponent.e();
    }

}
