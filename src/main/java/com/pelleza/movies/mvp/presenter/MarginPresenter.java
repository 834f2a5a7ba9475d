/*
 * Loads the margin amount and the wallet, and starts an Alipay or WeChat payment for the margin,
 * reporting each result to a RechargeView. Each method makes one request through the ComRepository
 * service, runs the network call on the io scheduler and delivers the result on the main thread.
 * Both payment methods read the amount from view.getMargin() at the moment they are called, so the
 * margin must be loaded or set in the view first. Failures go to the shared RxErrorHandler.
 */
package com.pelleza.movies.mvp.presenter;

import com.jess.arms.di.component.AppComponent;

import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.movies.app.base.BasePresenter;
import com.pelleza.movies.contract.RechargeView;
import com.pelleza.movies.mvp.model.ComRepository;
import com.pelleza.movies.mvp.model.entity.WalletBean;
import com.pelleza.movies.mvp.model.entity.WxBean;
import com.pelleza.movies.mvp.model.rxhandler.BaseErrorHandleSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class MarginPresenter extends BasePresenter<ComRepository> {

    private RxErrorHandler mErrorHandler;

    public MarginPresenter(AppComponent repositoryManager) {
        super(repositoryManager.repositoryManager().obtainRetrofitService(ComRepository.class));
        this.mErrorHandler = repositoryManager.rxErrorHandler();
    }

    private void trackMargin(Disposable disposable) throws Exception {
        addDispose(disposable);
    }

    public void getMargin(ParamsBuilder builder) {
        RechargeView view = (RechargeView) builder.getView();
        // The observeOn(io) before doOnSubscribe only moves results to another io thread. The
        // final observeOn(mainThread) decides where onSuccess runs, and the later
        // subscribeOn(mainThread) decides where doOnSubscribe runs.
        mModel.getMargin()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    trackMargin(disposable);
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseErrorHandleSubscriber<BigDecimal>(mErrorHandler) {
                    @Override
                    public void onSuccess(BigDecimal bigDecimal) {
                        // The amount is passed on as a BigDecimal, so it keeps its exact decimal
                        // value.
                        view.setMargin(bigDecimal);
                    }
                });
    }

    private void trackWallet(Disposable disposable) throws Exception {
        addDispose(disposable);
    }

    public void getMyWallet(ParamsBuilder builder) {
        RechargeView view = (RechargeView) builder.getView();
        // Same threading as getMargin without the extra io hop. The WalletBean goes to showWallet.
        mModel.getMyWallet()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    trackWallet(disposable);
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseErrorHandleSubscriber<WalletBean>(mErrorHandler) {
                    @Override
                    public void onSuccess(WalletBean walletBean) {
                        view.showWallet(walletBean);
                    }
                });
    }

    private void trackAliPay(Disposable disposable) throws Exception {
        addDispose(disposable);
    }

    public void payAliPay(ParamsBuilder builder) {
        RechargeView view = (RechargeView) builder.getView();
        // The payment request takes a fixed "2", the user id from BasePresenter's getUserId, an
        // empty string and the margin now held by the view.
        mModel.aliPay("2", getUserId(), "", view.getMargin())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    trackAliPay(disposable);
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseErrorHandleSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onSuccess(String s) {
                        // The string the server returns on success is passed to the view's
                        // showPayError.
                        view.showPayError(s);
                    }
                });
    }

    private void trackWxPay(Disposable disposable) throws Exception {
        addDispose(disposable);
    }

    public void payWx(ParamsBuilder builder) {
        RechargeView view = (RechargeView) builder.getView();
        // Same arguments and threading as payAliPay. This call goes to the WeChat endpoint and
        // gets a WxBean back.
        mModel.wxPay("2", getUserId(), "", view.getMargin())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    trackWxPay(disposable);
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseErrorHandleSubscriber<WxBean>(mErrorHandler) {
                    @Override
                    public void onSuccess(WxBean wxBean) {
                        // The returned WxBean is handed to showWxPayInfo.
                        view.showWxPayInfo(wxBean);
                    }
                });
    }
}
