/*
 * Joins IView with BaseListView; LeaveBean lists go through showLeaves and appendLeaves, and a
 * single LeaveBean through showLeaveDetail.
 */
package com.pelleza.movies.contract;

import com.pelleza.core.mvp.IView;
import com.pelleza.movies.app.base.BaseListView;
import com.pelleza.movies.mvp.model.entity.LeaveBean;

import java.util.List;

public interface LeaveListView extends IView, BaseListView {

    void showLeaves(List<LeaveBean> body);

    void showLeaveDetail(LeaveBean body);

    void appendLeaves(List<LeaveBean> body);
}
