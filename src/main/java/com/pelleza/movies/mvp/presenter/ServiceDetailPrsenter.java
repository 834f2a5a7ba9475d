package com.pelleza.movies.mvp.presenter;

import c.h.a.a.a.a_2;

import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.movies.app.base.BasePresenter;
import com.pelleza.movies.contract.ServiceDetailView;
import com.pelleza.movies.mvp.model.ComRepository;
import com.pelleza.movies.mvp.model.entity.ChatBean;
import com.pelleza.movies.mvp.model.entity.ServiceDetailBean;
import com.pelleza.movies.mvp.model.rxhandler.BaseErrorHandleSubscriber;

import e.a.y.b_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Loads a service detail, checks for a contract and fetches the online-chat user for one detail
 * view.
 */
public class ServiceDetailPrsenter extends BasePresenter<ComRepository> {
    private RxErrorHandler mErrorHandler;

    public ServiceDetailPrsenter(a_2 appComponent) {
        super(appComponent.d().b(ComRepository.class));
        this.mErrorHandler = appComponent.e();
    }

    private void bindDetailDisposable(b_2 disposable) throws Exception {
        addDispose(disposable);
    }

    private void bindContractDisposable(b_2 disposable) throws Exception {
        addDispose(disposable);
    }

    /**
     * Runs from doOnSubscribe, so showLoading happens before the request starts, on the thread set
     * by the later subscribeOn.
     */
    private void bindOnlineUserDisposable(ParamsBuilder builder,b_2 disposable) throws Exception {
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
                .subscribeOn(e.a.f0.a_2.b())
                .doOnSubscribe(this::bindDetailDisposable)
                .subscribeOn(e.a.x.b.a_2.a())
                .observeOn(e.a.x.b.a_2.a())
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
        ServiceDetailView view = (ServiceDetailView) builder.getView();
        // userId and orderNumber are not sent with the request; they are only handed back to
        // showMessage together with the reply.
        int userId = (Integer) builder.args[0];
        String orderNumber = (String) builder.args[1];
        mModel
                .isContract()
                .subscribeOn(e.a.f0.a_2.b())
                .doOnSubscribe(this::bindContractDisposable)
                .subscribeOn(e.a.x.b.a_2.a())
                .observeOn(e.a.x.b.a_2.a())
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
                .subscribeOn(e.a.f0.a_2.b())
                .doOnSubscribe(disposable -> this.bindOnlineUserDisposable(builder,disposable))
                .subscribeOn(e.a.x.b.a_2.a())
                .observeOn(e.a.x.b.a_2.a())
                .doFinally(()->builder.getView().hideLoading())
                .subscribe(new BaseErrorHandleSubscriber<ChatBean>(mErrorHandler) {
                    @Override
                    public void onSuccess(ChatBean data) {
                        view.showChat(data);
                    }
                });

    }
}
