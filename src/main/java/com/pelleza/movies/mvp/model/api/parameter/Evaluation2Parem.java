/*
 * Evaluation request body like Evaluation1Parem but with enterprise and platform fields; every
 * field is public and starts null.
 */
package com.pelleza.movies.mvp.model.api.parameter;

import com.pelleza.movies.mvp.model.entity.BaseBean;

import java.util.List;

public class Evaluation2Parem extends BaseBean {
    public String orderNumber;
    public String enterprise;
    public String platform;

    public String content;

    public List<String> pictureAddressList;
}
