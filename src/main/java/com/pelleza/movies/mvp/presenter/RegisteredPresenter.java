/*
 * Drives phone-number registration: form input from the view is validated, a 60-second resend
 * countdown runs on the code button, and the code and registration requests go through the
 * ComRepository Retrofit service. Both request chains subscribe on an io thread and register their
 * Disposable through addDispose from BasePresenter. Results come back on the main thread, and
 * failures go to BaseErrorHandleSubscriber built with the shared RxErrorHandler. The phone number
 * must sit in args[0] of the ParamsBuilder.
 */
package com.pelleza.movies.mvp.presenter;

import android.text.TextUtils;
import android.widget.TextView;

import com.jess.arms.di.component.AppComponent;

import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.movies.App;
import com.pelleza.movies.R;
import com.pelleza.movies.app.base.BasePresenter;
import com.pelleza.movies.contract.VerifyCodeView;
import com.pelleza.movies.mvp.model.ComRepository;
import com.pelleza.movies.mvp.model.rxhandler.BaseErrorHandleSubscriber;
import com.pelleza.movies.utils.MAppUtils;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.utils.ArmsUtils;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RegisteredPresenter extends BasePresenter<ComRepository> {
    /**
     * Taken from the AppComponent in the constructor and passed to every BaseErrorHandleSubscriber
     * this presenter creates.
     */
    private RxErrorHandler mErrorHandler;

    public RegisteredPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().obtainRetrofitService(ComRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * Used as the doOnSubscribe target in countDownCode. It declares throws Exception to match
     * Consumer.accept and hands the timer subscription to addDispose.
     */
    private void bindLoadingDisposable(Disposable disposable) throws Exception {
        addDispose(disposable);
    }

    // 60秒倒计时，期间按钮不可点击
    private void countDownCode(TextView view) {
        // interval(0, 1 s) emits 0, 1, 2 … starting at once, and take(60) stops after 59. The map
        // turns these into 60 down to 1, so the label reads 60s … 1s and onComplete fires after
        // the tick showing 1s. observeOn moves the ticks onto the main thread, where the TextView
        // is updated.
        Observable
                .interval(0L, 1L, TimeUnit.SECONDS)
                .take(60)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return 60 - aLong;
                    }
                })
                .doOnSubscribe(this::bindLoadingDisposable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable t) throws Exception {
                        view.setEnabled(false);
                    }
                }).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Long aLong) {
                view.setText(aLong + "s后重新获取");
                view.setTextColor(App.getInstance().getResources().getColor(R.color.color_black_999999));
            }

            @Override
            public void onError(Throwable e) {

            }

            // Runs after the 60th tick: the button is enabled again, shows the retry text and
            // turns orange.
            @Override
            public void onComplete() {
                view.setEnabled(true);
                view.setText("重新获取验证码");
                view.setTextColor(App.getInstance().getResources().getColor(R.color.color_orange_EE7800));
            }
        });
    }

    /***
     * 获取验证码
     */
    public void getRegisterCode(ParamsBuilder paramsBuilder) {
        VerifyCodeView view = (VerifyCodeView) paramsBuilder.getView();
        String phone = (String) paramsBuilder.args[0];
        // An invalid number stops here, before the countdown or any request starts.
        if (!MAppUtils.isPhoneNumber(phone)) {
            view.showToast("请输入正确的手机号");
            return;
        }
        // The countdown starts before the request and does not depend on it, so a failed send
        // still locks the button for 60 seconds.
        countDownCode(view.getCodeButton());
        // With the outer subscribeOn on the main thread, the doOnSubscribe hook runs there while
        // the request itself subscribes on io.
        mModel
                .getCode(phone, "REGISTER_CODE")
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::trackRegisterCodeDisposable)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseErrorHandleSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onSuccess(String data) {
                        ArmsUtils.snackbarText("发送成功");
                    }
                });

    }


    /***
     * 注册
     */
    public void registered(ParamsBuilder builder) {
        VerifyCodeView view = (VerifyCodeView) builder.getView();
        String phone = (String) builder.args[0];
        // The checks run in the order phone, empty code, empty password, then length, and the
        // first failure shows its toast and returns. For example, a 5-character password passes
        // the empty check but fails length < 6.
        if (!MAppUtils.isPhoneNumber(phone)) {
            view.showToast("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(view.getVerifyCode())) {
            view.showToast("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(view.getPassword())) {
            view.showToast("请输入密码");
            return;
        }

        if (view.getPassword().length() < 6) {
            view.showToast("密码位数最少是6位");
            return;
        }
        mModel
                .registered(phone, view.getVerifyCode(), view.getPassword())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::trackRegisterDisposable)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseErrorHandleSubscriber(mErrorHandler) {
                    @Override
                    public void onSuccess(Object data) {
                        view.showToast("注册成功");
                        view.onRegistered();

                    }
                });

    }

    /**
     * Works like bindLoadingDisposable; each request chain has its own doOnSubscribe target, and
     * all of them feed addDispose.
     */
    private void trackRegisterCodeDisposable(Disposable disposable) throws Exception {
        addDispose(disposable);
    }

    private void trackRegisterDisposable(Disposable disposable) throws Exception {
        addDispose(disposable);
    }
}
