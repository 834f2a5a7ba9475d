/*
 * Finds the six text views of a BillingDetailActivity by id and assigns them to its fields,
 * failing through Utils if any view is missing or is not a TextView. unbind nulls those fields and
 * releases the activity.
 */
package com.pelleza.movies.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelleza.movies.R;

public class BillingDetailActivity_ViewBinding implements Unbinder {
  private BillingDetailActivity target;

  public BillingDetailActivity_ViewBinding(BillingDetailActivity target, View source) {
    this.target = target;

    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvBillTime = Utils.findRequiredViewAsType(source, R.id.tv_bill_time, "field 'tvBillTime'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvTransactionNumber = Utils.findRequiredViewAsType(source, R.id.tv_transaction_number, "field 'tvTransactionNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    BillingDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind throws at the check above and does
    // not touch the released activity.
    this.target = null;

    target.tvTips = null;
    target.tvMoney = null;
    target.tvBillTime = null;
    target.tv2 = null;
    target.tvOrderNumber = null;
    target.tvTransactionNumber = null;
  }
}
