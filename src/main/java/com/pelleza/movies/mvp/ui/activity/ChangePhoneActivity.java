/*
 * Lets the signed-in user move the account to a new phone number: it shows the currently bound
 * number, asks ChangePhonePresenter for a code for the typed number, then submits the number and
 * code. Both public entry points build a JoinPoint, wrap themselves in a closure and pass it, with
 * their annotation read by reflection, to SingleClickAspect or PrefsEvictAspect. The real work
 * sits in private methods reached through static forwarders. After onPhoneChanged, a confirm
 * dialog leads to removeAccount, which opens LoginAcitivity and closes the other activities.
 */
package com.pelleza.movies.mvp.ui.activity;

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
import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.movies.App;
import com.pelleza.movies.R;
import com.pelleza.movies.contract.TitleBarView;
import com.pelleza.movies.mvp.model.entity.UserBean;
import com.pelleza.movies.mvp.presenter.ChangePhonePresenter;
import com.pelleza.movies.mvp.ui.pop.ConfimDialogFragment;
import com.pelleza.movies.mvp.ui.pop.LoadProgressDialog;
import com.pelleza.movies.utils.PhoneFormatValidator;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import cn.com.superLei.aoparms.aspect.SingleClickAspect;
import cn.com.superLei.aoparms.aspect.PrefsEvictAspect;
import timber.log.Timber;

public class ChangePhoneActivity extends BaseActivity<ChangePhonePresenter> implements TitleBarView {

    /**
     * Static description of removeAccount's execution, built once for the class and reused to make
     * every call's JoinPoint.
     */
    private static final JoinPoint.StaticPart removeAccountJoinPoint = new Factory("ChangePhoneActivity.java", ChangePhoneActivity.class).makeSJP("method-execution",
            new Factory("ChangePhoneActivity.java", ChangePhoneActivity.class).makeMethodSig("1", "removeAccount", "com.pelleza.movies.mvp.ui.activity.ChangePhoneActivity", "", "", "", "void"), 0);

    /**
     * Rethrows any Throwable, checked ones included, without declaring it; the unchecked cast to T
     * lets the caller's throw statement pass a checked exception out of a method with no throws
     * clause.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * Static description of onClick(View) execution, shared by the JoinPoint of every click.
     */
    private static final JoinPoint.StaticPart onClickJoinPoint = new Factory("ChangePhoneActivity.java", ChangePhoneActivity.class).makeSJP("method-execution",
            new Factory("ChangePhoneActivity.java", ChangePhoneActivity.class).makeMethodSig("1", "onClick", "com.pelleza.movies.mvp.ui.activity.ChangePhoneActivity", "android.view.View", "view", "", "void"), 0);

    @BindView(R.id.tv_change_tip)
    TextView tv_change_tip;
    @BindView(R.id.login_phone_et)
    EditText loginPhoneEt;
    @BindView(R.id.send_code_tv)
    TextView sendCodeTv;
    @BindView(R.id.login_code_et)
    EditText loginCodeEt;
    LoadProgressDialog progressDialog;

    private UserBean user;

    /**
     * Both buttons share this entry. The SingleClick annotation, with value 2000 and the two ids,
     * is fetched by reflection and passed to the aspect with a closure holding this activity, the
     * view and the JoinPoint.
     */
    @OnClick({R.id.send_code_tv, R.id.tv_login_now})
    @SingleClick(value = 2000, ids = {R.id.send_code_tv, R.id.tv_login_now})
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
        // getDeclaredMethod can throw the checked NoSuchMethodException and the aspect call may
        // throw any Throwable, so both are caught and rethrown unchanged.
        try {
            SingleClickAspect.aspectOf().doSingleClickMethod(new ChangePhoneClick(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648), ChangePhoneActivity.class.getDeclaredMethod("onClick", View.class).getAnnotation(SingleClick.class));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Static forwarder to the private handler; the JoinPoint argument is not used.
     */
    static final void handleClick(ChangePhoneActivity target, View view, JoinPoint joinPoint) {
        target.handleClick(view);
    }

    private void handleClick(View view) {
        switch (view.getId()) {
            case R.id.send_code_tv:
                //发送请求
                DeviceUtils.hideSoftKeyboard(this, getWindow().getDecorView());
                String phone = loginPhoneEt.getText().toString().trim();
                presenter.getLoginCode(ParamsBuilder.build(this, phone));
                break;
            case R.id.tv_login_now:
                DeviceUtils.hideSoftKeyboard(this, getWindow().getDecorView());
                String phoneNum = loginPhoneEt.getText().toString().trim();
                String verifyCode = loginCodeEt.getText().toString().trim();
                // Number and code are sent together without an emptiness check here, so blank
                // fields reach the presenter as empty strings.
                presenter.changePhone(ParamsBuilder.build(this, phoneNum, verifyCode));
                break;
            default:
                break;
        }
    }

    @Override
    public void showMessage(String str) {
        // A null message fails here before any snackbar is shown.
        Preconditions.checkNotNull(str);
        ArmsUtils.snackbarText(str);
    }

    @Override
    public int getLayoutId(Bundle bundle) {
        return R.layout.activity_change_phone;
    }

    @Override
    public void initView(Bundle bundle) {
        setTitle("更换手机号");
        // The account is read when the screen opens, so the tip shows the number bound at that
        // moment, passed through PhoneFormatValidator.formatPhone.
        user = App.getInstance().getAccount().getUserInfo();
        tv_change_tip.setText(String.format("更换手机号，下次登录使用新的手机号登录。当前绑定手机号 %s",  PhoneFormatValidator.formatPhone(user.phone)));
    }

    @Override
    public void showLoading() {
        // The dialog is created on first use and reused afterwards; outside taps are disabled on
        // each show so the loading display cannot be dismissed by tapping away.
        if (progressDialog == null) {
            progressDialog = new LoadProgressDialog(this);
        }
        progressDialog.setOutSideDismiss(false);
        progressDialog.showPopupWindow();
    }

    /**
     * Hands the presenter the send-code view.
     */
    @Override
    public TextView getCodeButton() {
        return sendCodeTv;
    }

    @Override
    public void onPhoneChanged() {
        ConfimDialogFragment dialogFragment = new ConfimDialogFragment(this);
        dialogFragment.setTitle("更改成功");
        dialogFragment.setContentText("您更改手机号后需要重新登录");
        dialogFragment.setConfirmText("确定");
        dialogFragment.setPopupGravity(Gravity.CENTER);
        // Confirming is the only path from this dialog to removeAccount.
        dialogFragment.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeAccount();
            }
        });
        dialogFragment.showPopupWindow();
    }

    /**
     * Same routing as onClick: the PrefsEvict annotation with key user_info_cache and a closure
     * over this call go to PrefsEvictAspect.
     */
    @PrefsEvict(key = "user_info_cache")
    public void removeAccount() {
        JoinPoint joinPoint = Factory.makeJP(removeAccountJoinPoint, this, this);
        try {
            PrefsEvictAspect.aspectOf().doPrefsEvictMethod(new ChangePhoneSubmitTask(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648), ChangePhoneActivity.class.getDeclaredMethod("removeAccount").getAnnotation(PrefsEvict.class));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void clearAccountAndRedirect(ChangePhoneActivity target, JoinPoint joinPoint) {
        target.clearAccountAndRedirect();
    }

    private void clearAccountAndRedirect() {
        Timber.tag("jdoe").i("removeArticle: >>>>" );
        // The login screen is started before killAll closes the open activities, so the user must
        // sign in again with the new number.
        ArmsUtils.startActivity(LoginAcitivity.class);
        ArmsUtils.killAll();
    }

    @Override
    public void hideLoading() {
        // Expects showLoading to have run, since progressDialog is only created there.
        progressDialog.dismiss();
    }

    @Override
    public ChangePhonePresenter createPresenter() {
        // Presenter built from the app component held by this context.
        return new ChangePhonePresenter(ArmsUtils.obtainAppComponentFromContext(this));
    }
}
