package com.pelleza.movies.mvp.presenter;

import c.h.a.a.a.a_2;

import com.pelleza.movies.app.base.BasePresenter;
import com.pelleza.movies.mvp.model.ComRepository;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds only the ComRepository model and the error handler; it issues no requests of its own.
 */
public class AddExperiencePresenter extends BasePresenter<ComRepository> {
    private RxErrorHandler mErrorHandler;

    public AddExperiencePresenter(a_2 appComponent) {
        super(appComponent.d().b(ComRepository.class));
        mErrorHandler = appComponent.e();
    }
}
