package com.pelleza.movies.contract;

import com.pelleza.core.mvp.IView;
import com.pelleza.movies.app.base.BaseListView;
import com.pelleza.movies.mvp.model.entity.OrderCarryoutBean;

import java.util.List;

/**
 * Joins IView with BaseListView; orders arrive as OrderCarryoutBean lists, and removeOrder drops
 * the row at a position.
 */
public interface OrderListView extends IView, BaseListView {

    void appendOrders(List<OrderCarryoutBean> orders);

    void showOrders(List<OrderCarryoutBean> orders);

    void removeOrder(int position);
}
