/*
 * Connects PayType1Fragment's annotated fields to views found in the inflated layout, and routes
 * clicks on both option images to the fragment's single onClick. The constructor does all of the
 * lookup and listener wiring. unbind undoes it once, clearing the fragment's view fields and
 * detaching the listeners so the view tree no longer points back at the fragment.
 */
package com.pelleza.movies.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelleza.movies.R;

public class PayType1Fragment_ViewBinding implements Unbinder {
  private PayType1Fragment target;

  /**
   * These keep the two clickable views so unbind can remove their listeners. The tip text has no
   * listener and needs no such field.
   */
  private View wxSelectView;
  private View zfbSelectView;

  public PayType1Fragment_ViewBinding(final PayType1Fragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.include_pay_mode_wx_select_iv, "field 'includePayModeWxSelectIv' and method 'onClick'");
    target.includePayModeWxSelectIv = Utils.castView(view, R.id.include_pay_mode_wx_select_iv, "field 'includePayModeWxSelectIv'", ImageView.class);
    wxSelectView = view;
    // The debouncing wrapper forwards the clicked view itself, which lets the fragment's switch
    // tell the two options apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.include_pay_mode_zfb_select_iv, "field 'includePayModeZfbSelectIv' and method 'onClick'");
    target.includePayModeZfbSelectIv = Utils.castView(view, R.id.include_pay_mode_zfb_select_iv, "field 'includePayModeZfbSelectIv'", ImageView.class);
    zfbSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_wx_zfb_tip = Utils.findRequiredViewAsType(source, R.id.tv_wx_zfb_tip, "field 'tv_wx_zfb_tip'", TextView.class);
  }

  /**
   * This may be called only once. The target is cleared first, so a second call hits the null
   * check and throws IllegalStateException instead of silently doing nothing.
   */
  @Override
  public void unbind() {
    PayType1Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.includePayModeWxSelectIv = null;
    target.includePayModeZfbSelectIv = null;
    target.tv_wx_zfb_tip = null;

    wxSelectView.setOnClickListener(null);
    wxSelectView = null;
    zfbSelectView.setOnClickListener(null);
    zfbSelectView = null;
  }
}
