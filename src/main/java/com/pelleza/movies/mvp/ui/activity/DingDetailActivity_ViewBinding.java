/*
 * Binds the order-detail screen's views to fields of DingDetailActivity. The constructor looks up
 * each view by id under the given root and assigns it, and sends clicks on the more-orders text
 * view to the activity's onClick. unbind releases all of this by nulling the fields and detaching
 * that listener, and it can run only once per binding.
 */
package com.pelleza.movies.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelleza.movies.R;
import com.pelleza.movies.mvp.ui.viewpager.preview.NineGridViewGroup;
import com.pelleza.movies.mvp.weight.ratingbar.AndRatingBar;

public class DingDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the target activity. The constructor sets it and unbind nulls it, and unbind uses that
   * null to detect a second call.
   */
  private DingDetailActivity activity;

  /**
   * Kept so that unbind can remove the listener from the same view that received it.
   */
  private View moreOrderView;

  /**
   * Each lookup throws if its id is missing from source or the view has another type. The quoted
   * description names the field in that error.
   */
  public DingDetailActivity_ViewBinding(DingDetailActivity activity, View source) {
    this.activity = activity;
    View view;
    activity.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    activity.tvTipsNum = Utils.findRequiredViewAsType(source, R.id.tv_tips_num, "field 'tvTipsNum'", TextView.class);
    activity.tvOrderCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_order_create_time, "field 'tvOrderCreateTime'", TextView.class);
    activity.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    activity.tvOrderDing = Utils.findRequiredViewAsType(source, R.id.tv_order_ding, "field 'tvOrderDing'", TextView.class);
    activity.tvOrderApplyNum = Utils.findRequiredViewAsType(source, R.id.tv_order_apply_num, "field 'tvOrderApplyNum'", TextView.class);
    activity.tvCancelOrder = Utils.findRequiredViewAsType(source, R.id.tv_cancel_order, "field 'tvCancelOrder'", TextView.class);
    activity.tvOrderDetail = Utils.findRequiredViewAsType(source, R.id.tv_order_detail, "field 'tvOrderDetail'", TextView.class);
    // This view is both a field and a click source. It is found untyped first, then cast for the
    // field, and the same reference gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_order_more, "field 'tvOrderMore' and method 'onClick'");
    activity.tvOrderMore = Utils.castView(view, R.id.tv_order_more, "field 'tvOrderMore'", TextView.class);
    moreOrderView = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks, then forwards the clicked
    // view to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    activity.rvDindDetail = Utils.findRequiredViewAsType(source, R.id.rv_dind_detail, "field 'rvDindDetail'", RecyclerView.class);
    activity.tvSatisfaction1 = Utils.findRequiredViewAsType(source, R.id.tv_satisfaction_1, "field 'tvSatisfaction1'", TextView.class);
    activity.rbQualityStart1 = Utils.findRequiredViewAsType(source, R.id.rb_quality_start_1, "field 'rbQualityStart1'", AndRatingBar.class);
    activity.tvSatisfaction2 = Utils.findRequiredViewAsType(source, R.id.tv_satisfaction_2, "field 'tvSatisfaction2'", TextView.class);
    activity.rbQualityStart2 = Utils.findRequiredViewAsType(source, R.id.rb_quality_start_2, "field 'rbQualityStart2'", AndRatingBar.class);
    activity.tvSatisfaction3 = Utils.findRequiredViewAsType(source, R.id.tv_satisfaction_3, "field 'tvSatisfaction3'", TextView.class);
    activity.rbQualityStart3 = Utils.findRequiredViewAsType(source, R.id.rb_quality_start_3, "field 'rbQualityStart3'", AndRatingBar.class);
    activity.tvCommentTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvCommentTitle'", TextView.class);
    activity.tvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tvCommentContent'", TextView.class);
    activity.nvgTD = Utils.findRequiredViewAsType(source, R.id.nvg_t_d, "field 'nvgTD'", NineGridViewGroup.class);
    activity.clCarryOutComment = Utils.findRequiredViewAsType(source, R.id.cl_carry_out_comment, "field 'clCarryOutComment'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    DingDetailActivity target = this.activity;
    // A second unbind finds the target already null and fails here, before touching any released
    // view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding no longer holds the activity.
    activity = null;

    target.tvOrderNumber = null;
    target.tvTipsNum = null;
    target.tvOrderCreateTime = null;
    target.tvOrderType = null;
    target.tvOrderDing = null;
    target.tvOrderApplyNum = null;
    target.tvCancelOrder = null;
    target.tvOrderDetail = null;
    target.tvOrderMore = null;
    target.rvDindDetail = null;
    target.tvSatisfaction1 = null;
    target.rbQualityStart1 = null;
    target.tvSatisfaction2 = null;
    target.rbQualityStart2 = null;
    target.tvSatisfaction3 = null;
    target.rbQualityStart3 = null;
    target.tvCommentTitle = null;
    target.tvCommentContent = null;
    target.nvgTD = null;
    target.clCarryOutComment = null;

    // The anonymous listener captured the activity in the constructor, so detaching it drops that
    // reference.
    moreOrderView.setOnClickListener(null);
    moreOrderView = null;
  }
}
