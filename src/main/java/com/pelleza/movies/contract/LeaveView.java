/*
 * Declares the same three LeaveBean methods as LeaveListView, two taking lists and showLeaveDetail
 * taking one bean.
 */
package com.pelleza.movies.contract;

import com.pelleza.core.mvp.IView;
import com.pelleza.movies.app.base.BaseListView;
import com.pelleza.movies.mvp.model.entity.LeaveBean;

import java.util.List;

public interface LeaveView extends IView, BaseListView {

    void showLeaves(List<LeaveBean> body);

    void showLeaveDetail(LeaveBean body);

    void appendLeaves(List<LeaveBean> body);
}
