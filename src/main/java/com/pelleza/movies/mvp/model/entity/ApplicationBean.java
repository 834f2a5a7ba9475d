/*
 * Holds one application record as plain fields, with a getter and setter for each, and does no
 * work of its own. Every setter stores its argument as given, with no check or conversion, and
 * every getter returns the stored value. No constructor is declared, so Java supplies a
 * no-argument one, and a fresh instance has null for each String field and 0 for each int field
 * until a setter runs. Times and the overdue-day count are kept as String, so any parsing or
 * comparison happens wherever they are read.
 */
package com.pelleza.movies.mvp.model.entity;

/**
 * Extends BaseBean, which implements Serializable, so instances can go through Java serialization.
 * Every field here is a String or an int, and both are serializable themselves.
 */
public class ApplicationBean extends  BaseBean{

    /**
     * 获取通过时间
     */
    private String acknowledgingTime;
    /**
     * 申请时间
     */
    private String applicationTime;
    /**
     * 完成时间
     */

    private String  completionTime ;

    /**
     * 扣除原因
     */
    private String deductReason ;
    /**
     * 截止时间
     */
    private  String endTime;

    /**
     * 评价
     */
    private int evaluate ;
    /**
     * id has no check for zero or duplicates. An instance whose id was never set reports 0, so 0
     * cannot be told apart from a missing value here.
     */
    private  int id ;

    /**
     * 发单公司
     */
    private String issuanceCompany ;

    /**
     * 消息条数
     */
    private int  messagesNumber ;

     /**
     * 接单方式
     */
    private int  orderMaker ;
    /**
     * 订单号
     */
    private String orderNumber ;

    /**
     * 下单时间
     */
    private String orderTime ;

    /**
     * 逾期天数
     */
    private String overdueDays ;

    /**
     * 是否逾期
     */
    private int overdueWhether ;

    /**
     * 是否未读消息
     */
    private  int redDot;

    /**
     * 附件中状态
     */
    private  int  refundStatus;

    /**
     * 发货方式
     */
    private  int  sendWay ;

    /**
     * 服务类型
     */
    private String serveName ;

    /**
     * 工单周期
     */
    private String timeProject ;

    public String getAcknowledgingTime() {
        return acknowledgingTime;
    }

    public String getApplicationTime() {
        return applicationTime;
    }

    public String getCompletionTime() {
        return completionTime;
    }

    public String getDeductReason() {
        return deductReason;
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

    public String getIssuanceCompany() {
        return issuanceCompany;
    }

    public int getMessagesNumber() {
        return messagesNumber;
    }

    public int getOrderMaker() {
        return orderMaker;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getOrderTime() {
        return orderTime;
    }

    /**
     * Returns the count of overdue days as text, not as a number. A caller that needs arithmetic
     * must parse it and handle null or non-numeric content itself.
     */
    public String getOverdueDays() {
        return overdueDays;
    }

    /**
     * Returns the int flag raw, and this class gives no meaning to its values, so 0 covers both an
     * unset field and whatever 0 means to the sender.
     */
    public int getOverdueWhether() {
        return overdueWhether;
    }

    public int getRedDot() {
        return redDot;
    }

    public int getRefundStatus() {
        return refundStatus;
    }

    public int getSendWay() {
        return sendWay;
    }

    public String getServeName() {
        return serveName;
    }

    public String getTimeProject() {
        return timeProject;
    }

    /**
     * Setters assign directly, so passing null clears a String field and, when a setter is called
     * twice, the last call wins.
     */
    public void setAcknowledgingTime(String acknowledgingTime) {
        this.acknowledgingTime = acknowledgingTime;
    }

    public void setApplicationTime(String applicationTime) {
        this.applicationTime = applicationTime;
    }

    public void setCompletionTime(String completionTime) {
        this.completionTime = completionTime;
    }

    public void setDeductReason(String deductReason) {
        this.deductReason = deductReason;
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

    public void setIssuanceCompany(String issuanceCompany) {
        this.issuanceCompany = issuanceCompany;
    }

    public void setMessagesNumber(int messagesNumber) {
        this.messagesNumber = messagesNumber;
    }

    public void setOrderMaker(int orderMaker) {
        this.orderMaker = orderMaker;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public void setOverdueDays(String overdueDays) {
        this.overdueDays = overdueDays;
    }

    public void setOverdueWhether(int overdueWhether) {
        this.overdueWhether = overdueWhether;
    }

    public void setRedDot(int redDot) {
        this.redDot = redDot;
    }

    public void setRefundStatus(int refundStatus) {
        this.refundStatus = refundStatus;
    }

    public void setSendWay(int sendWay) {
        this.sendWay = sendWay;
    }

    public void setServeName(String serveName) {
        this.serveName = serveName;
    }

    public void setTimeProject(String timeProject) {
        this.timeProject = timeProject;
    }
}
