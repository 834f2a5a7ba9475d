/*
 * Wires the margin screen's views to MarginActivity. Four views are stored in the activity's
 * fields, and four views get click listeners that forward to onClick(View). The recharge and
 * withdraw views have no activity field, so only this binder holds them, for detaching their
 * listeners in unbind(). unbind() may run once; a second call throws.
 */
package com.pelleza.movies.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelleza.movies.R;

public class MarginActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); a second unbind() call detects this and throws.
   */
  private MarginActivity target;

  private View wxSelectView;

  private View zfbSelectView;

  private View rechargeView;

  private View withdrawView;

  public MarginActivity_ViewBinding(MarginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.include_pay_mode_wx_select_iv, "field 'includePayModeWxSelectIv' and method 'onClick'");
    target.includePayModeWxSelectIv = Utils.castView(view, R.id.include_pay_mode_wx_select_iv, "field 'includePayModeWxSelectIv'", ImageView.class);
    wxSelectView = view;
    // Both pay-mode images forward to the same onClick, where the view id picks the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.include_pay_mode_zfb_select_iv, "field 'includePayModeZfbSelectIv' and method 'onClick'");
    target.includePayModeZfbSelectIv = Utils.castView(view, R.id.include_pay_mode_zfb_select_iv, "field 'includePayModeZfbSelectIv'", ImageView.class);
    zfbSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvMargin = Utils.findRequiredViewAsType(source, R.id.tv_margin, "field 'tvMargin'", TextView.class);
    target.editMoney = Utils.findRequiredViewAsType(source, R.id.edit_money, "field 'editMoney'", EditText.class);
    // Only a click target, so the error text names the method and not a field.
    view = Utils.findRequiredView(source, R.id.tv_recharge, "method 'onClick'");
    rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "method 'onClick'");
    withdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MarginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.includePayModeWxSelectIv = null;
    target.includePayModeZfbSelectIv = null;
    target.tvMargin = null;
    target.editMoney = null;

    // Listeners are removed through the binder's own references, which are the only ones kept for
    // the recharge and withdraw views.
    wxSelectView.setOnClickListener(null);
    wxSelectView = null;
    zfbSelectView.setOnClickListener(null);
    zfbSelectView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    withdrawView.setOnClickListener(null);
    withdrawView = null;
  }
}
