package com.pelleza.movies.app.base;

/**
 * List states beyond loading: load-more failure, load-more done, and no data.
 */
public interface BaseListView {
    void showLoadMoreError();

    void showLoadMoreComplete();

    void showEmpty();
}
