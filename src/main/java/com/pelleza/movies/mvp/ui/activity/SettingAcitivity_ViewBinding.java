/*
 * Wires five settings-screen views to the activity's single onClick handler and undoes that wiring
 * on unbind. The constructor looks up each view by id in the given root, keeps it in a field and
 * attaches a debounced listener that passes the clicked view on, so the handler must tell the
 * views apart by their id. unbind must follow construction and may run only once; a second call
 * throws.
 */
package com.pelleza.movies.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelleza.movies.R;

public class SettingAcitivity_ViewBinding implements Unbinder {
    private SettingAcitivity target;

    private View viewAccountLayout;
    private View viewAboutUs;
    private View viewProtocol;
    private View viewPrivatePolicy;
    private View viewOutLogin;

    /**
     * Every listener captures target, so each view keeps the activity reachable until unbind
     * removes the listeners.
     */
    public SettingAcitivity_ViewBinding(final SettingAcitivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is absent from source; the description string names
        // this binding in that failure.
        view = Utils.findRequiredView(source, R.id.accout_layout, "method 'onClick'");
        viewAccountLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_about_us, "method 'onClick'");
        viewAboutUs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_protocol, "method 'onClick'");
        viewProtocol = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_private_po4liy, "method 'onClick'");
        viewPrivatePolicy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_out_login, "method 'onClick'");
        viewOutLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Nulling target first marks the binding as cleared, which is what makes a repeat call
        // throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing each listener drops the activity reference that the anonymous listener holds.
        viewAccountLayout.setOnClickListener(null);
        viewAccountLayout = null;
        viewAboutUs.setOnClickListener(null);
        viewAboutUs = null;
        viewProtocol.setOnClickListener(null);
        viewProtocol = null;
        viewPrivatePolicy.setOnClickListener(null);
        viewPrivatePolicy = null;
        viewOutLogin.setOnClickListener(null);
        viewOutLogin = null;
    }
}
