/*
 * Binds completed orders into the item_ding card with two independent status areas. The evaluate
 * code drives an evaluation button in the refund slot, and the makeInvoice string code drives an
 * invoice area. The base fields match the completed-order card, except that the creation time is
 * shown rather than the order time. Each convert call restyles both areas from the item, so a
 * reused holder does not carry another order's state.
 */
package com.pelleza.movies.adapter;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelleza.movies.R;
import com.pelleza.movies.mvp.model.entity.OrderCarryoutBean;

public class OrderCarryoutInvoiceAdapter extends BaseQuickAdapter<OrderCarryoutBean, BaseViewHolder>
        implements LoadMoreModule {

    public OrderCarryoutInvoiceAdapter() {
        super(R.layout.item_ding);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderCarryoutBean item) {
        helper
                .setGone(R.id.tv_tips_num, true)
                .setGone(R.id.tv_ding_pay, true)
                .setVisible(R.id.tv_ding_refund, true)
                .setGone(R.id.tv_tips_text, true)
                .setText(R.id.tv_ding_number, String.format("订单号: %s", item.getOrderNumber()))
                .setText(R.id.tv_ding_create_time, String.format(getContext().getResources().getString(R.string.create_time_2), item.getCreateTime()))
                .setText(R.id.tv_ding_type, String.format(getContext().getResources().getString(R.string.work_type4), item.getServeName()))
                .setGone(R.id.tv_ding_orders, true)
                .setText(R.id.tv_ding_ding, String.format(getContext().getResources().getString(R.string.order_carry_out), item.getCompletionTime()));

        // Evaluate 0 gives an enabled blue pending-review button and 1 a disabled light-blue
        // reviewed one; other codes change nothing.
        switch (item.getEvaluate()) {
            case 0:
                helper.setText(R.id.tv_ding_refund, "待评价")
                        .setBackgroundResource(R.id.tv_ding_refund, R.drawable.bg_cancel_order)
                        .setEnabled(R.id.tv_ding_refund, true)
                        .setTextColor(R.id.tv_ding_refund, getContext().getResources().getColor(R.color.color_blue_1677FF));
                break;
            case 1:
                helper.setText(R.id.tv_ding_refund, "已评价")
                        .setBackgroundResource(R.id.tv_ding_refund, R.drawable.bg_order_2)
                        .setEnabled(R.id.tv_ding_refund, false)
                        .setTextColor(R.id.tv_ding_refund, getContext().getResources().getColor(R.color.color_blue_AEC8FD));
                break;
        }

        // Each handled invoice code leaves exactly one of tv_apply_ticket, tv_status and
        // tv_apply_reset visible and hides the other two. Codes outside 1 to 4 leave all three
        // untouched, and a null code throws NullPointerException because switching on a null
        // String does.
        switch (item.getMakeInvoice()) {
            case "1":
                //未开票
                helper.setGone(R.id.tv_apply_ticket, false)
                        .setGone(R.id.tv_status, true)
                        .setGone(R.id.tv_apply_reset, true);
                break;
            case "2":
                //申请中
                helper.setGone(R.id.tv_apply_ticket, true)
                        .setGone(R.id.tv_status, false)
                        .setGone(R.id.tv_apply_reset, true)
                        .setText(R.id.tv_status, "申请中");
                break;
            case "3":
                //已开票
                helper.setGone(R.id.tv_apply_ticket, true)
                        .setGone(R.id.tv_status, false)
                        .setGone(R.id.tv_apply_reset, true)
                        .setText(R.id.tv_status, "已开票");
                break;
            // Code 4 shows only the reset action; tv_status is hidden and keeps whatever text it
            // last had.
            case "4":
                helper.setGone(R.id.tv_apply_ticket, true)
                        .setGone(R.id.tv_status, true)
                        .setGone(R.id.tv_apply_reset, false);
                break;
        }

    }
}
