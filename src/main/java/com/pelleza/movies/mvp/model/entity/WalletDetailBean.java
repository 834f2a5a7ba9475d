/*
 * Describes one wallet transaction record, with ids and references as strings and ints, amounts as
 * BigDecimal, and the time as unparsed text. Each private field has a getter and setter that pass
 * values straight through. Nothing here ties balance to waterMoney or checks the values of incOut
 * and type.
 */
package com.pelleza.movies.mvp.model.entity;

import java.math.BigDecimal;

public class WalletDetailBean extends BaseBean {

    private int id; //交易记录id
    private String waterNumber; //流水单号
    /**
     * Raw int flag for the direction of the entry; no values are defined here, so callers must
     * know which codes are used.
     */
    private int incOut;   // 收入/支出
    private String waterTime;   // 时间
    private String waterName;   //简述
    /**
     * BigDecimal keeps the amount exact; this class does not decide whether the amount is signed
     * or relies on incOut for direction.
     */
    private BigDecimal waterMoney;   //金额
    private int type;   // 类型
    private String orderNumber;   // 订单号
    /**
     * Stored as received and never recomputed from waterMoney.
     */
    private BigDecimal balance;   //剩余金额

    public BigDecimal getBalance() {
        return balance;
    }

    public int getId() {
        return id;
    }

    public int getIncOut() {
        return incOut;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public int getType() {
        return type;
    }

    public BigDecimal getWaterMoney() {
        return waterMoney;
    }

    public String getWaterName() {
        return waterName;
    }

    public String getWaterNumber() {
        return waterNumber;
    }

    public String getWaterTime() {
        return waterTime;
    }

    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIncOut(int incOut) {
        this.incOut = incOut;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWaterMoney(BigDecimal waterMoney) {
        this.waterMoney = waterMoney;
    }

    public void setWaterName(String waterName) {
        this.waterName = waterName;
    }

    public void setWaterNumber(String waterNumber) {
        this.waterNumber = waterNumber;
    }

    public void setWaterTime(String waterTime) {
        this.waterTime = waterTime;
    }
}
