/*
 * Registration screen: the user enters a phone number, a verification code and a password, and
 * must tick the agreement toggle before registering. Each button click runs through the
 * SingleClick aspect. onClick packs the activity, the view and a join point into a closure and
 * hands it to SingleClickAspect together with the method's SingleClick annotation. The static
 * handleClick takes those same three values and forwards to the private handleClick, which asks
 * the presenter for a code or for registration. The two spans inside the agreement text open web
 * pages in the same way. When the presenter calls onRegistered, this screen closes and the login
 * screen opens.
 */
package com.pelleza.movies.mvp.ui.activity;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.pelleza.movies.contract.VerifyCodeView;
import com.pelleza.movies.mvp.presenter.RegisteredPresenter;
import android.text.TextPaint;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import cn.com.superLei.aoparms.aspect.SingleClickAspect;
import com.jess.arms.utils.ArmsUtils;

public class RegisteredActivity extends BaseActivity<RegisteredPresenter> implements VerifyCodeView {

    /**
     * Rethrows any Throwable without wrapping it; the type parameter lets the compiler treat it as
     * unchecked, so onClick needs no throws clause.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * Describes the execution of onClick(View); it is built once per class and is reused to make a
     * fresh join point on every click.
     */
    private static final JoinPoint.StaticPart onClickJoinPoint = new Factory("RegisteredActivity.java", RegisteredActivity.class).makeSJP("method-execution",
            new Factory("RegisteredActivity.java", RegisteredActivity.class).makeMethodSig("1", "onClick", "com.pelleza.movies.mvp.ui.activity.RegisteredActivity", "android.view.View", "view", "", "void"), 0);

    @BindView(R.id.registered_phone_et)
    EditText registeredPhoneEt;
    @BindView(R.id.send_code_tv)
    TextView sendCodeTv;
    @BindView(R.id.registered_code_et)
    EditText registeredCodeEt;
    @BindView(R.id.registered_pwd_et)
    EditText registeredPwdEt;
    @BindView(R.id.iv_agreement)
    ImageView ivAgreement;
    @BindView(R.id.tv_registered_agreement)
    TextView tvRegisteredAgreement;
    /**
     * Both spans keep a reference to this activity so they can read its resources and start pages
     * from it.
     */
    private ClickableSpan agreementSpan = new AgreementSpan(this);
    private ClickableSpan privacySpan = new PrivacySpan(this);

    @Override
    public RegisteredPresenter createPresenter() {
        return new RegisteredPresenter(ArmsUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public String getVerifyCode() {
        // The presenter can read the trimmed code through this getter, which is why the register
        // call does not pass it.
        return registeredCodeEt.getText().toString().trim();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitle("注册");
        // The agreement toggle starts unselected, so registering is blocked until the user taps
        // it.
        ivAgreement.setSelected(false);
        SpannableString spannableString = new SpannableString(getResources().getString(R.string.login_agreement_txt));
        // The offsets depend on the text of login_agreement_txt: the privacy span covers
        // characters 6 to 10 (five characters) and the agreement span covers 11 to 14 (four
        // characters), so changing that string means changing these numbers.
        spannableString.setSpan(privacySpan, 6, 11, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(agreementSpan, 11, 15, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvRegisteredAgreement.setText(spannableString);
        // Sets the background color shown while a span is being pressed.
        tvRegisteredAgreement.setHighlightColor(getResources().getColor(R.color.color_black_C7C7C7));
        // Without LinkMovementMethod the TextView does not send taps to its ClickableSpans, and
        // neither page would open.
        tvRegisteredAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_registered;
    }

    @Override
    public TextView getCodeButton() {
        return sendCodeTv;
    }

    @Override
    public void onRegistered() {
        // When onRegistered is called, this screen closes and the login screen opens.
        finish();
        ArmsUtils.startActivity(LoginAcitivity.class);
    }

    @Override
    public void showMessage(String message) {
        // A null message throws here before the snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public String getPassword() {
        return registeredPwdEt.getText().toString().trim();
    }

    /**
     * The SingleClick ids cover the send and register buttons with 2000L, and the agreement toggle
     * is left out of that list.
     */
    @OnClick({R.id.iv_agreement, R.id.send_code_tv, R.id.tv_registered_now})
    @SingleClick(ids = {R.id.send_code_tv, R.id.tv_registered_now}, value = 2000L)
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
        try {
            // The annotation is read by reflection on every click and handed to the aspect
            // together with the closure, so the ids and the 2000L delay set on onClick are what
            // the aspect receives.
            SingleClickAspect.aspectOf().doSingleClickMethod(new RegisteredClick(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648), RegisteredActivity.class.getDeclaredMethod("onClick", View.class).getAnnotation(SingleClick.class));
        } catch (Throwable throwable) {
            // Any failure, including a failed method lookup, is rethrown as it is.
            throw sneakyThrow(throwable);
        }
    }

    static final void handleClick(RegisteredActivity target, View view, JoinPoint joinPoint) {
        // Static entry point with the same three values the closure array carries; the join point
        // is not used and the call goes straight to the instance handler.
        target.handleClick(view);
    }

    private void handleClick(View view) {
        switch (view.getId()) {
            case R.id.iv_agreement:
                // Tapping flips the selected state, so the toggle is the only record of whether
                // the user agreed.
                ivAgreement.setSelected(!ivAgreement.isSelected());
                break;
            case R.id.tv_registered_now:
                // Registration stops here with a message and no presenter call while the toggle is
                // unselected.
                if (!ivAgreement.isSelected()) {
                    showMessage("您还未同意");
                    return;
                }
                DeviceUtils.hideSoftKeyboard(this, this.getWindow().getDecorView());
                // Only the trimmed phone number is passed directly; the code and password stay on
                // this view behind getVerifyCode and getPassword.
                presenter.registered(ParamsBuilder.build(this, registeredPhoneEt.getText().toString().trim()));
                break;
            case R.id.send_code_tv:
                DeviceUtils.hideSoftKeyboard(this, this.getWindow().getDecorView());
                // The code request needs only the phone number; getCodeButton gives the presenter
                // access to this same send button.
                presenter.getRegisterCode(ParamsBuilder.build(this, registeredPhoneEt.getText().toString().trim()));
                break;

            default:
                break;
        }
    }

    @Override
    public void showLoading() {
        MvpLifecycle.showLoading(this);
    }

    @Override
    public void hideLoading() {
        MvpLifecycle.hideLoading(this);
    }

    /**
     * Makes its part of the agreement text clickable; clicks go through the same aspect path as
     * the activity's onClick, with the default settings of a bare SingleClick annotation.
     */
    static class AgreementSpan extends ClickableSpan{

        private static final JoinPoint.StaticPart onClickJoinPoint = new Factory("AgreementSpan.java", AgreementSpan.class).makeSJP("method-execution",
                new Factory("AgreementSpan.java", AgreementSpan.class).makeMethodSig("1", "onClick", "com.pelleza.movies.mvp.ui.activity.RegisteredActivity$AgreementSpan", "android.view.View", "widget", "", "void"), 0);

        final RegisteredActivity activity;
        AgreementSpan(RegisteredActivity activity) {
            this.activity = activity;
        }
        @Override
        @SingleClick
        public void onClick(View widget) {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, widget);
            try {
                SingleClickAspect.aspectOf().doSingleClickMethod(new RegisteredAgreementClick(new Object[]{this, widget, joinPoint}).linkClosureAndJoinPoint(69648), AgreementSpan.class.getDeclaredMethod("onClick", View.class).getAnnotation(SingleClick.class));
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        static final void openAgreementPage(AgreementSpan target, View widget, JoinPoint joinPoint) {
            // Forwards to the instance method and ignores the join point.
            target.openAgreementPage(widget);
        }

        private void openAgreementPage(View widget) {
            // Opens the user agreement page in WebActivity, using the activity as context.
            WebActivity.start(activity, "http://api.service.example:82/agreement", "用户协议", 1);
        }
        @Override
        public void updateDrawState(TextPaint ds) {
            // super runs first to set the default link style, then the color is replaced and the
            // underline is removed.
            super.updateDrawState(ds);
            ds.setColor(activity.getResources().getColor(R.color.color_blue_00BAFF));
            ds.setUnderlineText(false);
        }
    }

    /**
     * Mirrors AgreementSpan for the privacy part of the text: same aspect path, same styling, but
     * it opens the privacy page.
     */
    static class PrivacySpan extends ClickableSpan{

        private static final JoinPoint.StaticPart onClickJoinPoint = new Factory("PrivacySpan.java", PrivacySpan.class).makeSJP("method-execution",
                new Factory("PrivacySpan.java", PrivacySpan.class).makeMethodSig("1", "onClick", "com.pelleza.movies.mvp.ui.activity.RegisteredActivity$PrivacySpan", "android.view.View", "widget", "", "void"), 0);

        final RegisteredActivity activity;
        PrivacySpan(RegisteredActivity activity) {
            this.activity = activity;
        }
        @Override
        @SingleClick
        public void onClick(View widget) {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, widget);
            try {
                SingleClickAspect.aspectOf().doSingleClickMethod(new RegisteredPrivacyClick(new Object[]{this, widget, joinPoint}).linkClosureAndJoinPoint(69648), PrivacySpan.class.getDeclaredMethod("onClick", View.class).getAnnotation(SingleClick.class));
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        static final void openPrivacyPage(PrivacySpan target, View widget, JoinPoint joinPoint) {
            // Forwards to the instance method and ignores the join point.
            target.openPrivacyPage(widget);
        }

        private void openPrivacyPage(View widget) {
            WebActivity.start(activity, "http://api.service.example:82/privacy", "隐私协议", 1);
        }
        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Uses the same blue and no underline as the agreement span, so both links look the
            // same.
            ds.setColor(activity.getResources().getColor(R.color.color_blue_00BAFF));
            ds.setUnderlineText(false);
        }
    }
}
