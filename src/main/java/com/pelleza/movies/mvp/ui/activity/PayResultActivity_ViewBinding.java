/*
 * Binds PayResultActivity's three display fields and its detail click handler to views in the
 * given layout, and releases them in unbind. The detail view is not stored on the activity. It is
 * kept only here, so unbind can remove its listener. A second unbind throws.
 */
package com.pelleza.movies.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelleza.movies.R;

public class PayResultActivity_ViewBinding implements Unbinder {
  private PayResultActivity target;

  private View view;

  public PayResultActivity_ViewBinding(final PayResultActivity target, View source) {
    this.target = target;

    target.ivPayResult = Utils.findRequiredViewAsType(source, R.id.iv_pay_result, "field 'ivPayResult'", ImageView.class);
    target.tvPayResult = Utils.findRequiredViewAsType(source, R.id.tv_pay_result, "field 'tvPayResult'", TextView.class);
    target.tvPayHit = Utils.findRequiredViewAsType(source, R.id.tv_pay_hit, "field 'tvPayHit'", TextView.class);
    // tv_pay_detail is required only for the click handler; binding fails if the layout lacks it.
    view = Utils.findRequiredView(source, R.id.tv_pay_detail, "method 'onClick'");
    // Repeat taps in quick succession are suppressed before onClick is reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PayResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes any later unbind throw.
    this.target = null;

    target.ivPayResult = null;
    target.tvPayResult = null;
    target.tvPayHit = null;

    view.setOnClickListener(null);
    view = null;
  }
}
