/*
 * Binds SetPwdActivity's phone text, password field and submit button, and routes the button's
 * debounced clicks to target.onClick. unbind clears both fields and the listener, and throws
 * IllegalStateException if the bindings were already cleared.
 */
package com.pelleza.movies.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelleza.movies.R;

public class SetPwdActivity_ViewBinding implements Unbinder {
  private SetPwdActivity target;

  /**
   * Kept so that unbind can detach the click listener set on this view.
   */
  private View loginNowView;

  public SetPwdActivity_ViewBinding(final SetPwdActivity target, View source) {
    this.target = target;

    View view;
    target.loginPhoneEt = Utils.findRequiredViewAsType(source, R.id.login_phone_et, "field 'loginPhoneEt'", TextView.class);
    target.setPWDEt = Utils.findRequiredViewAsType(source, R.id.set_pwd_et, "field 'setPWDEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login_now, "method 'onClick'");
    loginNowView = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier one is still
    // being handled, before the activity's own single-click handling runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SetPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginPhoneEt = null;
    target.setPWDEt = null;

    loginNowView.setOnClickListener(null);
    loginNowView = null;
  }
}
