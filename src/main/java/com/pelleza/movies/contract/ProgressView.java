package com.pelleza.movies.contract;

import com.pelleza.core.mvp.IView;

/**
 * Only hideProgress is declared; showing progress is not part of this type.
 */
public interface ProgressView extends IView {

    void hideProgress();
}
