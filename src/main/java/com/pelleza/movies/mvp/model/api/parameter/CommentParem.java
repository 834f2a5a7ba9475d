/*
 * Request body for adding a comment: a mutable bean whose four private fields are read and written
 * only through the plain getters and setters below, with no validation.
 */
package com.pelleza.movies.mvp.model.api.parameter;

import com.pelleza.movies.mvp.model.entity.BaseBean;

public class CommentParem extends BaseBean{
    private String orderNumber;
    private String reviewContent;
    /**
     * scheduleId and userId are primitive ints, so an unset value reads as 0 rather than null.
     */
    private int scheduleId;
    private int userId;

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getReviewContent() {
        return reviewContent;
    }

    public int getScheduleId() {
        return scheduleId;
    }

    public int getUserId() {
        return userId;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setReviewContent(String reviewContent) {
        this.reviewContent = reviewContent;
    }

    public void setScheduleId(int scheduleId) {
        this.scheduleId = scheduleId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
