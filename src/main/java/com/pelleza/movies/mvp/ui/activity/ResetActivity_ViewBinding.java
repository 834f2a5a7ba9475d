/*
 * Binds ResetActivity's two password fields and routes clicks on the confirm button to
 * target.onClick. unbind clears the fields and removes the listener, and a second call throws.
 */
package com.pelleza.movies.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelleza.movies.R;

public class ResetActivity_ViewBinding implements Unbinder {
    private ResetActivity target;

    private View okView;

    public ResetActivity_ViewBinding(ResetActivity target, View source) {
        this.target = target;

        target.resetPhoneEt = Utils.findRequiredViewAsType(source, R.id.reset_phone_et, "field 'resetPhoneEt'", EditText.class);
        target.resetPwdConfirm = Utils.findRequiredViewAsType(source, R.id.reset_pwd_confirm, "field 'resetPwdConfirm'", EditText.class);
        View view;
        // The button is bound only for its click and fills no field, so okView keeps it for
        // unbind.
        view = Utils.findRequiredView(source, R.id.tv_reset_ok, "method 'onClick'");
        okView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onClick(clickView);
            }
        });
    }

    @Override
    public void unbind() {
        ResetActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind call throw.
        this.target = null;

        target.resetPhoneEt = null;
        target.resetPwdConfirm = null;

        // The listener is removed before the reference is dropped, so the button stops calling
        // into the activity.
        okView.setOnClickListener(null);
        okView = null;
    }
}
