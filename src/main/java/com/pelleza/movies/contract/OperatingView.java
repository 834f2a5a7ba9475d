/*
 * Joins IView with BaseListView; an OperatingBean goes to two show methods, DindDetailBean lists
 * to showDetails and appendDetails.
 */
package com.pelleza.movies.contract;

import com.pelleza.core.mvp.IView;
import com.pelleza.movies.app.base.BaseListView;
import com.pelleza.movies.mvp.model.entity.DindDetailBean;
import com.pelleza.movies.mvp.model.entity.OperatingBean;

import java.util.List;

public interface OperatingView extends IView, BaseListView {

    void showOperating(OperatingBean body);

    void showDetails(List<DindDetailBean> body);

    void appendDetails(List<DindDetailBean> body);

    /**
     * A no-argument clear call that none of the other list views here declare.
     */
    void clearDetails();

    void showOperatingDetail(OperatingBean data);
}
