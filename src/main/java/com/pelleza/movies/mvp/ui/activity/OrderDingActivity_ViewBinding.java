/*
 * Connects the order progress layout to OrderDingActivity. The constructor looks up each required
 * view in source by id, stores it on the activity's fields and wires the more-details view to
 * onClick; unbind undoes all of it. The more-details view is the only view kept here, because its
 * click listener is the one thing that must be detached later.
 */
package com.pelleza.movies.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelleza.movies.R;

public class OrderDingActivity_ViewBinding implements Unbinder {
  private OrderDingActivity target;

  private View viewOrderMore;

  public OrderDingActivity_ViewBinding(final OrderDingActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field if the id is missing or the view
    // has a different type, so the layout must contain every view listed.
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvTipsNum = Utils.findRequiredViewAsType(source, R.id.tv_tips_num, "field 'tvTipsNum'", TextView.class);
    target.tvOrderCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_order_create_time, "field 'tvOrderCreateTime'", TextView.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    target.tvOrderDing = Utils.findRequiredViewAsType(source, R.id.tv_order_ding, "field 'tvOrderDing'", TextView.class);
    target.tvOrderApplyNum = Utils.findRequiredViewAsType(source, R.id.tv_order_apply_num, "field 'tvOrderApplyNum'", TextView.class);
    target.tvCancelOrder = Utils.findRequiredViewAsType(source, R.id.tv_cancel_order, "field 'tvCancelOrder'", TextView.class);
    target.tvOrderDetail = Utils.findRequiredViewAsType(source, R.id.tv_order_detail, "field 'tvOrderDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_more, "field 'tvOrderMore' and method 'onClick'");
    target.tvOrderMore = Utils.castView(view, R.id.tv_order_more, "field 'tvOrderMore'", TextView.class);
    viewOrderMore = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables itself, then
    // forwards the click to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvDetailApplyNum = Utils.findRequiredViewAsType(source, R.id.tv_detail_apply_num, "field 'tvDetailApplyNum'", TextView.class);
    target.rvApply = Utils.findRequiredViewAsType(source, R.id.rv_apply, "field 'rvApply'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderDingActivity target = this.target;
    // A second unbind counts as a misuse and throws before anything is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderNumber = null;
    target.tvTipsNum = null;
    target.tvOrderCreateTime = null;
    target.tvOrderType = null;
    target.tvOrderDing = null;
    target.tvOrderApplyNum = null;
    target.tvCancelOrder = null;
    target.tvOrderDetail = null;
    target.tvOrderMore = null;
    target.tvDetailApplyNum = null;
    target.rvApply = null;

    // Removing the listener breaks the view's reference to the anonymous listener, which holds the
    // activity.
    viewOrderMore.setOnClickListener(null);
    viewOrderMore = null;
  }
}
