/*
 * Public String fields filled by two constructors. The five-argument form sets the same fields as
 * the six-argument form except dingyuan, which stays null. Neither constructor sets dingStop or
 * dingType4, so those stay null unless assigned directly.
 */
package com.pelleza.movies.mvp.model.entity;

public class DingBean extends BaseBean{

    public String dingStop;
    public String dingType4;
    public String dingNumber;
    public String dingCreateTime;
    public String dingType;
    public String dingorders;
    public String dingDing;
    public String dingyuan;

    public DingBean(String dingNumber, String dingCreateTime, String dingType, String dingorders, String dingDing, String dingyuan) {
        this.dingNumber = dingNumber;
        this.dingCreateTime = dingCreateTime;
        this.dingType = dingType;
        this.dingorders = dingorders;
        this.dingDing = dingDing;
        this.dingyuan = dingyuan;
    }

    public DingBean(String dingNumber, String dingCreateTime, String dingType, String dingorders, String dingDing) {
        this.dingNumber = dingNumber;
        this.dingCreateTime = dingCreateTime;
        this.dingType = dingType;
        this.dingorders = dingorders;
        this.dingDing = dingDing;
    }
}
