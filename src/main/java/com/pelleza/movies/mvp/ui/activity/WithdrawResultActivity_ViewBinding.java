/*
 * Binds WithdrawResultActivity's two labels and routes debounced clicks on the back-to-wallet view
 * to its onClick. unbind nulls the labels and detaches the listener.
 */
package com.pelleza.movies.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelleza.movies.R;

public class WithdrawResultActivity_ViewBinding implements Unbinder {
    private WithdrawResultActivity target;
    private View backWalletView;

    public WithdrawResultActivity_ViewBinding(final WithdrawResultActivity withdrawResultActivity, View view) {
        this.target = withdrawResultActivity;
        // A missing id or a wrong view type fails here with an exception naming the field.
        withdrawResultActivity.tvBlank = Utils.findRequiredViewAsType(view, R.id.tv_blank, "field 'tvBlank'", TextView.class);
        withdrawResultActivity.tvBlankNumber = Utils.findRequiredViewAsType(view, R.id.tv_blank_number, "field 'tvBlankNumber'", TextView.class);
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_back_wallet, "method 'onClick'");
        // Kept only so unbind can remove the listener.
        this.backWalletView = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                withdrawResultActivity.onClick(view2);
            }
        });
    }

    @Override
    public void unbind() {
        WithdrawResultActivity withdrawResultActivity = this.target;
        // A non-null target means the views are still bound; a second unbind falls through to the
        // exception.
        if (withdrawResultActivity != null) {
            this.target = null;
            withdrawResultActivity.tvBlank = null;
            withdrawResultActivity.tvBlankNumber = null;
            // Clearing the listener drops the anonymous listener's reference to the activity.
            this.backWalletView.setOnClickListener(null);
            this.backWalletView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
