/*
 * Connects an EvaluationActivity to its inflated layout. The constructor looks up each required
 * view by id, assigns it to the matching field, and wires the release button to onClick through a
 * debouncing listener. unbind undoes all of this by nulling every field and detaching the
 * listener, and it works once per instance.
 */
package com.pelleza.movies.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelleza.movies.R;
import com.pelleza.movies.mvp.weight.ratingbar.AndRatingBar;

public class EvaluationActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the bindings as already released.
   */
  private EvaluationActivity target;

  /**
   * Kept only so that unbind can remove the click listener set on it.
   */
  private View releaseView;

  public EvaluationActivity_ViewBinding(EvaluationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has another type, quoting the field
    // name in the message. A layout change that drops one of these ids therefore fails at binding
    // time.
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvTipsNum = Utils.findRequiredViewAsType(source, R.id.tv_tips_num, "field 'tvTipsNum'", TextView.class);
    target.tvOrderCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_order_create_time, "field 'tvOrderCreateTime'", TextView.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    target.tvOrderDing = Utils.findRequiredViewAsType(source, R.id.tv_order_ding, "field 'tvOrderDing'", TextView.class);
    target.tvOrderApplyNum = Utils.findRequiredViewAsType(source, R.id.tv_order_apply_num, "field 'tvOrderApplyNum'", TextView.class);
    target.tvCancelOrder = Utils.findRequiredViewAsType(source, R.id.tv_cancel_order, "field 'tvCancelOrder'", TextView.class);
    target.tvOrderDetail = Utils.findRequiredViewAsType(source, R.id.tv_order_detail, "field 'tvOrderDetail'", TextView.class);
    target.tvOrderMore = Utils.findRequiredViewAsType(source, R.id.tv_order_more, "field 'tvOrderMore'", TextView.class);
    target.tvSatisfaction1 = Utils.findRequiredViewAsType(source, R.id.tv_satisfaction_1, "field 'tvSatisfaction1'", TextView.class);
    target.rbQualityStart1 = Utils.findRequiredViewAsType(source, R.id.rb_quality_start_1, "field 'rbQualityStart1'", AndRatingBar.class);
    target.tvSatisfaction2 = Utils.findRequiredViewAsType(source, R.id.tv_satisfaction_2, "field 'tvSatisfaction2'", TextView.class);
    target.rbQualityStart2 = Utils.findRequiredViewAsType(source, R.id.rb_quality_start_2, "field 'rbQualityStart2'", AndRatingBar.class);
    target.tvSatisfaction3 = Utils.findRequiredViewAsType(source, R.id.tv_satisfaction_3, "field 'tvSatisfaction3'", TextView.class);
    target.rbQualityStart3 = Utils.findRequiredViewAsType(source, R.id.rb_quality_start_3, "field 'rbQualityStart3'", AndRatingBar.class);
    target.editComment = Utils.findRequiredViewAsType(source, R.id.edit_comment, "field 'editComment'", EditText.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    // The description names the method rather than a field, for the error raised if tv_release is
    // absent.
    view = Utils.findRequiredView(source, R.id.tv_release, "method 'onClick'");
    releaseView = view;
    // DebouncingOnClickListener filters rapid repeat taps before calling onClick, which then goes
    // through its own SingleClick handling.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EvaluationActivity target = this.target;
    // A second unbind call throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderNumber = null;
    target.tvTipsNum = null;
    target.tvOrderCreateTime = null;
    target.tvOrderType = null;
    target.tvOrderDing = null;
    target.tvOrderApplyNum = null;
    target.tvCancelOrder = null;
    target.tvOrderDetail = null;
    target.tvOrderMore = null;
    target.tvSatisfaction1 = null;
    target.rbQualityStart1 = null;
    target.tvSatisfaction2 = null;
    target.rbQualityStart2 = null;
    target.tvSatisfaction3 = null;
    target.rbQualityStart3 = null;
    target.editComment = null;
    target.rvComment = null;

    // Removing the listener drops the anonymous class's hold on target through the view.
    releaseView.setOnClickListener(null);
    releaseView = null;
  }
}
