/*
 * Describes one offered service through its cover, title, summary, order count and id, each behind
 * a plain getter and setter with no checks.
 */
package com.pelleza.movies.mvp.model.entity;

public class ServiceDetailBean extends BaseBean {

    /**
     * Kept as a string exactly as received; nothing here checks or loads it.
     */
    private String cover;   // 封面
    private String serveName;   // 标题
    private String synopsis;   // 简述
    /**
     * A plain int that defaults to 0 when unset; nothing here keeps it non-negative.
     */
    private int orderQuantity;  // 订单量
    private int id; // 服务id

    public String getCover() {
        return cover;
    }

    public int getId() {
        return id;
    }

    public int getOrderQuantity() {
        return orderQuantity;
    }

    public String getServeName() {
        return serveName;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOrderQuantity(int orderQuantity) {
        this.orderQuantity = orderQuantity;
    }

    public void setServeName(String serveName) {
        this.serveName = serveName;
    }

    public void setSynopsis(String synopsis) {
        this.synopsis = synopsis;
    }
}
