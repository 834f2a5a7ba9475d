/*
 * Wires WalletActivity's views from its inflated layout and routes taps on the three action
 * buttons to WalletActivity.onClick. The constructor fills the activity's view fields and keeps
 * references to the clickable views. unbind reverses both steps and may run only once.
 */
package com.pelleza.movies.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelleza.movies.R;

public class WalletActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; a null value marks the bindings as already
   * cleared.
   */
  private WalletActivity target;

  /**
   * Kept so unbind can detach the click listener installed on this view; the next two fields serve
   * the same purpose.
   */
  private View viewMargin;

  private View viewAccountDetail;

  private View viewApplyWithdraw;

  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing or has
    // another type, so a layout change surfaces at bind time.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.rvRecording = Utils.findRequiredViewAsType(source, R.id.rv_recording, "field 'rvRecording'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_apply_withdraw, "method 'onClick'");
    viewApplyWithdraw = view;
    // DebouncingOnClickListener filters rapid repeat taps before target.onClick, which then
    // applies SingleClickAspect's own 2000 ms window.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_detail, "method 'onClick'");
    viewAccountDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_margin, "method 'onClick'");
    viewMargin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    WalletActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.toolbarTitle = null;
    target.tvBalance = null;
    target.rvRecording = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity.
    viewApplyWithdraw.setOnClickListener(null);
    viewApplyWithdraw = null;
    viewAccountDetail.setOnClickListener(null);
    viewAccountDetail = null;
    viewMargin.setOnClickListener(null);
    viewMargin = null;
  }
}
