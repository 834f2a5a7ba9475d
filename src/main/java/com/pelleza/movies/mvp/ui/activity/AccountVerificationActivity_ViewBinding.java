/*
 * Connects AccountVerificationActivity's three view fields and its click handling to an inflated
 * layout, and undoes this on unbind. The constructor looks up each view by id, casts it into the
 * activity's field, and puts a debouncing listener on the send-code and confirm views that
 * forwards to target.onClick. Those two views are kept so unbind can clear their listeners.
 */
package com.pelleza.movies.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelleza.movies.R;

public class AccountVerificationActivity_ViewBinding implements Unbinder {
  private AccountVerificationActivity target;

  private View sendCodeView;

  private View loginNowView;

  public AccountVerificationActivity_ViewBinding(final AccountVerificationActivity target,
      View source) {
    this.target = target;

    // The findRequired lookups throw if the id is not in source, so the layout must contain every
    // bound id.
    target.loginPhoneEt = Utils.findRequiredViewAsType(source, R.id.login_phone_et, "field 'loginPhoneEt'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.send_code_tv, "field 'sendCodeTv' and method 'onClick'");
    target.sendCodeTv = Utils.castView(view, R.id.send_code_tv, "field 'sendCodeTv'", TextView.class);
    sendCodeView = view;
    // The debouncing listener drops extra clicks while one is being handled. This comes before the
    // activity's own 2000 ms single-click guard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.loginCodeEt = Utils.findRequiredViewAsType(source, R.id.login_code_et, "field 'loginCodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login_now, "method 'onClick'");
    loginNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AccountVerificationActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of touching views that are
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginPhoneEt = null;
    target.sendCodeTv = null;
    target.loginCodeEt = null;

    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    loginNowView.setOnClickListener(null);
    loginNowView = null;
  }
}
