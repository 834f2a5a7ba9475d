/*
 * Links OrderDetailActivtity's annotated view fields to views found inside a source view, routes
 * clicks on tv_updata_budget and tv_pay to its onClick, and undoes all of this in unbind. The
 * constructor looks up each id and casts the view to its field's type. The two clickable views are
 * kept in budgetView and payView so that unbind can remove their listeners. unbind works once; a
 * second call throws IllegalStateException.
 */
package com.pelleza.movies.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelleza.movies.R;
import com.pelleza.movies.mvp.ui.viewpager.preview.NineGridViewGroup;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Provides unbinding for {@link OrderDetailActivtity}
 *
 * @see Unbinder
 */
public class OrderDetailActivtity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also serves as the marker that the bindings are already cleared.
   */
  private OrderDetailActivtity target;

  /**
   * Held only so that unbind can remove the click listener from the budget view.
   */
  private View budgetView;

  /**
   * Held only so that unbind can remove the click listener from the pay view.
   */
  private View payView;

  public OrderDetailActivtity_ViewBinding(final OrderDetailActivtity target, View source) {
    this.target = target;

    // Butterknife's findRequiredViewAsType throws if the id is missing from source or the view is
    // not of the given type. The quoted field name appears in that error.
    target.vDesc10 = Utils.findRequiredViewAsType(source, R.id.v_desc_10, "field 'vDesc10'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.vDesc9 = Utils.findRequiredViewAsType(source, R.id.v_desc_9, "field 'vDesc9'", TextView.class);
    target.tvDispatchType = Utils.findRequiredViewAsType(source, R.id.tv_dispatch_type, "field 'tvDispatchType'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvOrderWorkType = Utils.findRequiredViewAsType(source, R.id.tv_order_work_type, "field 'tvOrderWorkType'", TextView.class);
    target.rvWorkType = Utils.findRequiredViewAsType(source, R.id.rv_work_type, "field 'rvWorkType'", RecyclerView.class);
    target.tvOrderWorkPeriod = Utils.findRequiredViewAsType(source, R.id.tv_order_work_period, "field 'tvOrderWorkPeriod'", TextView.class);
    target.tvOrderPriceBudget = Utils.findRequiredViewAsType(source, R.id.tv_order_price_budget, "field 'tvOrderPriceBudget'", TextView.class);
    target.tvOrderMakeClaim = Utils.findRequiredViewAsType(source, R.id.tv_order_make_claim, "field 'tvOrderMakeClaim'", TextView.class);
    target.tvOrderWorkClaim = Utils.findRequiredViewAsType(source, R.id.tv_order_work_claim, "field 'tvOrderWorkClaim'", TextView.class);
    target.tvOrderWorkStyle = Utils.findRequiredViewAsType(source, R.id.tv_order_work_style, "field 'tvOrderWorkStyle'", TextView.class);
    target.tvWorkExample = Utils.findRequiredViewAsType(source, R.id.nvg_t_d, "field 'tvWorkExample'", NineGridViewGroup.class);
    View view;
    // This view is looked up once and used for both the field and the click listener, which is why
    // the lookup is split into find and cast.
    view = Utils.findRequiredView(source, R.id.tv_updata_budget, "field 'tvUpdataBudget' and method 'onClick'");
    target.tvUpdataBudget = Utils.castView(view, R.id.tv_updata_budget, "field 'tvUpdataBudget'", TextView.class);
    budgetView = view;
    // Both clickable views send clicks to the same onClick, which tells them apart by view id. The
    // debouncing listener drops rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClick'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // v_85 is declared as a plain View, so it is only looked up and not cast.
    target.v_85 = Utils.findRequiredView(source, R.id.v_85, "field 'v_85'");
    target.clPay = Utils.findRequiredViewAsType(source, R.id.cl_pay, "field 'clPay'", ConstraintLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.vp2 = Utils.findRequiredViewAsType(source, R.id.vp2, "field 'vp2'", ViewPager2.class);
    target.tvOrderWorkFrameNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_work_frameNumber, "field 'tvOrderWorkFrameNumber'", TextView.class);
    target.tvOrderWorkTheLens = Utils.findRequiredViewAsType(source, R.id.tv_order_work_theLens, "field 'tvOrderWorkTheLens'", TextView.class);
    target.tvCertificate = Utils.findRequiredViewAsType(source, R.id.tv_certificate, "field 'tvCertificate'", TextView.class);
    target.ngvgCertificate = Utils.findRequiredViewAsType(source, R.id.ngvg_certificate, "field 'ngvgCertificate'", NineGridViewGroup.class);
    target.clCertificate = Utils.findRequiredViewAsType(source, R.id.cl_certificate, "field 'clCertificate'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    OrderDetailActivtity target = this.target;
    // Guards against a second unbind, which would otherwise run with a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vDesc10 = null;
    target.tvPayType = null;
    target.vDesc9 = null;
    target.tvDispatchType = null;
    target.tvOrderNum = null;
    target.tvOrderWorkType = null;
    target.rvWorkType = null;
    target.tvOrderWorkPeriod = null;
    target.tvOrderPriceBudget = null;
    target.tvOrderMakeClaim = null;
    target.tvOrderWorkClaim = null;
    target.tvOrderWorkStyle = null;
    target.tvWorkExample = null;
    target.tvUpdataBudget = null;
    target.tvPay = null;
    target.v_85 = null;
    target.clPay = null;
    target.magicIndicator = null;
    target.vp2 = null;
    target.tvOrderWorkFrameNumber = null;
    target.tvOrderWorkTheLens = null;
    target.tvCertificate = null;
    target.ngvgCertificate = null;
    target.clCertificate = null;

    // Removing the listeners drops their references to the old target, so the views no longer
    // reach the activity after unbinding.
    budgetView.setOnClickListener(null);
    budgetView = null;
    payView.setOnClickListener(null);
    payView = null;
  }
}
