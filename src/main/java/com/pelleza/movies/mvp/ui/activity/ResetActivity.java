/*
 * Password reset screen, reached through start with a phone number and a code passed as intent
 * extras. The user types the new password twice, and the confirm button runs through the
 * SingleClick aspect before handleClick compares the two trimmed entries. If they match, the
 * presenter gets the password together with the saved phone and code; otherwise a mismatch message
 * is shown. When the presenter calls onPasswordReset, the login screen opens and the tracked
 * activities are closed.
 */
package com.pelleza.movies.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.Preconditions;

import cn.com.superLei.aoparms.annotation.SingleClick;

import com.pelleza.core.base.BaseActivity;
import com.pelleza.core.mvp.MvpLifecycle;
import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.movies.R;
import com.pelleza.movies.contract.ProgressView;
import com.pelleza.movies.mvp.presenter.ResetPresenter;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import cn.com.superLei.aoparms.aspect.SingleClickAspect;
import com.jess.arms.utils.ArmsUtils;
import timber.log.Timber;

public class ResetActivity extends BaseActivity<ResetPresenter> implements ProgressView {

    /**
     * Rethrows any Throwable unchecked so onClick needs no throws clause.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    private static final JoinPoint.StaticPart onClickJoinPoint = new Factory("ResetActivity.java", ResetActivity.class).makeSJP("method-execution",
            new Factory("ResetActivity.java", ResetActivity.class).makeMethodSig("1", "onClick", "com.pelleza.movies.mvp.ui.activity.ResetActivity", "android.view.View", "view", "", "void"), 0);

    @BindView(R.id.reset_phone_et)
    EditText resetPhoneEt;
    @BindView(R.id.reset_pwd_confirm)
    EditText resetPwdConfirm;
    /**
     * Filled from the intent in initView and sent with the reset request; both are null if the
     * screen was started without these extras.
     */
    private String phone;
    private String code;

    public static void start(Context context, String phone, String code) {
        Intent intent = new Intent(context, ResetActivity.class);
        // The keys "phone" and "code" must match the ones initView reads back.
        intent.putExtra("phone", phone);
        intent.putExtra("code", code);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public ResetPresenter createPresenter() {
        return new ResetPresenter(ArmsUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitle("");
        Intent intent = getIntent();
        phone = intent.getStringExtra("phone");
        code = intent.getStringExtra("code");
        Timber.tag("dev").i("重置密码" + phone);
    }

    @Override
    public void onPasswordReset() {
        // A reset password means logging in again.
        ArmsUtils.startActivity(LoginAcitivity.class);
        // killAll finishes the activities the app keeps track of, so back navigation cannot return
        // to this screen.
        ArmsUtils.killAll();
    }

    @OnClick(R.id.tv_reset_ok)
    @SingleClick(ids = R.id.tv_reset_ok, value = 2000L)
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
        try {
            // The SingleClick annotation, with its id and the 2000L delay, is read by reflection
            // on each click and handed to the aspect with the closure.
            SingleClickAspect.aspectOf().doSingleClickMethod(new ResetClick(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648), ResetActivity.class.getDeclaredMethod("onClick", View.class).getAnnotation(SingleClick.class));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void handleClick(ResetActivity target, View view, JoinPoint joinPoint) {
        // Static entry point that takes the closure's values; only the target and the view are
        // used.
        target.handleClick(view);
    }

    private void handleClick(View view) {

        if (view.getId() == R.id.tv_reset_ok) {
            // Despite its name, resetPhoneEt holds the first password entry. Both entries are
            // trimmed before they are compared, so two empty fields count as matching and get
            // through.
            if(!resetPhoneEt.getText().toString().trim()
                    .equals(resetPwdConfirm.getText().toString().trim())){
                showMessage("两次密码不相同");
            }else{
                DeviceUtils.hideSoftKeyboard(this, this.getWindow().getDecorView());
                // The confirm field's value is sent; by this point it equals the first entry.
                presenter.resetPwd(ParamsBuilder.build(this,
                        resetPwdConfirm.getText().toString().trim(), phone, code));
            }

        }
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_resetpwd;
    }

    @Override
    public void showLoading() {
        MvpLifecycle.showLoading(this);
    }

    @Override
    public void hideLoading() {
        MvpLifecycle.hideLoading(this);
    }
}
