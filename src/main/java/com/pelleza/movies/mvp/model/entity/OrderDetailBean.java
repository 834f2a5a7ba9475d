/*
 * Carries the details of one order as a mutable data holder extending BaseBean. Each private field
 * has a getter and setter pair that reads or writes it directly, with no validation, conversion or
 * defaults beyond Java's own. Money is kept as BigDecimal, times as plain strings, and samples,
 * vouchers and works as lists of strings, so any formatting or parsing happens in the code that
 * reads the bean.
 */
package com.pelleza.movies.mvp.model.entity;

import java.math.BigDecimal;
import java.util.List;

public class OrderDetailBean extends BaseBean {

    private String orderNumber; // 订单编号
    private String serveName; // 服务
    /**
     * BigDecimal keeps the amount exact; it stays null until set, so callers must check for null
     * before arithmetic or formatting.
     */
    private BigDecimal budget;  // 预算
    private String timeProject; // 活动时间
    private String theLens; // 镜头定位
    private String frameNumber; // 画幅
    /**
     * All list fields start as null, not empty, and hold whatever list reference the setter
     * received.
     */
    private List<String> forSamples; // 试样
    /**
     * Both int ids default to 0 when never set, so 0 cannot be told apart from a missing value.
     */
    private int serveId; // 服务id
    private String styleRequirements; // 造型要求
    private String specialRequirements; // 特殊要求
    private String makeDescription; // 妆面描述
    /**
     * Kept as text; nothing here parses or checks the time format, and the same holds for
     * endTimes.
     */
    private String createTime;  // 创建时间
    private int id; // 订单id
    /**
     * Stored as a raw int; no codes are defined or checked in this class.
     */
    private int sendWay;  // 发样方式
    private String endTimes;  // 结束时间
    private List<String> refusalVouchers;  // 拒单 凭证
    private List<String> workIds;  // 作品id
    private List<String> vouchers;  // 凭证
    private List<String> workNames;  // 作品名称


    public BigDecimal getBudget() {
        return budget;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getEndTimes() {
        return endTimes;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it are seen by the bean and by
     * later getters.
     */
    public List<String> getForSamples() {
        return forSamples;
    }

    public String getFrameNumber() {
        return frameNumber;
    }

    public int getId() {
        return id;
    }

    public String getMakeDescription() {
        return makeDescription;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public List<String> getRefusalVouchers() {
        return refusalVouchers;
    }

    public int getSendWay() {
        return sendWay;
    }

    public int getServeId() {
        return serveId;
    }

    public String getServeName() {
        return serveName;
    }

    public String getSpecialRequirements() {
        return specialRequirements;
    }

    public String getStyleRequirements() {
        return styleRequirements;
    }

    public String getTheLens() {
        return theLens;
    }

    public String getTimeProject() {
        return timeProject;
    }

    public List<String> getVouchers() {
        return vouchers;
    }

    public List<String> getWorkIds() {
        return workIds;
    }

    public List<String> getWorkNames() {
        return workNames;
    }

    public void setBudget(BigDecimal budget) {
        this.budget = budget;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEndTimes(String endTimes) {
        this.endTimes = endTimes;
    }

    /**
     * Stores the caller's list without copying, so later edits to that list show through
     * getForSamples.
     */
    public void setForSamples(List<String> forSamples) {
        this.forSamples = forSamples;
    }

    public void setFrameNumber(String frameNumber) {
        this.frameNumber = frameNumber;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMakeDescription(String makeDescription) {
        this.makeDescription = makeDescription;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    /**
     * Like the other list setters, accepts null and replaces any earlier list.
     */
    public void setRefusalVouchers(List<String> refusalVouchers) {
        this.refusalVouchers = refusalVouchers;
    }

    public void setSendWay(int sendWay) {
        this.sendWay = sendWay;
    }

    public void setServeId(int serveId) {
        this.serveId = serveId;
    }

    public void setServeName(String serveName) {
        this.serveName = serveName;
    }

    public void setSpecialRequirements(String specialRequirements) {
        this.specialRequirements = specialRequirements;
    }

    public void setStyleRequirements(String styleRequirements) {
        this.styleRequirements = styleRequirements;
    }

    public void setTheLens(String theLens) {
        this.theLens = theLens;
    }

    public void setTimeProject(String timeProject) {
        this.timeProject = timeProject;
    }

    public void setVouchers(List<String> vouchers) {
        this.vouchers = vouchers;
    }

    public void setWorkIds(List<String> workIds) {
        this.workIds = workIds;
    }

    public void setWorkNames(List<String> workNames) {
        this.workNames = workNames;
    }
}
