/*
 * Request body for an invoice: eight public String fields tied to one order by orderNumber, all
 * null until set, with no checks.
 */
package com.pelleza.movies.mvp.model.api.parameter;

import com.pelleza.movies.mvp.model.entity.BaseBean;

public class InvoiceParem extends BaseBean {
    public String companyName;
    public String dutyParagraph;
    public String address;
    public String phone;
    public String openingBank;
    public String account;
    public String orderNumber;
    public String mailingAddress;
}
