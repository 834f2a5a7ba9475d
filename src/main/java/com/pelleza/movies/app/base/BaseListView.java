package com.pelleza.movies.app.base;

/**
 * List states beyond loading: the end of the list, a page loaded, and no data.
 */
public interface BaseListView {
    void showLoadMoreEnd();

    void showLoadMoreComplete();

    void showEmpty();
}
