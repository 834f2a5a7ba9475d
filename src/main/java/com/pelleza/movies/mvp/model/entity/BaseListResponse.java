/*
 * Holds one page's rows as a generic list, which stays null until setRows or deserialization fills
 * it.
 */
package com.pelleza.movies.mvp.model.entity;

import java.util.List;

/**
 * One page of a list answer.
 */
public class BaseListResponse<T> extends BaseBean {

    private List<T> rows;

    public List<T> getRows() {
        return rows;
    }

    public void setRows(List<T> rows) {
        this.rows = rows;
    }
}
