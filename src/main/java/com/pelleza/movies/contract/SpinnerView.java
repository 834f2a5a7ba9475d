package com.pelleza.movies.contract;

import com.pelleza.core.mvp.IView;

/**
 * Same single member as ProgressView, but the two types are not interchangeable.
 */
public interface SpinnerView extends IView {

    void hideProgress();
}
