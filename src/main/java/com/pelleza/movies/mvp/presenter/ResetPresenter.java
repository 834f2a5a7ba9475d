/*
 * Validates the phone number and verification code for a password reset, then sends them with the
 * new password through forgePassword on an io thread. On success, onPasswordReset is called on the
 * main thread. args must hold password, phone and code in that order, which differs from
 * SetPwdPresenter's order although both call the same request.
 */
package com.pelleza.movies.mvp.presenter;

import android.text.TextUtils;

import com.jess.arms.di.component.AppComponent;

import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.movies.app.base.BasePresenter;
import com.pelleza.movies.contract.ProgressView;
import com.pelleza.movies.mvp.model.ComRepository;
import com.pelleza.movies.mvp.model.rxhandler.BaseErrorHandleSubscriber;
import com.pelleza.movies.utils.MAppUtils;

import io.reactivex.disposables.Disposable;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 重置密码
 */
public class ResetPresenter extends BasePresenter<ComRepository> {
    private RxErrorHandler mErrorHandler;

    public ResetPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().obtainRetrofitService(ComRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    private void bindLoadingDisposable(Disposable disposable) throws Exception {
        addDispose(disposable);
    }

    /**
     * Only the phone format and a non-empty code are checked; the password in args[0] is passed on
     * as given.
     */
    public void resetPwd(ParamsBuilder paramsBuilder) {
        ProgressView view = (ProgressView) paramsBuilder.getView();
        Object[] arg = paramsBuilder.args;
        String pwd = (String) arg[0];
        String phone = (String) arg[1];
        String verifyCode = (String) arg[2];
        if (!MAppUtils.isPhoneNumber(phone)) {
            view.showToast("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(verifyCode)) {
            view.showToast("验证码不能为空");
            return;
        }
        // Errors are handled by BaseErrorHandleSubscriber with the shared RxErrorHandler, so
        // onSuccess covers only the success path.
        mModel
                .forgePassword(phone, verifyCode, pwd)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::bindLoadingDisposable)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseErrorHandleSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onSuccess(String data) {
                        view.onPasswordReset();

                    }
                });
    }

}
