/*
 * Connects ChangePhoneActivity to its inflated layout. Four fields are looked up by id, and the
 * send-code and login-now views get debouncing listeners that call target.onClick. unbind reverses
 * this by clearing the fields and listeners, and it may run only once.
 */
package com.pelleza.movies.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelleza.movies.R;

public class ChangePhoneActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; it becomes null after unbind, which is how a second unbind is detected.
   */
  private ChangePhoneActivity target;

  private View loginNowView;

  private View sendCodeView;

  public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
    this.target = target;

    View view;
    target.tv_change_tip = Utils.findRequiredViewAsType(source, R.id.tv_change_tip, "field 'tv_change_tip'", TextView.class);
    target.loginPhoneEt = Utils.findRequiredViewAsType(source, R.id.login_phone_et, "field 'loginPhoneEt'", EditText.class);
    // send_code_tv is looked up once and serves both as the sendCodeTv field and as a click
    // source, hence the combined description used in the missing-view error.
    view = Utils.findRequiredView(source, R.id.send_code_tv, "field 'sendCodeTv' and method 'onClick'");
    target.sendCodeTv = Utils.castView(view, R.id.send_code_tv, "field 'sendCodeTv'", TextView.class);
    sendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.loginCodeEt = Utils.findRequiredViewAsType(source, R.id.login_code_et, "field 'loginCodeEt'", EditText.class);
    // tv_login_now gets only a listener and no field; the view is kept so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.tv_login_now, "method 'onClick'");
    loginNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePhoneActivity target = this.target;
    // A repeated unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_change_tip = null;
    target.loginPhoneEt = null;
    target.sendCodeTv = null;
    target.loginCodeEt = null;

    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    loginNowView.setOnClickListener(null);
    loginNowView = null;
  }
}
