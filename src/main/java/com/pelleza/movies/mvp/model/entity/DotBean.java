/*
 * Holds four int counts (confirmed, haveApplied, overdue and underway), each with a plain getter
 * and setter. All start at 0 and nothing keeps them non-negative, so a caller has to handle 0 and
 * negative values itself.
 */
package com.pelleza.movies.mvp.model.entity;

public class DotBean extends BaseBean{

    //confirmed haveApplied overdue underway

    /**
     * 已确认
     */
    private  int confirmed;

    /**
     * 已申请 （未读数量）
     */
    private  int haveApplied;

    /**
     * 逾期 (未读数量)
     */
    private  int overdue;

    /**
     * 进行中 （未读数量）
     */
    private int underway ;

    public int getConfirmed() {
        return confirmed;
    }

    public int getHaveApplied() {
        return haveApplied;
    }

    public int getOverdue() {
        return overdue;
    }

    public int getUnderway() {
        return underway;
    }

    public void setConfirmed(int confirmed) {
        this.confirmed = confirmed;
    }

    public void setHaveApplied(int haveApplied) {
        this.haveApplied = haveApplied;
    }

    public void setOverdue(int overdue) {
        this.overdue = overdue;
    }

    public void setUnderway(int underway) {
        this.underway = underway;
    }
}
