/*
 * Binds the seven invoice EditTexts into InvoicingActivity's fields and attaches a debounced
 * listener that calls the activity's onClick to the submit view. The activity has no field for the
 * submit view, so only this binding holds it. unbind clears the fields and that listener once, and
 * throws if it is called again.
 */
package com.pelleza.movies.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelleza.movies.R;

public class InvoicingActivity_ViewBinding implements Unbinder {
    private InvoicingActivity target;
    /**
     * The only reference to the submit view, kept so that unbind can detach its listener.
     */
    private View viewSubmit;

    public InvoicingActivity_ViewBinding(final InvoicingActivity target, View source) {
        this.target = target;

        View view;
        target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
        target.etTaxNumber = Utils.findRequiredViewAsType(source, R.id.et_tax_number, "field 'etTaxNumber'", EditText.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etBlank = Utils.findRequiredViewAsType(source, R.id.et_blank, "field 'etBlank'", EditText.class);
        target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
        target.etMailing = Utils.findRequiredViewAsType(source, R.id.et_mailing, "field 'etMailing'", EditText.class);
        // This view is looked up only for its click handler, so the description names the method
        // and no field.
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
        viewSubmit = view;
        // The debounce here comes before the activity's own 2000 ms single-click guard.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        InvoicingActivity target = this.target;
        // A second unbind call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etCompanyName = null;
        target.etTaxNumber = null;
        target.etAddress = null;
        target.etPhone = null;
        target.etBlank = null;
        target.etAccount = null;
        target.etMailing = null;

        // Removing the listener releases the activity that the anonymous listener captured.
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
