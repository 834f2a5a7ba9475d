/*
 * Declares the same two ApplicationBean list methods as ApplicationListView, on top of both IView
 * and BaseListView.
 */
package com.pelleza.movies.contract;

import com.pelleza.core.mvp.IView;
import com.pelleza.movies.app.base.BaseListView;
import com.pelleza.movies.mvp.model.entity.ApplicationBean;

import java.util.List;

public interface ApplicationPagingView extends IView, BaseListView {

    void appendApplications(List<ApplicationBean> applications);

    void showApplications(List<ApplicationBean> applications);
}
