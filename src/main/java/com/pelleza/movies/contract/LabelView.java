/*
 * A view contract exposing only the code button as a TextView.
 */
package com.pelleza.movies.contract;

import android.widget.TextView;

import com.pelleza.core.mvp.IView;

public interface LabelView extends IView {

    TextView getCodeButton();
}
