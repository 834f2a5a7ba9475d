/*
 * Request body for placing an order: a mutable bean whose private fields are exposed by plain
 * getters and setters that do no checking or conversion. Reference fields start null and the int
 * fields id, serveId and sendWay start at 0, so a field a caller never sets keeps that default.
 */
package com.pelleza.movies.mvp.model.api.parameter;

import com.pelleza.movies.mvp.model.entity.BaseBean;

import java.math.BigDecimal;
import java.util.List;

public class PlaceOrderParem extends BaseBean{
    private int id;               //服务id
    private int serveId;               //工种id
    /**
     * workNames and workIds are separate lists; nothing here keeps them the same length or order,
     * so any pairing between them rests on how callers fill them.
     */
    private List<String> workNames;    //模冷名称
    private String frameNumber;       //镜框号
    private String theLens;   //镜头
    private List<String> workIds;  //模冷id
    private String specialRequirements;   //特殊要求
    private String makeDescription;     //制作说明
    private List<String> forSamples;
    private String timeProject;        //时间计划
    private String styleRequirements; //款式要求
    private String orderNumber;        //订单号
    /**
     * Held as an int code whose meanings are not defined here; unset, it is 0.
     */
    private int sendWay;             //送达方式
    /**
     * BigDecimal keeps the budget as an exact decimal, so an amount like 19.99 is not rounded the
     * way a double would store it; it is null until setBudget is called.
     */
    private BigDecimal budget;             //预算金额

    public BigDecimal getBudget() {
        return budget;
    }

    /**
     * Like the other list getters, returns the stored list itself rather than a copy, so a
     * caller's edits to it change this object.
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

    public int getSendWay() {
        return sendWay;
    }

    public int getServeId() {
        return serveId;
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

    public List<String> getWorkIds() {
        return workIds;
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

    public void setId(int id) {
        this.id = id;
    }

    public void setMakeDescription(String makeDescription) {
        this.makeDescription = makeDescription;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setSendWay(int sendWay) {
        this.sendWay = sendWay;
    }

    public void setServeId(int serveId) {
        this.serveId = serveId;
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

    public void setWorkIds(List<String> workIds) {
        this.workIds = workIds;
    }

    public void setWorkNames(List<String> workNames) {
        this.workNames = workNames;
    }
}
