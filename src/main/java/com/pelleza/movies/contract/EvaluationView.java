/*
 * Carries the EvaluationListView pair, showEvaluations and appendEvaluations, and adds
 * showCompleted taking a CompletedBean, the same callback CompletedView declares on its own.
 */
package com.pelleza.movies.contract;

import com.pelleza.core.mvp.IView;
import com.pelleza.movies.app.base.BaseListView;
import com.pelleza.movies.mvp.model.entity.CompletedBean;
import com.pelleza.movies.mvp.model.entity.EvaluationBean;

import java.util.List;

public interface EvaluationView extends IView, BaseListView {

    void showEvaluations(List<EvaluationBean> body);

    void appendEvaluations(List<EvaluationBean> body);

    void showCompleted(CompletedBean data);
}
