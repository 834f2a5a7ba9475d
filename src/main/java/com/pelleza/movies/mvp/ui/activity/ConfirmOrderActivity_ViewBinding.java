/*
 * Attaches ConfirmOrderActivity's fields and button clicks to an inflated layout and, as
 * ButterKnife's Unbinder, detaches them again. The constructor looks up each view in source,
 * stores it in the matching activity field, and hooks tv_no_pay and tv_pay to target.onClick
 * through DebouncingOnClickListener. unbind undoes all of this exactly once. Every lookup is
 * required, so a layout missing any of these ids fails while binding rather than on first use.
 */
package com.pelleza.movies.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelleza.movies.R;
import com.pelleza.movies.mvp.ui.viewpager.preview.NineGridViewGroup;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind, which turns the field into a flag showing whether this binding has
     * already been released.
     */
    private ConfirmOrderActivity target;

    /**
     * The two button views are kept only so that unbind can remove their click listeners.
     */
    private View noPayView;
    private View payView;

    public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
        this.target = target;

        // Each lookup checks both the id and the expected class, and the quoted description names
        // the field in the error raised when either check fails.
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
        target.tvOrderWorkFrameNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_work_frameNumber, "field 'tvOrderWorkFrameNumber'", TextView.class);
        target.tvOrderWorkTheLens = Utils.findRequiredViewAsType(source, R.id.tv_order_work_theLens, "field 'tvOrderWorkTheLens'", TextView.class);
        target.tvWorkExample = Utils.findRequiredViewAsType(source, R.id.nvg_t_d, "field 'tvWorkExample'", NineGridViewGroup.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
        target.vp2 = Utils.findRequiredViewAsType(source, R.id.vp2, "field 'vp2'", ViewPager2.class);
        View view;
        // Both buttons pass through ButterKnife's DebouncingOnClickListener before reaching
        // target.onClick, where the SingleClick settings apply a further 2000 ms value.
        view = Utils.findRequiredView(source, R.id.tv_no_pay, "method 'onClick'");
        noPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onClick'");
        payView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ConfirmOrderActivity target = this.target;
        // A second call to unbind throws here, because the first call already set target to null.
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
        target.tvOrderWorkFrameNumber = null;
        target.tvOrderWorkTheLens = null;
        target.tvWorkExample = null;
        target.magicIndicator = null;
        target.vp2 = null;

        // Removing the listeners means the button views no longer hold callbacks into the activity
        // after it is released.
        noPayView.setOnClickListener(null);
        noPayView = null;
        payView.setOnClickListener(null);
        payView = null;

    }
}
