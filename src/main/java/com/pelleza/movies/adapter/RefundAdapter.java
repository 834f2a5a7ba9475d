/*
 * Binds refund requests into item_refund rows: the order number, the service name and a refund
 * amount taken from the budget. It adds a status label and icon chosen by the refundStatus string
 * code.
 */
package com.pelleza.movies.adapter;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelleza.movies.R;
import com.pelleza.movies.mvp.model.entity.OrderCarryoutBean;

public class RefundAdapter extends BaseQuickAdapter<OrderCarryoutBean, BaseViewHolder>
        implements LoadMoreModule {

    public RefundAdapter() {
        super(R.layout.item_refund);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderCarryoutBean item) {
        helper
                .setText(R.id.tv_refund_number, String.format("订单号: %s", item.getOrderNumber()))
                .setText(R.id.tv_refund_type, String.format(getContext().getResources().getString(R.string.work_type4), item.getServeName()))
                .setText(R.id.tv_refund_money, String.format(getContext().getResources().getString(R.string.refund_money), item.getBudget()));

        // Codes 1, 2 and 3 each set a label and a matching ic_refund icon; only 3 shows the
        // refusal reason, and the others hide it. Other codes leave the status views as the reused
        // holder had them, and a null code throws NullPointerException.
        switch (item.getRefundStatus()) {
            case "1":
                helper.setText(R.id.tv_status, "待处理…")
                        .setGone(R.id.tv_reasonRefusal, true)
                        .setImageResource(R.id.iv_status, R.drawable.ic_refund_1);
                break;
            case "2":
                helper.setText(R.id.tv_status, "已退款…")
                        .setGone(R.id.tv_reasonRefusal, true)
                        .setImageResource(R.id.iv_status, R.drawable.ic_refund_2);
                break;
            case "3":
                // The reason follows a fixed prefix, so a null reason shows as the text null.
                helper.setText(R.id.tv_status, "审核不通过…")
                        .setText(R.id.tv_reasonRefusal, "拒绝原因：" + item.getReasonRefusal())
                        .setVisible(R.id.tv_reasonRefusal, true)
                        .setImageResource(R.id.iv_status, R.drawable.ic_refund_3);
                break;
        }

    }
}
