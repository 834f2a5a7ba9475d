/*
 * Holds one refund entry whose four public fields are filled by the single constructor; because
 * they are public, they can still be reassigned afterwards, and the amount is kept as text.
 */
package com.pelleza.movies.mvp.model.entity;

public class RefundBean extends BaseBean {
    public RefundBean(String dingNumber, String dingType, String dingMoney, int status) {
        this.dingNumber = dingNumber;
        this.dingType = dingType;
        this.dingMoney = dingMoney;
        this.status = status;

    }

    public String dingNumber;
    public String dingType;
    public String dingMoney;
    public int status;
}
