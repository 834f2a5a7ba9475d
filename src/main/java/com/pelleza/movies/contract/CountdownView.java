package com.pelleza.movies.contract;

import com.pelleza.core.mvp.IView;

/**
 * startTimer takes no duration, so the implementation chooses the length.
 */
public interface CountdownView extends IView {

    void startTimer();
}
