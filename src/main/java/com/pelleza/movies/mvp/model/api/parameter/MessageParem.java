/*
 * Request body for sending a message on an order, a mutable bean with private fields behind plain
 * getters and setters that store values unchanged.
 */
package com.pelleza.movies.mvp.model.api.parameter;

import com.pelleza.movies.mvp.model.entity.BaseBean;

public class MessageParem extends BaseBean{
    private String content;
    private String orderNumber;
    /**
     * Kept as an int, so it is 0 when never set; nothing here limits its range.
     */
    private int whomMessage;

    public String getContent() {
        return content;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public int getWhomMessage() {
        return whomMessage;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setWhomMessage(int whomMessage) {
        this.whomMessage = whomMessage;
    }
}
