/*
 * Binds IdentitySelActivity's back toolbar and its three choice rows to the activity's fields.
 * Clicks on the three rows go to the activity's onClick, which applies its own 2000 ms
 * single-click guard on top of this debounce. unbind clears the four fields and the three
 * listeners once, and a second call throws.
 */
package com.pelleza.movies.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelleza.movies.R;

public class IdentitySelActivity_ViewBinding implements Unbinder {
    private IdentitySelActivity target;
    /**
     * One reference is kept per clickable row, because unbind must detach each listener itself.
     */
    private View viewEnterprise;
    private View viewPerson;
    private View viewJump;

    public IdentitySelActivity_ViewBinding(final IdentitySelActivity target, View source) {
        this.target = target;

        View view;
        // The back toolbar is bound as a field only; no listener is attached to it here.
        target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_enterprise, "field 'llEnterprise' and method 'onClick'");
        target.llEnterprise = Utils.castView(view, R.id.ll_enterprise, "field 'llEnterprise'", LinearLayout.class);
        viewEnterprise = view;
        // Each row gets its own listener instance, but all three call the same onClick, which
        // tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_person, "field 'llPerson' and method 'onClick'");
        target.llPerson = Utils.castView(view, R.id.ll_person, "field 'llPerson'", LinearLayout.class);
        viewPerson = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_jump, "field 'llJump' and method 'onClick'");
        target.llJump = Utils.castView(view, R.id.ll_jump, "field 'llJump'", LinearLayout.class);
        viewJump = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        IdentitySelActivity target = this.target;
        // Because target is nulled just below, the clearing steps run at most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarBack = null;
        target.llEnterprise = null;
        target.llPerson = null;
        target.llJump = null;

        // Detaching the listeners releases the activity reference that each anonymous listener
        // captured.
        viewEnterprise.setOnClickListener(null);
        viewEnterprise = null;
        viewPerson.setOnClickListener(null);
        viewPerson = null;
        viewJump.setOnClickListener(null);
        viewJump = null;
    }
}
