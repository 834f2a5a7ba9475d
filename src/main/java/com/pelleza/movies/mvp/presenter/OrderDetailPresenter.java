/*
 * Runs one-shot requests for an order payment screen and hands each result to the same
 * WithdrawView. The five requests are bank info, order detail, an aliPay call, a wxPay call and a
 * payment-status update. No paging or other state is kept between calls. Each request registers
 * its subscription through its own bind method, which only calls addDispose. None of them shows or
 * hides a loading indicator. Results reach the view on the main thread, and a failure goes to the
 * injected RxErrorHandler, so the view gets no callback for it.
 */
package com.pelleza.movies.mvp.presenter;

import com.jess.arms.di.component.AppComponent;

import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.movies.app.base.BasePresenter;
import com.pelleza.movies.contract.WithdrawView;
import com.pelleza.movies.mvp.model.ComRepository;
import com.pelleza.movies.mvp.model.entity.BankBean;
import com.pelleza.movies.mvp.model.entity.OrderDetailBean;
import com.pelleza.movies.mvp.model.entity.WxBean;
import com.pelleza.movies.mvp.model.rxhandler.BaseErrorHandleSubscriber;

import io.reactivex.disposables.Disposable;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class OrderDetailPresenter extends BasePresenter<ComRepository> {
    private RxErrorHandler mErrorHandler;

    public OrderDetailPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().obtainRetrofitService(ComRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * The five bind methods are identical. Each is passed as a doOnSubscribe callback, which is
     * why each declares throws Exception.
     */
    private void bindBankDisposable(Disposable disposable) throws Exception {
        addDispose(disposable);
    }

    private void bindOrderDetailDisposable(Disposable disposable) throws Exception {
        addDispose(disposable);
    }

    private void bindAliPayDisposable(Disposable disposable) throws Exception {
        addDispose(disposable);
    }

    private void bindWxPayDisposable(Disposable disposable) throws Exception {
        addDispose(disposable);
    }

    private void bindPayStatusDisposable(Disposable disposable) throws Exception {
        addDispose(disposable);
    }

    public void getBank(ParamsBuilder params) {
        WithdrawView view = (WithdrawView) params.getView();
        // Reads no args from params, only its view. The bank data comes back as a single BankBean.
        mModel.getBank().subscribeOn(Schedulers.io())
        .doOnSubscribe(disposable -> bindBankDisposable(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new BaseErrorHandleSubscriber<BankBean>(mErrorHandler) {
                    @Override
                    public void onSuccess(BankBean bean) {
                        view.showBankInfo(bean);
                    }
                });
    }

    public void getOrderDetail(ParamsBuilder params) {
        WithdrawView view = (WithdrawView) params.getView();
        // args[0] is the order number as a String. It goes to getConfirmOrder, the same model call
        // OrderDingPresenter uses for order detail.
        String orderNumber = (String) params.args[0];
        mModel.getConfirmOrder(orderNumber).subscribeOn(Schedulers.io())
        .doOnSubscribe(disposable -> bindOrderDetailDisposable(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseErrorHandleSubscriber<OrderDetailBean>(mErrorHandler) {
                    @Override
                    public void onSuccess(OrderDetailBean bean) {
                        view.showOrderDetail(bean);
                    }
                });
    }

    public void payOnLineAliPay(ParamsBuilder params) {
        WithdrawView view = (WithdrawView) params.getView();
        // args[0] is the order number. The user id comes from the inherited getUserId(), and the
        // fixed "3" is passed as the first argument.
        String orderNumber = (String) params.args[0];
        // view.getBudget() is read once, on the calling thread, when the request is built. Later
        // changes to the balance do not reach this call.
        mModel.aliPay("3",getUserId(),orderNumber,view.getBudget())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
        .doOnSubscribe(disposable -> bindAliPayDisposable(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseErrorHandleSubscriber<String>(mErrorHandler) {
                    // The earlier observeOn(io) is overridden by the later observeOn(mainThread),
                    // so this callback runs on the main thread. The returned String is handed
                    // directly to showPayError.
                    @Override
                    public void onSuccess(String s) {
                        view.showPayError(s);
                    }
                });
    }

    public void payOnLineWx(ParamsBuilder params) {
        WithdrawView view = (WithdrawView) params.getView();
        String orderNumber = (String) params.args[0];
        // Takes the same inputs as the aliPay call, including view.getBudget(), which is read once
        // when the call is built. Only the model method and the WxBean result type differ.
        mModel.wxPay("3",getUserId(),orderNumber,view.getBudget())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnSubscribe(disposable -> bindWxPayDisposable(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseErrorHandleSubscriber<WxBean>(mErrorHandler) {
                    @Override
                    public void onSuccess(WxBean bean) {
                        // The WxBean goes to the view unchanged; this presenter does no processing
                        // of it.
                        view.showWxPayResult(bean);
                    }
                });
    }

    public void payPublic(ParamsBuilder params) {
        WithdrawView view = (WithdrawView) params.getView();
        String orderNumber = (String) params.args[0];
        // Sends the order number with a fixed "2" to payStatus. The raw subscriber ignores the
        // body, so success alone triggers showVoucherHint.
        mModel.payStatus(orderNumber,"2").subscribeOn(Schedulers.io())
        .doOnSubscribe(disposable -> bindPayStatusDisposable(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseErrorHandleSubscriber(mErrorHandler) {
                    @Override
                    public void onSuccess(Object bean) {
                        view.showVoucherHint();
                    }
                });
    }
}
