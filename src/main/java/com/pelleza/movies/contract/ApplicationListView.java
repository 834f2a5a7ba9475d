/*
 * Joins IView with BaseListView; ApplicationBean lists arrive through two methods,
 * appendApplications and showApplications, neither returning a value.
 */
package com.pelleza.movies.contract;

import com.pelleza.core.mvp.IView;
import com.pelleza.movies.app.base.BaseListView;
import com.pelleza.movies.mvp.model.entity.ApplicationBean;

import java.util.List;

public interface ApplicationListView extends IView, BaseListView {

    void appendApplications(List<ApplicationBean> applications);

    void showApplications(List<ApplicationBean> applications);
}
