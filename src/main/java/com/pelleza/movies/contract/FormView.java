/*
 * Seven getters supply the form's values, from mailing address to tax number, and
 * onInvoiceSubmitted takes no argument.
 */
package com.pelleza.movies.contract;

import com.pelleza.core.mvp.IView;

/**
 * Every field is read as a String.
 */
public interface FormView extends IView {

    String getMailingAddress();

    String getOpeningBank();

    String getAccount();

    String getAddress();

    String getPhone();

    String getCompanyName();

    String getTaxNumber();

    void onInvoiceSubmitted();
}
