/*
 * A view contract with one callback taking a single CompletedBean.
 */
package com.pelleza.movies.contract;

import com.pelleza.core.mvp.IView;
import com.pelleza.movies.mvp.model.entity.CompletedBean;

public interface CompletedView extends IView {

    void showCompleted(CompletedBean data);
}
