package com.pelleza.movies.mvp.presenter;

import android.text.TextUtils;
import android.widget.TextView;

import com.jess.arms.di.component.AppComponent;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.movies.App;
import com.pelleza.movies.R;
import com.pelleza.movies.app.base.BasePresenter;
import com.pelleza.movies.contract.AccountInfoView;
import com.pelleza.movies.mvp.model.ComRepository;
import com.pelleza.movies.mvp.model.entity.MAccount;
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
import com.jess.arms.utils.ArmsUtils;

public class BindPresenter extends BasePresenter<ComRepository> {

    private RxErrorHandler mErrorHandler;

    public BindPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().obtainRetrofitService(ComRepository.class));
        mErrorHandler = appComponent.rxErrorHandler();
    }

    private void trackDisposable(Disposable d) throws Exception {
        addDispose(d);
    }


    /**
     * Disables tv_code, counts down once a second, then re-enables it with the retry text and the
     * blue color.
     */
    private void countDownCode(final TextView tv_code) {
        // 60-second countdown shown on the code button
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(60)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long tick) throws Exception {
                        // Ticks 0 to 59 from take(60) become 60 down to 1; 0 is never shown.
                        return 60 - tick;
                    }
                })
                .doOnSubscribe(this::trackDisposable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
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
                        // Runs only after all 60 ticks. Disposing early skips it and leaves the
                        // button disabled.
                        tv_code.setEnabled(true);
                        tv_code.setText("重新获取验证码");
                        tv_code.setTextColor(App.getInstance().getResources().getColor(R.color.color_blue_1E7DEF));
                    }
                });

    }

    private void trackLoadingDisposable(ParamsBuilder paramsBuilder, Disposable d) throws Exception {
        addDispose(d);
        paramsBuilder.getView().showLoading();
    }

    private void trackCodeDisposable(Disposable d) throws Exception {
        addDispose(d);
    }

    /**
     * args are phone then code. Checks run phone, then code, then accountInfoView.getPassword().
     * The first failure shows its message and no request is made. The getPassword() value is sent
     * as the last argument to getLoginBind.
     */
    public void getLoginBind(ParamsBuilder paramsBuilder) {
        AccountInfoView accountInfoView = (AccountInfoView) paramsBuilder.getView();
        Object[] objects = paramsBuilder.args;
        String phone = (String) objects[0];
        String code = (String) objects[1];
        if (!MAppUtils.isPhoneNumber(phone)) {
            accountInfoView.showMessage("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            accountInfoView.showMessage("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(accountInfoView.getPassword())) {
            accountInfoView.showMessage("请输入密码");
            return;
        }
        // third-party platform name mapped to the server's login type
        String type = "";
        // getPlatformName() must not be null, or equals throws. A platform other than QQ or Wechat
        // leaves type empty, and the request is still sent.
        if (accountInfoView.getPlatformName().equals(QQ.NAME)) {
            type = "QQ_CHAT";
        } else if (accountInfoView.getPlatformName().equals(Wechat.NAME)) {
            type = "WE_CHAT";
        }
        // getOpenId() goes first, alongside the mapped type. Loading is shown on the main thread
        // through the second subscribeOn and hidden on every outcome by doFinally.
        mModel.getLoginBind(accountInfoView.getOpenId(), type, phone, code, accountInfoView.getPassword())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(d -> trackLoadingDisposable(paramsBuilder, d))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    accountInfoView.hideLoading();
                })
                .subscribe(new BaseErrorHandleSubscriber<MAccount>(mErrorHandler) {

                    @Override
                    public void onSuccess(MAccount mAccount) {
                        accountInfoView.bindAccount(mAccount);
                    }
                });
    }


    /**
     * Uses paramsBuilder.args[0] and the LOGIN_CODE type. The countdown starts before the request
     * and runs its full 60 seconds whatever the result. With no retryWhen here, one failed send
     * goes straight to mErrorHandler.
     */
    public void getLoginBindCode(ParamsBuilder paramsBuilder) {
        final AccountInfoView accountInfoView = (AccountInfoView) paramsBuilder.getView();
        String phone = (String) paramsBuilder.args[0];
        if (!MAppUtils.isPhoneNumber(phone)) {
            accountInfoView.showMessage("请输入正确的手机号");
            return;
        }
        countDownCode(accountInfoView.getCodeButton());
        mModel.getCode(phone, "LOGIN_CODE")
                .subscribeOn(Schedulers.io())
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
}
