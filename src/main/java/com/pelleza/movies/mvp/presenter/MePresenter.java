/*
 * Loads four unrelated pieces of data for the same DotEditView: the service phone, an operation
 * dot, an orders dot and the user's account. Each method makes one request through the
 * ComRepository service, runs it on the io scheduler and delivers the result to the view on the
 * main thread. They share no state apart from the error handler, so they can be called in any
 * order or all at once. Failures go to the RxErrorHandler instead of reaching the view.
 */
package com.pelleza.movies.mvp.presenter;

import com.jess.arms.di.component.AppComponent;

import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.movies.app.base.BasePresenter;
import com.pelleza.movies.contract.DotEditView;
import com.pelleza.movies.mvp.model.ComRepository;
import com.pelleza.movies.mvp.model.entity.DotBean;
import com.pelleza.movies.mvp.model.entity.ServicePhoneBean;
import com.pelleza.movies.mvp.model.entity.UserBean;
import com.pelleza.movies.mvp.model.rxhandler.BaseErrorHandleSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class MePresenter extends BasePresenter<ComRepository> {

    private RxErrorHandler mErrorHandler;

    public MePresenter(AppComponent repositoryManager) {
        super(repositoryManager.repositoryManager().obtainRetrofitService(ComRepository.class));
        this.mErrorHandler = repositoryManager.rxErrorHandler();
    }

    private void trackServicePhone(Disposable disposable) throws Exception {
        // Registers the subscription with BasePresenter through addDispose, like every track
        // method here.
        addDispose(disposable);
    }

    /**
     * Only the phone string is taken from the ServicePhoneBean.
     */
    public void getServicePhone(ParamsBuilder builder) {
        DotEditView view = (DotEditView) builder.getView();
        mModel.getServicePhone()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    trackServicePhone(disposable);
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseErrorHandleSubscriber<ServicePhoneBean>(mErrorHandler) {
                    @Override
                    public void onSuccess(ServicePhoneBean servicePhoneBean) {
                        // The service phone string is shown as it stands.
                        view.showServicePhone(servicePhoneBean.getServicePhone());
                    }
                });
    }

    private void trackOperationDot(Disposable disposable) throws Exception {
        addDispose(disposable);
    }

    public void operationDot(ParamsBuilder builder) {
        DotEditView view = (DotEditView) builder.getView();
        // The DotBean from operationDot goes to showDotList.
        mModel.operationDot()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    trackOperationDot(disposable);
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseErrorHandleSubscriber<DotBean>(mErrorHandler) {
                    @Override
                    public void onSuccess(DotBean dotBean) {
                        view.showDotList(dotBean);
                    }
                });
    }

    private void trackOrdersDot(Disposable disposable) throws Exception {
        addDispose(disposable);
    }

    public void ordersDot(ParamsBuilder builder) {
        DotEditView view = (DotEditView) builder.getView();
        // Same request pattern as operationDot, but the DotBean from ordersDot goes to
        // showDotDetail.
        mModel.ordersDot()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    trackOrdersDot(disposable);
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseErrorHandleSubscriber<DotBean>(mErrorHandler) {
                    @Override
                    public void onSuccess(DotBean dotBean) {
                        view.showDotDetail(dotBean);
                    }
                });
    }

    private void trackUserInfo(Disposable disposable) throws Exception {
        addDispose(disposable);
    }

    public void userInfo(ParamsBuilder builder) {
        DotEditView view = (DotEditView) builder.getView();
        // The UserBean is handed whole to loadAccount.
        mModel.userInfo()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    trackUserInfo(disposable);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseErrorHandleSubscriber<UserBean>(mErrorHandler) {
                    @Override
                    public void onSuccess(UserBean userBean) {
                        view.loadAccount(userBean);
                    }
                });
    }
}
