/*
 * Fills RegisteredActivity's six view fields from the layout and attaches click listeners to the
 * send-code button, the agreement toggle and the register button. All three listeners call
 * target.onClick with the clicked view, so the activity tells them apart by id. Each clickable
 * view is also kept here so that unbind can take its listener off. unbind clears the fields and
 * the listeners, and a second call throws.
 */
package com.pelleza.movies.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelleza.movies.R;

public class RegisteredActivity_ViewBinding implements Unbinder {
    private RegisteredActivity target;

    private View sendCodeView;
    private View agreementView;
    private View registerView;

    public RegisteredActivity_ViewBinding(RegisteredActivity target, View source) {
        this.target = target;

        target.registeredPhoneEt = Utils.findRequiredViewAsType(source, R.id.registered_phone_et, "field 'registeredPhoneEt'", EditText.class);
        View view;
        // findRequiredView throws if the layout has no view with this id; the message names both
        // the field and the method that need it.
        view = Utils.findRequiredView(source, R.id.send_code_tv, "field 'sendCodeTv' and method 'onClick'");
        target.sendCodeTv = Utils.castView(view, R.id.send_code_tv, "field 'sendCodeTv'", TextView.class);
        // Kept only so that unbind can remove the listener from this view later.
        sendCodeView = view;
        // DebouncingOnClickListener ignores clicks that come before it re-enables itself after a
        // click. This stacks with the SingleClick delay on onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onClick(clickView);
            }
        });
        target.registeredCodeEt = Utils.findRequiredViewAsType(source, R.id.registered_code_et, "field 'registeredCodeEt'", EditText.class);
        target.registeredPwdEt = Utils.findRequiredViewAsType(source, R.id.registered_pwd_et, "field 'registeredPwdEt'", EditText.class);
        // The agreement toggle both fills a field and routes its clicks to onClick, like the send
        // button.
        view = Utils.findRequiredView(source, R.id.iv_agreement, "field 'ivAgreement' and method 'onClick'");
        target.ivAgreement = Utils.castView(view, R.id.iv_agreement, "field 'ivAgreement'", ImageView.class);
        agreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onClick(clickView);
            }
        });
        target.tvRegisteredAgreement = Utils.findRequiredViewAsType(source, R.id.tv_registered_agreement, "field 'tvRegisteredAgreement'", TextView.class);
        // The register button fills no field; it exists in the binding only as a click source, so
        // it is held in registerView alone.
        view = Utils.findRequiredView(source, R.id.tv_registered_now, "method 'onClick'");
        registerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onClick(clickView);
            }
        });
    }

    @Override
    public void unbind() {
        RegisteredActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes a repeated unbind hit the check above and throw.
        this.target = null;

        target.registeredPhoneEt = null;
        target.sendCodeTv = null;
        target.registeredCodeEt = null;
        target.registeredPwdEt = null;
        target.ivAgreement = null;
        target.tvRegisteredAgreement = null;

        // Each listener is removed before its view reference is dropped, so a view that lives on
        // cannot call back into the cleared activity.
        sendCodeView.setOnClickListener(null);
        sendCodeView = null;
        agreementView.setOnClickListener(null);
        agreementView = null;
        registerView.setOnClickListener(null);
        registerView = null;
    }
}
