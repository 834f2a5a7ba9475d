/*
 * Looks up the four text views PayType2Fragment needs and assigns them to its fields. Each lookup
 * is required to find a view of TextView type. There are no listeners, so unbind only has to clear
 * the target reference and null those fields.
 */
package com.pelleza.movies.mvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelleza.movies.R;

public class PayType2Fragment_ViewBinding implements Unbinder {
  private PayType2Fragment target;

  public PayType2Fragment_ViewBinding(PayType2Fragment target, View source) {
    this.target = target;

    target.tvPayCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_pay_company_name, "field 'tvPayCompanyName'", TextView.class);
    target.tvPayCompanyAccount = Utils.findRequiredViewAsType(source, R.id.tv_pay_company_account, "field 'tvPayCompanyAccount'", TextView.class);
    target.tvPayBank = Utils.findRequiredViewAsType(source, R.id.tv_pay_bank, "field 'tvPayBank'", TextView.class);
    target.tv_bank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tv_bank'", TextView.class);
  }

  /**
   * A second call finds target already null and throws, which keeps the one-time teardown strict.
   */
  @Override
  public void unbind() {
    PayType2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPayCompanyName = null;
    target.tvPayCompanyAccount = null;
    target.tvPayBank = null;
    target.tv_bank = null;
  }
}
