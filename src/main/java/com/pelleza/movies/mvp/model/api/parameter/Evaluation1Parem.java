/*
 * Request body for an evaluation of an order: five public String fields and a pictureAddressList,
 * which is null until assigned.
 */
package com.pelleza.movies.mvp.model.api.parameter;

import com.pelleza.movies.mvp.model.entity.BaseBean;

import java.util.List;

public class Evaluation1Parem extends BaseBean {
    public String clerkOrdering;
    public String orderSatisfaction;
    public String customerService;
    public String content;
    public String orderNumber;
    public List<String> pictureAddressList;
}
