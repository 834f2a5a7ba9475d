package com.pelleza.movies.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import c.h.a.d.a_2;

import cn.com.superLei.aoparms.e.c_2;
import cn.com.superLei.aoparms.e.d_2;

import com.pelleza.core.base.BaseActivity;
import com.pelleza.movies.R;
import com.pelleza.movies.mvp.presenter.SettingPresenter;

/**
 * Settings screen: account, the agreement and privacy pages, about us, and logout.
 */
public class SettingAcitivity extends BaseActivity<SettingPresenter> {



    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_setting;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitle("设置");
    }
    @OnClick({R.id.accout_layout, R.id.rl_protocol, R.id.rl_private_po4liy, R.id.rl_about_us, R.id.tv_out_login})
    @d_2(ids={R.id.accout_layout, R.id.rl_protocol, R.id.rl_private_po4liy, R.id.rl_about_us, R.id.tv_out_login},value = 2000)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.accout_layout:
                toAccount();
                break;
            case R.id.rl_protocol:
                // All three web pages share the same host and port and differ only in path.
                WebActivity.start(this,"http://api.service.example:82/agreement","用户协议",1);
                break;
            case R.id.rl_private_po4liy:
                WebActivity.start(this,"http://api.service.example:82/privacy","隐私政策",1);
                break;
            case R.id.rl_about_us:
                WebActivity.start(this, "http://api.service.example:82/synopsis", "关于我们", 1);
                break;
            case R.id.tv_out_login:
                removeAccount();
                break;
        }
    }

    @Override
    public SettingPresenter createPresenter() {
        return new SettingPresenter(a_2.h(this));
    }



    /**
     * Uses the same key as SetPwdActivity.removeAccount.
     */
    @c_2(key = "user_info_cache")
    public void removeAccount() {
        l.a.a_2.b("dev").b("removeArticle: >>>>");
        // Overwrites "userSig" with an empty string before leaving. The logout in SetPwdActivity
        // does not do this.
        c.h.a.d.c_2.g(this, "userSig", "");

        a_2.k(LoginAcitivity.class);
        a_2.e();
    }

    @cn.com.superLei.aoparms.e.a_2("login_intercept")
    private void toAccount() {
        a_2.k(AccoutActivity.class);
    }
}
