/*
 * Collects a withdrawal request (bank name, bank number and amount) and checks the amount against
 * a limit passed in at launch. start() packs a status code and the limit as extras, and initData
 * reads them back to pick the title, show the limit and filter the amount input. A tap on the
 * withdraw button passes through SingleClickAspect to handleClick, which validates the amount and
 * then calls the presenter with the status. The form values are exposed through the
 * WithdrawResultView getters. A result opens WithdrawResultActivity, and a WithdrawCloseEvent
 * closes this screen.
 */
package com.pelleza.movies.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.utils.Preconditions;

import cn.com.superLei.aoparms.annotation.SingleClick;

import com.pelleza.core.base.BaseActivity;
import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.movies.R;
import com.pelleza.movies.app.event.WithdrawCloseEvent;
import com.pelleza.movies.mvp.model.entity.WithDrawResultBean;
import com.pelleza.movies.mvp.presenter.WithDrawPresenter;
import com.pelleza.movies.mvp.ui.pop.LoadProgressDialog;
import com.pelleza.movies.contract.WithdrawResultView;
import com.pelleza.movies.utils.NumberInputFilter;

import java.math.BigDecimal;

import org.greenrobot.eventbus.Subscribe;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import cn.com.superLei.aoparms.aspect.SingleClickAspect;
import com.jess.arms.utils.ArmsUtils;

public class WithdrawActivity extends BaseActivity<WithDrawPresenter> implements WithdrawResultView {

    /**
     * Rethrows any Throwable without declaring it; the caller's throw makes T infer as
     * RuntimeException.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    private static final JoinPoint.StaticPart onClickJoinPoint = new Factory("WithdrawActivity.java", WithdrawActivity.class).makeSJP("method-execution",
            new Factory("WithdrawActivity.java", WithdrawActivity.class).makeMethodSig("1", "onClick", "com.pelleza.movies.mvp.ui.activity.WithdrawActivity", "android.view.View", "view", "", "void"), 0);

    @BindView(R.id.edit_blank) EditText editBlank;
    @BindView(R.id.edit_blank_number) EditText editBlankNumber;
    @BindView(R.id.edit_money) EditText editMoney;
    @BindView(R.id.tv_withdraw_tip)
    TextView tvWithdrawTip;
    /**
     * Copied from the launch extra: values 1 and 2 select different titles, and the value is
     * forwarded to presenter.withDraw.
     */
    private int status;
    /**
     * Upper bound from the launching screen, shown in the tip and compared against the typed
     * amount.
     */
    private BigDecimal maxAmount;

    @OnClick(R.id.tv_withdraw)
    @SingleClick(ids = R.id.tv_withdraw, value = 2000L)
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
        try {
            SingleClickAspect.aspectOf().doSingleClickMethod(new WithdrawClick(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648), WithdrawActivity.class.getDeclaredMethod("onClick", View.class).getAnnotation(SingleClick.class));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void handleClick(WithdrawActivity target, View view, JoinPoint joinPoint) {
        target.handleClick(view);
    }

    private void handleClick(View view) {
        switch (view.getId()) {
            case R.id.tv_withdraw:
                // Empty input is rejected here, before new BigDecimal would throw
                // NumberFormatException on it.
                if (TextUtils.isEmpty(editMoney.getText().toString().trim())) {
                    showToast("\u8bf7\u8f93\u5165\u63d0\u73b0\u91d1\u989d");
                    return;
                }
                BigDecimal money = new BigDecimal(editMoney.getText().toString().trim());

                // BigDecimal.compareTo returns -1, 0 or 1, so the toast appears only when the
                // amount exceeds both maxAmount and zero. For example, with a limit of 50, typing
                // 80 shows the toast while 30 goes to the presenter.
                if (money.compareTo(maxAmount) == 1 && money.compareTo(new BigDecimal("0")) == 1)
                    showToast("\u63d0\u73b0\u91d1\u989d\u4e0d\u8db3");
                else
                    presenter.withDraw(ParamsBuilder.build(this, status));
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_with_draw;
    }

    @Override
    public WithDrawPresenter createPresenter() {
        return new WithDrawPresenter(ArmsUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    public static void start(Context context, int status, BigDecimal bigDecimal) {
        Intent intent = new Intent(context, WithdrawActivity.class);
        intent.putExtra("status",status);
        // The BigDecimal travels as a Serializable extra, and initData casts it back.
        intent.putExtra("withDrawmoney",bigDecimal);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void showToast(String message) {
        // A null message fails fast with NullPointerException instead of reaching the snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        status = intent.getIntExtra("status", 0);
        maxAmount = (BigDecimal) intent.getSerializableExtra("withDrawmoney");
        // Statuses other than 1 and 2 leave the title unchanged.
        if (status == 1)
            setTitle("\u4fdd\u8bc1\u91d1\u63d0\u73b0");
        else if(status == 2)
            setTitle("\u6536\u76ca\u63d0\u73b0");
        // Formats the limit to two decimals; for example, 12.5 is shown as 12.50.
        tvWithdrawTip.setText(String.format("\u53ef\u63d0\u73b0%.2f\u5143",maxAmount));
        InputFilter[] filters = {new NumberInputFilter()};
        editMoney.setFilters(filters);
    }

    @Override
    public void showLoading() {
        // The dialog is created once and then reused. Touches outside it do not dismiss it, so the
        // user waits for hideLoading.
        if (loadingDialog == null) loadingDialog = new LoadProgressDialog(this);
        loadingDialog.setOutSideDismiss(false);
        loadingDialog.showPopupWindow();
    }

    /**
     * Created lazily by showLoading and dismissed by hideLoading.
     */
    LoadProgressDialog loadingDialog;

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Subscribe
    public void setClose(WithdrawCloseEvent event) {
        // Closes this screen when a WithdrawCloseEvent is posted; receiving it depends on
        // useEventBus returning true.
        this.finish();
    }

    @Override
    public String getBank() {
        return editBlank.getText().toString().trim();
    }

    @Override
    public String getBankNo() {
        return editBlankNumber.getText().toString().trim();
    }

    @Override
    public BigDecimal getAmount() {
        // Parses the current text on each call, trimmed the same way as the empty check in
        // handleClick.
        return new BigDecimal(editMoney.getText().toString().trim());
    }

    @Override
    public void showWithdrawResult(WithDrawResultBean resultBean) {
        WithdrawResultActivity.start(this,resultBean);
    }
}
