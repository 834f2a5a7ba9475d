/*
 * Binds WorkDetailActivity's ten view fields from its layout and sends debounced clicks on the
 * apply-order view to the activity's onClick. unbind clears those fields and the listener so the
 * activity no longer holds its views; the binding is single-use, and a second unbind throws.
 */
package com.pelleza.movies.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelleza.movies.R;
import com.pelleza.movies.mvp.ui.viewpager.preview.NineGridViewGroup;

public class WorkDetailActivity_ViewBinding implements Unbinder {
    private WorkDetailActivity target;
    private View applyOrderView;

    public WorkDetailActivity_ViewBinding(final WorkDetailActivity workDetailActivity, View view) {
        this.target = workDetailActivity;
        // Each required lookup throws an exception naming the field if the id is absent or the
        // view is not of the requested class.
        workDetailActivity.tvWorkName = Utils.findRequiredViewAsType(view, R.id.tv_work_name, "field 'tvWorkName'", TextView.class);
        workDetailActivity.tvWorkMoney = Utils.findRequiredViewAsType(view, R.id.tv_work_money, "field 'tvWorkMoney'", TextView.class);
        workDetailActivity.rvWorkType = Utils.findRequiredViewAsType(view, R.id.rv_work_type, "field 'rvWorkType'", RecyclerView.class);
        workDetailActivity.tvWorkPeriod = Utils.findRequiredViewAsType(view, R.id.tv_work_period, "field 'tvWorkPeriod'", TextView.class);
        workDetailActivity.tvWorkMake = Utils.findRequiredViewAsType(view, R.id.tv_work_make, "field 'tvWorkMake'", TextView.class);
        workDetailActivity.tvWorkClaim = Utils.findRequiredViewAsType(view, R.id.tv_work_claim, "field 'tvWorkClaim'", TextView.class);
        workDetailActivity.tvWorkStyle = Utils.findRequiredViewAsType(view, R.id.tv_work_style, "field 'tvWorkStyle'", TextView.class);
        workDetailActivity.tvWorkFrameNumnber = Utils.findRequiredViewAsType(view, R.id.tv_work_frameNumber, "field 'tvWorkFrameNumnber'", TextView.class);
        workDetailActivity.tvWorkTheLens = Utils.findRequiredViewAsType(view, R.id.tv_work_theLens, "field 'tvWorkTheLens'", TextView.class);
        // The sample grid sits under the nvg_t_d id but fills the field named tvWorkExample.
        workDetailActivity.tvWorkExample = Utils.findRequiredViewAsType(view, R.id.nvg_t_d, "field 'tvWorkExample'", NineGridViewGroup.class);
        // The description string names the bound method in the error message if this id is
        // missing.
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_apply_order, "method 'onClick'");
        // Held only so unbind can detach the listener.
        this.applyOrderView = findRequiredView;
        // The anonymous listener captures the activity, which is why unbind must clear it.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                workDetailActivity.onClick(view2);
            }
        });
    }

    @Override
    public void unbind() {
        WorkDetailActivity workDetailActivity = this.target;
        if (workDetailActivity != null) {
            // The target is nulled first, so a repeated unbind reaches the exception below.
            this.target = null;
            workDetailActivity.tvWorkName = null;
            workDetailActivity.tvWorkMoney = null;
            workDetailActivity.rvWorkType = null;
            workDetailActivity.tvWorkPeriod = null;
            workDetailActivity.tvWorkMake = null;
            workDetailActivity.tvWorkClaim = null;
            workDetailActivity.tvWorkStyle = null;
            workDetailActivity.tvWorkFrameNumnber = null;
            workDetailActivity.tvWorkTheLens = null;
            workDetailActivity.tvWorkExample = null;
            // Detaching the listener releases the captured activity reference.
            this.applyOrderView.setOnClickListener(null);
            this.applyOrderView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
