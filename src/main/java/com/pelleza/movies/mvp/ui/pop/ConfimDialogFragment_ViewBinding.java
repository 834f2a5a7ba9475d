/*
 * Fills a ConfimDialogFragment's four TextView fields from its content view and routes taps on the
 * cancel and confirm buttons to onViewClicked through debounced listeners; unbind clears those
 * fields and listeners and may run only once.
 */
package com.pelleza.movies.mvp.ui.pop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelleza.movies.R;

public class ConfimDialogFragment_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; its null state marks the binding as cleared.
     */
    private ConfimDialogFragment target;

    private View viewCancel;

    private View viewConfirm;

    public ConfimDialogFragment_ViewBinding(ConfimDialogFragment target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        // Fetched as a View so the same instance serves the field cast and the listener; a missing
        // id or a non-TextView throws here.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        viewCancel = view;
        // Both buttons forward to the same onViewClicked, which then passes through the
        // click-throttling advice on top of this debouncing.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        viewConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ConfimDialogFragment target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvContent = null;
        target.tvCancel = null;
        target.tvConfirm = null;

        // Detaching the listeners removes the views' path back to the dialog, which each listener
        // captured.
        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
    }
}
