/*
 * Binds order records into the shared item_ding layout. It hides that layout's action and status
 * views and shows the order number, order, type and end times, and the dispatch mode. It also
 * shows a tip for overdue or refunded orders and an unread-message badge. Holders are recycled, so
 * every optional view is hidden first and then shown again only when the current item calls for
 * it.
 */
package com.pelleza.movies.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelleza.movies.R;
import com.pelleza.movies.mvp.model.entity.ApplicationBean;

public class ApplicationDingAdapter extends BaseQuickAdapter<ApplicationBean, BaseViewHolder> implements LoadMoreModule {

    public ApplicationDingAdapter() {
        super(R.layout.item_ding);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplicationBean item) {
        // This reset must come first: a recycled holder may still show the tip or buttons of the
        // item it held before.
        helper.setGone(R.id.tv_apply_ticket, true)
                .setGone(R.id.tv_apply_reset, true)
                .setGone(R.id.tv_status, true)
                .setGone(R.id.tv_ding_pay, true)
                .setGone(R.id.tv_tips_text, true);
        if (item.getOverdueWhether() == 1) {
            helper.setText(R.id.tv_tips_text, "已逾期")
                    .setGone(R.id.tv_tips_text, false);
        }
        // This is checked after the overdue case. An order that is both overdue and has a refund
        // request therefore ends up showing the refund text.
        if (item.getRefundStatus() == 1) {
            helper.setText(R.id.tv_tips_text, "已申请退款")
                    .setGone(R.id.tv_tips_text, false);
        }

        // The badge appears only for a positive count, for example 3 shows "3". Zero or a negative
        // count hides it.
        if (item.getMessagesNumber() > 0) {
            helper.setGone(R.id.tv_tips_num, false)
                    .setText(R.id.tv_tips_num, "" + item.getMessagesNumber());
        } else {
            helper.setGone(R.id.tv_tips_num, true);
        }
        helper.setGone(R.id.tv_ding_refund, true)
                .setText(R.id.tv_ding_number, String.format("订单号: %s", item.getOrderNumber()))
                .setText(R.id.tv_ding_create_time, String.format(getContext().getResources().getString(R.string.order_s), item.getOrderTime()))
                .setText(R.id.tv_ding_type, String.format(getContext().getResources().getString(R.string.order_type_3), item.getServeName()))
                .setText(R.id.tv_ding_ding, String.format(getContext().getResources().getString(R.string.order_stop), item.getEndTime()));

        // Send way 1 and 2 each fill tv_ding_orders with one of two dispatch labels. Any other
        // value sets no text on that view in this bind.
        if (item.getSendWay() == 1) {
            helper.setText(R.id.tv_ding_orders, String.format(getContext().getResources().getString(R.string.order_type_4), "自主派单"));
        } else if (item.getSendWay() == 2) {
            helper.setText(R.id.tv_ding_orders, String.format(getContext().getResources().getString(R.string.order_type_4), "平台派单"));
        }
    }
}
