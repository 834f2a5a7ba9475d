/*
 * Requests a password-change SMS code for a phone number and runs a 60-second countdown on the
 * view's code button. getLoginCode checks the number's format first. For a valid number it starts
 * the countdown and the code request as two separate subscriptions, so the button stays disabled
 * for the whole minute whatever the request's result. Both subscriptions are handed to addDispose.
 */
package com.pelleza.movies.mvp.presenter;

import android.widget.TextView;

import com.jess.arms.di.component.AppComponent;

import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.movies.App;
import com.pelleza.movies.R;
import com.pelleza.movies.app.base.BasePresenter;
import com.pelleza.movies.contract.LabelView;
import com.pelleza.movies.mvp.model.ComRepository;
import com.pelleza.movies.mvp.model.rxhandler.BaseErrorHandleSubscriber;
import com.pelleza.movies.utils.MAppUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;
import com.jess.arms.utils.ArmsUtils;

public class FotgetPresenter extends BasePresenter<ComRepository> {
    private RxErrorHandler mErrorHandler;

    public FotgetPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().obtainRetrofitService(ComRepository.class));
        this.mErrorHandler = appComponent.rxErrorHandler();
    }

    /**
     * Registers the countdown's subscription with the base presenter; it is called from the first
     * doOnSubscribe in countDownCode.
     */
    private void trackCountDown(Disposable d) throws Exception {
        addDispose(d);
    }

    // Counts down 60 seconds on the button before a new code can be requested.
    private void countDownCode(TextView codeTV) {
        // The interval starts at once and ticks every second, emitting 0, 1, 2 and so on, and
        // take(60) stops it after 60 values. The 60th value is followed straight away by
        // completion, so the button is restored right after it shows its last number.
        Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(60L)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        // Turns the tick count into seconds left: tick 0 shows 60, tick 59 shows
                        // 1.
                        return (60L - aLong);
                    }
                })
                .doOnSubscribe(d -> trackCountDown(d))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    // This doOnSubscribe sits below subscribeOn(io), so it runs on the thread that
                    // calls subscribe, the one calling getLoginCode, and disables the button
                    // before the first tick.
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        codeTV.setEnabled(false);
                    }
                })
                .subscribe(new Observer<Long>() {
                    // Left empty because the Disposable has already reached addDispose through the
                    // upstream doOnSubscribe.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        // For example, 42 seconds left gives "42s" followed by the retry suffix.
                        // The grey colour is set again on every tick.
                        codeTV.setText((aLong  + "s" + "后重新获取"));
                        codeTV.setTextColor(App.getInstance().getResources().getColor(R.color.color_black_999999));
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // Runs after the 60th tick; it enables the button again and restores its
                        // prompt text and orange colour.
                        codeTV.setEnabled(true);
                        codeTV.setText("重新获取验证码");
                        codeTV.setTextColor(App.getInstance().getResources().getColor(R.color.color_orange_EE7800));
                    }
                });
    }

    /**
     * Registers the code request's subscription with the base presenter.
     */
    private void trackLoginCode(Disposable d) throws Exception {
        addDispose(d);
    }

    /**
     * builder.args[0] is cast to String. The countdown starts as soon as the number passes
     * isPhoneNumber, before the request's result is known.
     */
    public void getLoginCode(ParamsBuilder builder) {
        // The builder's view must implement LabelView, because the countdown is bound to its
        // getCodeButton.
        final LabelView codeView = (LabelView) builder.getView();
        String phoneNumber = (String) builder.args[0];

        if (MAppUtils.isPhoneNumber(phoneNumber)) {
            countDownCode(codeView.getCodeButton());
            // "MODIFY_PASSWORD_CODE" is the code type sent with the number. retryWhen resubscribes
            // the request after an error, up to 3 times with a 2-second delay. The doOnSubscribe
            // below retryWhen fires only once, not once per retry.
            mModel.getCode(phoneNumber, "MODIFY_PASSWORD_CODE")
                    .subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(3, 2))
                    .doOnSubscribe(d -> trackLoginCode(d))
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseErrorHandleSubscriber<String>(mErrorHandler) {
                        @Override
                        public void onSuccess(String code) {
                            // Only a successful send shows this snackbar; a failure goes to the
                            // error handler, and the countdown keeps running either way.
                            ArmsUtils.snackbarText("发送成功");
                        }
                    });
        } else {
            // A number that fails isPhoneNumber gets a toast, with no countdown and no request.
            codeView.showToast("请输入正确的手机号");
        }
    }
}
