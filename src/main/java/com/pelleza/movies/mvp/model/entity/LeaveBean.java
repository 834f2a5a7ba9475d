/*
 * Holds one message: id, userId, orderNumber, avatar, content, readUnread and whomMessage, with
 * plain getters and setters. Because getItemType returns userType, the userType value given to the
 * constructor is what a multi-type adapter uses to choose the row. LEFT and RIGHT are the two
 * constants declared for it.
 */
package com.pelleza.movies.mvp.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Message item implementing MultiItemEntity. userType doubles as the item type: getItemType returns
 * it and setItemType overwrites it, so changing one changes the other.
 */
public class LeaveBean implements MultiItemEntity {
    public static final int LEFT = 1;
    public static final int RIGHT = 2;
    private int userType;
    private int readUnread;
    private int userId;
    private int id;
    private int whomMessage;
    private String orderNumber;
    private String avatar;
    private String content;

    /**
     * Sets only userType, avatar and content, so id, userId, readUnread and whomMessage start at 0
     * and orderNumber starts null. Passing userType 1 makes getItemType return LEFT and passing 2
     * makes it return RIGHT; any other value passes through unchanged.
     */
    public LeaveBean(int userType, String avatar, String content) {
        this.userType = userType;
        this.avatar = avatar;
        this.content = content;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public int getId() {
        return id;
    }

    @Override
    public int getItemType() {
        return userType;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public int getReadUnread() {
        return readUnread;
    }

    public int getUserId() {
        return userId;
    }

    public int getWhomMessage() {
        return whomMessage;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setItemType(int itemType) {
        this.userType = itemType;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setReadUnread(int readUnread) {
        this.readUnread = readUnread;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setWhomMessage(int whomMessage) {
        this.whomMessage = whomMessage;
    }
}
