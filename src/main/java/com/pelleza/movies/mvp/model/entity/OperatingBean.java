/*
 * Plain public fields with no accessors: seven int fields, content and orderNumber as String, and
 * a pictureAddressList that starts null.
 */
package com.pelleza.movies.mvp.model.entity;

import java.util.List;

public class OperatingBean extends  BaseBean{

    public int clerkOrdering;
    public String content;
    public int customerService;
    public int enterprise;
    public int id;
    public String orderNumber;
    public int orderSatisfaction;
    public List<String> pictureAddressList;
    public int platform;
    public int type;
}
