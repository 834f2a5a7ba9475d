/*
 * Validates an invoice form and, once every field passes, sends an invoice request for one order.
 * submitInvoicing reads the order number from the ParamsBuilder and the fields from the FormView,
 * checking them in a fixed order. It stops at the first failed check, so at most one prompt is
 * shown and no request is sent. On success it posts a SyncEvent on the default EventBus and then
 * tells the form the invoice was submitted; failures go to the shared RxErrorHandler.
 */
package com.pelleza.movies.mvp.presenter;

import android.text.TextUtils;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.movies.app.base.BasePresenter;
import com.pelleza.movies.app.event.SyncEvent;
import com.pelleza.movies.contract.FormView;
import com.pelleza.movies.mvp.model.ComRepository;
import com.pelleza.movies.mvp.model.api.parameter.InvoiceParem;
import com.pelleza.movies.mvp.model.rxhandler.BaseErrorHandleSubscriber;
import com.pelleza.movies.utils.PhoneFormatValidator;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.greenrobot.eventbus.EventBus;

public class InvoicingPresenter extends BasePresenter<ComRepository> {

    /**
     * Taken from the AppComponent and given to every subscriber, so request failures go through
     * the app-wide error handling instead of an onError here.
     */
    private RxErrorHandler mErrorHandler;

    public InvoicingPresenter(AppComponent repositoryManager) {
        // The Retrofit service for ComRepository becomes the model (mModel) that every request
        // below calls.
        super(repositoryManager.repositoryManager().obtainRetrofitService(ComRepository.class));
        this.mErrorHandler = repositoryManager.rxErrorHandler();
    }

    private void trackSubmitInvoicing(Disposable disposable) throws Exception {
        // Registers the request's subscription with BasePresenter through addDispose, so the
        // subscription is held by the presenter rather than left running on its own.
        addDispose(disposable);
    }

    public void submitInvoicing(ParamsBuilder builder) {
        final FormView form = (FormView) builder.getView();
        // args[0] must be a String order number. Any other type throws ClassCastException before
        // any field is checked.
        String orderNum = (String) builder.args[0];
        // The checks run in this order. If the company name is filled but the tax number is empty,
        // only the tax-number prompt appears and the method returns before anything else is read.
        if (TextUtils.isEmpty(form.getCompanyName())) {
            form.showMessage("请输入公司名称");
            return;
        }

        if (TextUtils.isEmpty(form.getTaxNumber())) {
            form.showMessage("请输入纳税人识别号");
            return;
        }

        if (TextUtils.isEmpty(form.getAddress())) {
            form.showMessage("请输入地址");
            return;
        }

        // This check tests the phone's format, not just whether it is empty, and reports through
        // ArmsUtils.snackbarText rather than form.showMessage.
        if (!PhoneFormatValidator.isValidPhone(form.getPhone())) {
            ArmsUtils.snackbarText("手机号格式不正确");
            return;
        }

        if (TextUtils.isEmpty(form.getOpeningBank())) {
            form.showMessage("请输入开户行");
            return;
        }

        if (TextUtils.isEmpty(form.getAccount())) {
            form.showMessage("请输入账号");
            return;
        }

        if (TextUtils.isEmpty(form.getMailingAddress())) {
            form.showMessage("请输入邮寄地址");
            return;
        }

        // The getters are read a second time here, so the request carries whatever the form holds
        // at this moment.
        InvoiceParem parem = new InvoiceParem();
        parem.orderNumber = orderNum;
        // The value from getCompanyName() is what gets sent as companyName, matching the first
        // check above.
        parem.companyName = form.getCompanyName();
        // dutyParagraph is the request field that carries the tax number.
        parem.dutyParagraph = form.getTaxNumber();
        parem.address = form.getAddress();
        parem.phone = form.getPhone();
        parem.openingBank = form.getOpeningBank();
        parem.account = form.getAccount();
        parem.mailingAddress = form.getMailingAddress();

        // The first subscribeOn runs the network call on the io scheduler. The later
        // subscribeOn(mainThread) decides where doOnSubscribe runs, and observeOn brings onSuccess
        // back to the main thread.
        mModel.addInvoice(parem)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    trackSubmitInvoicing(disposable);
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseErrorHandleSubscriber(mErrorHandler) {
                    @Override
                    public void onSuccess(Object o) {
                        // The event is posted before the form callback runs, so other listeners
                        // are told to sync before the form reacts.
                        EventBus.getDefault().post(new SyncEvent());
                        form.onInvoiceSubmitted();
                    }
                });
    }
}
