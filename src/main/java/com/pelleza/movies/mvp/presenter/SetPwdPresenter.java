/*
 * Sets a password for a phone number. The number's format and a non-empty code are checked, then
 * phone, code and password go to forgePassword on an io thread, and onPasswordSet is called on the
 * main thread on success. args must hold phone, password and code in that order; ResetPresenter
 * calls the same request with the password first.
 */
package com.pelleza.movies.mvp.presenter;

import android.text.TextUtils;

import com.jess.arms.di.component.AppComponent;

import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.movies.app.base.BasePresenter;
import com.pelleza.movies.contract.SpinnerView;
import com.pelleza.movies.mvp.model.ComRepository;
import com.pelleza.movies.mvp.model.rxhandler.BaseErrorHandleSubscriber;
import com.pelleza.movies.utils.MAppUtils;

import io.reactivex.disposables.Disposable;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 设置密码
 */
public class SetPwdPresenter extends BasePresenter<ComRepository> {
    private RxErrorHandler mErrorHandler;

    public SetPwdPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().obtainRetrofitService(ComRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }
    private void bindLoadingDisposable(Disposable disposable) throws Exception {
        addDispose(disposable);
    }

    public void setPwd(ParamsBuilder paramsBuilder) {
        SpinnerView view = (SpinnerView) paramsBuilder.getView();
        Object[] arg = paramsBuilder.args;
        String phone = (String) arg[0];
        String pwd = (String) arg[1];
        String verifyCode = (String) arg[2];
        // A failed check shows a toast and returns before any request; the password itself is not
        // validated here.
        if (!MAppUtils.isPhoneNumber(phone)) {
            view.showToast("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(verifyCode)) {
            view.showToast("验证码不能为空");
            return;
        }
        // The doOnSubscribe hook runs on the main thread because of the outer subscribeOn, while
        // the request subscribes on io.
        mModel
                .forgePassword(phone, verifyCode, pwd)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::bindLoadingDisposable)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseErrorHandleSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onSuccess(String data) {
                        view.onPasswordSet();

                    }
                });
    }
}
