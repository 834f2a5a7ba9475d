/*
 * Binds the splash activity's image and skip views into its fields and sends skip clicks to
 * onViewClicked; unbind reverses both and throws if called a second time.
 */
package com.pelleza.movies.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelleza.movies.R;

public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    private View viewSkip;

    public SplashActivity_ViewBinding(final SplashActivity target, View source) {
        this.target = target;

        View view;
        target.ivSplash = Utils.findRequiredViewAsType(source, R.id.iv_splash, "field 'ivSplash'", ImageView.class);
        // A single lookup serves both the mSkip field and the click listener; castView then checks
        // that the view is a TextView.
        view = Utils.findRequiredView(source, R.id.skip, "field 'mSkip' and method 'onViewClicked'");
        target.mSkip = Utils.castView(view, R.id.skip, "field 'mSkip'", TextView.class);
        viewSkip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy lets the activity's fields be cleared after this.target is nulled to mark
        // the binding as done.
        SplashActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivSplash = null;
        target.mSkip = null;

        viewSkip.setOnClickListener(null);
        viewSkip = null;
    }
}
