/*
 * Changes the account's phone number after checking a code sent to it. changePhone validates the
 * new number and code from the ParamsBuilder args, submits them with loading shown and tells the
 * TitleBarView on success. getLoginCode validates the number, starts a 60-second countdown on the
 * view's code button and requests a code, retrying failed sends. The countdown and both requests
 * register their Disposables through addDispose, and view updates arrive on the main thread.
 */
package com.pelleza.movies.mvp.presenter;

import android.text.TextUtils;
import android.widget.TextView;

import com.jess.arms.di.component.AppComponent;

import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.movies.App;
import com.pelleza.movies.R;
import com.pelleza.movies.app.base.BasePresenter;
import com.pelleza.movies.contract.TitleBarView;
import com.pelleza.movies.mvp.model.ComRepository;
import com.pelleza.movies.mvp.model.rxhandler.BaseErrorHandleSubscriber;
import com.pelleza.movies.utils.MAppUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;
import com.jess.arms.utils.ArmsUtils;

public class ChangePhonePresenter extends BasePresenter<ComRepository> {

    private RxErrorHandler mErrorHandler;

    public ChangePhonePresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().obtainRetrofitService(ComRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * Called from doOnSubscribe on the main thread; it keeps the request's Disposable and shows
     * the loading that doFinally in changePhone hides later.
     */
    private void showLoadingDisposable(ParamsBuilder paramsBuilder, Disposable d) throws Exception {
        addDispose(d);
        paramsBuilder.getView().showLoading();
    }

    /**
     * Disables tv_code when subscribed and enables it again only after all 60 values have been
     * shown.
     */
    private void countDownCode(final TextView tv_code) {
        // 60-second countdown shown on the code button
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(60)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long tick) throws Exception {
                        // With take(60) the ticks run from 0 to 59, so the label goes 60s, 59s and
                        // on to 1s; the first tick comes at once because the initial delay is 0.
                        return 60 - tick;
                    }
                })
                .doOnSubscribe(this::trackCountdownDisposable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // This doOnSubscribe is below subscribeOn, so it runs on the calling
                        // thread and the button is disabled before any tick.
                        tv_code.setEnabled(false);
                    }
                })
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Long seconds) {
                        // observeOn delivers each tick on the main thread, where the TextView can
                        // be changed.
                        tv_code.setText(seconds + "s后重新获取");
                        tv_code.setTextColor(App.getInstance().getResources().getColor(R.color.color_black_999999));
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // Restores the button after the last value with enabled state, retry text
                        // and orange colour.
                        tv_code.setEnabled(true);
                        tv_code.setText("重新获取验证码");
                        tv_code.setTextColor(App.getInstance().getResources().getColor(R.color.color_orange_EE7800));
                    }
                });

    }

    private void trackCountdownDisposable(Disposable d) throws Exception {
        addDispose(d);
    }


    /**
     * args are phone then code. The number is validated first, then the code must be non-empty,
     * and a failed check returns before any request.
     */
    public void changePhone(ParamsBuilder paramsBuilder) {
        final TitleBarView titleBarView = (TitleBarView) paramsBuilder.getView();
        Object[] objects = paramsBuilder.args;
        String phone = (String) objects[0];
        String code = (String) objects[1];
        if (!MAppUtils.isPhoneNumber(phone)) {
            titleBarView.showMessage("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            titleBarView.showMessage("验证码不能为空");
            return;
        }
        mModel.changePhone(phone, code)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(d -> showLoadingDisposable(paramsBuilder, d))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Hides loading whether the change succeeds, fails or is disposed.
                    paramsBuilder.getView().hideLoading();
                })
                .subscribe(new BaseErrorHandleSubscriber<String>(mErrorHandler) {

                    @Override
                    public void onSuccess(String s) {
                        // Success only calls onPhoneChanged; the returned string is ignored.
                        titleBarView.onPhoneChanged();
                    }
                });
    }

    /**
     * Reads paramsBuilder.args[0] and sends the MODIFY_PASSWORD_CODE type. The countdown starts
     * before the request, so it runs even if the send fails.
     */
    public void getLoginCode(ParamsBuilder paramsBuilder) {
        final TitleBarView titleBarView = (TitleBarView) paramsBuilder.getView();
        String phone = (String) paramsBuilder.args[0];
        if (!MAppUtils.isPhoneNumber(phone)) {
            titleBarView.showMessage("请输入正确的手机号");
            return;
        }
        countDownCode(titleBarView.getCodeButton());
        // RetryWithDelay(3, 2) resends up to three more times, two seconds apart, before
        // mErrorHandler sees the error; the countdown already started is not affected.
        mModel.getCode(phone, "MODIFY_PASSWORD_CODE")
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(this::trackCodeDisposable)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseErrorHandleSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onSuccess(String s) {
                        ArmsUtils.snackbarText("发送成功");
                    }
                });
    }

    /**
     * Called from doOnSubscribe on the main thread, below retryWhen, so it receives one Disposable
     * for the whole retried request.
     */
    private void trackCodeDisposable(Disposable d) throws Exception {
        addDispose(d);
    }

}
