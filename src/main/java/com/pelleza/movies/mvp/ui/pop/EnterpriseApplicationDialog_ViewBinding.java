/*
 * Binds an EnterpriseApplicationDialog's cancel and confirm TextViews from its content view and
 * routes taps on both to onViewClicked through debounced listeners; unbind nulls the fields,
 * detaches the listeners, and throws if called again.
 */
package com.pelleza.movies.mvp.ui.pop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelleza.movies.R;

public class EnterpriseApplicationDialog_ViewBinding implements Unbinder {
    private EnterpriseApplicationDialog target;

    private View viewCancel;

    private View viewConfirm;

    public EnterpriseApplicationDialog_ViewBinding(EnterpriseApplicationDialog target, View source) {
        this.target = target;

        View view;
        // Each button is read once as a View so one instance serves both the cast field and the
        // listener; a missing id or a wrong type throws.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        viewConfirm = view;
        // Same handler as cancel; onViewClicked treats both buttons alike.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        EnterpriseApplicationDialog target = this.target;
        // The first unbind nulls target, so a second call is refused here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCancel = null;
        target.tvConfirm = null;

        // Removing the listeners drops the views' references to the anonymous listeners that
        // captured the dialog.
        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
    }
}
