/*
 * Binds overdue orders into the item_ding card with every action hidden. It fills the number,
 * creation time and service name, puts the end time on the bottom line, and shows a red overdue
 * status. No field on the item changes which views appear, so every row has the same layout.
 */
package com.pelleza.movies.adapter;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelleza.movies.R;
import com.pelleza.movies.mvp.model.entity.OrderCarryoutBean;

public class OverdueOrderAdapter extends BaseQuickAdapter<OrderCarryoutBean, BaseViewHolder>
        implements LoadMoreModule {

    public OverdueOrderAdapter() {
        super(R.layout.item_ding);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderCarryoutBean item) {
        // The status text is 已逾期, then the overdueDays value, then 天, so 5 days gives 已逾期5天.
        helper
                .setGone(R.id.tv_tips_num, true)
                .setGone(R.id.tv_ding_refund, true)
                .setGone(R.id.tv_tips_text, true)
                .setGone(R.id.tv_ding_pay, true)
                .setText(R.id.tv_ding_number, String.format("订单号: %s", item.getOrderNumber()))
                .setText(R.id.tv_ding_create_time, String.format(getContext().getResources().getString(R.string.create_time_2), item.getCreateTime()))
                .setText(R.id.tv_ding_type, String.format(getContext().getResources().getString(R.string.work_type4), item.getServeName()))
                .setGone(R.id.tv_ding_orders, true)
                .setText(R.id.tv_ding_ding, String.format(getContext().getResources().getString(R.string.order_stop), item.getEndTime()))
                .setVisible(R.id.tv_status, true)
                .setText(R.id.tv_status, "已逾期" + item.getOverdueDays() + "天")
                .setTextColor(R.id.tv_status, getContext().getResources().getColor(R.color.color_red_e02020));
    }
}
