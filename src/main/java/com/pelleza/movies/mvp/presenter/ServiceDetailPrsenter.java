/*
 * Serves the service detail screen with three separate requests on the ComRepository service: the
 * detail for a user id, a contract check, and an online-user lookup for chat. Each runs on an io
 * thread and registers its Disposable through addDispose in a doOnSubscribe hook, which the outer
 * subscribeOn places on the main thread. Each reports to the ServiceDetailView on the main thread.
 * Only the online-user lookup drives the loading indicator, showing it on subscribe and hiding it
 * in doFinally.
 */
package com.pelleza.movies.mvp.presenter;

import com.jess.arms.di.component.AppComponent;

import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.movies.app.base.BasePresenter;
import com.pelleza.movies.contract.ServiceDetailView;
import com.pelleza.movies.mvp.model.ComRepository;
import com.pelleza.movies.mvp.model.entity.ChatBean;
import com.pelleza.movies.mvp.model.entity.ServiceDetailBean;
import com.pelleza.movies.mvp.model.rxhandler.BaseErrorHandleSubscriber;

import io.reactivex.disposables.Disposable;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ServiceDetailPrsenter extends BasePresenter<ComRepository> {
    private RxErrorHandler mErrorHandler;

    public ServiceDetailPrsenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().obtainRetrofitService(ComRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    private void bindDetailDisposable(Disposable disposable) throws Exception {
        addDispose(disposable);
    }

    private void bindContractDisposable(Disposable disposable) throws Exception {
        addDispose(disposable);
    }

    /**
     * Takes the builder as well as the Disposable so it can reach the view and show loading. It is
     * called through a lambda because doOnSubscribe passes only the Disposable.
     */
    private void bindOnlineUserDisposable(ParamsBuilder builder,Disposable disposable) throws Exception {
        addDispose(disposable);
        builder.getView().showLoading();
    }

    /***
     * 服务详情
     */
    public void getServiceDetail(ParamsBuilder builder) {
        ServiceDetailView view = (ServiceDetailView) builder.getView();
        int userId = (Integer) builder.args[0];
        mModel
                .getServiceDetail(userId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::bindDetailDisposable)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseErrorHandleSubscriber<ServiceDetailBean>(mErrorHandler) {
                    @Override
                    public void onSuccess(ServiceDetailBean data) {
                        view.showServiceDetail(data);
                    }
                });

    }

    /**
     * 是否有合同
     */
    public void isContract(ParamsBuilder builder) {
        // userId and orderNumber are not sent with the request; they are read here and passed back
        // to showMessage together with the response string.
        ServiceDetailView view = (ServiceDetailView) builder.getView();
        int userId = (Integer) builder.args[0];
        String orderNumber = (String) builder.args[1];
        mModel
                .isContract()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::bindContractDisposable)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseErrorHandleSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onSuccess(String data) {
                        view.showMessage(data,userId,orderNumber);

                    }
                });

    }

    public void onLineUser(ParamsBuilder builder){
        ServiceDetailView view = (ServiceDetailView) builder.getView();
        mModel
                .onLineUser()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> this.bindOnlineUserDisposable(builder,disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()->builder.getView().hideLoading())
                .subscribe(new BaseErrorHandleSubscriber<ChatBean>(mErrorHandler) {
                    @Override
                    public void onSuccess(ChatBean data) {
                        view.showChat(data);
                    }
                });

    }
}
