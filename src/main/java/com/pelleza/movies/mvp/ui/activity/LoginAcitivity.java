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

import c.g.a.a.a.j_2;
import c.h.a.d.e_2;
import c.h.a.d.h_2;
import c.h.a.d.i_2;

import cn.com.superLei.aoparms.e.d_2;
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

public class LoginAcitivity extends BaseActivity<LoginPresenter> implements BindAccountView {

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


    private ClickableSpan privacySpan = new PrivacySpan(this);
    private ClickableSpan agreementSpan = new AgreementSpan(this);

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public void injectComponent() {
        MvpLifecycle.inject(this);
    }

    @Override
    public void releaseComponent() {
        MvpLifecycle.release(this);
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter(c.h.a.d.a_2.h(this));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ivAgreement.setSelected(false);

        SpannableString spannable = new SpannableString(getResources().getString(R.string.login_agreement_txt));
        spannable.setSpan(privacySpan, 6, 11, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannable.setSpan(agreementSpan, 11, 15, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvLoginAgreement.setHighlightColor(getResources().getColor(R.color.color_black_C7C7C7));
        tvLoginAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        tvLoginAgreement.setText(spannable);

        if (c.h.a.d.c_2.c(this, "PROTOCOL") == -1) {
            SpannableString spannablePop = new SpannableString(getResources().getString(R.string.agree_pop));
            spannablePop.setSpan(agreementSpan, 109, 115, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannablePop.setSpan(privacySpan, 116, 122, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            ConfimDialogFragment confirmDialog = new ConfimDialogFragment(this);
            confirmDialog.setTitle("服务协议和隐私政策");
            confirmDialog.setContentText(spannablePop);
            confirmDialog.setCancelText("拒绝");
            confirmDialog.setConfirmText("同意");
            confirmDialog.setPopupGravity(Gravity.CENTER);
            confirmDialog.setClickListener((view) -> {
                if (view.getId() == R.id.tv_confirm) {
                    ivAgreement.setSelected(true);
                }
                c.h.a.d.c_2.f(this, "PROTOCOL", 1);

            });
            confirmDialog.showPopupWindow();

        }
    }

    @Override
    public void showToast(String msg) {
        i_2.a(msg);
        c.h.a.d.a_2.i(msg);
    }

    @Override
    public TextView getInputView() {
        return sendCodeTv;
    }

    @Override
    public String getPhone() {
        return loginCodeEt.getText().toString().trim();
    }

    @Override
    public String getAccountNo() {
        return loginCodeEt.getText().toString().trim();
    }

    @Override
    public void toBind(String type, String openId) {
        c.h.a.d.a_2.j(BindAcitivity.newIntent(this, openId, type));
    }

    @d_2(ids = {R.id.tv_login_now, R.id.send_code_tv, R.id.iv_login_wx, R.id.iv_login_qq, R.id.tv_registered}, value = 2000L)
    @OnClick({R.id.send_code_tv, R.id.tv_registered, R.id.tv_login_pwd, R.id.tv_login_now, R.id.iv_login_wx, R.id.iv_login_qq, R.id.iv_agreement})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.send_code_tv:
                e_2.a(LoginAcitivity.this, LoginAcitivity.this.getWindow().getDecorView());
                presenter.getLoginCode(ParamsBuilder.fromValue(this, loginPhoneEt.getText().toString().trim()));
                break;
            case R.id.tv_registered:
                if (tvRegistered.getText().toString().contains("注册")) {
                    // 注册跳转
                    c.h.a.d.a_2.k(RegisteredActivity.class);
                } else {
                    //忘记密码
                    c.h.a.d.a_2.k(FotgetActivity.class);
                }
                break;

            case R.id.tv_login_pwd:
                if (tvLoginPwd.getText().toString().equals("账号密码登录")) {
                    tvPhoneLogin.setText("账号密码登录");
                    sendCodeTv.setVisibility(View.GONE);
                    loginCodeEt.setText("");
                    loginCodeEt.setHint("密码");
                    loginCodeEt.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    loginCodeEt.setTypeface(Typeface.DEFAULT);
                    loginCodeEt.setTransformationMethod(new PasswordTransformationMethod());
                    tvRegistered.setText("忘记密码");
                    tvLoginPwd.setText("短信登录");
                } else {
                    tvPhoneLogin.setText("手机号快捷登录");
                    sendCodeTv.setVisibility(View.VISIBLE);
                    loginCodeEt.setText("");
                    loginCodeEt.setHint("请输入验证码");
                    loginCodeEt.setInputType(InputType.TYPE_CLASS_NUMBER);
                    loginCodeEt.setTypeface(Typeface.DEFAULT);
                    loginCodeEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    tvRegistered.setText("新用户注册");
                    tvLoginPwd.setText("账号密码登录");
                }
                break;
            case R.id.tv_login_now:
                if (!this.ivAgreement.isSelected()) {
                    showToast("您还未同意");
                    return;
                }

                e_2.a(LoginAcitivity.this, LoginAcitivity.this.getWindow().getDecorView());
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
        h_2.b(new h_2.b_2() {
            @Override
            public void a(List<String> deniedForever) {
                c.h.a.d.a_2.f(LoginAcitivity.this);
            }

            @Override
            public void b(List<String> denied) {
                c.h.a.d.a_2.f(LoginAcitivity.this);
            }

            @Override
            public void c() {
                authorizePlatform(platformName);
            }
        }, new c.f.a.b_2(this), c.h.a.d.a_2.h(this).e(), Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
    }

    private void performLogin() {
        h_2.b(new h_2.b_2() {
            @Override
            public void a(List<String> deniedForever) {
                c.h.a.d.a_2.f(LoginAcitivity.this);
            }

            @Override
            public void b(List<String> denied) {
                c.h.a.d.a_2.f(LoginAcitivity.this);
            }

            @Override
            public void c() {
                if (tvPhoneLogin.getText().toString().equals("账号密码登录")) {
                    presenter.loginPwd(ParamsBuilder.fromValue(LoginAcitivity.this, loginPhoneEt.getText().toString().trim()));
                } else {
                    presenter.loginPhoneCode(ParamsBuilder.fromValue(LoginAcitivity.this, loginPhoneEt.getText().toString().trim()));
                }
            }
        }, new c.f.a.b_2(this), c.h.a.d.a_2.h(this).e(), Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
    }

    private void authorizePlatform(String platformName) {
        Platform platform = ShareSDK.getPlatform(platformName);
        platform.removeAccount(true);
        platform.SSOSetting(false);
        platform.setPlatformActionListener(platformListener);
        platform.showUser(null);
    }

    PlatformActionListener platformListener = new PlatformActionListener() {

        @Override
        public void onError(Platform platform, int action, Throwable throwable) {
            // 失败
            l.a.a_2.b("wlx").b(" onError  " + throwable.toString());
        }

        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
            // 成功
            l.a.a_2.b("wlx").b(" onComplete ");
            Iterator iter = res.entrySet().iterator();

            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                Object key = entry.getKey();
                Object val = entry.getValue();
                l.a.a_2.b("wlx").b(key + "  第三方  " + val);
            }

            if (platform.getName().equals(Wechat.NAME)) {
                String token = (String) res.get("openid");
                presenter.loginOpenId(ParamsBuilder.fromValues(LoginAcitivity.this, new Object[]{token, platform.getName()}));

            } else if (platform.getName().equals(QQ.NAME)) {
                String userId = platform.getDb().get("unionid");
                presenter.loginOpenId(ParamsBuilder.fromValues(LoginAcitivity.this, new Object[]{userId, platform.getName()}));
            }
        }

        @Override
        public void onCancel(Platform platform, int action) {
            //取消
            l.a.a_2.b("wlx").b(" onCancel  ");
        }

    };

    // 登录成功：保存 userSig 并登录 IM，再按用户类型跳转
    @cn.com.superLei.aoparms.e.b_2(key = "user_info_cache")
    @Override
    public MAccount toMain(MAccount account) {
        c.h.a.d.c_2.g(LoginAcitivity.this, "userSig", account.getUserInfo().userSig);
        j_2.e(account.getUserInfo().id + "", account.getUserInfo().userSig, new ImLoginCallback(this));
        if (account.getUserInfo().userType == 0) {

            IdentitySelActivity.start(this, 2);
        } else {
            c.h.a.d.a_2.k(MainActivity.class);
        }
        finish();
        return account;
    }

}
