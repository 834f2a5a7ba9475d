/*
 * Handles checking an account by phone number and code, and sending the code for it.
 * accountVerication validates the number and code from the ParamsBuilder args, then calls the
 * repository with loading shown, and hands the caller's type back to the CountView on success.
 * getLoginCode validates the number, starts a 60-second countdown on the view's code button, then
 * requests a code with retries. The countdown and both requests register their Disposables through
 * addDispose, and view updates arrive on the Android main thread.
 */
package com.pelleza.movies.mvp.presenter;

import android.text.TextUtils;
import android.widget.TextView;

import com.jess.arms.di.component.AppComponent;

import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.movies.App;
import com.pelleza.movies.R;
import com.pelleza.movies.app.base.BasePresenter;
import com.pelleza.movies.contract.CountView;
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

public class AccountVerificationPresenter extends BasePresenter<ComRepository> {

    private RxErrorHandler mErrorHandler;

    public AccountVerificationPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().obtainRetrofitService(ComRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * Called from doOnSubscribe on the main thread, so the Disposable is kept and showLoading runs
     * before the request starts; doFinally later hides it.
     */
    private void showLoadingDisposable(ParamsBuilder paramsBuilder, Disposable d) throws Exception {
        addDispose(d);
        paramsBuilder.getView().showLoading();
    }

    private void countDownCode(final TextView tv_code) {
        // 60-second countdown shown on the code button
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(60)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long tick) throws Exception {
                        // take(60) lets ticks 0 to 59 through, the first at once since the initial
                        // delay is 0, so the label reads 60s, 59s and on down to 1s.
                        return 60 - tick;
                    }
                })
                .doOnSubscribe(this::trackCountdownDisposable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // This doOnSubscribe is below subscribeOn, so it runs on the thread that
                        // called countDownCode and disables the button before the first tick.
                        tv_code.setEnabled(false);
                    }
                })
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Long seconds) {
                        tv_code.setText(seconds + "s后重新获取");
                        tv_code.setTextColor(App.getInstance().getResources().getColor(R.color.color_black_999999));
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // After the 60th value the button is enabled again, with the retry label
                        // and the orange colour.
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
     * args must hold phone, code and an int type in that order; a shorter array or values of other
     * types make these casts throw before any check runs.
     */
    public void accountVerication(ParamsBuilder paramsBuilder) {
        final CountView countView = (CountView) paramsBuilder.getView();
        Object[] objects = paramsBuilder.args;
        String phone = (String) objects[0];
        String code = (String) objects[1];
        int type = (int) objects[2];
        if (!MAppUtils.isPhoneNumber(phone)) {
            countView.showMessage("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            countView.showMessage("验证码不能为空");
            return;
        }
        // Only phone and code are sent; type stays in the closure and reaches onVerified
        // unchanged. The server's string is not used.
        mModel.accountVerication(phone, code)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(d -> showLoadingDisposable(paramsBuilder, d))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Hides loading after success, error or disposal alike.
                    paramsBuilder.getView().hideLoading();
                })
                .subscribe(new BaseErrorHandleSubscriber<String>(mErrorHandler) {

                    @Override
                    public void onSuccess(String s) {
                        countView.onVerified(type);
                    }
                });
    }


    /**
     * Reads the number from paramsBuilder.args[0]. The countdown starts before the request
     * and ignores its result, so a failed send still locks the button for 60 seconds.
     */
    public void getLoginCode(ParamsBuilder paramsBuilder) {
        final CountView countView = (CountView) paramsBuilder.getView();
        String phone = (String) paramsBuilder.args[0];
        if (!MAppUtils.isPhoneNumber(phone)) {
            countView.showMessage("请输入正确的手机号");
            return;
        }
        countDownCode(countView.getCodeButton());
        // On failure, RetryWithDelay(3, 2) resubscribes up to three more times with two seconds
        // between tries, and only then does the error reach mErrorHandler; the countdown keeps
        // running either way.
        mModel.getCode(phone, "MODIFY_PASSWORD_CODE")
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(this::trackCodeDisposable)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseErrorHandleSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onSuccess(String s) {
                        // Success shows only a snackbar; the returned string is ignored.
                        ArmsUtils.snackbarText("发送成功");
                    }
                });
    }

    private void trackCodeDisposable(Disposable d) throws Exception {
        addDispose(d);
    }

}
