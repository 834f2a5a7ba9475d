/*
 * Applies the choices from the work-type dialog to `PlaceOrderActivity`, refilling `workTypeIds`
 * and showing the chosen names in `etTvWorkType`.
 */
package com.pelleza.movies.mvp.ui.activity;

import com.pelleza.movies.mvp.model.entity.WorkTypeBean;
import com.pelleza.movies.mvp.ui.pop.MultipleChoiceDialogFragment;

import java.util.List;

class WorkTypeSelectListener implements MultipleChoiceDialogFragment.OnChoiceSelectedListener {
    final PlaceOrderActivity activity;


    WorkTypeSelectListener(PlaceOrderActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onChoicesSelected(List<WorkTypeBean> selectedChoices) {
        activity.workTypeIds.clear();
        String s = "";
        for (WorkTypeBean workTypeBean : selectedChoices) {
            // Each name is prepended, so the order is reversed.
            s = workTypeBean.getName() + " ," + s;
            activity.workTypeIds.add(workTypeBean.getId() + "");
        }
        // With choices A then B, `s` becomes "B ,A ,", and cutting at the last comma shows "B ,A
        // ".
        activity.etTvWorkType.setText(s.substring(0, s.lastIndexOf(",")));
    }
}
