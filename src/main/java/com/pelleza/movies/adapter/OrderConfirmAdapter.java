/*
 * Binds orders awaiting confirmation into item_order_confirm rows. It fills the number, creation
 * time and service type, relabels the cancel button as a refund, and shows an unread-message badge
 * when there are messages. Depending on sendWay, it shows either the applicant count or a
 * platform-dispatch notice with an icon.
 */
package com.pelleza.movies.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelleza.movies.R;
import com.pelleza.movies.mvp.model.entity.OrderCarryoutBean;
import com.jess.arms.utils.ArmsUtils;

public class OrderConfirmAdapter extends BaseQuickAdapter<OrderCarryoutBean, BaseViewHolder>
        implements LoadMoreModule {

    public OrderConfirmAdapter() {
        super(R.layout.item_order_confirm);
        // Registering these ids routes taps on the two buttons to the item-child click callback
        // rather than the row click.
        addChildClickViewIds(R.id.tv_cancel_order,
                R.id.tv_order_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderCarryoutBean item) {
        helper.setGone(R.id.tv_order_more, true)
                .setText(R.id.tv_order_number, String.format("订单号: %s", item.getOrderNumber()))
                .setText(R.id.tv_order_create_time, String.format(getContext().getResources().getString(R.string.create_time_2), item.getCreateTime()))
                .setText(R.id.tv_order_type, String.format(getContext().getResources().getString(R.string.order_type_2), item.getServeName()))
                .setGone(R.id.tv_order_ding, true)
                .setText(R.id.tv_cancel_order, getContext().getString(R.string.refund));
        // A count of 3 shows a badge reading 3; zero or a negative count hides it. The
        // empty-string prefix passes text, not an int that setText would read as a string resource
        // id.
        if (item.getMessagesNumber() > 0) {
            helper.setText(R.id.tv_tips_num, "" + item.getMessagesNumber())
                    .setGone(R.id.tv_tips_num, false);
        } else {
            helper.setGone(R.id.tv_tips_num, true);
        }
        // A null sendWay throws NullPointerException here; any value other than 1 takes the
        // dispatch branch.
        if (item.getSendWay().equals("1")) {
            helper
                    .setText(R.id.tv_order_apply_num, String.format(getContext().getResources().getString(R.string.order_apply_num), "" + item.getApplications()));
            ((TextView) helper.getView(R.id.tv_order_apply_num)).setCompoundDrawablesRelative(null, null, null, null);
        } else {
            TextView textView = helper.getView(R.id.tv_order_apply_num);
            textView
                    .setText("平台派单中");
            Drawable drawable = getContext().getResources().getDrawable(R.drawable.ic_refund_1);
            // Bounds are needed because setCompoundDrawablesRelative draws at the drawable's own
            // bounds, which start empty; here they are a 15dp square.
            drawable.setBounds(0, 0, ArmsUtils.dip2px(getContext(), 15.0F),
                    ArmsUtils.dip2px(getContext(), 15.0F));
            // Relative placement puts the icon at the start side, which is the right side in
            // right-to-left layouts. The "1" branch removes this icon.
            textView.setCompoundDrawablesRelative(drawable, null, null, null);
            textView.setCompoundDrawablePadding(ArmsUtils.dip2px(getContext(), 6.0F));
        }
    }
}
