/*
 * Lists wallet transactions in item_wallet_detail rows with a name, a time and a signed amount in
 * yuan.
 */
package com.pelleza.movies.adapter;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelleza.movies.R;
import com.pelleza.movies.mvp.model.entity.WalletDetailBean;

public class WalletDetailAdapter extends BaseQuickAdapter<WalletDetailBean, BaseViewHolder>
        implements LoadMoreModule {

    public WalletDetailAdapter() {
        super(R.layout.item_wallet_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletDetailBean item) {
        helper.setText(R.id.tv_wallet_income, item.getWaterName())
                .setText(R.id.tv_wallet_time, item.getWaterTime());

        // incOut 1 prefixes a plus and 2 a minus, and the amount gets two decimals, so 12.5
        // becomes +12.50元 in a locale that uses a dot. Other codes leave the amount as last set.
        switch (item.getIncOut()) {
            case 1:
                helper.setText(R.id.tv_wallet_money, String.format("+%.2f元", item.getWaterMoney()));
                break;
            case 2:
                helper.setText(R.id.tv_wallet_money, String.format("-%.2f元", item.getWaterMoney()));
                break;
        }

    }
}
