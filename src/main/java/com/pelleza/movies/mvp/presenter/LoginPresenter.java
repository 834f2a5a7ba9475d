/*
 * Handles login for a BindAccountView: by phone and password, by phone and SMS code, by a QQ or
 * WeChat openId, and by requesting a login code. Phone numbers are checked with
 * MAppUtils.isPhoneNumber before any request, and a bad number only shows a message. A code
 * request starts a 60-second countdown on the view's code button along with the network call.
 * Successful logins pass the returned MAccount to bindAccount, and failures go to the shared
 * RxErrorHandler.
 */
package com.pelleza.movies.mvp.presenter;

import android.text.TextUtils;
import android.widget.TextView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.movies.App;
import com.pelleza.movies.R;
import com.pelleza.movies.app.base.BasePresenter;
import com.pelleza.movies.contract.BindAccountView;
import com.pelleza.movies.mvp.model.ComRepository;
import com.pelleza.movies.mvp.model.entity.BaseResponse;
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
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class LoginPresenter extends BasePresenter<ComRepository> {

    private RxErrorHandler mErrorHandler;

    public LoginPresenter(AppComponent repositoryManager) {
        super(repositoryManager.repositoryManager().obtainRetrofitService(ComRepository.class));
        this.mErrorHandler = repositoryManager.rxErrorHandler();
    }


    private void trackCountDown(Disposable disposable) throws Exception {
        addDispose(disposable);
    }

    /**
     * interval emits 0, 1, 2 and so on once a second, starting at once; take(60) keeps 60 of them,
     * and map turns them into 60, 59 … 1. The last value arrives after about 59 seconds, and then
     * the stream completes.
     */
    private void countDownCode(final TextView btnCode) {
        int countTime = 60;
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(countTime)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return countTime - aLong;
                    }
                })
                .doOnSubscribe(disposable -> {
                    // This doOnSubscribe sits above subscribeOn(io), so it runs on an io thread.
                    // It registers the countdown with the presenter.
                    trackCountDown(disposable);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        btnCode.setEnabled(false);
                    }
                })
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Long cut) {
                        // Each tick shows the seconds left, starting at 60, in a grey text color.
                        btnCode.setText(cut + "s后重新获取");
                        btnCode.setTextColor(App.getInstance().getResources().getColor(R.color.color_black_999999));
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // When the countdown completes, the button is enabled again and shows the
                        // retry label in blue.
                        btnCode.setEnabled(true);
                        btnCode.setText("重新获取验证码");
                        btnCode.setTextColor(App.getInstance().getResources().getColor(R.color.color_blue_1E7DEF));
                    }
                });
    }

    private void trackLoginPwd(Disposable disposable) throws Exception {
        addDispose(disposable);
    }

    /**
     * Only the phone number is checked here. The password is read from the view when the request
     * is built and sent with the login type NAME_PASSWORD.
     */
    public void loginPwd(ParamsBuilder builder) {
        BindAccountView view = (BindAccountView) builder.getView();
        String phone = (String) builder.args[0];
        // The phone comes from builder.args[0]. The third argument sent to loginPwd is
        // view.getPassword().
        if (!MAppUtils.isPhoneNumber(phone)) {
            view.showMessage("请输入正确的手机号");
        } else {
            mModel.loginPwd(phone, "NAME_PASSWORD", view.getPassword())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> {
                        trackLoginPwd(disposable);
                    }).subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseErrorHandleSubscriber<MAccount>(mErrorHandler) {
                        @Override
                        public void onSuccess(MAccount account) {
                            // The account returned by the server is handed to the view to bind.
                            view.bindAccount(account);
                        }
                    });
        }

    }

    private void trackLoginPhoneCode(Disposable disposable) throws Exception {
        addDispose(disposable);
    }

    public void loginPhoneCode(ParamsBuilder builder) {
        BindAccountView view = (BindAccountView) builder.getView();
        String phone = (String) builder.args[0];
        // The phone is checked before the code from getVerifyCode, and only the first failure is
        // reported.
        if (!MAppUtils.isPhoneNumber(phone)) {
            view.showMessage("请输入正确的手机号");
        } else if (TextUtils.isEmpty(view.getVerifyCode())) {
            view.showMessage("请输入验证码");
        } else {
            // getVerifyCode is read again for the request, so the value sent is the one that
            // passed the empty check just above.
            mModel.loginPhoneCode(phone, "PHONE_CODE", view.getVerifyCode())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> {
                        trackLoginPhoneCode(disposable);
                    })
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseErrorHandleSubscriber<MAccount>(mErrorHandler) {
                        @Override
                        public void onSuccess(MAccount o) {
                            view.bindAccount(o);
                        }
                    });
        }
    }

    /**
     * Shows the loading indicator when the openId request is subscribed; the doFinally in
     * loginOpenId hides it.
     */
    private void trackLoginOpenId(ParamsBuilder builder, Disposable disposable) throws Exception {
        addDispose(disposable);
        builder.getView().showLoading();
    }

    public void loginOpenId(ParamsBuilder builder) {
        BindAccountView view = (BindAccountView) builder.getView();
        String openId = (String) builder.args[0];
        // args[1] must be non-null, since equals is called on it below.
        String platformName = (String) builder.args[1];
        // accountType stays empty if platformName matches neither QQ.NAME nor Wechat.NAME, and it
        // is then sent as it is. For example, Wechat.NAME gives WE_CHAT.
        String accountType = "";
        if (platformName.equals(QQ.NAME)) {
            accountType = "QQ_CHAT";
        } else if (platformName.equals(Wechat.NAME)) {
            accountType = "WE_CHAT";
        }

        mModel.getLoginOpenId(openId, accountType)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    trackLoginOpenId(builder, disposable);
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Hides the loading indicator after success, error or disposal.
                    builder.getView().hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<MAccount>>(mErrorHandler) {

                    @Override
                    public void onNext(BaseResponse<MAccount> account) {
                        // The plain ErrorHandleSubscriber hands onNext the whole BaseResponse, so
                        // its code can be read. Code 1011 routes to openBind with the openId
                        // and platform instead of binding an account.
                        if (account.getCode().equals("1011")) {
                            view.openBind(openId, platformName);
                        } else {
                            // Any code other than 1011 is treated as a login, and the response's
                            // data is bound as the account.
                            view.bindAccount(account.getData());
                        }
                    }
                });
    }

    private void trackLoginCode(Disposable disposable) throws Exception {
        addDispose(disposable);
    }

    public void getLoginCode(ParamsBuilder builder) {
        BindAccountView view = (BindAccountView) builder.getView();
        String phone = (String) builder.args[0];
        if (!MAppUtils.isPhoneNumber(phone)) {
            view.showMessage("请输入正确的手机号");
        } else {
            // The countdown starts as soon as the number is valid, before and apart from the code
            // request, so the button stays disabled even if sending fails.
            countDownCode(view.getCodeButton());
            mModel.getCode(phone, "LOGIN_CODE")//获取验证码
                    .subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(3, 2))//遇到错误时进行3次重试,每次延迟2秒
                    .doOnSubscribe(disposable -> {
                        // retryWhen sits above this doOnSubscribe and resubscribes only upstream,
                        // so the subscription is registered once even when the request is retried.
                        trackLoginCode(disposable);
                    }).subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseErrorHandleSubscriber<String>(mErrorHandler) {
                        @Override
                        public void onSuccess(String s) {
                            // A confirmation snackbar is shown once the server accepts the code
                            // request.
                            ArmsUtils.snackbarText("发送成功");
                        }
                    });
        }
    }
}
