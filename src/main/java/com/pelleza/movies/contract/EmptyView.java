package com.pelleza.movies.contract;

import com.pelleza.core.mvp.IView;

/**
 * Only the callback for a published comment.
 */
public interface EmptyView extends IView {

    void onCommented();
}
