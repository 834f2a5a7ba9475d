/*
 * Binds unpaid orders into the item_ding card. The refund slot becomes a cancel-order button, the
 * orders line shows the budget due, and two switches decide the pay button's label and state. The
 * payment-mode switch runs first and sets the payment line and a default label. The voucher-status
 * switch then may overwrite that label, disable the button or hide it, so the two must stay in
 * this order.
 */
package com.pelleza.movies.adapter;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelleza.movies.R;
import com.pelleza.movies.mvp.model.entity.OrderCarryoutBean;

public class OrderPaymentAdapter extends BaseQuickAdapter<OrderCarryoutBean, BaseViewHolder>
        implements LoadMoreModule {

    public OrderPaymentAdapter() {
        super(R.layout.item_ding);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderCarryoutBean item) {
        // The pay button is made visible on each bind, so a holder hidden by voucher status 2
        // shows it again for the next item.
        helper
                .setGone(R.id.tv_tips_num, true)
                .setGone(R.id.tv_ding_refund, false)
                .setText(R.id.tv_ding_refund, getContext().getString(R.string.cancel_order))
                .setGone(R.id.tv_tips_text, true)
                .setText(R.id.tv_ding_number, String.format("订单号: %s", item.getOrderNumber()))
                .setText(R.id.tv_ding_create_time, String.format(getContext().getResources().getString(R.string.create_time_2), item.getCreateTime()))
                .setText(R.id.tv_ding_type, String.format(getContext().getResources().getString(R.string.work_type4), item.getServeName()))
                .setText(R.id.tv_ding_orders, String.format(getContext().getResources()
                        .getString(R.string.wait_pay), item.getBudget()))
                .setGone(R.id.tv_status, true)
                .setVisible(R.id.tv_ding_pay, true);

        // Mode 1 is online payment with a Pay label; mode 2 is a corporate-account transfer whose
        // button asks for a voucher upload. Other modes leave tv_ding_ding and the label unset.
        switch (item.getModePayment()) {
            case 1:
                helper.setText(R.id.tv_ding_ding, String.format(getContext().getResources().getString(R.string.pay_type3), "线上支付"))
                        .setText(R.id.tv_ding_pay, "支付");
                break;
            case 2:
                helper.setText(R.id.tv_ding_ding, String.format(getContext().getResources().getString(R.string.pay_type3), "对公账户"))
                        .setText(R.id.tv_ding_pay, "上传凭证");
                break;
        }

        // Only status 3 makes the reason view visible; 0, 1 and 3 set the enabled flag.
        switch (item.getVoucherStatus()) {
            // Status 0 keeps the label chosen by the payment mode, for example the upload label
            // when the mode is 2.
            case 0:
                helper.setGone(R.id.tv_ding_reason, true)
                        .setEnabled(R.id.tv_ding_pay, true);
                break;
            case 1:
                helper.setGone(R.id.tv_ding_reason, true)
                        .setEnabled(R.id.tv_ding_pay, false)
                        .setText(R.id.tv_ding_pay, "审核中");
                break;
            // Status 2 hides the pay button and writes the approval text into tv_ding_detail.
            case 2:
                helper.setGone(R.id.tv_ding_reason, true)
                        .setGone(R.id.tv_ding_pay, true)
                        .setText(R.id.tv_ding_detail, "通过");
                break;
            case 3:
                helper.setText(R.id.tv_ding_reason, String.format(getContext().getString(R.string.order_reason), item.getVoucherReason()))
                        .setVisible(R.id.tv_ding_reason, true)
                        .setEnabled(R.id.tv_ding_pay, true)
                        .setText(R.id.tv_ding_pay, "重新上传");
                break;
        }
    }
}
