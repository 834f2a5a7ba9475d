/*
 * Public String fields for one order summary, all set by the single five-argument constructor and
 * then read directly. orderApplyNum is text, so it must be parsed before use as a count.
 */
package com.pelleza.movies.mvp.model.entity;

public class OrderConfirmBean  extends  BaseBean{

    /**
     * 订单号
     */
    public  String  orderNumber ;

    /**
     * 订单创建时间
     */
    public  String orderCreateTime ;

    /**
     * 订单类型
     */
    public String orderType;

    /**
     * 订单形状（定）
     */
    public String orderDing;

    /**
     * 订单申请数量
     */
    public  String orderApplyNum ;


    public OrderConfirmBean(String orderNumber, String orderCreateTime, String orderType, String orderDing, String orderApplyNum) {
        this.orderNumber = orderNumber;
        this.orderCreateTime = orderCreateTime;
        this.orderType = orderType;
        this.orderDing = orderDing;
        this.orderApplyNum = orderApplyNum;
    }
}
