/*
 * Runs the login screen, which offers SMS code login, account and password login, and WeChat or QQ
 * login through ShareSDK, all gated on an agreement checkbox. Button clicks go through a
 * SingleClickAspect wrapper into handleViewClick, which either switches the form between its two
 * modes or asks LoginPresenter to send a code or log in, after requesting runtime permissions. The
 * current mode is held only in the text of tvPhoneLogin, tvLoginPwd and tvRegistered, so those
 * strings must stay in step with the checks that read them. When the presenter reports a logged-in
 * account through bindAccount, a PrefsAspect wrapper calls toMain, which stores the userSig, logs
 * into TUIKit, opens the next screen and finishes this activity. Two ClickableSpan classes open
 * the agreement and privacy pages from the footer text and from the first-run consent dialog.
 */
package com.pelleza.movies.mvp.ui.activity;

import android.Manifest;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.qcloud.tim.uikit.TUIKit;
import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.Preconditions;

import cn.com.superLei.aoparms.annotation.SingleClick;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.pelleza.core.base.BaseActivity;
import com.pelleza.core.mvp.MvpLifecycle;
import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.movies.R;
import com.pelleza.movies.contract.BindAccountView;
import com.pelleza.movies.mvp.model.entity.MAccount;
import com.pelleza.movies.mvp.presenter.LoginPresenter;
import com.pelleza.movies.mvp.ui.pop.ConfimDialogFragment;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import android.text.TextPaint;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import cn.com.superLei.aoparms.aspect.SingleClickAspect;
import cn.com.superLei.aoparms.aspect.PrefsAspect;
import cn.com.superLei.aoparms.annotation.Prefs;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DataHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;
import timber.log.Timber;

public class LoginAcitivity extends BaseActivity<LoginPresenter> implements BindAccountView {

    /**
     * Static join point describing bindAccount(MAccount), passed to PrefsAspect on every
     * bindAccount call so the aspect can identify the wrapped method.
     */
    private static final JoinPoint.StaticPart bindAccountJoinPoint = new Factory("LoginAcitivity.java", LoginAcitivity.class).makeSJP("method-execution",
            new Factory("LoginAcitivity.java", LoginAcitivity.class).makeMethodSig("1", "bindAccount", "com.pelleza.movies.mvp.ui.activity.LoginAcitivity", "com.pelleza.movies.mvp.model.entity.MAccount", "account", "", "com.pelleza.movies.mvp.model.entity.MAccount"), 0);

    /**
     * Rethrows any Throwable, checked or not, without declaring it, because the generic cast is
     * erased at runtime. The aspect calls below use it to pass the wrapped method's exceptions
     * through unchanged.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * Static join point for onClick(View), built once per class and reused for every click.
     */
    private static final JoinPoint.StaticPart onClickJoinPoint = new Factory("LoginAcitivity.java", LoginAcitivity.class).makeSJP("method-execution",
            new Factory("LoginAcitivity.java", LoginAcitivity.class).makeMethodSig("1", "onClick", "com.pelleza.movies.mvp.ui.activity.LoginAcitivity", "android.view.View", "view", "", "void"), 0);

    @BindView(R.id.login_phone_et)
    EditText loginPhoneEt;
    @BindView(R.id.send_code_tv)
    TextView sendCodeTv;
    @BindView(R.id.login_code_et)
    EditText loginCodeEt;
    @BindView(R.id.tv_login_now)
    TextView tvLoginNow;
    @BindView(R.id.tv_phone_login)
    TextView tvPhoneLogin;
    @BindView(R.id.tv_registered)
    TextView tvRegistered;
    @BindView(R.id.tv_login_pwd)
    TextView tvLoginPwd;
    @BindView(R.id.tv_other_login)
    TextView tvOtherLogin;
    @BindView(R.id.iv_login_wx)
    ImageView ivLoginWx;
    @BindView(R.id.iv_login_qq)
    ImageView ivLoginQq;
    @BindView(R.id.iv_agreement)
    ImageView ivAgreement;
    @BindView(R.id.tv_login_agreement)
    TextView tvLoginAgreement;


    /**
     * Both spans are created once and reused in the footer text and in the consent dialog text.
     */
    private ClickableSpan privacySpan = new PrivacySpan(this);
    private ClickableSpan agreementSpan = new AgreementSpan(this);

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public void setupActivityComponent() {
        MvpLifecycle.setupActivityComponent(this);
    }

    @Override
    public void releaseActivityComponent() {
        MvpLifecycle.releaseActivityComponent(this);
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter(ArmsUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ivAgreement.setSelected(false);

        // The span offsets are fixed character positions in the string resource, so they must
        // change whenever that text changes. Privacy covers characters 6 to 10 and the agreement
        // covers 11 to 14, because the end index is exclusive. A string shorter than 15 characters
        // makes setSpan throw.
        SpannableString spannable = new SpannableString(getResources().getString(R.string.login_agreement_txt));
        spannable.setSpan(privacySpan, 6, 11, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannable.setSpan(agreementSpan, 11, 15, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvLoginAgreement.setHighlightColor(getResources().getColor(R.color.color_black_C7C7C7));
        // Without LinkMovementMethod the ClickableSpans draw but never receive taps.
        tvLoginAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        tvLoginAgreement.setText(spannable);

        // The consent dialog appears only while the stored PROTOCOL value is -1. Any button in the
        // dialog writes 1, so it is shown at most once.
        if (DataHelper.getIntergerSF(this, "PROTOCOL") == -1) {
            SpannableString spannablePop = new SpannableString(getResources().getString(R.string.agree_pop));
            // The same fixed-offset rule applies here: characters 109 to 114 are the agreement and
            // 116 to 121 are privacy in the agree_pop text.
            spannablePop.setSpan(agreementSpan, 109, 115, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannablePop.setSpan(privacySpan, 116, 122, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            ConfimDialogFragment confirmDialog = new ConfimDialogFragment(this);
            confirmDialog.setTitle("服务协议和隐私政策");
            confirmDialog.setContentText(spannablePop);
            confirmDialog.setCancelText("拒绝");
            confirmDialog.setConfirmText("同意");
            confirmDialog.setPopupGravity(Gravity.CENTER);
            confirmDialog.setClickListener((view) -> {
                // Only the confirm button ticks the agreement checkbox. Refusing still marks the
                // dialog as seen, so the user must tick the box by hand later.
                if (view.getId() == R.id.tv_confirm) {
                    ivAgreement.setSelected(true);
                }
                DataHelper.setIntergerSF(this, "PROTOCOL", 1);

            });
            confirmDialog.showPopupWindow();

        }
    }

    @Override
    public void showToast(String msg) {
        // A null message fails here instead of reaching the snackbar.
        Preconditions.checkNotNull(msg);
        ArmsUtils.snackbarText(msg);
    }

    @Override
    public TextView getCodeButton() {
        return sendCodeTv;
    }

    /**
     * Password and verification code share the loginCodeEt field; which one it holds depends on
     * the mode chosen with tv_login_pwd.
     */
    @Override
    public String getPassword() {
        return loginCodeEt.getText().toString().trim();
    }

    @Override
    public String getVerifyCode() {
        return loginCodeEt.getText().toString().trim();
    }

    @Override
    public void openBind(String openId, String platformName) {
        ArmsUtils.startActivity(BindAcitivity.createIntent(this, platformName, openId));
    }

    /**
     * tv_login_pwd and iv_agreement are bound to this handler but left out of the SingleClick ids,
     * so the aspect receives the ids list and the 2000L value only for the other five views.
     */
    @SingleClick(ids = {R.id.tv_login_now, R.id.send_code_tv, R.id.iv_login_wx, R.id.iv_login_qq, R.id.tv_registered}, value = 2000L)
    @OnClick({R.id.send_code_tv, R.id.tv_registered, R.id.tv_login_pwd, R.id.tv_login_now, R.id.iv_login_wx, R.id.iv_login_qq, R.id.iv_agreement})
    public void onClick(View view) {
        // Wraps the real handler in a closure and gives it to SingleClickAspect together with this
        // method's SingleClick annotation, which is read by reflection on every click. The aspect
        // decides whether handleViewClick runs.
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
        try {
            SingleClickAspect.aspectOf().doSingleClickMethod(new LoginClickAspect(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648), LoginAcitivity.class.getDeclaredMethod("onClick", View.class).getAnnotation(SingleClick.class));
        } catch (Throwable throwable) {
            // Whatever the aspect or handler throws leaves onClick as is, through sneakyThrow.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Static bridge with the closure's signature; it ignores the join point and forwards to the
     * instance handler.
     */
    static final void handleViewClick(LoginAcitivity target, View view, JoinPoint joinPoint) {
        target.handleViewClick(view);
    }

    private void handleViewClick(View view) {

        switch (view.getId()) {
            case R.id.send_code_tv:
                DeviceUtils.hideSoftKeyboard(LoginAcitivity.this, LoginAcitivity.this.getWindow().getDecorView());
                // The presenter receives only the trimmed phone number, packed by ParamsBuilder
                // together with this view.
                presenter.getLoginCode(ParamsBuilder.build(this, loginPhoneEt.getText().toString().trim()));
                break;
            case R.id.tv_registered:
                // The button's text decides its role: text containing 注册 opens registration, and
                // anything else, such as 忘记密码 in password mode, opens password recovery.
                if (tvRegistered.getText().toString().contains("注册")) {
                    // 注册跳转
                    ArmsUtils.startActivity(RegisteredActivity.class);
                } else {
                    //忘记密码
                    ArmsUtils.startActivity(FotgetActivity.class);
                }
                break;

            case R.id.tv_login_pwd:
                // Switches between the two modes. The labels written here are the same ones
                // performLogin and the tv_registered case compare against, so all of them must be
                // changed together.
                if (tvLoginPwd.getText().toString().equals("账号密码登录")) {
                    tvPhoneLogin.setText("账号密码登录");
                    sendCodeTv.setVisibility(View.GONE);
                    // Clearing the field keeps a typed code from being sent as a password and the
                    // other way round.
                    loginCodeEt.setText("");
                    loginCodeEt.setHint("密码");
                    loginCodeEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    // Set after the input type so the password field keeps the default typeface
                    // instead of the monospace one the password type can apply.
                    loginCodeEt.setTypeface(Typeface.DEFAULT);
                    loginCodeEt.setTransformationMethod(new PasswordTransformationMethod());
                    tvRegistered.setText("忘记密码");
                    tvLoginPwd.setText("短信登录");
                } else {
                    tvPhoneLogin.setText("手机号快捷登录");
                    sendCodeTv.setVisibility(View.VISIBLE);
                    loginCodeEt.setText("");
                    loginCodeEt.setHint("请输入验证码");
                    // SMS mode limits the field to digits and shows the text in plain form.
                    loginCodeEt.setInputType(InputType.TYPE_CLASS_NUMBER);
                    loginCodeEt.setTypeface(Typeface.DEFAULT);
                    loginCodeEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    tvRegistered.setText("新用户注册");
                    tvLoginPwd.setText("账号密码登录");
                }
                break;
            case R.id.tv_login_now:
                // All three login paths stop with a toast until the agreement checkbox is
                // selected.
                if (!this.ivAgreement.isSelected()) {
                    showToast("您还未同意");
                    return;
                }

                DeviceUtils.hideSoftKeyboard(LoginAcitivity.this, LoginAcitivity.this.getWindow().getDecorView());
                performLogin();
                break;
            case R.id.iv_login_wx:
                if (!this.ivAgreement.isSelected()) {
                    showToast("您还未同意");
                    return;
                }
                requestPlatformLogin(Wechat.NAME);
                break;
            case R.id.iv_login_qq:
                if (!this.ivAgreement.isSelected()) {
                    showToast("您还未同意");
                    return;
                }
                requestPlatformLogin(QQ.NAME);
                break;

            case R.id.iv_agreement:
                this.ivAgreement.setSelected(!this.ivAgreement.isSelected());
                break;
        }
    }

    private void requestPlatformLogin(String platformName) {
        // WeChat and QQ login ask for storage and audio permissions first. Both failure callbacks
        // send the user to the app settings, and only success starts authorization.
        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionFailure(List<String> deniedForever) {
                ArmsUtils.openAppSettings(LoginAcitivity.this);
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> denied) {
                ArmsUtils.openAppSettings(LoginAcitivity.this);
            }

            @Override
            public void onRequestPermissionSuccess() {
                authorizePlatform(platformName);
            }
        }, new RxPermissions(this), ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler(), Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
    }

    private void performLogin() {
        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionFailure(List<String> deniedForever) {
                ArmsUtils.openAppSettings(LoginAcitivity.this);
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> denied) {
                ArmsUtils.openAppSettings(LoginAcitivity.this);
            }

            @Override
            public void onRequestPermissionSuccess() {
                // The mode is read from tvPhoneLogin's label. 账号密码登录 calls the password login, and
                // any other text calls the SMS code login.
                if (tvPhoneLogin.getText().toString().equals("账号密码登录")) {
                    presenter.loginPwd(ParamsBuilder.build(LoginAcitivity.this, loginPhoneEt.getText().toString().trim()));
                } else {
                    presenter.loginPhoneCode(ParamsBuilder.build(LoginAcitivity.this, loginPhoneEt.getText().toString().trim()));
                }
            }
        }, new RxPermissions(this), ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler(), Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
    }

    private void authorizePlatform(String platformName) {
        Platform platform = ShareSDK.getPlatform(platformName);
        // Removing the stored account first makes each attempt authorize again instead of reusing
        // an earlier login.
        platform.removeAccount(true);
        platform.SSOSetting(false);
        platform.setPlatformActionListener(platformListener);
        // Asks the platform for the current user's data; the result comes back through
        // platformListener.
        platform.showUser(null);
    }

    /**
     * Receives ShareSDK's result for authorizePlatform. Error and cancel only log, and completion
     * logs every result entry before sending the id to the presenter.
     */
    PlatformActionListener platformListener = new PlatformActionListener() {

        @Override
        public void onError(Platform platform, int action, Throwable throwable) {
            // 失败
            Timber.tag("wlx").i(" onError  " + throwable.toString());
        }

        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
            // 成功
            Timber.tag("wlx").i(" onComplete ");
            Iterator iter = res.entrySet().iterator();

            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                Object key = entry.getKey();
                Object val = entry.getValue();
                Timber.tag("wlx").i(key + "  第三方  " + val);
            }

            // Each platform supplies its id differently: WeChat through the openid entry of the
            // result map, QQ through the unionid stored in the platform database. Both are sent
            // with the platform name, and results from other platforms are ignored.
            if (platform.getName().equals(Wechat.NAME)) {
                // A missing openid entry passes null on to the presenter.
                String token = (String) res.get("openid");
                presenter.loginOpenId(ParamsBuilder.build(LoginAcitivity.this, token, platform.getName()));

            } else if (platform.getName().equals(QQ.NAME)) {
                String userId = platform.getDb().get("unionid");
                presenter.loginOpenId(ParamsBuilder.build(LoginAcitivity.this, userId, platform.getName()));
            }
        }

        @Override
        public void onCancel(Platform platform, int action) {
            //取消
            Timber.tag("wlx").i(" onCancel  ");
        }

    };

    // 登录成功：保存 userSig 并登录 IM，再按用户类型跳转
    @Prefs(key = "user_info_cache")
    @Override
    public MAccount bindAccount(MAccount account) {
        // Runs toMain through PrefsAspect with the Prefs annotation whose key is user_info_cache,
        // read by reflection on each call. The value returned is whatever the aspect returns.
        JoinPoint joinPoint = Factory.makeJP(bindAccountJoinPoint, this, this, account);
        try {
            return (MAccount) PrefsAspect.aspectOf().doPrefsMethod(new LoginAccountAspect(new Object[]{this, account, joinPoint}).linkClosureAndJoinPoint(69648), LoginAcitivity.class.getDeclaredMethod("bindAccount", MAccount.class).getAnnotation(Prefs.class));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Static bridge with the closure's signature; it ignores the join point and forwards to
     * toMain.
     */
    static final MAccount toMain(LoginAcitivity target, MAccount account, JoinPoint joinPoint) {
        return target.toMain(account);
    }

    private MAccount toMain(MAccount account) {
        // The userSig is saved before the IM login so it is kept even if TUIKit.login fails; that
        // failure is only logged by ImLoginCallback.
        DataHelper.setStringSF(LoginAcitivity.this, "userSig", account.getUserInfo().userSig);
        // The IM user id is the numeric account id turned into text by concatenation, for example
        // 42 becomes "42".
        TUIKit.login(account.getUserInfo().id + "", account.getUserInfo().userSig, new ImLoginCallback(this));
        // A userType of 0 goes to IdentitySelActivity, and any other value goes straight to
        // MainActivity.
        if (account.getUserInfo().userType == 0) {

            IdentitySelActivity.start(this, 2);
        } else {
            ArmsUtils.startActivity(MainActivity.class);
        }
        // Finishing removes the login screen, so Back from the next screen does not return here.
        finish();
        return account;
    }

    //用户协议
       static class AgreementSpan extends ClickableSpan {

            /**
             * Join point for this span's onClick, used like the activity's onClickJoinPoint.
             */
            private static final JoinPoint.StaticPart onClickJoinPoint = new Factory("AgreementSpan.java", AgreementSpan.class).makeSJP("method-execution",
                    new Factory("AgreementSpan.java", AgreementSpan.class).makeMethodSig("1", "onClick", "com.pelleza.movies.mvp.ui.activity.LoginAcitivity$AgreementSpan", "android.view.View", "widget", "", "void"), 0);
            /**
             * Held strongly, so the span, and every SpannableString that holds it, keeps the
             * activity alive.
             */
            final LoginAcitivity activity;

            AgreementSpan(LoginAcitivity activity) {
                this.activity = activity;
            }

            @SingleClick
            @Override
            public void onClick(View widget) {
                // Goes through SingleClickAspect like the activity's buttons, but with the
                // annotation's default settings.
                JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, widget);
                try {
                    SingleClickAspect.aspectOf().doSingleClickMethod(new LoginAgreementClick(new Object[]{this, widget, joinPoint}).linkClosureAndJoinPoint(69648), AgreementSpan.class.getDeclaredMethod("onClick", View.class).getAnnotation(SingleClick.class));
                } catch (Throwable throwable) {
                    throw sneakyThrow(throwable);
                }
            }

            static final void openAgreementPage(AgreementSpan target, View widget, JoinPoint joinPoint) {
                target.openAgreementPage(widget);
            }

            /**
             * The view argument is unused; the page opens from the stored activity.
             */
            private void openAgreementPage(View widget) {
                WebActivity.start(activity,"http://api.app.example:82/agreement", "用户协议", 1);

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // super applies the normal link style first, then the color and underline settings
                // replace it.
                super.updateDrawState(ds);
                ds.setColor(activity.getResources().getColor(R.color.color_blue_00BAFF));
                ds.setUnderlineText(false);
            }

        }

    //隐私协议
    static class PrivacySpan extends ClickableSpan {

            /**
             * Join point for PrivacySpan.onClick, built in the same way as AgreementSpan's.
             */
            private static final JoinPoint.StaticPart onClickJoinPoint = new Factory("PrivacySpan.java", PrivacySpan.class).makeSJP("method-execution",
                    new Factory("PrivacySpan.java", PrivacySpan.class).makeMethodSig("1", "onClick", "com.pelleza.movies.mvp.ui.activity.LoginAcitivity$PrivacySpan", "android.view.View", "widget", "", "void"), 0);

            final LoginAcitivity activity;

            PrivacySpan(LoginAcitivity activity) {
                this.activity = activity;
            }

            @SingleClick
            @Override
            public void onClick(View widget) {
                // Hands a closure for openPrivacyPage to SingleClickAspect with this method's
                // SingleClick annotation.
                JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, widget);
                try {
                    SingleClickAspect.aspectOf().doSingleClickMethod(new LoginPrivacyClick(new Object[]{this, widget, joinPoint}).linkClosureAndJoinPoint(69648), PrivacySpan.class.getDeclaredMethod("onClick", View.class).getAnnotation(SingleClick.class));
                } catch (Throwable throwable) {
                    throw sneakyThrow(throwable);
                }
            }

            static final void openPrivacyPage(PrivacySpan target, View widget, JoinPoint joinPoint) {
                target.openPrivacyPage(widget);
            }

            private void openPrivacyPage(View widget) {
                // Opens the privacy page in WebActivity with the title 隐私协议. The view argument is
                // not used.
                WebActivity.start(activity,"http://api.app.example:82/privacy", "隐私协议", 1);

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Keeps the default link styling, then shows the text blue without an underline,
                // matching AgreementSpan.
                super.updateDrawState(ds);
                ds.setColor(activity.getResources().getColor(R.color.color_blue_00BAFF));
                ds.setUnderlineText(false);
            }

        }
}
