/*
 * Lets a user set a new password for a phone number that an earlier screen passed in along with a
 * code. initView reads both extras and shows the phone in formatted form. The submit click goes
 * through SingleClickAspect, and onLoginClickBody hides the keyboard and sends the phone, the
 * trimmed new password and the code to the presenter. onPasswordSet shows a confirmation dialog
 * whose button calls removeAccount. removeAccount hands the user_info_cache key to
 * PrefsEvictAspect, and removeAccountBody opens the login screen and calls killAll.
 */
package com.pelleza.movies.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.Preconditions;

import cn.com.superLei.aoparms.annotation.PrefsEvict;
import cn.com.superLei.aoparms.annotation.SingleClick;

import com.pelleza.core.base.BaseActivity;
import com.pelleza.core.mvp.MvpLifecycle;
import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.movies.R;
import com.pelleza.movies.contract.SpinnerView;
import com.pelleza.movies.mvp.presenter.SetPwdPresenter;
import com.pelleza.movies.mvp.ui.pop.ConfimDialogFragment;
import com.pelleza.movies.utils.PhoneFormatValidator;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import cn.com.superLei.aoparms.aspect.SingleClickAspect;
import cn.com.superLei.aoparms.aspect.PrefsEvictAspect;
import timber.log.Timber;

public class SetPwdActivity extends BaseActivity<SetPwdPresenter> implements SpinnerView {

    /**
     * Join point description for the no-argument removeAccount(), reused on each call.
     */
    private static final JoinPoint.StaticPart removeAccountJoinPoint = new Factory("SetPwdActivity.java", SetPwdActivity.class).makeSJP("method-execution",
            new Factory("SetPwdActivity.java", SetPwdActivity.class).makeMethodSig("1", "removeAccount", "com.pelleza.movies.mvp.ui.activity.SetPwdActivity", "", "", "", "void"), 0);

    /**
     * Lets onClick and removeAccount rethrow any Throwable from the aspects without declaring it.
     * The cast is unchecked, and the method always throws.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    private static final JoinPoint.StaticPart onClickJoinPoint = new Factory("SetPwdActivity.java", SetPwdActivity.class).makeSJP("method-execution",
            new Factory("SetPwdActivity.java", SetPwdActivity.class).makeMethodSig("1", "onClick", "com.pelleza.movies.mvp.ui.activity.SetPwdActivity", "android.view.View", "view", "", "void"), 0);

    @BindView(R.id.login_phone_et)
    TextView loginPhoneEt;
    @BindView(R.id.set_pwd_et)
    EditText setPWDEt;
    /**
     * Both values are set once from the launch extras and sent unchanged with the new password.
     */
    private String phone;
    private String code;

    /**
     * The extra keys "phone" and "code" must match the keys initView reads.
     */
    public static void start(Context context,String phone ,String code) {
        Intent starter = new Intent(context, SetPwdActivity.class);
        starter.putExtra("phone",phone);
        starter.putExtra("code",code);
        ArmsUtils.startActivity(starter);
    }

    @Override
    public void showMessage(String message) {
        // A null message fails at this check instead of reaching the snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitle("重置密码");
        Intent intent =  getIntent();
        phone = intent.getStringExtra("phone");
        code  = intent.getStringExtra("code");
        // The formatted phone is for display only; the request sends the raw phone field.
        loginPhoneEt.setText(PhoneFormatValidator.formatPhone(phone));
    }


    @Override
    public void onPasswordSet() {//设置成功后
        // Only a confirm text is set. The listener calls removeAccount whichever view was clicked,
        // so the dialog always leads to the login screen.
        ConfimDialogFragment confimDialogFragment = new ConfimDialogFragment(this);
        confimDialogFragment.setTitle("重置成功");
        confimDialogFragment.setContentText("您重置密码后需要重新登录");
        confimDialogFragment.setConfirmText("确定");
        confimDialogFragment.setPopupGravity(Gravity.CENTER);
        confimDialogFragment.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               removeAccount();
            }
        });
        confimDialogFragment.showPopupWindow();

    }

    @OnClick(R.id.tv_login_now)
    @SingleClick(ids = R.id.tv_login_now,value = 2000)
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
        try {
            SingleClickAspect.aspectOf().doSingleClickMethod(new SetPwdClick(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648), SetPwdActivity.class.getDeclaredMethod("onClick", View.class).getAnnotation(SingleClick.class));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Static form that takes the closure's values. It drops the join point and calls the instance
     * method.
     */
    static final void onLoginClickBody(SetPwdActivity target, View view, JoinPoint joinPoint) {
        target.onLoginClickBody(view);
    }

    private void onLoginClickBody(View view) {
        switch (view.getId()) {
            case R.id.tv_login_now:
                // The keyboard is hidden before the request is sent. The password is trimmed, so "
                // abc123 " is sent as "abc123".
                DeviceUtils.hideSoftKeyboard(this, getWindow().getDecorView());
                presenter.setPwd(ParamsBuilder.build(this, phone, setPWDEt.getText().toString().trim(), code));
                break;
        }
    }


    @Override
    public SetPwdPresenter createPresenter() {
        return new SetPwdPresenter(ArmsUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void setupActivityComponent() {
        MvpLifecycle.setupActivityComponent(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_set_pwd;
    }

    @Override
    public void releaseActivityComponent() {
        MvpLifecycle.releaseActivityComponent(this);
    }



    @PrefsEvict(key = "user_info_cache")
    public void removeAccount() {
        JoinPoint joinPoint = Factory.makeJP(removeAccountJoinPoint, this, this);
        try {
            PrefsEvictAspect.aspectOf().doPrefsEvictMethod(new SetPwdSubmitTask(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648), SetPwdActivity.class.getDeclaredMethod("removeAccount").getAnnotation(PrefsEvict.class));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void removeAccountBody(SetPwdActivity target, JoinPoint joinPoint) {
        target.removeAccountBody();
    }

    /**
     * Starts the login screen and then finishes activities through ArmsUtils.killAll.
     */
    private void removeAccountBody() {
        Timber.tag("dev").i("removeArticle: >>>>");
        ArmsUtils.startActivity(LoginAcitivity.class);
        ArmsUtils.killAll();
    }
}
