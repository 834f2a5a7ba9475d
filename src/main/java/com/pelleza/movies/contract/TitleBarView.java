package com.pelleza.movies.contract;

import android.widget.TextView;

import com.pelleza.core.mvp.IView;

/**
 * The phone change's view: the send-code button for the countdown, and the success callback.
 */
public interface TitleBarView extends IView {

    void onPhoneChanged();

    TextView getCodeButton();
}
