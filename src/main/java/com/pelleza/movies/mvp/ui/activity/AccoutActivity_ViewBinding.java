/*
 * Binds AccoutActivity's phone TextView and puts debouncing click listeners on the phone and
 * password rows, each forwarding to target.onClick. The two row views are kept so unbind can
 * remove their listeners and drop the activity reference.
 */
package com.pelleza.movies.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelleza.movies.R;

public class AccoutActivity_ViewBinding implements Unbinder {
  private AccoutActivity target;

  private View phoneView;

  private View setPwdView;

  public AccoutActivity_ViewBinding(final AccoutActivity target, View source) {
    this.target = target;

    // Throws if tv_phone_user is missing from source or is not a TextView.
    target.tvPhoneUser = Utils.findRequiredViewAsType(source, R.id.tv_phone_user, "field 'tvPhoneUser'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_phone, "method 'onClick'");
    phoneView = view;
    // The debouncing listener ignores extra clicks while one is being handled, before the
    // activity's 2000 ms single-click guard applies.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_set_pwd, "method 'onClick'");
    setPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AccoutActivity target = this.target;
    // Nulling target before anything else makes a repeated unbind throw instead of clearing views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhoneUser = null;

    phoneView.setOnClickListener(null);
    phoneView = null;
    setPwdView.setOnClickListener(null);
    setPwdView = null;
  }
}
