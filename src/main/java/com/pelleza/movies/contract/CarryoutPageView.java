package com.pelleza.movies.contract;

import com.pelleza.core.mvp.IView;
import com.pelleza.movies.app.base.BaseListView;
import com.pelleza.movies.mvp.model.entity.OrderCarryoutBean;

import java.util.List;

/**
 * Same methods as CarryoutDetailView; the int total arrives apart from the carryout lists.
 */
public interface CarryoutPageView extends IView, BaseListView {

    void appendCarryouts(List<OrderCarryoutBean> carryouts);

    void showCarryouts(List<OrderCarryoutBean> carryouts);

    void showTotalCount(int count);
}
