/*
 * Joins IView with BaseListView; EvaluationBean lists arrive through two methods,
 * appendEvaluations and showEvaluations, neither returning a value.
 */
package com.pelleza.movies.contract;

import com.pelleza.core.mvp.IView;
import com.pelleza.movies.app.base.BaseListView;
import com.pelleza.movies.mvp.model.entity.EvaluationBean;

import java.util.List;

public interface EvaluationListView extends IView, BaseListView {

    void appendEvaluations(List<EvaluationBean> evaluations);

    void showEvaluations(List<EvaluationBean> evaluations);
}
