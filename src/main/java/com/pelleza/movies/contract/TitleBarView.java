package com.pelleza.movies.contract;

import android.widget.TextView;

import com.pelleza.core.mvp.IView;

/**
 * Declares hideProgress itself, as ProgressView and SpinnerView also do, without a shared parent
 * interface.
 */
public interface TitleBarView extends IView {

    void hideProgress();

    TextView getTitleView();
}
