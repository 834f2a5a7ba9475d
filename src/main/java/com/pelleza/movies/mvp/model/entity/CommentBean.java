/*
 * Public fields for one comment: a numeric id, reviewContent, userIdType and createTime as text,
 * with no accessors.
 */
package com.pelleza.movies.mvp.model.entity;

public class CommentBean extends BaseBean {

    public int id ;
    public String reviewContent ;
    public int userIdType ;
    public String createTime;
}
