/*
 * Connects a FotgetActivity to its inflated layout through ButterKnife. The constructor looks up
 * five views by id and stores them in the activity's fields. It also routes taps on sendCodeTv and
 * tvForgotNow to the activity's single onClick. unbind reverses that work and may run only once
 * per binding.
 */
package com.pelleza.movies.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelleza.movies.R;

public class FotgetActivity_ViewBinding implements Unbinder {
    private FotgetActivity target;
    /**
     * The two clickable views are kept here so unbind can still detach their listeners after it
     * has nulled the activity's fields.
     */
    private View viewSendCode;
    private View viewForgotNow;

    public FotgetActivity_ViewBinding(final FotgetActivity target, View source) {
        this.target = target;

        // Reused for both clickable views; findRequiredView throws with the quoted field and
        // method description if the id is not in the layout.
        View view;
        target.tvPhoneForgot = Utils.findRequiredViewAsType(source, R.id.tv_phone_forgot, "field 'tvPhoneForgot'", TextView.class);
        target.forgotPhoneEt = Utils.findRequiredViewAsType(source, R.id.forgot_phone_et, "field 'forgotPhoneEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.send_code_tv, "field 'sendCodeTv' and method 'onClick'");
        target.sendCodeTv = Utils.castView(view, R.id.send_code_tv, "field 'sendCodeTv'", TextView.class);
        viewSendCode = view;
        // DebouncingOnClickListener ignores taps that arrive before the previous click has been
        // dispatched, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.forgotCodeEt = Utils.findRequiredViewAsType(source, R.id.forgot_code_et, "field 'forgotCodeEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_forgot_now, "field 'tvForgotNow' and method 'onClick'");
        target.tvForgotNow = Utils.castView(view, R.id.tv_forgot_now, "field 'tvForgotNow'", TextView.class);
        viewForgotNow = view;
        // This listener is separate from the one above, but both call the same onClick, which must
        // tell the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        FotgetActivity target = this.target;
        // A second unbind call fails here instead of running the clearing steps again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPhoneForgot = null;
        target.forgotPhoneEt = null;
        target.sendCodeTv = null;
        target.forgotCodeEt = null;
        target.tvForgotNow = null;

        // Removing the listeners drops the anonymous classes' captured reference to the activity.
        viewSendCode.setOnClickListener(null);
        viewSendCode = null;
        viewForgotNow.setOnClickListener(null);
        viewForgotNow = null;
    }
}
