/*
 * Binds order records into the shared item_ding layout. It hides the layout's action and status
 * views and shows the order number, creation time and service name. It also shows an order time
 * and a schedule update, each only when present, plus an unread-message badge.
 */
package com.pelleza.movies.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelleza.movies.R;
import com.pelleza.movies.mvp.model.entity.OrderCarryoutBean;

public class OrderCarryoutAdapter extends BaseQuickAdapter<OrderCarryoutBean, BaseViewHolder> implements LoadMoreModule {

    public OrderCarryoutAdapter() {
        super(R.layout.item_ding);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderCarryoutBean item) {
        // Reset first because holders are recycled. tv_tips_num is hidden here and then decided
        // again just below.
        helper.setGone(R.id.tv_apply_ticket, true)
                .setGone(R.id.tv_apply_reset, true)
                .setGone(R.id.tv_status, true)
                .setGone(R.id.tv_ding_pay, true)
                .setGone(R.id.tv_tips_num, true);

        // The badge appears only for a positive count. Zero or a negative count keeps it hidden.
        if (item.getMessagesNumber() > 0) {
            helper.setText(R.id.tv_tips_num, "" + item.getMessagesNumber())
                    .setGone(R.id.tv_tips_num, false);
        } else {
            helper.setGone(R.id.tv_tips_num, true);
        }

        // The tip text is always hidden in this list, unlike the overdue and refund tips shown by
        // the other item_ding adapter.
        helper.setGone(R.id.tv_tips_text, true)
                .setText(R.id.tv_ding_number, String.format("订单号: %s", item.getOrderNumber()))
                .setText(R.id.tv_ding_create_time, String.format(getContext().getResources().getString(R.string.create_time_2), item.getCreateTime()))
                .setText(R.id.tv_ding_type, String.format(getContext().getResources().getString(R.string.work_type4), item.getServeName()))
                .setGone(R.id.tv_ding_orders, TextUtils.isEmpty(item.getOrderTime()))
                .setText(R.id.tv_ding_orders, String.format(getContext().getResources().getString(R.string.order_s), item.getOrderTime()))
                .setGone(R.id.tv_ding_ding, TextUtils.isEmpty(item.getScheduleUpdate()))
                .setText(R.id.tv_ding_ding, String.format(getContext().getResources().getString(R.string.order_ding), item.getScheduleUpdate()));
    }

}
