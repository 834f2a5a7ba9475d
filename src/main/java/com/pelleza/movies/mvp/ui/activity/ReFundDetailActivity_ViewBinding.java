/*
 * Connects the refund-detail layout to ReFundDetailActivity. The constructor looks up each
 * required view by id and assigns it to the activity's field, failing if an id is missing.
 * tv_look_detail is both stored and given a debounced click listener that calls the activity's
 * onClick, which then applies its own SingleClick gate. unbind() clears the fields, detaches that
 * listener, and throws if it is called a second time.
 */
package com.pelleza.movies.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelleza.movies.R;

public class ReFundDetailActivity_ViewBinding implements Unbinder {
  private ReFundDetailActivity target;

  /**
   * Kept only so unbind() can remove the click listener from tv_look_detail.
   */
  private View tvLookDetailView;

  public ReFundDetailActivity_ViewBinding(ReFundDetailActivity target, View source) {
    this.target = target;

    target.ivRefundResult = Utils.findRequiredViewAsType(source, R.id.iv_refund_result, "field 'ivRefundResult'", ImageView.class);
    target.tvRefundResult = Utils.findRequiredViewAsType(source, R.id.tv_refund_result, "field 'tvRefundResult'", TextView.class);
    target.tvRefundHit = Utils.findRequiredViewAsType(source, R.id.tv_refund_hit, "field 'tvRefundHit'", TextView.class);
    target.tvDingNumber = Utils.findRequiredViewAsType(source, R.id.tv_ding_number, "field 'tvDingNumber'", TextView.class);
    target.tvRefundMoney = Utils.findRequiredViewAsType(source, R.id.tv_refund_money, "field 'tvRefundMoney'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'tvApplyTime'", TextView.class);
    target.tvDealWith = Utils.findRequiredViewAsType(source, R.id.tv_deal_with, "field 'tvDealWith'", TextView.class);
    target.tvRefuse = Utils.findRequiredViewAsType(source, R.id.tv_refuse, "field 'tvRefuse'", TextView.class);
    target.tvRefundMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_refund_money2, "field 'tvRefundMoney2'", TextView.class);
    target.rl4 = Utils.findRequiredViewAsType(source, R.id.rl_4, "field 'rl4'", RelativeLayout.class);
    View view;
    // The view is looked up once and used twice: it is cast into the tvLookDetail field, and it
    // gets the click listener below.
    view = Utils.findRequiredView(source, R.id.tv_look_detail, "field 'tvLookDetail' and method 'onClick'");
    target.tvLookDetail = Utils.castView(view, R.id.tv_look_detail, "field 'tvLookDetail'", TextView.class);
    tvLookDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ReFundDetailActivity target = this.target;
    // The target is nulled before the fields are cleared, so a repeated unbind() fails at once
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRefundResult = null;
    target.tvRefundResult = null;
    target.tvRefundHit = null;
    target.tvDingNumber = null;
    target.tvRefundMoney = null;
    target.tvPayType = null;
    target.tvApplyTime = null;
    target.tvDealWith = null;
    target.tvRefuse = null;
    target.tvRefundMoney2 = null;
    target.rl4 = null;
    target.tvLookDetail = null;

    // Detaching the listener drops the anonymous class that holds the activity, so the view no
    // longer keeps it reachable.
    tvLookDetailView.setOnClickListener(null);
    tvLookDetailView = null;
  }
}
