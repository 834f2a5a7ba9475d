/*
 * Public fields pairing an order number with its voucher list, both null until assigned.
 */
package com.pelleza.movies.mvp.model.api.parameter;

import com.pelleza.movies.mvp.model.entity.BaseBean;

import java.util.List;

public class UploadCertificateParem extends BaseBean{
    public String orderNumber;
    public List<String> vouchers;
}
