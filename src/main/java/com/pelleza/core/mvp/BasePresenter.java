/*
 * Presenter base that keeps an optional model and a CompositeDisposable. Subclasses hand each
 * subscription to addDispose, and onDestroy disposes them all before destroying the model.
 */
package com.pelleza.core.mvp;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the model and every request the presenter started, so that all of them end with it.
 */
public class BasePresenter<M extends IModel> implements IPresenter {

    protected M mModel;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public BasePresenter() {
    }

    public BasePresenter(M model) {
        mModel = model;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onDestroy() {
        // clear disposes the held subscriptions but leaves the container open, so addDispose still
        // accepts new ones afterwards.
        disposables.clear();
        if (mModel != null) {
            mModel.onDestroy();
        }
    }

    protected void addDispose(Disposable disposable) {
        disposables.add(disposable);
    }
}
