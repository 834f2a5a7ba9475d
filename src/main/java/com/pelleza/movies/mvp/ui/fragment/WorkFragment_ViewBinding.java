/*
 * Connects a WorkFragment to its inflated layout. The constructor looks up each required view in
 * source, stores most of them in the fragment's fields, and routes clicks on eight views to the
 * fragment's single onClick through debounced listeners. The clickable views are also kept in
 * private fields here, because unbind needs them to detach the listeners after it has cleared the
 * fragment's fields. Construction must come before unbind, and unbind may run once; a second call
 * throws.
 */
package com.pelleza.movies.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelleza.movies.R;

public class WorkFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; unbind sets it to null, which is how a repeated unbind is detected.
     */
    private WorkFragment target;

    /**
     * Each view field holds a clickable view only so unbind can remove its listener; seven of the
     * eight have no matching field on the fragment.
     */
    private View viewWorkCert;

    private View viewOrderDing;

    private View viewOrderCarryOut;

    private View viewOrderOverdue;

    private View viewOrderWaitPay;

    private View viewDing;

    private View viewWait;

    private View viewApplication;

    public WorkFragment_ViewBinding(WorkFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // given class; the quoted text names the field in that error.
        target.ll_1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll_1'", LinearLayout.class);
        target.ivPayResult = Utils.findRequiredViewAsType(source, R.id.iv_pay_result, "field 'ivPayResult'", ImageView.class);
        target.tvWorkNotCert = Utils.findRequiredViewAsType(source, R.id.tv_work_not_cert, "field 'tvWorkNotCert'", TextView.class);
        target.tvWorkHit = Utils.findRequiredViewAsType(source, R.id.tv_work_hit, "field 'tvWorkHit'", TextView.class);
        // tv_work_cert is both a field and a click target, so it is fetched once as a plain View,
        // cast for the field, and the same instance gets the listener.
        view = Utils.findRequiredView(source, R.id.tv_work_cert, "field 'tvWorkCert' and method 'onClick'");
        target.tvWorkCert = Utils.castView(view, R.id.tv_work_cert, "field 'tvWorkCert'", TextView.class);
        viewWorkCert = view;
        // All eight listeners forward the clicked view to target.onClick, so onClick has to tell
        // them apart by id; DebouncingOnClickListener filters rapid repeat taps before doClick
        // runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The four dots are stored as plain Views, with no type check.
        target.vDot1 = Utils.findRequiredView(source, R.id.v_dot_1, "field 'vDot1'");
        target.vDot2 = Utils.findRequiredView(source, R.id.v_dot_2, "field 'vDot2'");
        target.vDot3 = Utils.findRequiredView(source, R.id.v_dot_3, "field 'vDot3'");
        target.vDot4 = Utils.findRequiredView(source, R.id.v_dot_4, "field 'vDot4'");
        target.clOrder = Utils.findRequiredViewAsType(source, R.id.cl_order, "field 'clOrder'", ConstraintLayout.class);
        target.clWork = Utils.findRequiredViewAsType(source, R.id.cl_work, "field 'clWork'", ConstraintLayout.class);
        // These rows are looked up only to attach a listener and the fragment gets no reference to
        // them, yet a missing id still fails here.
        view = Utils.findRequiredView(source, R.id.rl_order_ding, "method 'onClick'");
        viewOrderDing = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_order_carry_out, "method 'onClick'");
        viewOrderCarryOut = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_order_overdue, "method 'onClick'");
        viewOrderOverdue = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_order_wait_pay, "method 'onClick'");
        viewOrderWaitPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_ding, "method 'onClick'");
        viewDing = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_wait, "method 'onClick'");
        viewWait = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_application, "method 'onClick'");
        viewApplication = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        WorkFragment target = this.target;
        // Rejects a second unbind, since the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's view fields drops its references to this layout; reading them
        // after unbind yields null.
        target.ll_1 = null;
        target.ivPayResult = null;
        target.tvWorkNotCert = null;
        target.tvWorkHit = null;
        target.tvWorkCert = null;
        target.vDot1 = null;
        target.vDot2 = null;
        target.vDot3 = null;
        target.vDot4 = null;
        target.clOrder = null;
        target.clWork = null;

        // Removing each listener breaks the path from the view to the anonymous listener, which
        // captured the fragment; the local field is then nulled as well.
        viewWorkCert.setOnClickListener(null);
        viewWorkCert = null;
        viewOrderDing.setOnClickListener(null);
        viewOrderDing = null;
        viewOrderCarryOut.setOnClickListener(null);
        viewOrderCarryOut = null;
        viewOrderOverdue.setOnClickListener(null);
        viewOrderOverdue = null;
        viewOrderWaitPay.setOnClickListener(null);
        viewOrderWaitPay = null;
        viewDing.setOnClickListener(null);
        viewDing = null;
        viewWait.setOnClickListener(null);
        viewWait = null;
        viewApplication.setOnClickListener(null);
        viewApplication = null;
    }
}
