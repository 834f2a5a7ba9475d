package com.pelleza.movies.contract;

import android.widget.TextView;

import com.pelleza.core.mvp.IView;

/**
 * Exposes the TextView itself, so callers can change it directly, not only through onVerified.
 */
public interface CountView extends IView {

    TextView getCodeButton();

    void onVerified(int status);
}
