/*
 * Drives an order's confirmation and payment screen: it loads the order detail and bank info, and
 * reports a payment type for an order code through payStatus. payPublic sends payStatus with type
 * "2" and then shows a voucher hint. The wxPay and aliPay paths first send payStatus with type
 * "1", then on the io thread chain into the matching pay request with the user id, order code and
 * the view's budget. Every method hands its subscription to the base presenter and delivers
 * results on the main thread through a subscriber that uses the shared RxErrorHandler.
 */
package com.pelleza.movies.mvp.presenter;

import com.jess.arms.di.component.AppComponent;

import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.movies.app.base.BasePresenter;
import com.pelleza.movies.contract.WithdrawInfoView;
import com.pelleza.movies.mvp.model.ComRepository;
import com.pelleza.movies.mvp.model.entity.BankBean;
import com.pelleza.movies.mvp.model.entity.BaseResponse;
import com.pelleza.movies.mvp.model.entity.OrderDetailBean;
import com.pelleza.movies.mvp.model.entity.WxBean;
import com.pelleza.movies.mvp.model.rxhandler.BaseErrorHandleSubscriber;

import io.reactivex.functions.Function;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ConfirmOrderPresenter extends BasePresenter<ComRepository> {
    /**
     * Error handler from the app component, given to each subscriber in this class.
     */
    private RxErrorHandler mErrorHandler;

    public ConfirmOrderPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().obtainRetrofitService(ComRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    public void getConfirmOrder(ParamsBuilder builder) {
        WithdrawInfoView view = (WithdrawInfoView) builder.getView();
        // The only argument is the order code, which is passed as is to getConfirmOrder.
        String orderCode = (String) builder.args[0];
        mModel.getConfirmOrder(orderCode)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::trackConfirmOrder)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseErrorHandleSubscriber<OrderDetailBean>(mErrorHandler) {
                    @Override
                    public void onSuccess(OrderDetailBean detailBean) {
                        view.showOrderDetail(detailBean);
                    }
                });
    }

    /**
     * Each track method only registers its Disposable with the base presenter. Because of the
     * second subscribeOn in each chain, these run on the main thread.
     */
    private void trackConfirmOrder(Disposable d) throws Exception {
        addDispose(d);
    }

    public void payStatus(ParamsBuilder builder) {
        WithdrawInfoView view = (WithdrawInfoView) builder.getView();
        String orderCode = (String) builder.args[0];
        // Here the pay type comes from the caller as args[1], unlike payPublic and the two online
        // paths, which fix it.
        String payType = (String) builder.args[1];
        mModel.payStatus(orderCode, payType)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::trackPayStatus)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseErrorHandleSubscriber(mErrorHandler) {
                    @Override
                    public void onSuccess(Object o) {

                    }
                });
    }

    private void trackPayStatus(Disposable d) throws Exception {
        addDispose(d);
    }

    public void payPublic(ParamsBuilder builder) {
        WithdrawInfoView view = (WithdrawInfoView) builder.getView();
        String orderCode = (String) builder.args[0];
        // The type is fixed to "2" here, and the view shows its voucher hint only after this call
        // succeeds.
        mModel.payStatus(orderCode, "2")
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::trackPublicPay)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseErrorHandleSubscriber(mErrorHandler) {
                    @Override
                    public void onSuccess(Object o) {
                        view.showVoucherHint();
                    }
                });
    }

    private void trackPublicPay(Disposable d) throws Exception {
        addDispose(d);
    }

    public void payOnLineWx(ParamsBuilder builder) {
        WithdrawInfoView view = (WithdrawInfoView) builder.getView();
        String orderCode = (String) builder.args[0];
        // The payStatus call with type "1" must succeed before wxPay is sent, because flatMap
        // subscribes to the second request only when the first emits. An error in either request
        // goes to the subscriber, and showWxPayResult is not called.
        mModel.payStatus(orderCode, "1")
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Function<BaseResponse, ObservableSource<BaseResponse<WxBean>>>() {
                    // Runs on io because of the observeOn above. The payStatus response itself is
                    // ignored; only its arrival triggers the wxPay request, which is then
                    // subscribed on that io thread.
                    @Override
                    public ObservableSource<BaseResponse<WxBean>> apply(BaseResponse baseResponse) throws Exception {
                        // getBudget is read when the first call returns, not when payOnLineWx is
                        // called, so any change made in between is what gets sent.
                        return mModel.wxPay("1", getUserId(), orderCode, view.getBudget());
                    }
                })
                .doOnSubscribe(this::trackWxPay)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseErrorHandleSubscriber<WxBean>(mErrorHandler) {
                    @Override
                    public void onSuccess(WxBean wxBean) {
                        // wxBean is the result of the second request, wxPay, not of payStatus.
                        view.showWxPayResult(wxBean);
                    }
                });
    }

    private void trackWxPay(Disposable d) throws Exception {
        addDispose(d);
    }

    public void payOnLineAliPay(ParamsBuilder builder) {
        WithdrawInfoView view = (WithdrawInfoView) builder.getView();
        String orderCode = (String) builder.args[0];
        // Same two-step chain as payOnLineWx: payStatus with type "1" first, then aliPay built on
        // io, with getBudget read only when the first call returns.
        mModel.payStatus(orderCode, "1")
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Function<BaseResponse, ObservableSource<BaseResponse<String>>>() {
                    @Override
                    public ObservableSource<BaseResponse<String>> apply(BaseResponse baseResponse) throws Exception {
                        return mModel.aliPay("1", getUserId(), orderCode, view.getBudget());
                    }
                })
                .doOnSubscribe(this::trackAliPay)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseErrorHandleSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onSuccess(String s) {
                        view.showPayError(s);
                    }
                });
    }

    private void trackAliPay(Disposable d) throws Exception {
        addDispose(d);
    }

    public void getBank(ParamsBuilder builder) {
        WithdrawInfoView view = (WithdrawInfoView) builder.getView();
        // getBank takes no arguments from the builder; only the view is used.
        mModel.getBank()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::trackBank)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseErrorHandleSubscriber<BankBean>(mErrorHandler) {
                    @Override
                    public void onSuccess(BankBean bankBean) {
                        view.showBankInfo(bankBean);
                    }
                });
    }

    private void trackBank(Disposable d) throws Exception {
        addDispose(d);
    }
}
