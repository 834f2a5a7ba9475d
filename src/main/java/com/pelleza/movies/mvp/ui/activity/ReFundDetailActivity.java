/*
 * Shows the refund state of one order, which is passed in as a Serializable intent extra by
 * start(). initView picks the icon, texts and visible rows from the refund status string: "1"
 * pending, "2" refunded, "3" rejected. A click on tv_look_detail goes through the SingleClick
 * aspect (value 2000) before handleClick. handleClick asks the presenter to refund again, or opens
 * the order detail screen with a mode chosen by that same status. refresh() closes the screen and
 * posts a SyncEvent on the default EventBus.
 */
package com.pelleza.movies.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import cn.com.superLei.aoparms.annotation.SingleClick;

import com.pelleza.core.base.BaseActivity;
import com.pelleza.core.mvp.MvpLifecycle;
import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.movies.R;
import com.pelleza.movies.app.event.SyncEvent;
import com.pelleza.movies.contract.RefreshView;
import com.pelleza.movies.mvp.model.entity.OrderCarryoutBean;
import com.pelleza.movies.mvp.presenter.RefundDetailPresenter;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import cn.com.superLei.aoparms.aspect.SingleClickAspect;
import org.greenrobot.eventbus.EventBus;

/**
 * 退款详情
 */

public class ReFundDetailActivity extends BaseActivity<RefundDetailPresenter> implements RefreshView {

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * Describes onClick as an executed method: its name, declaring class, one View parameter and
     * void result. The join point built in onClick refers to this description.
     */
    private static final JoinPoint.StaticPart onClickJoinPoint = new Factory("ReFundDetailActivity.java", ReFundDetailActivity.class).makeSJP("method-execution",
            new Factory("ReFundDetailActivity.java", ReFundDetailActivity.class).makeMethodSig("1", "onClick", "com.pelleza.movies.mvp.ui.activity.ReFundDetailActivity", "android.view.View", "view", "", "void"), 0);

    @BindView(R.id.iv_refund_result)
    ImageView ivRefundResult;
    @BindView(R.id.tv_refund_result)
    TextView tvRefundResult;
    @BindView(R.id.tv_refund_hit)
    TextView tvRefundHit;
    @BindView(R.id.tv_ding_number)
    TextView tvDingNumber;
    @BindView(R.id.tv_refund_money)
    TextView tvRefundMoney;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_apply_time)
    TextView tvApplyTime;
    @BindView(R.id.tv_deal_with)
    TextView tvDealWith;
    @BindView(R.id.tv_refuse)
    TextView tvRefuse;
    @BindView(R.id.tv_refund_money2)
    TextView tvRefundMoney2;
    @BindView(R.id.rl_4)
    RelativeLayout rl4;
    @BindView(R.id.tv_look_detail)
    TextView tvLookDetail;
    /**
     * Filled from the intent in initView, and handleClick reads it again later, so the status seen
     * on click is the one shown.
     */
    private OrderCarryoutBean order;

    @Override
    public RefundDetailPresenter createPresenter() {
        return new RefundDetailPresenter(ArmsUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {
        MvpLifecycle.showLoading(this);
    }

    @Override
    public void hideLoading() {
        MvpLifecycle.hideLoading(this);
    }

    @Override
    public void showToast(String message) {
        // A null message throws a NullPointerException here instead of showing an empty snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    /**
     * The order travels as the Serializable "carryoutBean" extra, which is the key initView reads
     * back.
     */
    public static void start(Context context, OrderCarryoutBean order) {
        Intent intent = new Intent(context, ReFundDetailActivity.class);
        intent.putExtra("carryoutBean",order);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_refund_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The extra must be present; a null order, or a null refund status, throws a
        // NullPointerException at the switch.
        order = (OrderCarryoutBean) getIntent().getSerializableExtra("carryoutBean");
        switch (order.getRefundStatus()){//退款状态(1-待处理  2-已退款 3拒绝)
            case "1":
                ivRefundResult.setImageResource(R.drawable.ic_refund_4);
                tvRefundResult.setText("待处理");
                tvRefundHit.setText("平台处理中…请耐心等待，或咨询客服");
                tvDingNumber.setText(String.format("订单号：%s", order.getOrderNumber()));
                tvRefundMoney.setText(String.format(getString(R.string.refund_money),order.getBudget()));
                // A payment mode of 1 shows "线上支付" (online payment), and every other value shows
                // "对公账号" (corporate account).
                tvPayType.setText(String.format(getString(R.string.pay_type3),order.getModePayment() == 1 ? "线上支付" : "对公账号"));
                tvApplyTime.setText(String.format(getString(R.string.apply_time),order.getApplicationDrawbackTime()));
                // The pending state hides the handling-time row, the refunded-amount row and the
                // refusal reason.
                tvDealWith.setVisibility(View.GONE);
                rl4.setVisibility(View.GONE);
                tvRefuse.setVisibility(View.GONE);
                break;
            case "2":
                ivRefundResult.setImageResource(R.drawable.ic_pay_success);
                tvRefundResult.setText("退款成功");
                tvRefundHit.setText("平台已同意退款，退款将原路退回");
                tvDingNumber.setText(String.format("订单号：%s", order.getOrderNumber()));
                tvRefundMoney.setText(String.format(getString(R.string.refund_money),order.getBudget()));
                tvPayType.setText(String.format(getString(R.string.pay_type3),order.getModePayment() == 1 ? "线上支付" : "对公账号"));
                tvApplyTime.setText(String.format(getString(R.string.apply_time),order.getApplicationDrawbackTime()));
                tvDealWith.setText(String.format(getString(R.string.deal_with),order.getRefundProcessTime()));
                tvDealWith.setVisibility(View.VISIBLE);
                rl4.setVisibility(View.VISIBLE);
                tvRefuse.setVisibility(View.GONE);
                tvLookDetail.setVisibility(View.GONE);
                // The refunded amount is shown with two decimals, so a budget of 12.5 reads
                // "12.50".
                tvRefundMoney2.setText(String.format("%.2f",order.getBudget()));
                break;
            case "3":
                ivRefundResult.setImageResource(R.drawable.ic_pay_fail);
                tvRefundResult.setText("退款失败");
                tvRefundHit.setText("平台已驳回退款申请，重新提交或咨询客服");
                tvDingNumber.setText(String.format("订单号：%s", order.getOrderNumber()));
                tvRefundMoney.setText(String.format(getString(R.string.refund_money),order.getBudget()));
                tvPayType.setText(String.format(getString(R.string.pay_type3),order.getModePayment() == 1 ? "线上支付" : "对公账号"));
                tvApplyTime.setText(String.format(getString(R.string.apply_time),order.getApplicationDrawbackTime()));
                tvDealWith.setVisibility(View.VISIBLE);
                tvDealWith.setText(String.format(getString(R.string.deal_with),order.getRefundProcessTime()));
                rl4.setVisibility(View.GONE);
                tvRefuse.setVisibility(View.VISIBLE);
                tvRefuse.setText(String.format(getString(R.string.refuse_reason),order.getReasonRefusal()));
                // In the rejected state the same button reads "再次退款" (refund again), which
                // handleClick turns into a resetRefund request.
                tvLookDetail.setText("再次退款");
                break;
            // Any other status leaves every view as the layout defines it.
            default:
                break;
        }
    }

    @Override
    public void refresh() {
        // The activity finishes before the event is posted, so listeners resync while this screen
        // is already closing.
        finish();
        EventBus.getDefault().post(new SyncEvent());
    }

    @SingleClick(ids = {R.id.tv_look_detail},value = 2000)
    @OnClick({R.id.tv_look_detail})
    public void onClick(View view) {
        // The join point carries this activity and the clicked view. The SingleClick aspect gets a
        // closure over them plus the annotation read from onClick, and it decides whether the
        // click goes on to handleClick.
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
        try {
            SingleClickAspect.aspectOf().doSingleClickMethod(new ReFundDetailClick(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648), ReFundDetailActivity.class.getDeclaredMethod("onClick", View.class).getAnnotation(SingleClick.class));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Static entry point that takes the activity explicitly and forwards the view to its private
     * handleClick.
     */
    static final void handleClick(ReFundDetailActivity target, View view, JoinPoint joinPoint) {
        target.handleClick(view);
    }

    private void handleClick(View view) {
        switch (view.getId()) {
            case R.id.tv_look_detail:
                // Status "3" asks for the refund again, and "2" and "1" open the order detail
                // screen with modes 2 and 4. Any other status does nothing.
                if (order.getRefundStatus().equals("3")){//再次退款
                    presenter.resetRefund(ParamsBuilder.build(this, order.getOrderNumber()));
                } else if (order.getRefundStatus().equals("2")){  //退款成功，点击查看详情进入订单详情
                    OrderDetailActivtity.start(this, 2, order.getOrderNumber());
                } else if (order.getRefundStatus().equals("1")){
                    OrderDetailActivtity.start(this, 4, order.getOrderNumber());
                }
                break;

        }
    }
}
