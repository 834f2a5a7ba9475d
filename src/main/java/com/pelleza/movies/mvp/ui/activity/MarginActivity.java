/*
 * Screen for paying a margin amount through one of two pay modes and for starting a withdrawal.
 * initView registers with EventBusHelper, asks the presenter for the wallet and the margin, limits
 * the amount field with NumberInputFilter and selects the wx mode. The presenter answers through
 * the RechargeView callbacks. showWallet fills the balance text, setMargin fixes and locks the
 * amount, and the pay-result callbacks open PayResultActivity with a status code. Each click
 * passes through SingleClickAspect on its way to handleClick, and a SyncEvent reloads the wallet.
 */
package com.pelleza.movies.mvp.ui.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.utils.ArmsUtils;

import cn.com.superLei.aoparms.annotation.SingleClick;

import com.pelleza.core.base.BaseActivity;
import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.movies.R;
import com.pelleza.movies.contract.RechargeView;
import com.pelleza.movies.mvp.model.entity.WalletBean;
import com.pelleza.movies.mvp.model.entity.WxBean;
import com.pelleza.movies.mvp.presenter.MarginPresenter;
import com.pelleza.movies.app.event.SyncEvent;
import com.pelleza.movies.utils.NumberInputFilter;
import com.pelleza.movies.utils.pay.EventBusHelper;
import com.pelleza.movies.utils.pay.EventBusSubscriber;
import com.pelleza.movies.utils.pay.PayDialogHelper;

import java.math.BigDecimal;

import org.greenrobot.eventbus.Subscribe;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import cn.com.superLei.aoparms.aspect.SingleClickAspect;

public class MarginActivity extends BaseActivity<MarginPresenter> implements RechargeView, EventBusSubscriber {

    /**
     * Rethrows any Throwable, checked or not, unchanged. Because the cast to T is erased, a
     * checked exception can leave onClick even though onClick declares none.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * Static description of the onClick execution, built once and reused to create the JoinPoint
     * for every click.
     */
    private static final JoinPoint.StaticPart onClickJoinPoint = new Factory("MarginActivity.java", MarginActivity.class).makeSJP("method-execution",
            new Factory("MarginActivity.java", MarginActivity.class).makeMethodSig("1", "onClick", "com.pelleza.movies.mvp.ui.activity.MarginActivity", "android.view.View", "v", "", "void"), 0);

    @BindView(R.id.include_pay_mode_wx_select_iv)
    ImageView includePayModeWxSelectIv;
    @BindView(R.id.include_pay_mode_zfb_select_iv)
    ImageView includePayModeZfbSelectIv;
    @BindView(R.id.tv_margin)
    TextView tvMargin;
    @BindView(R.id.edit_money)
    EditText editMoney;

    /**
     * Null until showWallet runs, so withdraw taps do nothing until the wallet has arrived.
     */
    WalletBean walletBean;

    /**
     * Value returned by getMargin; null until setMargin runs.
     */
    private BigDecimal margin;

    @Override
    public void showWallet(WalletBean walletBean) {
        this.walletBean = walletBean;
        // The earnest money is formatted into the balance string resource.
        tvMargin.setText(String.format(getResources().getString(R.string.balance), walletBean.getEarnestMoney()));
    }

    @Override
    public void showPaySuccess() {

        PayResultActivity.startWithStatus(this, 4);
    }

    @Override
    public void initView(Bundle savedInstanceState) {


        EventBusHelper.getInstance(this).register(this);

        presenter.getMyWallet(ParamsBuilder.build(this));

        presenter.getMargin(ParamsBuilder.build(this));


        InputFilter[] filters = {new NumberInputFilter()};
        editMoney.setFilters(filters);

        // Starts with the wx mode chosen. handleClick always selects one mode and clears the
        // other, so recharge has a mode to use.
        includePayModeWxSelectIv.setSelected(true);
        includePayModeZfbSelectIv.setSelected(false);
    }

    @Override
    public MarginPresenter createPresenter() {
        return new MarginPresenter(ArmsUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showPayFailure() {
        PayResultActivity.startWithStatus(this, 2);
    }

    @Override
    public void showPayCancel() {

        PayResultActivity.startWithStatus(this, 3);
    }

    @Override
    public void showWxPayInfo(WxBean wxBean) {

        // PayDialogHelper is initialised with this activity before each payment call.
        PayDialogHelper.init(this);

        PayDialogHelper.payWx(wxBean);

    }

    @Override
    public void setMargin(BigDecimal margin) {
        this.margin = margin;

        // The amount comes from the presenter and cannot be edited. margin + "" uses
        // BigDecimal.toString, so a value of 200.00 shows as 200.00.
        editMoney.setEnabled(false);
        editMoney.setText(margin + "");
    }

    @Override
    public BigDecimal getMargin() {
        return margin;
    }

    @Override
    public void showPayError(String message) {

        // Same initialisation as the wx path, then the message is handed to payAli.
        PayDialogHelper.init(this);

        PayDialogHelper.payAli(message);
    }

    @OnClick({
            R.id.include_pay_mode_wx_select_iv,
            R.id.include_pay_mode_zfb_select_iv,
            R.id.tv_recharge,
            R.id.tv_withdraw
    })
    @SingleClick(ids = {R.id.tv_recharge, R.id.tv_withdraw}, value = 2000L)
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
        try {
            // Hands the aspect a closure over this activity, the view and the join point, together
            // with onClick's SingleClick annotation. The method lookup by reflection runs on every
            // click.
            SingleClickAspect.aspectOf().doSingleClickMethod(new MarginClick(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648), MarginActivity.class.getDeclaredMethod("onClick", View.class).getAnnotation(SingleClick.class));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Static entry point that takes the target explicitly and forwards to the instance
     * handleClick.
     */
    static final void handleClick(MarginActivity target, View v, JoinPoint joinPoint) {
        target.handleClick(v);
    }

    private void handleClick(View v) {

        switch (v.getId()) {
            case R.id.include_pay_mode_wx_select_iv:
                includePayModeWxSelectIv.setSelected(true);
                includePayModeZfbSelectIv.setSelected(false);
                break;
            case R.id.include_pay_mode_zfb_select_iv:
                includePayModeWxSelectIv.setSelected(false);
                includePayModeZfbSelectIv.setSelected(true);
                break;
            case R.id.tv_recharge:

                // Wx is checked first. If neither mode were selected, no payment request would be
                // sent.
                if (includePayModeWxSelectIv.isSelected()) {
                    presenter.payWx(ParamsBuilder.build(this));
                } else if (includePayModeZfbSelectIv.isSelected()) {
                    presenter.payAliPay(ParamsBuilder.build(this));
                }
                break;
            case R.id.tv_withdraw:
                // Opens the withdrawal with type 1 and the wallet's current earnest money.
                if (walletBean != null) {
                    WithdrawActivity.start(this, 1, walletBean.getEarnestMoney());
                }
                break;
        }

    }


    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_margin;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBusHelper.getInstance(this).unregister(this);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscribe
    public void refreshEvent(SyncEvent event) {

        // Any SyncEvent reloads the wallet so the balance text refreshes; the margin amount is not
        // fetched again.
        presenter.getMyWallet(ParamsBuilder.build(this));
    }
}
