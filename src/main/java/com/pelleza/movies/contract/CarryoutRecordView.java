/*
 * Declares the same appendCarryouts and showCarryouts pair over OrderCarryoutBean lists as
 * CarryoutListView, together with IView and BaseListView.
 */
package com.pelleza.movies.contract;

import com.pelleza.core.mvp.IView;
import com.pelleza.movies.app.base.BaseListView;
import com.pelleza.movies.mvp.model.entity.OrderCarryoutBean;

import java.util.List;

public interface CarryoutRecordView extends IView, BaseListView {

    void appendCarryouts(List<OrderCarryoutBean> data);

    void showCarryouts(List<OrderCarryoutBean> data);
}
