/*
 * Shows one wallet transaction, fetched by the waterId passed in the launching Intent. initData
 * sends that id to the presenter. showWalletDetail fills in the direction, the signed amount, the
 * time, the order number and the transaction number. showLoading and hideLoading show and dismiss
 * a progress popup that is created on first use.
 */
package com.pelleza.movies.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.utils.ArmsUtils;

import com.pelleza.core.base.BaseActivity;
import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.movies.R;
import com.pelleza.movies.contract.WalletDetailView;
import com.pelleza.movies.mvp.model.entity.WalletDetailBean;
import com.pelleza.movies.mvp.presenter.BillingDetailPresenter;
import com.pelleza.movies.mvp.ui.pop.LoadProgressDialog;

public class BillingDetailActivity extends BaseActivity<BillingDetailPresenter> implements WalletDetailView {
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_bill_time)
    TextView tvBillTime;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_transaction_number)
    TextView tvTransactionNumber;
    /**
     * Falls back to 0 when the launching Intent has no waterId extra.
     */
    int waterId;
    /**
     * Created on the first showLoading and reused on later calls.
     */
    LoadProgressDialog loadingDialog;


    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_billing_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("账单明细");
        waterId = getIntent().getIntExtra("waterId", 0);
        presenter.walletDetail(ParamsBuilder.build(this, waterId));
    }

    @Override
    public BillingDetailPresenter createPresenter() {
        return new BillingDetailPresenter(ArmsUtils.obtainAppComponentFromContext(this));
    }

    public static void launch(Context context, int waterId) {
        Intent intent = new Intent(context, BillingDetailActivity.class);
        intent.putExtra("waterId", waterId);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadProgressDialog(this);
        }
        // Outside dismissal is turned off on every show, before the popup is displayed.
        loadingDialog.setOutSideDismiss(false);
        loadingDialog.showPopupWindow();
    }

    @Override
    public void showWalletDetail(WalletDetailBean bean) {
        // incOut 1 puts a + before the amount and 2 puts a -, both with two decimals. For example,
        // waterMoney 12.5 with incOut 2 gives -12.50 followed by the unit suffix. Any other value
        // leaves both text views unchanged.
        switch (bean.getIncOut()) {
            case 1:
                tvTips.setText("收入");
                tvMoney.setText(String.format("+%.2f元", bean.getWaterMoney()));
                break;
            case 2:
                tvTips.setText("提现");
                tvMoney.setText(String.format("-%.2f元", bean.getWaterMoney()));
                break;
            default:
                break;
        }
        tvBillTime.setText(bean.getWaterTime());
        // The label and the order number are hidden together when the bean's order number is null
        // or empty.
        tv2.setVisibility(TextUtils.isEmpty(bean.getOrderNumber()) ? View.GONE : View.VISIBLE);
        tvOrderNumber.setVisibility(TextUtils.isEmpty(bean.getOrderNumber()) ? View.GONE : View.VISIBLE);
        tvOrderNumber.setText(bean.getOrderNumber());
        tvTransactionNumber.setText(bean.getWaterNumber());
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }
}
