/*
 * Connects EnterpriseActivity's @BindView fields to views found in the given source view. Clicks
 * on the submit view go through a debouncing listener to the activity's onClick. The submit view
 * is kept in its own field so unbind can detach its listener. unbind then nulls every bound field
 * and refuses a second call.
 */
package com.pelleza.movies.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelleza.movies.R;

public class EnterpriseActivity_ViewBinding implements Unbinder {
  private EnterpriseActivity target;

  private View submitView;

  public EnterpriseActivity_ViewBinding(final EnterpriseActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTv = Utils.findRequiredViewAsType(source, R.id.toolbar_tv, "field 'toolbarTv'", TextView.class);
    target.etEnterpiseName = Utils.findRequiredViewAsType(source, R.id.et_enterpise_name, "field 'etEnterpiseName'", EditText.class);
    target.etEnterpiseCode = Utils.findRequiredViewAsType(source, R.id.et_enterpise_code, "field 'etEnterpiseCode'", EditText.class);
    target.etEnterpiseAddress = Utils.findRequiredViewAsType(source, R.id.et_enterpise_address, "field 'etEnterpiseAddress'", EditText.class);
    target.etEnterpiseConName = Utils.findRequiredViewAsType(source, R.id.et_enterpise_con_name, "field 'etEnterpiseConName'", EditText.class);
    target.etEnterpiseConPhone = Utils.findRequiredViewAsType(source, R.id.et_enterpise_con_phone, "field 'etEnterpiseConPhone'", EditText.class);
    target.etEnterpiseConEmail = Utils.findRequiredViewAsType(source, R.id.et_enterpise_con_email, "field 'etEnterpiseConEmail'", EditText.class);
    target.rvUploadImg = Utils.findRequiredViewAsType(source, R.id.rv_upload_img, "field 'rvUploadImg'", RecyclerView.class);
    target.tvLicense = Utils.findRequiredViewAsType(source, R.id.tv_license, "field 'tvLicense'", TextView.class);
    target.llUpload = Utils.findRequiredViewAsType(source, R.id.ll_upload, "field 'llUpload'", LinearLayout.class);
    // The submit view is looked up once and used three ways: cast into tvSubmit, kept as
    // submitView, and given the listener. The description names both the field and the method, so
    // a missing id reports both.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick. The activity's
    // onClick then applies its own @SingleClick gating.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvEnterpiseRule = Utils.findRequiredViewAsType(source, R.id.tv_enterpise_rule, "field 'tvEnterpiseRule'", TextView.class);
  }

  @Override
  public void unbind() {
    EnterpriseActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a second call throws
    // instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTv = null;
    target.etEnterpiseName = null;
    target.etEnterpiseCode = null;
    target.etEnterpiseAddress = null;
    target.etEnterpiseConName = null;
    target.etEnterpiseConPhone = null;
    target.etEnterpiseConEmail = null;
    target.rvUploadImg = null;
    target.tvLicense = null;
    target.llUpload = null;
    target.tvSubmit = null;
    target.tvEnterpiseRule = null;

    // The listener captures the activity, so it is detached before the view reference is dropped.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
