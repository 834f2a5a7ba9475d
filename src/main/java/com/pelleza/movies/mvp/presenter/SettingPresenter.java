package com.pelleza.movies.mvp.presenter;

import c.h.a.a.a.a_2;

import com.pelleza.movies.app.base.BasePresenter;
import com.pelleza.movies.mvp.model.ComRepository;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 设置
 */
public class SettingPresenter extends BasePresenter<ComRepository> {
    private RxErrorHandler mErrorHandler;

    /**
     * Only wires the repository and error handler; this presenter defines no requests.
     */
    public SettingPresenter(a_2 appComponent) {
        super(appComponent.d().b(ComRepository.class));
        this.mErrorHandler = appComponent.e();
    }
}
