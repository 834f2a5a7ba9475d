package com.pelleza.movies.contract;

import com.pelleza.core.mvp.IView;
import com.pelleza.movies.app.base.BaseListView;
import com.pelleza.movies.mvp.model.entity.OrderCarryoutBean;

import java.util.List;

/**
 * Same shape as CarryoutPageView and OrderListView; removeOrder takes the row's position.
 */
public interface CarryoutDetailView extends IView, BaseListView {

    void appendCarryouts(List<OrderCarryoutBean> carryouts);

    void showCarryouts(List<OrderCarryoutBean> carryouts);

    void removeOrder(int position);
}
