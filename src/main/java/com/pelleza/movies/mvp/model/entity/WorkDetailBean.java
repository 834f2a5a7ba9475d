/*
 * Holds the details carried for one piece of work. It has the same order description fields as
 * OrderDetailBean, from order number and service through makeup description and work names, plus a
 * nickname. It leaves out the ids, creation and end times, send way and vouchers. Each private
 * field has a plain getter and setter with no checks or conversion.
 */
package com.pelleza.movies.mvp.model.entity;

import java.math.BigDecimal;
import java.util.List;

public class WorkDetailBean extends BaseBean {

    private String nickName;    // 昵称
    private String orderNumber; // 订单编号
    private String serveName;   // 服务
    /**
     * BigDecimal keeps the budget exact and is null until set.
     */
    private BigDecimal budget;  // 预算
    /**
     * Plain text; no parsing or format check happens here.
     */
    private String timeProject; // 活动时间
    private String theLens; // 镜头定位
    private String frameNumber; // 画幅
    /**
     * List fields start as null; setters store the given list reference and getters return it, so
     * edits made through either side are shared.
     */
    private List<String> forSamples; // 试样
    private String styleRequirements; // 造型要求
    private String specialRequirements; // 特殊要求
    private String makeDescription; // 妆面描述
    /**
     * May be null or empty; nothing here ties its length to forSamples or to any other list.
     */
    private List<String> workNames; // 作品名称

    public BigDecimal getBudget() {
        return budget;
    }

    public List<String> getForSamples() {
        return forSamples;
    }

    public String getFrameNumber() {
        return frameNumber;
    }

    public String getMakeDescription() {
        return makeDescription;
    }

    public String getNickName() {
        return nickName;
    }

    public String getOrderNumber() {
        return orderNumber;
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

    public List<String> getWorkNames() {
        return workNames;
    }

    public void setBudget(BigDecimal budget) {
        this.budget = budget;
    }

    public void setForSamples(List<String> forSamples) {
        this.forSamples = forSamples;
    }

    public void setFrameNumber(String frameNumber) {
        this.frameNumber = frameNumber;
    }

    public void setMakeDescription(String makeDescription) {
        this.makeDescription = makeDescription;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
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

    public void setWorkNames(List<String> workNames) {
        this.workNames = workNames;
    }
}
