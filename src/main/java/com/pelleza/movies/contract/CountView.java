package com.pelleza.movies.contract;

import android.widget.TextView;

import com.pelleza.core.mvp.IView;

/**
 * Exposes the TextView itself, so callers can change it directly, not only through setStatus.
 */
public interface CountView extends IView {

    TextView getCodeButton();

    void setStatus(int status);
}
