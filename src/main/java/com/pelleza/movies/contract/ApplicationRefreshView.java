/*
 * Another copy of the ApplicationListView pair, appendApplications and showApplications, extending
 * IView and BaseListView just the same.
 */
package com.pelleza.movies.contract;

import com.pelleza.core.mvp.IView;
import com.pelleza.movies.app.base.BaseListView;
import com.pelleza.movies.mvp.model.entity.ApplicationBean;

import java.util.List;

public interface ApplicationRefreshView extends IView, BaseListView {

    void appendApplications(List<ApplicationBean> applications);

    void showApplications(List<ApplicationBean> applications);
}
