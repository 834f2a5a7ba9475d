package com.pelleza.movies.app.event;

import com.pelleza.movies.mvp.model.entity.CommentBean;

/**
 * Pairs a comment with an int position. Note that the constructor takes position first, then the
 * comment.
 */
public class CommentItem {
    public CommentBean comment;
    public int position;

    public CommentItem(int position, CommentBean comment) {
        this.position = position;
        this.comment = comment;
    }
}
