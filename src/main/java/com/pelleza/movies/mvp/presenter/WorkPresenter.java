/*
 * Feeds a DotView from three independent ComRepository requests: operationDot and ordersDot each
 * fetch a DotBean, and userInfo fetches a UserBean. Each one runs on the IO scheduler, delivers on
 * the main thread, registers its subscription with addDispose and shows no loading. The methods
 * share no state besides mErrorHandler, so they may be called in any order.
 */
package com.pelleza.movies.mvp.presenter;

import com.jess.arms.di.component.AppComponent;

import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.movies.app.base.BasePresenter;
import com.pelleza.movies.contract.DotView;
import com.pelleza.movies.mvp.model.ComRepository;
import com.pelleza.movies.mvp.model.entity.DotBean;
import com.pelleza.movies.mvp.model.entity.UserBean;
import com.pelleza.movies.mvp.model.rxhandler.BaseErrorHandleSubscriber;

import io.reactivex.disposables.Disposable;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WorkPresenter extends BasePresenter<ComRepository> {
    private RxErrorHandler mErrorHandler;

    public WorkPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().obtainRetrofitService(ComRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    public void operationDot(ParamsBuilder builder) {
        final DotView view = (DotView) builder.getView();
        // Reads nothing from builder except its view, so args are not needed for this call or for
        // the two methods below.
        mModel.operationDot()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> trackOperationDotSubscription(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseErrorHandleSubscriber<DotBean>(mErrorHandler) {
                    @Override
                    public void onSuccess(DotBean dotBeans) {
                        // The operationDot result goes to showDotList, while the ordersDot result
                        // goes to showDotDetail, although both are a DotBean.
                        view.showDotList(dotBeans);
                    }
                });
    }

    /**
     * Registers the operationDot subscription with addDispose when the request is subscribed.
     */
    private void trackOperationDotSubscription(Disposable disposable) throws Exception {
        addDispose(disposable);
    }

    public void ordersDot(ParamsBuilder builder) {
        final DotView view = (DotView) builder.getView();
        mModel.ordersDot()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> trackOrdersDotSubscription(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseErrorHandleSubscriber<DotBean>(mErrorHandler) {
                    @Override
                    public void onSuccess(DotBean dotBean) {
                        view.showDotDetail( dotBean);
                    }
                });
    }

    /**
     * Registers the ordersDot subscription with addDispose when the request is subscribed.
     */
    private void trackOrdersDotSubscription(Disposable disposable) throws Exception {
        addDispose(disposable);
    }

    public void userInfo(ParamsBuilder builder) {
        final DotView view = (DotView) builder.getView();
        mModel.userInfo()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> trackUserInfoSubscription(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseErrorHandleSubscriber<UserBean>(mErrorHandler) {
                    @Override
                    public void onSuccess(UserBean userBean) {
                        // Only success reaches the view; a failed user request is left to
                        // BaseErrorHandleSubscriber with mErrorHandler, and loadAccount is not
                        // called.
                        view.loadAccount(userBean);
                    }
                });
    }

    /**
     * Registers the userInfo subscription with addDispose at subscribe time.
     */
    private void trackUserInfoSubscription(Disposable disposable) throws Exception {
        addDispose(disposable);
    }


}
