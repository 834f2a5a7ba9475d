/*
 * Request body carrying one order number, fixed at construction and with no getter.
 */
package com.pelleza.movies.mvp.model.api.parameter;

import com.pelleza.movies.mvp.model.entity.BaseBean;

public class OrderNumberParem extends BaseBean {

    private final String orderNumber;

    public OrderNumberParem(String orderNumber) {
        this.orderNumber = orderNumber;
    }
}
