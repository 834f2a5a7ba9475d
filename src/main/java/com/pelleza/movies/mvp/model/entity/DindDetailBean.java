/*
 * Holds one detail record keyed by orderNumber: createTime, describe, id, readUnread, type,
 * userName, a list of CommentBean entries and a list of picture-address Strings. Each field has a
 * plain getter and setter. The two lists are stored and returned by reference, so changes a caller
 * makes to a returned list show up in this bean.
 */
package com.pelleza.movies.mvp.model.entity;

import java.util.List;

public class DindDetailBean extends  BaseBean{

    private String createTime;
    private String describe;
    private int id;
    private String orderNumber;
    private int readUnread;
    private int type;
    private String userName;
    /**
     * Stays null until setComment runs, so callers that iterate it must handle null as well as an
     * empty list.
     */
    private List<CommentBean> comment;
    /**
     * Holds picture addresses as plain Strings with no format check.
     */
    private List<String> pictureAddressList;

    public List<CommentBean> getComment() {
        return comment;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDescribe() {
        return describe;
    }

    public int getId() {
        return id;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public List<String> getPictureAddressList() {
        return pictureAddressList;
    }

    public int getReadUnread() {
        return readUnread;
    }

    public int getType() {
        return type;
    }

    public String getUserName() {
        return userName;
    }

    public void setComment(List<CommentBean> comment) {
        this.comment = comment;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setPictureAddressList(List<String> pictureAddressList) {
        this.pictureAddressList = pictureAddressList;
    }

    public void setReadUnread(int readUnread) {
        this.readUnread = readUnread;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
