/*
 * OrderCarryoutBean lists arrive through appendCarryouts and showCarryouts, the same pair that
 * CarryoutListView and CarryoutRecordView declare, joined with IView and BaseListView.
 */
package com.pelleza.movies.contract;

import com.pelleza.core.mvp.IView;
import com.pelleza.movies.app.base.BaseListView;
import com.pelleza.movies.mvp.model.entity.OrderCarryoutBean;

import java.util.List;

/**
 * Has no removeOrder, unlike CarryoutPageView and CarryoutDetailView.
 */
public interface CarryoutPagingView extends IView, BaseListView {

    void appendCarryouts(List<OrderCarryoutBean> data);

    void showCarryouts(List<OrderCarryoutBean> data);
}
