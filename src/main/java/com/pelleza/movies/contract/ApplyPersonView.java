/*
 * Four callbacks: a list of ApplyPersonBean, one OrderDetailBean, and two that take no argument,
 * onApplySuccess and showEmpty.
 */
package com.pelleza.movies.contract;

import com.pelleza.core.mvp.IView;
import com.pelleza.movies.mvp.model.entity.ApplyPersonBean;
import com.pelleza.movies.mvp.model.entity.OrderDetailBean;

import java.util.List;

public interface ApplyPersonView extends IView {

    void showApplyPersons(List<ApplyPersonBean> applyPerson);

    void showOrderDetail(OrderDetailBean data);

    void onApplySuccess();

    void showEmpty();
}
