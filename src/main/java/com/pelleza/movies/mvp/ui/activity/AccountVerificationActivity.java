/*
 * Verifies the signed-in user's phone with a code, then continues to changing the phone or setting
 * a password, depending on the status extra it was started with. initData fills the phone field
 * from the account held by App. Clicks on the send-code and confirm views pass through
 * SingleClickAspect before they reach the private handleClick, which calls the presenter or starts
 * SetPwdActivity. As a CountView it offers loading, verification and code-button callbacks. Any
 * CloseEvent on EventBus finishes the screen.
 */
package com.pelleza.movies.mvp.ui.activity;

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
import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.movies.App;
import com.pelleza.movies.R;
import com.pelleza.movies.app.event.CloseEvent;
import com.pelleza.movies.contract.CountView;
import com.pelleza.movies.mvp.model.entity.UserBean;
import com.pelleza.movies.mvp.presenter.AccountVerificationPresenter;
import com.pelleza.movies.mvp.ui.pop.LoadProgressDialog;

import org.greenrobot.eventbus.Subscribe;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import cn.com.superLei.aoparms.aspect.SingleClickAspect;

public class AccountVerificationActivity extends BaseActivity<AccountVerificationPresenter> implements CountView {

    /**
     * Rethrows any Throwable, checked or not, without wrapping it. The unchecked cast to T lets
     * the caller write throw sneakyThrow(...), so exceptions from the aspect reach the caller
     * exactly as they were thrown.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * Static description of onClick(View), built once for the class and reused by every click to
     * create that click's JoinPoint.
     */
    private static final JoinPoint.StaticPart onClickJoinPoint = new Factory("AccountVerificationActivity.java", AccountVerificationActivity.class).makeSJP("method-execution",
            new Factory("AccountVerificationActivity.java", AccountVerificationActivity.class).makeMethodSig("1", "onClick", "com.pelleza.movies.mvp.ui.activity.AccountVerificationActivity", "android.view.View", "view", "", "void"), 0);

    @BindView(R.id.login_phone_et)
    EditText loginPhoneEt;
    @BindView(R.id.send_code_tv)
    TextView sendCodeTv;
    @BindView(R.id.login_code_et)
    EditText loginCodeEt;
    LoadProgressDialog loadProgressDialog;
    private UserBean userBean;
    /**
     * Taken from the "status" intent extra: 1 submits the code through accountVerication, 2 opens
     * SetPwdActivity, and any other value, including the default 0 when the extra is absent, makes
     * the confirm button do nothing.
     */
    private int status = 0;

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_account_verification;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("\u8d26\u53f7\u9a8c\u8bc1");
        status = getIntent().getIntExtra("status",0);
        // The cached account must already hold user info, because the next line reads its phone
        // with no null check.
        userBean = App.getInstance().getAccount().getUserInfo();
        loginPhoneEt.setText(userBean.phone);
    }

    @Override
    public void showLoading() {
        // The dialog is created on first use and reused after that. Outside taps are turned off,
        // so tapping outside does not close it.
        if (loadProgressDialog == null) {
            loadProgressDialog = new LoadProgressDialog(this);
        }
        loadProgressDialog.setOutSideDismiss(false);
        loadProgressDialog.showPopupWindow();
    }

    @Override
    public void onVerified(int status) {
        ArmsUtils.startActivity(ChangePhoneActivity.class);
    }

    @Override
    public TextView getCodeButton() {
        return sendCodeTv;
    }

    @Override
    public void hideLoading() {
        loadProgressDialog.dismiss();
    }

    @Override
    public AccountVerificationPresenter createPresenter() {
        return new AccountVerificationPresenter(ArmsUtils.obtainAppComponentFromContext(this));
    }

    @OnClick({R.id.send_code_tv, R.id.tv_login_now})
    @SingleClick(ids = {R.id.send_code_tv, R.id.tv_login_now}, value = 2000L)
    public void onClick(View view) {
        // Each click builds a JoinPoint from the static part. It then gives SingleClickAspect a
        // closure over this, view and joinPoint, together with the @SingleClick annotation read by
        // reflection, which carries the guarded ids and the 2000 ms value.
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
        try {
            SingleClickAspect.aspectOf().doSingleClickMethod(new AccountVerificationClick(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648), AccountVerificationActivity.class.getDeclaredMethod("onClick", View.class).getAnnotation(SingleClick.class));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Static entry that takes the same target, view and join point packed into the closure array
     * and forwards to the instance handler. The join point is not used.
     */
    static final void handleClick(AccountVerificationActivity target, View view, JoinPoint joinPoint) {
        target.handleClick(view);
    }

    private void handleClick(View view) {
        switch (view.getId()) {
            case R.id.send_code_tv:
                // Hides the keyboard first. The trimmed phone text is the only value sent for the
                // code request.
                DeviceUtils.hideSoftKeyboard(this, getWindow().getDecorView());
                presenter.getLoginCode(ParamsBuilder.build(this,loginPhoneEt.getText().toString().trim()));
                break;
            case R.id.tv_login_now:
                DeviceUtils.hideSoftKeyboard(this, getWindow().getDecorView());
                // Both branches pass the trimmed phone and code as typed. No emptiness check is
                // made here.
                if(status==1){
                    presenter.accountVerication(ParamsBuilder.build(this,loginPhoneEt.getText().toString().trim(),loginCodeEt.getText().toString().trim(),1));
                }else if(status==2){
                    SetPwdActivity.start(this,loginPhoneEt.getText().toString().trim(),loginCodeEt.getText().toString().trim());
                }

                break;
        }
    }
    /**
     * Any CloseEvent posted on EventBus finishes this screen.
     */
    @Subscribe
    public void setClose(CloseEvent clear){
        finish();
    }

}
