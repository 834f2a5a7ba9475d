package com.pelleza.movies.contract;

import com.pelleza.core.mvp.IView;
import com.pelleza.movies.app.base.BaseListView;
import com.pelleza.movies.mvp.model.entity.OrderCarryoutBean;

import java.util.List;

/**
 * Same methods as CarryoutDetailView; removeOrder takes the position of the row to drop.
 */
public interface CarryoutPageView extends IView, BaseListView {

    void appendCarryouts(List<OrderCarryoutBean> carryouts);

    void showCarryouts(List<OrderCarryoutBean> carryouts);

    void removeOrder(int position);
}
