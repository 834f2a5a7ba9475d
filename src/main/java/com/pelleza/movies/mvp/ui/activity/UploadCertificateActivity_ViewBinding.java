/*
 * Binds the upload screen's views to the activity's fields and wires the submit button, then
 * undoes both in unbind. The constructor needs every listed id in the source view, and unbind may
 * run only once.
 */
package com.pelleza.movies.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelleza.movies.R;

public class UploadCertificateActivity_ViewBinding implements Unbinder {
  private UploadCertificateActivity target;

  private View submitView;

  public UploadCertificateActivity_ViewBinding(final UploadCertificateActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, when the id is missing or the view has another type.
    target.ivUploadImg = Utils.findRequiredViewAsType(source, R.id.iv_upload_img, "field 'ivUploadImg'", RecyclerView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvOrderCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_order_create_time, "field 'tvOrderCreateTime'", TextView.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    target.tvPriceBudget = Utils.findRequiredViewAsType(source, R.id.tv_price_budget, "field 'tvPriceBudget'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    submitView = view;
    // The debounced listener forwards the click to onClick, which passes it through
    // SingleClickAspect as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    UploadCertificateActivity target = this.target;
    // A second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUploadImg = null;
    target.tvOrderNum = null;
    target.tvOrderCreateTime = null;
    target.tvOrderType = null;
    target.tvPriceBudget = null;

    // Clearing the listener drops its reference to the activity.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
