/*
 * Takes one WorkDetailBean, plus four no-argument callbacks: applied, certification in review,
 * certification needed, and margin too low.
 */
package com.pelleza.movies.contract;

import com.pelleza.core.mvp.IView;
import com.pelleza.movies.mvp.model.entity.WorkDetailBean;

public interface WorkDetailView extends IView {

    void showWorkDetail(WorkDetailBean data);

    void showApplied();

    void showCertificationInReview();

    void showCertificationNeeded();

    void showMarginTooLow();
}
