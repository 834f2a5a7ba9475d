/*
 * Shows the signed-in user's formatted phone number and routes to AccountVerificationActivity,
 * either to change the phone or to set a password. Clicks on the two rows go through
 * SingleClickAspect to the private handleClick. The phone row first asks for confirmation in a
 * ConfimDialogFragment and launches with status 1 only on confirm, while the password row launches
 * at once with status 2. The screen finishes on any CloseEvent, the same event
 * AccountVerificationActivity listens for.
 */
package com.pelleza.movies.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.utils.ArmsUtils;

import cn.com.superLei.aoparms.annotation.SingleClick;

import com.pelleza.core.base.BaseActivity;
import com.pelleza.movies.App;
import com.pelleza.movies.R;
import com.pelleza.movies.app.event.CloseEvent;
import com.pelleza.movies.mvp.model.entity.UserBean;
import com.pelleza.movies.mvp.presenter.AccountPresenter;
import com.pelleza.movies.mvp.ui.pop.ConfimDialogFragment;
import com.pelleza.movies.utils.PhoneFormatValidator;

import org.greenrobot.eventbus.Subscribe;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import cn.com.superLei.aoparms.aspect.SingleClickAspect;

public class AccoutActivity extends BaseActivity<AccountPresenter> {

    /**
     * Rethrows whatever the aspect call throws without wrapping it, relying on the unchecked cast
     * so no checked exception needs to be declared.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * Built once and reused as the static part of each click's JoinPoint.
     */
    private static final JoinPoint.StaticPart onClickJoinPoint = new Factory("AccoutActivity.java", AccoutActivity.class).makeSJP("method-execution",
            new Factory("AccoutActivity.java", AccoutActivity.class).makeMethodSig("1", "onClick", "com.pelleza.movies.mvp.ui.activity.AccoutActivity", "android.view.View", "view", "", "void"), 0);
    @BindView(R.id.tv_phone_user)
    TextView tvPhoneUser;
    private UserBean userBean;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_account;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public AccountPresenter createPresenter() {
        return new AccountPresenter(ArmsUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("\u8d26\u53f7\u4e0e\u5b89\u5168");
        // userBean is kept for the dialog text built later in handleClick, so the phone shown
        // there is the one read at start-up.
        userBean = App.getInstance().getAccount().getUserInfo();
        tvPhoneUser.setText(PhoneFormatValidator.formatPhone(userBean.phone));
    }

    @OnClick({R.id.rl_phone, R.id.rl_set_pwd})
    @SingleClick(ids = {R.id.rl_phone, R.id.rl_set_pwd}, value = 2000L)
    public void onClick(View view) {
        // Routes the click through SingleClickAspect with a closure over this, view and joinPoint,
        // plus the @SingleClick annotation found by reflection.
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
        try {
            SingleClickAspect.aspectOf().doSingleClickMethod(new AccoutClick(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648), AccoutActivity.class.getDeclaredMethod("onClick", View.class).getAnnotation(SingleClick.class));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Static entry that takes the same three values packed into the closure array and forwards to
     * the instance handler, ignoring the join point.
     */
    static final void handleClick(AccoutActivity target, View view, JoinPoint joinPoint) {
        target.handleClick(view);
    }

    private void handleClick(View view) {
        switch (view.getId()) {
            case R.id.rl_phone:
                // A new dialog is built on every click. Its listener is onConfirmClick, so only
                // its confirm button leads on.
                ConfimDialogFragment fragment = new ConfimDialogFragment(this);
                fragment.setTitle("\u66f4\u6362\u7ed1\u5b9a\u7684\u624b\u673a\u53f7\uff1f");
                fragment.setContentText("\u5f53\u524d\u7ed1\u5b9a\u7684\u624b\u673a\u53f7\u4e3a\uff1a" + PhoneFormatValidator.formatPhone(userBean.phone));
                fragment.setCancelText("\u53d6\u6d88");
                fragment.setConfirmText("\u66f4\u6362");
                fragment.setClickListener(this::onConfirmClick);
                fragment.setPopupGravity(Gravity.CENTER);
                fragment.showPopupWindow();
                break;
            case R.id.rl_set_pwd:
                Intent setPwdIntent =new Intent(this, AccountVerificationActivity.class);
                // Status 2 makes AccountVerificationActivity open SetPwdActivity after the code
                // step instead of verifying.
                setPwdIntent.putExtra("status",2);
                ArmsUtils.startActivity(setPwdIntent);
                break;
        }
    }

    private void onConfirmClick(View view) {
        // Clicks on any id other than tv_confirm fall through with no action.
        switch (view.getId()) {
            case R.id.tv_confirm:
                Intent intent = new Intent(this, AccountVerificationActivity.class);
                intent.putExtra("status",1);
                ArmsUtils.startActivity(intent);
                break;
        }
    }


    /**
     * Any CloseEvent on EventBus finishes this screen.
     */
    @Subscribe
    public void setClose(CloseEvent clear) {
        finish();
    }

}
