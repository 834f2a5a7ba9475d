/*
 * Joins IView with BaseListView and takes OrderCarryoutBean lists through appendCarryouts and
 * showCarryouts; it declares no removeOrder.
 */
package com.pelleza.movies.contract;

import com.pelleza.core.mvp.IView;
import com.pelleza.movies.app.base.BaseListView;
import com.pelleza.movies.mvp.model.entity.OrderCarryoutBean;

import java.util.List;

public interface CarryoutListView extends IView, BaseListView {

    void appendCarryouts(List<OrderCarryoutBean> data);

    void showCarryouts(List<OrderCarryoutBean> data);
}
