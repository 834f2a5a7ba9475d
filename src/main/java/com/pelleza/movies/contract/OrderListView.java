package com.pelleza.movies.contract;

import com.pelleza.core.mvp.IView;
import com.pelleza.movies.app.base.BaseListView;
import com.pelleza.movies.mvp.model.entity.OrderCarryoutBean;

import java.util.List;

/**
 * Joins IView with BaseListView; orders arrive as OrderCarryoutBean lists, with the total passed
 * separately as an int.
 */
public interface OrderListView extends IView, BaseListView {

    void appendOrders(List<OrderCarryoutBean> orders);

    void showOrders(List<OrderCarryoutBean> orders);

    void showTotalCount(int count);
}
