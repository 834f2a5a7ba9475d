/*
 * Assigns a BindAcitivity's three input fields and its send-code view to the activity's fields.
 * Taps on the send-code view and the bind-now button go to onClick through debouncing listeners.
 * unbind nulls those fields, detaches both listeners, releases the activity, and throws if it has
 * already run.
 */
package com.pelleza.movies.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelleza.movies.R;

public class BindAcitivity_ViewBinding implements Unbinder {
  private BindAcitivity target;

  /**
   * Held so that unbind can detach the click listener. The same view is also stored in the
   * activity's sendCodeTv field.
   */
  private View sendCodeView;

  private View bindNowView;

  public BindAcitivity_ViewBinding(final BindAcitivity target, View source) {
    this.target = target;

    View view;
    target.bindPhoneEt = Utils.findRequiredViewAsType(source, R.id.bind_phone_et, "field 'bindPhoneEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_code_tv, "field 'sendCodeTv' and method 'onClick'");
    target.sendCodeTv = Utils.castView(view, R.id.send_code_tv, "field 'sendCodeTv'", TextView.class);
    sendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.bindCodeEt = Utils.findRequiredViewAsType(source, R.id.bind_code_et, "field 'bindCodeEt'", EditText.class);
    target.bindPwdEt = Utils.findRequiredViewAsType(source, R.id.bind_pwd_et, "field 'bindPwdEt'", EditText.class);
    // The activity has no field for the bind-now button; it is looked up only so that the listener
    // can be attached.
    view = Utils.findRequiredView(source, R.id.tv_bind_now, "method 'onClick'");
    bindNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BindAcitivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bindPhoneEt = null;
    target.sendCodeTv = null;
    target.bindCodeEt = null;
    target.bindPwdEt = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity.
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    bindNowView.setOnClickListener(null);
    bindNowView = null;
  }
}
