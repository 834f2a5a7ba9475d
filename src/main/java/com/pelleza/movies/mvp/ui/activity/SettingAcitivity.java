/*
 * Settings screen whose five rows open the account page, open one of three web pages, or log out.
 * Every click is handed to SingleClickAspect with the ids and 2000 ms interval from @SingleClick,
 * and onClickBody dispatches by id. The account row passes through InterceptAspect under the name
 * login_intercept, and toAccountBody opens AccoutActivity. Logout passes the user_info_cache key
 * to PrefsEvictAspect, and logoutBody clears the stored userSig, opens the login screen and calls
 * killAll.
 */
package com.pelleza.movies.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.jess.arms.utils.ArmsUtils;

import cn.com.superLei.aoparms.annotation.PrefsEvict;
import cn.com.superLei.aoparms.annotation.SingleClick;

import com.pelleza.core.base.BaseActivity;
import com.pelleza.movies.R;
import com.pelleza.movies.mvp.presenter.SettingPresenter;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import cn.com.superLei.aoparms.aspect.SingleClickAspect;
import cn.com.superLei.aoparms.aspect.InterceptAspect;
import cn.com.superLei.aoparms.annotation.Intercept;
import cn.com.superLei.aoparms.aspect.PrefsEvictAspect;
import com.jess.arms.utils.DataHelper;
import timber.log.Timber;

public class SettingAcitivity extends BaseActivity<SettingPresenter> {

    /**
     * There is one join point description per method routed through an aspect. removeAccount and
     * toAccount take no arguments, and onClick takes the clicked view.
     */
    private static final JoinPoint.StaticPart removeAccountJoinPoint = new Factory("SettingAcitivity.java", SettingAcitivity.class).makeSJP("method-execution",
            new Factory("SettingAcitivity.java", SettingAcitivity.class).makeMethodSig("1", "removeAccount", "com.pelleza.movies.mvp.ui.activity.SettingAcitivity", "", "", "", "void"), 0);

    private static final JoinPoint.StaticPart toAccountJoinPoint = new Factory("SettingAcitivity.java", SettingAcitivity.class).makeSJP("method-execution",
            new Factory("SettingAcitivity.java", SettingAcitivity.class).makeMethodSig("1", "toAccount", "com.pelleza.movies.mvp.ui.activity.SettingAcitivity", "", "", "", "void"), 0);

    /**
     * Rethrows checked exceptions from the three aspect calls without declaring them, and never
     * returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    private static final JoinPoint.StaticPart onClickJoinPoint = new Factory("SettingAcitivity.java", SettingAcitivity.class).makeSJP("method-execution",
            new Factory("SettingAcitivity.java", SettingAcitivity.class).makeMethodSig("1", "onClick", "com.pelleza.movies.mvp.ui.activity.SettingAcitivity", "android.view.View", "view", "", "void"), 0);



    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_setting;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitle("设置");
    }
    @OnClick({R.id.accout_layout, R.id.rl_protocol, R.id.rl_private_po4liy, R.id.rl_about_us, R.id.tv_out_login})
    @SingleClick(ids={R.id.accout_layout, R.id.rl_protocol, R.id.rl_private_po4liy, R.id.rl_about_us, R.id.tv_out_login},value = 2000)
    public void onClick(View view) {
        // The join point carries this activity and the clicked view. The @SingleClick annotation
        // is read by reflection and passed along with the closure.
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
        try {
            SingleClickAspect.aspectOf().doSingleClickMethod(new SettingClick(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648), SettingAcitivity.class.getDeclaredMethod("onClick", View.class).getAnnotation(SingleClick.class));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Static form taking the closure's values. It forwards to the instance onClickBody and does
     * not use the join point.
     */
    static final void onClickBody(SettingAcitivity target, View view, JoinPoint joinPoint) {
        target.onClickBody(view);
    }

    /**
     * Each web row passes a URL, a title and the value 1 to WebActivity.start. An id not listed
     * here does nothing.
     */
    private void onClickBody(View view) {
        switch (view.getId()) {
            case R.id.accout_layout:
                toAccount();
                break;
            case R.id.rl_protocol:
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
        return new SettingPresenter(ArmsUtils.obtainAppComponentFromContext(this));
    }



    @PrefsEvict(key = "user_info_cache")
    public void removeAccount() {
        JoinPoint joinPoint = Factory.makeJP(removeAccountJoinPoint, this, this);
        try {
            PrefsEvictAspect.aspectOf().doPrefsEvictMethod(new SettingSubmitTask(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648), SettingAcitivity.class.getDeclaredMethod("removeAccount").getAnnotation(PrefsEvict.class));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void logoutBody(SettingAcitivity target, JoinPoint joinPoint) {
        target.logoutBody();
    }

    /**
     * userSig is overwritten with an empty string rather than removed. The login screen is then
     * started, and ArmsUtils.killAll finishes the open activities.
     */
    private void logoutBody() {
        Timber.tag("dev").i("removeArticle: >>>>");
        DataHelper.setStringSF(this, "userSig", "");

        ArmsUtils.startActivity(LoginAcitivity.class);
        ArmsUtils.killAll();
    }

    @Intercept("login_intercept")
    private void toAccount() {
        JoinPoint joinPoint = Factory.makeJP(toAccountJoinPoint, this, this);
        try {
            InterceptAspect.aspectOf().doInterceptMethod(new SettingSaveTask(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648), SettingAcitivity.class.getDeclaredMethod("toAccount").getAnnotation(Intercept.class));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Forwards to the instance body; the join point is not used.
     */
    static final void toAccountBody(SettingAcitivity target, JoinPoint joinPoint) {
        target.toAccountBody();
    }

    private void toAccountBody() {
        ArmsUtils.startActivity(AccoutActivity.class);
    }
}
