/*
 * Holds four int counters (authentication, completedOrder, employersNumber and goodReputation),
 * each with a plain getter and setter. All start at 0 and nothing limits their range, so
 * goodReputation carries whatever whole number the caller sets, with no scale applied here.
 */
package com.pelleza.movies.mvp.model.entity;

public class CompletedBean  extends  BaseBean{

    /**
     * 是否认证
     */
    private  int authentication ;

    /**
     * 完成订单数
     */
    private  int completedOrder ;

    /**
     * 用工次数
     */
    private int employersNumber ;

    /**
     * 好评率
     */
    private int goodReputation ;

    public int getAuthentication() {
        return authentication;
    }

    public int getCompletedOrder() {
        return completedOrder;
    }

    public int getEmployersNumber() {
        return employersNumber;
    }

    public int getGoodReputation() {
        return goodReputation;
    }

    public void setAuthentication(int authentication) {
        this.authentication = authentication;
    }

    public void setCompletedOrder(int completedOrder) {
        this.completedOrder = completedOrder;
    }

    public void setEmployersNumber(int employersNumber) {
        this.employersNumber = employersNumber;
    }

    public void setGoodReputation(int goodReputation) {
        this.goodReputation = goodReputation;
    }
}
