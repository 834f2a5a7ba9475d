package com.pelleza.movies.contract;

import com.pelleza.core.mvp.IView;

/**
 * Every field, including date and time, is read as a String.
 */
public interface FormView extends IView {

    String getMailing();

    String getBank();

    String getDate();

    String getAddress();

    String getRemark();

    String getTime();

    String getStatus();

    void reset();
}
