package com.pelleza.movies.contract;

import com.pelleza.core.mvp.IView;

/**
 * Takes no arguments, so the implementation decides what showEmptyView renders.
 */
public interface EmptyView extends IView {

    void showEmptyView();
}
