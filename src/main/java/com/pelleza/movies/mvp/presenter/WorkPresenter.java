package com.pelleza.movies.mvp.presenter;

import c.h.a.a.a.a_2;

import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.movies.app.base.BasePresenter;
import com.pelleza.movies.contract.DotView;
import com.pelleza.movies.mvp.model.ComRepository;
import com.pelleza.movies.mvp.model.entity.DotBean;
import com.pelleza.movies.mvp.model.entity.UserBean;
import com.pelleza.movies.mvp.model.rxhandler.BaseErrorHandleSubscriber;

import e.a.y.b_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Three independent requests feeding one DotView. None reads params or shows loading, and they may
 * complete in any order.
 */
public class WorkPresenter extends BasePresenter<ComRepository> {
    private RxErrorHandler mErrorHandler;

    public WorkPresenter(a_2 appComponent) {
        super(appComponent.d().b(ComRepository.class));
        this.mErrorHandler = appComponent.e();
    }

    public void operationDot(ParamsBuilder builder) {
        final DotView view = (DotView) builder.getView();
        // Errors go to the subscriber built with mErrorHandler; the view hears only of success.
        mModel.operationDot()
                .subscribeOn(e.a.f0.a_2.b())
                .doOnSubscribe(disposable -> trackOperationDotSubscription(disposable))
                .subscribeOn(e.a.x.b.a_2.a())
                .observeOn(e.a.x.b.a_2.a())
                .subscribe(new BaseErrorHandleSubscriber<DotBean>(mErrorHandler) {
                    @Override
                    public void onSuccess(DotBean dotBeans) {
                        view.showDotList(dotBeans);
                    }
                });
    }

    private void trackOperationDotSubscription(b_2 disposable) throws Exception {
        addDispose(disposable);
    }

    /**
     * Same shape as operationDot, but the result goes to showDotDetail instead of showDotList.
     */
    public void ordersDot(ParamsBuilder builder) {
        final DotView view = (DotView) builder.getView();
        mModel.ordersDot()
                .subscribeOn(e.a.f0.a_2.b())
                .doOnSubscribe(disposable -> trackOrdersDotSubscription(disposable))
                .subscribeOn(e.a.x.b.a_2.a())
                .observeOn(e.a.x.b.a_2.a())
                .subscribe(new BaseErrorHandleSubscriber<DotBean>(mErrorHandler) {
                    @Override
                    public void onSuccess(DotBean dotBean) {
                        view.showDotDetail( dotBean);
                    }
                });
    }

    private void trackOrdersDotSubscription(b_2 disposable) throws Exception {
        addDispose(disposable);
    }

    /**
     * Account data goes to loadAccount unchanged; no params are read from the builder.
     */
    public void userInfo(ParamsBuilder builder) {
        final DotView view = (DotView) builder.getView();
        mModel.userInfo()
                .subscribeOn(e.a.f0.a_2.b())
                .doOnSubscribe(disposable -> trackUserInfoSubscription(disposable))
                .subscribeOn(e.a.x.b.a_2.a())
                .observeOn(e.a.x.b.a_2.a())
                .subscribe(new BaseErrorHandleSubscriber<UserBean>(mErrorHandler) {
                    @Override
                    public void onSuccess(UserBean userBean) {
                        view.loadAccount(userBean);
                    }
                });
    }

    private void trackUserInfoSubscription(b_2 disposable) throws Exception {
        addDispose(disposable);
    }


}
