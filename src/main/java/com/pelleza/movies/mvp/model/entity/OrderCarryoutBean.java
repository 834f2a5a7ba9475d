/*
 * Holds one detailed order record: times, counts, status and reason texts, and the budget as a
 * BigDecimal, each with a plain getter and setter that store and return values unchanged. No
 * constructor is declared, so every String and the budget start null and every int starts at 0.
 * Related values differ in type: overdueDays and voucherStatus are int, while refundStatus and
 * sendWay are String, so comparing the String ones takes equals.
 */
package com.pelleza.movies.mvp.model.entity;

import java.math.BigDecimal;

public class OrderCarryoutBean extends BaseBean{

    private String applicationDrawbackTime;
    private int applications;
    /**
     * BigDecimal keeps decimal amounts exact. Compare amounts with compareTo rather than equals,
     * because equals also checks scale, so 10.0 and 10.00 are not equal under equals.
     */
    private BigDecimal budget;
    private String completionTime;
    private String createTime;
    private String endTime;
    private int evaluate;
    private int id;
    /**
     * makeInvoice is held as a String rather than a flag, so its content is whatever text the
     * sender puts there.
     */
    private String makeInvoice;
    private int messagesNumber;
    private int modePayment;
    private String orderNumber;
    private String orderTime;
    private int overdueDays;
    private String reasonRefusal;
    private String refundProcessTime;
    private String refundStatus;
    private String scheduleUpdate;
    private String sendWay;
    private String serveName;
    private String voucherReason;
    private int voucherStatus;


    public String getApplicationDrawbackTime() {
        return applicationDrawbackTime;
    }

    public int getApplications() {
        return applications;
    }

    /**
     * Returns null when setBudget was never called, so arithmetic on the result needs a null check
     * first.
     */
    public BigDecimal getBudget() {
        return budget;
    }

    public String getCompletionTime() {
        return completionTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getEvaluate() {
        return evaluate;
    }

    public int getId() {
        return id;
    }

    public String getMakeInvoice() {
        return makeInvoice;
    }

    public int getMessagesNumber() {
        return messagesNumber;
    }

    public int getModePayment() {
        return modePayment;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getOrderTime() {
        return orderTime;
    }

    /**
     * Returns an int count that is 0 both when there are no overdue days and when the field was
     * never set.
     */
    public int getOverdueDays() {
        return overdueDays;
    }

    public String getReasonRefusal() {
        return reasonRefusal;
    }

    public String getRefundProcessTime() {
        return refundProcessTime;
    }

    /**
     * Returns the refund status as text. Comparing it needs equals, because == compares
     * references.
     */
    public String getRefundStatus() {
        return refundStatus;
    }

    public String getScheduleUpdate() {
        return scheduleUpdate;
    }

    public String getSendWay() {
        return sendWay;
    }

    public String getServeName() {
        return serveName;
    }

    public String getVoucherReason() {
        return voucherReason;
    }

    public int getVoucherStatus() {
        return voucherStatus;
    }

    public void setApplicationDrawbackTime(String applicationDrawbackTime) {
        this.applicationDrawbackTime = applicationDrawbackTime;
    }

    public void setApplications(int applications) {
        this.applications = applications;
    }

    /**
     * Stores the given BigDecimal reference. BigDecimal is immutable, so the caller cannot change
     * the stored amount through that reference afterwards.
     */
    public void setBudget(BigDecimal budget) {
        this.budget = budget;
    }

    public void setCompletionTime(String completionTime) {
        this.completionTime = completionTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setEvaluate(int evaluate) {
        this.evaluate = evaluate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMakeInvoice(String makeInvoice) {
        this.makeInvoice = makeInvoice;
    }

    public void setMessagesNumber(int messagesNumber) {
        this.messagesNumber = messagesNumber;
    }

    public void setModePayment(int modePayment) {
        this.modePayment = modePayment;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public void setOverdueDays(int overdueDays) {
        this.overdueDays = overdueDays;
    }

    public void setReasonRefusal(String reasonRefusal) {
        this.reasonRefusal = reasonRefusal;
    }

    public void setRefundProcessTime(String refundProcessTime) {
        this.refundProcessTime = refundProcessTime;
    }

    public void setRefundStatus(String refundStatus) {
        this.refundStatus = refundStatus;
    }

    public void setScheduleUpdate(String scheduleUpdate) {
        this.scheduleUpdate = scheduleUpdate;
    }

    public void setSendWay(String sendWay) {
        this.sendWay = sendWay;
    }

    public void setServeName(String serveName) {
        this.serveName = serveName;
    }

    public void setVoucherReason(String voucherReason) {
        this.voucherReason = voucherReason;
    }

    /**
     * Stores any int with no range check, and this class gives no meaning to voucherStatus values.
     */
    public void setVoucherStatus(int voucherStatus) {
        this.voucherStatus = voucherStatus;
    }
}
