/*
 * Wires the login screen's layout to LoginAcitivity. The constructor looks up twelve views by id
 * and stores them in the activity's fields. It gives seven of them click listeners, and each
 * listener forwards to the activity's single onClick(View). Those seven clickable views are also
 * kept in this binder's own fields, so unbind() can detach their listeners later. unbind() clears
 * both the activity's view fields and those listeners, and it may run only once.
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

public class LoginAcitivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind(), which is how a second unbind() call is
   * detected.
   */
  private LoginAcitivity target;

  private View sendCodeView;

  private View loginNowView;

  private View wxLoginView;

  private View qqLoginView;

  private View agreementView;

  private View loginPwdView;

  private View registeredView;

  public LoginAcitivity_ViewBinding(LoginAcitivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found once, cast into the activity field,
    // remembered for unbind() and given a listener.
    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not a
    // TextView; the quoted text names the field in that error message.
    target.tvPhoneLogin = Utils.findRequiredViewAsType(source, R.id.tv_phone_login, "field 'tvPhoneLogin'", TextView.class);
    target.loginPhoneEt = Utils.findRequiredViewAsType(source, R.id.login_phone_et, "field 'loginPhoneEt'", EditText.class);
    // For clickable views the error text names both the field and onClick, since a missing view
    // breaks both.
    view = Utils.findRequiredView(source, R.id.send_code_tv, "field 'sendCodeTv' and method 'onClick'");
    target.sendCodeTv = Utils.castView(view, R.id.send_code_tv, "field 'sendCodeTv'", TextView.class);
    sendCodeView = view;
    // DebouncingOnClickListener collapses rapid repeated taps. All seven listeners call the same
    // onClick, so that method must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.loginCodeEt = Utils.findRequiredViewAsType(source, R.id.login_code_et, "field 'loginCodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login_now, "field 'tvLoginNow' and method 'onClick'");
    target.tvLoginNow = Utils.castView(view, R.id.tv_login_now, "field 'tvLoginNow'", TextView.class);
    loginNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvOtherLogin = Utils.findRequiredViewAsType(source, R.id.tv_other_login, "field 'tvOtherLogin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_login_wx, "field 'ivLoginWx' and method 'onClick'");
    target.ivLoginWx = Utils.castView(view, R.id.iv_login_wx, "field 'ivLoginWx'", ImageView.class);
    wxLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_qq, "field 'ivLoginQq' and method 'onClick'");
    target.ivLoginQq = Utils.castView(view, R.id.iv_login_qq, "field 'ivLoginQq'", ImageView.class);
    qqLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_agreement, "field 'ivAgreement' and method 'onClick'");
    target.ivAgreement = Utils.castView(view, R.id.iv_agreement, "field 'ivAgreement'", ImageView.class);
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvLoginAgreement = Utils.findRequiredViewAsType(source, R.id.tv_login_agreement, "field 'tvLoginAgreement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_login_pwd, "field 'tvLoginPwd' and method 'onClick'");
    target.tvLoginPwd = Utils.castView(view, R.id.tv_login_pwd, "field 'tvLoginPwd'", TextView.class);
    loginPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_registered, "field 'tvRegistered' and method 'onClick'");
    target.tvRegistered = Utils.castView(view, R.id.tv_registered, "field 'tvRegistered'", TextView.class);
    registeredView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginAcitivity target = this.target;
    // A second unbind() finds this.target already null, because it is cleared right below, and
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to views of a layout that may already be
    // gone.
    target.tvPhoneLogin = null;
    target.loginPhoneEt = null;
    target.sendCodeTv = null;
    target.loginCodeEt = null;
    target.tvLoginNow = null;
    target.tvOtherLogin = null;
    target.ivLoginWx = null;
    target.ivLoginQq = null;
    target.ivAgreement = null;
    target.tvLoginAgreement = null;
    target.tvLoginPwd = null;
    target.tvRegistered = null;

    // Listeners are detached through the binder's own view references, since the activity's fields
    // were just nulled; this also drops each anonymous listener's hold on target.
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    loginNowView.setOnClickListener(null);
    loginNowView = null;
    wxLoginView.setOnClickListener(null);
    wxLoginView = null;
    qqLoginView.setOnClickListener(null);
    qqLoginView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    loginPwdView.setOnClickListener(null);
    loginPwdView = null;
    registeredView.setOnClickListener(null);
    registeredView = null;
  }
}
