/*
 * Links a third-party login, given by the platform name and openId in the launching Intent, to a
 * phone account. The user first requests a verification code for the entered phone, then submits
 * the phone and the code. The code button, platform name, openId and password are exposed through
 * the AccountInfoView getters. bindAccount passes the account through PrefsAspect under the key
 * user_info_cache. Its body, toMain, opens identity selection or the main screen and finishes this
 * activity. onClick and bindAccount both go through an aspect before their private bodies run.
 */
package com.pelleza.movies.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.Preconditions;

import cn.com.superLei.aoparms.annotation.SingleClick;

import com.pelleza.core.base.BaseActivity;
import com.pelleza.core.mvp.MvpLifecycle;
import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.movies.R;
import com.pelleza.movies.contract.AccountInfoView;
import com.pelleza.movies.mvp.model.entity.MAccount;
import com.pelleza.movies.mvp.presenter.BindPresenter;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import cn.com.superLei.aoparms.aspect.SingleClickAspect;
import cn.com.superLei.aoparms.aspect.PrefsAspect;
import cn.com.superLei.aoparms.annotation.Prefs;

public class BindAcitivity extends BaseActivity<BindPresenter> implements AccountInfoView {

    /**
     * Describes bindAccount's signature. bindAccount combines it with each call's receiver and
     * account to form the JoinPoint handed to PrefsAspect.
     */
    private static final JoinPoint.StaticPart bindAccountJoinPoint = new Factory("BindAcitivity.java", BindAcitivity.class).makeSJP("method-execution",
            new Factory("BindAcitivity.java", BindAcitivity.class).makeMethodSig("1", "bindAccount", "com.pelleza.movies.mvp.ui.activity.BindAcitivity", "com.pelleza.movies.mvp.model.entity.MAccount", "account", "", "com.pelleza.movies.mvp.model.entity.MAccount"), 0);

    /**
     * Rethrows any Throwable without a throws clause, because T is inferred as an unchecked type
     * where it is called.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    private static final JoinPoint.StaticPart onClickJoinPoint = new Factory("BindAcitivity.java", BindAcitivity.class).makeSJP("method-execution",
            new Factory("BindAcitivity.java", BindAcitivity.class).makeMethodSig("1", "onClick", "com.pelleza.movies.mvp.ui.activity.BindAcitivity", "android.view.View", "view", "", "void"), 0);
    @BindView(R.id.bind_phone_et)
    EditText bindPhoneEt;
    @BindView(R.id.send_code_tv)
    TextView sendCodeTv;
    @BindView(R.id.bind_code_et)
    EditText bindCodeEt;
    @BindView(R.id.bind_pwd_et)
    EditText bindPwdEt;
    String openId;
    String name;

    /**
     * Returns the Intent instead of starting it. The two extras are read back in initData.
     */
    public static Intent createIntent(Context context, String name,String openId) {
        Intent intent = new Intent(context, BindAcitivity.class);
        intent.putExtra("name", name);
        intent.putExtra("openId", openId);
        return intent;
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_bind;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Either value is null if the caller left out that extra. Both are returned unchanged by
        // getPlatformName and getOpenId.
        name = getIntent().getStringExtra("name");
        openId= getIntent().getStringExtra("openId");
    }

    @OnClick({R.id.send_code_tv, R.id.tv_bind_now})
    @SingleClick(ids = {R.id.send_code_tv, R.id.tv_bind_now}, value = 2000)
    public void onClick(View view) {
        // Builds this call's JoinPoint and hands a closure over the activity, the View and the
        // JoinPoint to SingleClickAspect, together with the SingleClick annotation read by
        // reflection. Any throwable is rethrown unchanged.
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
        try {
            SingleClickAspect.aspectOf().doSingleClickMethod(new BindClick(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648), BindAcitivity.class.getDeclaredMethod("onClick", View.class).getAnnotation(SingleClick.class));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Static bridge that forwards to the private handleClick of the given activity.
     */
    static final void handleClick(BindAcitivity target, View view, JoinPoint joinPoint) {
        target.handleClick(view);
    }

    private void handleClick(View view) {
        switch (view.getId()) {
            case R.id.send_code_tv:
                DeviceUtils.hideSoftKeyboard(this, getWindow().getDecorView());
                // Only the trimmed phone number is sent here; the code and password fields are not
                // read.
                presenter.getLoginBindCode(ParamsBuilder.build(this, bindPhoneEt.getText().toString().trim()));
                break;
            case R.id.tv_bind_now:
                DeviceUtils.hideSoftKeyboard(this, getWindow().getDecorView());
                // Sends the trimmed phone and verification code. The password field is read only
                // through getPassword.
                presenter.getLoginBind(ParamsBuilder.build(this, bindPhoneEt.getText().toString().trim(), bindCodeEt.getText().toString().trim()));
                break;

            default:
                break;
        }
    }

    @Override
    public TextView getCodeButton() {
        return sendCodeTv;
    }

    @Override
    public String getPlatformName() {
        return name;
    }

    @Override
    public String getPassword() {
        return bindPwdEt.getText().toString().trim();
    }

    @Override
    public BindPresenter createPresenter() {
        return new BindPresenter(ArmsUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public String getOpenId() {
        return openId;
    }

    @Override
    public void showLoading() {
        MvpLifecycle.showLoading(this);
    }

    @Override
    public void hideLoading() {
        MvpLifecycle.hideLoading(this);
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    @Prefs(key = "user_info_cache")
    public MAccount bindAccount(MAccount account) {
        // Follows the same pattern as onClick, except that the aspect's result is cast to MAccount
        // and returned.
        JoinPoint joinPoint = Factory.makeJP(bindAccountJoinPoint, this, this, account);
        try {
            return (MAccount) PrefsAspect.aspectOf().doPrefsMethod(new BindAccountTask(new Object[]{this, account, joinPoint}).linkClosureAndJoinPoint(69648), BindAcitivity.class.getDeclaredMethod("bindAccount", MAccount.class).getAnnotation(Prefs.class));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Static bridge that forwards to the private toMain of the given activity.
     */
    static final MAccount toMain(BindAcitivity target, MAccount account, JoinPoint joinPoint) {
        return target.toMain(account);
    }

    private MAccount toMain(MAccount account) {
        // userType 0 opens IdentitySelActivity and any other value opens MainActivity. In both
        // cases this activity finishes and the same account object is returned.
        if (account.getUserInfo().userType == 0) {
            ArmsUtils.startActivity(IdentitySelActivity.class);
        } else {
            ArmsUtils.startActivity(MainActivity.class);
        }
        finish();
        return account;
    }
}
