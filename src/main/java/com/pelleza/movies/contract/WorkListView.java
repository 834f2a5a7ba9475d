/*
 * Joins IView with BaseListView; WorkDetailBean lists go through appendWorks and showWorks, the
 * bean WorkDetailView takes singly.
 */
package com.pelleza.movies.contract;

import com.pelleza.core.mvp.IView;
import com.pelleza.movies.app.base.BaseListView;
import com.pelleza.movies.mvp.model.entity.WorkDetailBean;

import java.util.List;

public interface WorkListView extends IView, BaseListView {

    void appendWorks(List<WorkDetailBean> data);

    void showWorks(List<WorkDetailBean> data);
}
