/*
 * Binds WithdrawActivity's four input and label views from its layout and wires the withdraw
 * button to the activity's onClick. unbind reverses every assignment so the activity stops holding
 * its views.
 */
package com.pelleza.movies.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelleza.movies.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
    private WithdrawActivity target;
    private View withdrawView;

    public WithdrawActivity_ViewBinding(final WithdrawActivity withdrawActivity, View view) {
        this.target = withdrawActivity;
        // Each lookup throws an exception naming the field when the id is missing from the layout
        // or the view has the wrong type.
        withdrawActivity.editMoney = Utils.findRequiredViewAsType(view, R.id.edit_money, "field 'editMoney'", EditText.class);
        withdrawActivity.tvWithdrawTip = Utils.findRequiredViewAsType(view, R.id.tv_withdraw_tip, "field 'tvWithdrawTip'", TextView.class);
        withdrawActivity.editBlank = Utils.findRequiredViewAsType(view, R.id.edit_blank, "field 'editBlank'", EditText.class);
        withdrawActivity.editBlankNumber = Utils.findRequiredViewAsType(view, R.id.edit_blank_number, "field 'editBlankNumber'", EditText.class);
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_withdraw, "method 'onClick'");
        // The clicked view is kept so unbind can detach its listener.
        this.withdrawView = findRequiredView;
        // The debouncing wrapper suppresses rapid repeat clicks before it forwards to the
        // activity's onClick.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                withdrawActivity.onClick(view2);
            }
        });
    }

    @Override
    public void unbind() {
        WithdrawActivity withdrawActivity = this.target;
        // A null target means unbind already ran, so calling it twice throws.
        if (withdrawActivity != null) {
            this.target = null;
            withdrawActivity.editMoney = null;
            withdrawActivity.tvWithdrawTip = null;
            withdrawActivity.editBlank = null;
            withdrawActivity.editBlankNumber = null;
            this.withdrawView.setOnClickListener(null);
            this.withdrawView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
