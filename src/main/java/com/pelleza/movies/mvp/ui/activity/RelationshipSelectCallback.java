/*
 * Fills the activity's relationship field with the name of the entry picked in the single-choice
 * dialog.
 */
package com.pelleza.movies.mvp.ui.activity;

import com.pelleza.movies.mvp.model.entity.SingleBean;
import com.pelleza.movies.mvp.ui.pop.SingleChoiceDialogFragment;

class RelationshipSelectCallback implements SingleChoiceDialogFragment.OnSelectListener  {
    final PersonActivity activity;
    RelationshipSelectCallback(PersonActivity activity){this.activity=activity;}
@Override
    public void onSelected(SingleBean result) {
                activity.etContactRelationship.setText(result.getName());
            }
        }
