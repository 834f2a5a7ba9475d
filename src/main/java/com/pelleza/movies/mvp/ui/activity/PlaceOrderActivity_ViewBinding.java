/*
 * Connects the order-form layout to PlaceOrderActivity. The constructor looks up each view by id
 * in the given root, casts it and stores it in the activity's fields. Four of those views get a
 * click listener that forwards to the activity's single onClick(View), which must tell them apart
 * by view id. unbind() reverses all of it: it clears the fields and detaches the listeners, and it
 * may be called only once.
 */
package com.pelleza.movies.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelleza.movies.R;
import com.tencent.qcloud.tim.uikit.component.TIMMentionEditText;

/**
 * Holds the activity until unbind(); a null target marks the binding as already cleared.
 */
public class PlaceOrderActivity_ViewBinding implements Unbinder {
  private PlaceOrderActivity target;

  /**
   * The four views kept below are held only so unbind() can remove their listeners. Each
   * click-bound view needs its own reference here.
   */
  private View toolbarMoreView;

  private View etTvWorkTypeView;

  private View submitView;

  private View ivWorkTypeView;

  /**
   * findRequiredView and findRequiredViewAsType throw an IllegalStateException if the id is
   * missing from source. The quoted description goes into that message, so a layout that lacks any
   * of these ids fails at bind time rather than leaving a null field.
   */
  public PlaceOrderActivity_ViewBinding(PlaceOrderActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_more, "field 'toolbarMore' and method 'onClick'");
    target.toolbarMore = Utils.castView(view, R.id.toolbar_more, "field 'toolbarMore'", RelativeLayout.class);
    toolbarMoreView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick, so onClick does
    // not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvPlaceName = Utils.findRequiredViewAsType(source, R.id.tv_place_name, "field 'tvPlaceName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_tv_work_type, "field 'etTvWorkType' and method 'onClick'");
    target.etTvWorkType = Utils.castView(view, R.id.et_tv_work_type, "field 'etTvWorkType'", TextView.class);
    etTvWorkTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etWorkPeriod = Utils.findRequiredViewAsType(source, R.id.et_work_period, "field 'etWorkPeriod'", EditText.class);
    target.etPriceBudget = Utils.findRequiredViewAsType(source, R.id.et_price_budget, "field 'etPriceBudget'", EditText.class);
    target.rgDispatchType = Utils.findRequiredViewAsType(source, R.id.rg_dispatch_type, "field 'rgDispatchType'", RadioGroup.class);
    target.etMakeClaim = Utils.findRequiredViewAsType(source, R.id.et_make_claim, "field 'etMakeClaim'", TIMMentionEditText.class);
    target.etWorkClaim = Utils.findRequiredViewAsType(source, R.id.et_work_claim, "field 'etWorkClaim'", EditText.class);
    target.etWorkStyle = Utils.findRequiredViewAsType(source, R.id.et_work_style, "field 'etWorkStyle'", EditText.class);
    target.etFrameNumberClaim = Utils.findRequiredViewAsType(source, R.id.et_frameNumber_claim, "field 'etFrameNumberClaim'", EditText.class);
    target.etThelensclaim = Utils.findRequiredViewAsType(source, R.id.et_thelens_claim, "field 'etThelensclaim'", EditText.class);
    target.ivUploadImg = Utils.findRequiredViewAsType(source, R.id.iv_upload_img, "field 'ivUploadImg'", RecyclerView.class);
    // tv_submit and iv_work_type are bound for clicks only and get no activity field, so the kept
    // View is their only reference.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_work_type, "method 'onClick'");
    ivWorkTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying the target and nulling the field before any other work makes a second unbind() fail
    // at once with the exception, rather than half-clearing again.
    PlaceOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarMore = null;
    target.ivRight = null;
    target.tvPlaceName = null;
    target.etTvWorkType = null;
    target.etWorkPeriod = null;
    target.etPriceBudget = null;
    target.rgDispatchType = null;
    target.etMakeClaim = null;
    target.etWorkClaim = null;
    target.etWorkStyle = null;
    target.etFrameNumberClaim = null;
    target.etThelensclaim = null;
    target.ivUploadImg = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    toolbarMoreView.setOnClickListener(null);
    toolbarMoreView = null;
    etTvWorkTypeView.setOnClickListener(null);
    etTvWorkTypeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    ivWorkTypeView.setOnClickListener(null);
    ivWorkTypeView = null;
  }
}
