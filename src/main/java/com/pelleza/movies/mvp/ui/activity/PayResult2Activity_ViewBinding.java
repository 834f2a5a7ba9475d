/*
 * Connects PayResult2Activity's four view fields and its click handler to views found in an
 * inflated layout, and later undoes that. The constructor looks up each id in source, casts it to
 * the field's type, and keeps the clickable view so unbind can detach its listener. After unbind,
 * target and detailView are null.
 */
package com.pelleza.movies.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelleza.movies.R;

public class PayResult2Activity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null means the bindings were already cleared.
   */
  private PayResult2Activity target;

  private View detailView;

  public PayResult2Activity_ViewBinding(final PayResult2Activity target, View source) {
    this.target = target;

    target.ivPayResult = Utils.findRequiredViewAsType(source, R.id.iv_pay_result, "field 'ivPayResult'", ImageView.class);
    target.tvPayResult = Utils.findRequiredViewAsType(source, R.id.tv_pay_result, "field 'tvPayResult'", TextView.class);
    target.tvPayHit = Utils.findRequiredViewAsType(source, R.id.tv_pay_hit, "field 'tvPayHit'", TextView.class);
    // tv_pay_detail is looked up once and used for both the field and the click listener.
    View view = Utils.findRequiredView(source, R.id.tv_pay_detail, "field 'tvPayDetail' and method 'onClick'");
    target.tvPayDetail = Utils.castView(view, R.id.tv_pay_detail, "field 'tvPayDetail'", TextView.class);
    detailView = view;
    // Repeat taps in quick succession are suppressed before the tap is forwarded to the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PayResult2Activity target = this.target;
    // A second unbind fails here rather than reaching the null detailView below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPayResult = null;
    target.tvPayResult = null;
    target.tvPayHit = null;
    target.tvPayDetail = null;

    detailView.setOnClickListener(null);
    detailView = null;
  }
}
