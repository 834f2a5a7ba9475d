/*
 * Binds ApplicationBean rows into the shared item_ding card for finished orders. It hides the
 * badge, pay button, tips text and orders line, and fills the order number, order time, service
 * name and completion time. It then turns the refund slot into an evaluation button whose look
 * follows the item's evaluate code. Implementing LoadMoreModule gives the adapter the library's
 * load-more support for paging.
 */
package com.pelleza.movies.adapter;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelleza.movies.R;
import com.pelleza.movies.mvp.model.entity.ApplicationBean;

public class ApplicationDingAdapter2 extends BaseQuickAdapter<ApplicationBean, BaseViewHolder>
        implements LoadMoreModule {

    public ApplicationDingAdapter2() {
        super(R.layout.item_ding);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplicationBean item) {
        // Visibility of the shared card views is set on each bind because holders are reused
        // across items and keep whatever the previous item set.
        helper
                .setGone(R.id.tv_tips_num, true)
                .setGone(R.id.tv_ding_pay, true)
                .setVisible(R.id.tv_ding_refund, true)
                .setGone(R.id.tv_tips_text, true)
                .setText(R.id.tv_ding_number, String.format("订单号: %s", item.getOrderNumber()))
                .setText(R.id.tv_ding_create_time, String.format(getContext().getResources().getString(R.string.order_s), item.getOrderTime()))
                .setText(R.id.tv_ding_type, String.format(getContext().getResources().getString(R.string.work_type4), item.getServeName()))
                .setGone(R.id.tv_ding_orders, true)
                .setText(R.id.tv_ding_ding, String.format(getContext().getResources().getString(R.string.order_carry_out), item.getCompletionTime()));

        // Only evaluate values 0 and 1 restyle the button; any other value leaves its text,
        // background, enabled state and colour as the reused holder last had them.
        switch (item.getEvaluate()) {
            case 0:
                helper.setText(R.id.tv_ding_refund, "待评价")
                        .setBackgroundResource(R.id.tv_ding_refund, R.drawable.bg_cancel_order)
                        .setEnabled(R.id.tv_ding_refund, true)
                        .setTextColor(R.id.tv_ding_refund, getContext().getResources().getColor(R.color.color_blue_1677FF));
                break;
            case 1:
                // An evaluated order gets a disabled button in the lighter blue, so it no longer
                // responds to taps.
                helper.setText(R.id.tv_ding_refund, "已评价")
                        .setBackgroundResource(R.id.tv_ding_refund, R.drawable.bg_order_2)
                        .setEnabled(R.id.tv_ding_refund, false)
                        .setTextColor(R.id.tv_ding_refund, getContext().getResources().getColor(R.color.color_blue_AEC8FD));
                break;
        }

    }
}
