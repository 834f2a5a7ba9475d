/*
 * Turns the work types chosen in the multiple-choice dialog into the activity's work text, and
 * appends each name to its workNames list.
 */
package com.pelleza.movies.mvp.ui.activity;

import com.pelleza.movies.mvp.model.entity.WorkTypeBean;
import com.pelleza.movies.mvp.ui.pop.MultipleChoiceDialogFragment;

import java.util.List;

class WorkSelectCallback implements MultipleChoiceDialogFragment.OnChoiceSelectedListener  {
    final PersonActivity activity;
    WorkSelectCallback(PersonActivity activity){this.activity=activity;}
@Override
    public void onChoicesSelected(List<WorkTypeBean> selectBeans) {
                String s = "";
                for (WorkTypeBean mWorkTypeBean : selectBeans) {
                    // Each name is prepended, so picking A then B builds "A ," and then "B ,A ,".
                    s = mWorkTypeBean.getName() + " ," + s;
                    activity.workNames.add(mWorkTypeBean.getName());
                }
                // Cutting at the last comma leaves "B ,A ", which getWorkTypeNames trims and
                // splits on " ," back into "B" and "A".
                activity.etWork.setText(s.substring(0, s.lastIndexOf(",")));
            }
        }
