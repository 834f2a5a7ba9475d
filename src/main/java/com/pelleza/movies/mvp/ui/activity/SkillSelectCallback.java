/*
 * Turns the skills chosen in the multiple-choice dialog into the activity's skill text, and
 * appends each skill name to its skillNames list.
 */
package com.pelleza.movies.mvp.ui.activity;

import com.pelleza.movies.mvp.model.entity.WorkTypeBean;
import com.pelleza.movies.mvp.ui.pop.MultipleChoiceDialogFragment;

import java.util.List;

class SkillSelectCallback implements MultipleChoiceDialogFragment.OnChoiceSelectedListener  {
    final PersonActivity activity;
    SkillSelectCallback(PersonActivity activity){this.activity=activity;}
@Override
    public void onChoicesSelected(List<WorkTypeBean> selectBeans) {
                String s = "";
                for (WorkTypeBean mWorkTypeBean : selectBeans) {
                    // Each name is prepended, so picking A then B builds "A ," and then "B ,A ,".
                    s = mWorkTypeBean.getSkillName() + " ," + s;
                    activity.skillNames.add(mWorkTypeBean.getSkillName());
                }
                // Cutting at the last comma turns "B ,A ," into "B ,A ", with names in reverse
                // pick order.
                activity.etSkill.setText(s.substring(0, s.lastIndexOf(",")));
            }
        }
