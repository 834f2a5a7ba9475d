/*
 * Runs a forgot-password step: the user enters a phone number and a verification code and can ask
 * the presenter to send a code. A valid pair moves on to ResetActivity with both values. Taps on
 * the two buttons pass through SingleClickAspect before handleClick picks the action by view id.
 * getCodeButton hands the send-code view to whoever holds this LabelView.
 */
package com.pelleza.movies.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.Preconditions;

import cn.com.superLei.aoparms.annotation.SingleClick;

import com.pelleza.core.base.BaseActivity;
import com.pelleza.core.mvp.MvpLifecycle;
import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.movies.R;
import com.pelleza.movies.contract.LabelView;
import com.pelleza.movies.mvp.presenter.FotgetPresenter;
import com.pelleza.movies.utils.MAppUtils;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import cn.com.superLei.aoparms.aspect.SingleClickAspect;
import com.jess.arms.utils.ArmsUtils;

public class FotgetActivity extends BaseActivity<FotgetPresenter> implements LabelView {

    /**
     * Lets onClick pass on checked throwables from the aspect call without declaring them, by
     * casting to an inferred type parameter.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * Static description of onClick that is reused to build each call's JoinPoint.
     */
    private static final JoinPoint.StaticPart onClickJoinPoint = new Factory("FotgetActivity.java", FotgetActivity.class).makeSJP("method-execution",
            new Factory("FotgetActivity.java", FotgetActivity.class).makeMethodSig("1", "onClick", "com.pelleza.movies.mvp.ui.activity.FotgetActivity", "android.view.View", "view", "", "void"), 0);

    @BindView(R.id.forgot_phone_et)
    EditText forgotPhoneEt;
    @BindView(R.id.tv_phone_forgot)
    TextView tvPhoneForgot;
    @BindView(R.id.forgot_code_et)
    EditText forgotCodeEt;
    @BindView(R.id.send_code_tv)
    TextView sendCodeTv;
    @BindView(R.id.tv_forgot_now)
    TextView tvForgotNow;

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    /**
     * All setup comes from the bound views and click handlers, so nothing runs here.
     */
    @Override
    public void initView(Bundle savedInstanceState) {

    }

    /**
     * Exposes the bound send-code view rather than a copy of its state.
     */
    @Override
    public TextView getCodeButton() {
        return sendCodeTv;
    }

    /**
     * One handler serves both buttons; the SingleClick annotation lists both ids with the value
     * 2000L.
     */
    @OnClick({R.id.send_code_tv, R.id.tv_forgot_now})
    @SingleClick(ids = {R.id.send_code_tv, R.id.tv_forgot_now}, value = 2000L)
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
        try {
            SingleClickAspect.aspectOf().doSingleClickMethod(new ForgetClick(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648), FotgetActivity.class.getDeclaredMethod("onClick", View.class).getAnnotation(SingleClick.class));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Static entry that takes the closure's three values, forwards the view to the instance
     * handler and ignores the JoinPoint.
     */
    static final void handleClick(FotgetActivity target, View view, JoinPoint joinPoint) {
        target.handleClick(view);
    }

    private void handleClick(View view) {
        switch (view.getId()) {
            case R.id.send_code_tv: {
                DeviceUtils.hideSoftKeyboard(this, getWindow().getDecorView());
                // Sends the trimmed phone without the isPhoneNumber check used in the other
                // branch.
                presenter.getLoginCode(ParamsBuilder.build(this, forgotPhoneEt.getText().toString().trim()));

            }
            break;
            case R.id.tv_forgot_now:
                DeviceUtils.hideSoftKeyboard(this, getWindow().getDecorView());
                // Checks run in order and stop at the first failure: phone format, empty code,
                // then a code length of exactly 6. With a valid phone, code 12345 shows the format
                // message, while 123456 opens ResetActivity.
                if (!MAppUtils.isPhoneNumber(forgotPhoneEt.getText().toString().trim())) {
                    showMessage("请输入正确的手机号");

                } else if (TextUtils.isEmpty(forgotCodeEt.getText().toString().trim())) {
                    showMessage("验证码不能为空");
                } else if (forgotCodeEt.getText().toString().trim().length() != 6) {
                    showMessage("验证码格式不正确");
                } else {
                    // Passes the trimmed phone and code; the code is not checked here beyond its
                    // length.
                    ResetActivity.start(this, forgotPhoneEt.getText().toString().trim(),
                            forgotCodeEt.getText().toString().trim());
                }
                break;
        }
    }


    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_gorgotpas;
    }

    @Override
    public FotgetPresenter createPresenter() {
        return new FotgetPresenter(ArmsUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void setupActivityComponent() {
        MvpLifecycle.setupActivityComponent(this);
    }

    @Override
    public void releaseActivityComponent() {
        MvpLifecycle.releaseActivityComponent(this);
    }

}
