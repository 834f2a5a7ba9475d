package com.pelleza.movies.mvp.presenter;

import c.h.a.a.a.a_2;

import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.movies.app.base.BasePresenter;
import com.pelleza.movies.contract.CompletedView;
import com.pelleza.movies.mvp.model.ComRepository;
import com.pelleza.movies.mvp.model.entity.CompletedBean;
import com.pelleza.movies.mvp.model.rxhandler.BaseErrorHandleSubscriber;

import e.a.y.b_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Loads the completed record for one user into a CompletedView.
 */
public class UserInfoMainPresenter extends BasePresenter<ComRepository> {
    private RxErrorHandler mErrorHandler;

    public UserInfoMainPresenter(a_2 appComponent) {
        super(appComponent.d().b(ComRepository.class));
        this.mErrorHandler = appComponent.e();
    }

    private void bindLoadingDisposable(b_2 disposable) throws Exception {
        addDispose(disposable);
    }

    public void getCompleted(ParamsBuilder paramsBuilder) {
        CompletedView view = (CompletedView) paramsBuilder.getView();
        // args[0] must be a non-null Integer user id, since it is unboxed here.
        int userId = (Integer) paramsBuilder.args[0];
        mModel
                .getCompleted(userId)
                .subscribeOn(e.a.f0.a_2.b())
                .doOnSubscribe(this::bindLoadingDisposable)
                .subscribeOn(e.a.x.b.a_2.a())
                .observeOn(e.a.x.b.a_2.a())
                .subscribe(new BaseErrorHandleSubscriber<CompletedBean>(mErrorHandler) {
                    @Override
                    public void onSuccess(CompletedBean data) {
                        view.showCompleted(data);

                    }
                });
    }
}
