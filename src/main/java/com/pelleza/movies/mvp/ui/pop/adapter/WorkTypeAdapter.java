/*
 * Quick adapter that binds WorkTypeBean items into checkable text rows from one shared row layout.
 */
package com.pelleza.movies.mvp.ui.pop.adapter;

import android.widget.CheckedTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelleza.movies.R;
import com.pelleza.movies.mvp.model.entity.WorkTypeBean;

/**
 * Checkable rows of work types, or of skills, which carry their name as skillName.
 */
public class WorkTypeAdapter extends BaseQuickAdapter<WorkTypeBean, BaseViewHolder> {

    public WorkTypeAdapter() {
        super(R.layout.item_choice);
    }

    @Override
    protected void convert(BaseViewHolder holder, WorkTypeBean item) {
        CheckedTextView row = holder.getView(R.id.tv_choice);
        // name wins when it is non-null and non-empty, otherwise skillName is shown; for example,
        // name "" with skillName s shows s. The check mark mirrors the bean's check flag, so a
        // change to it shows only after a notify.
        row.setText(item.getName() != null && !item.getName().isEmpty() ? item.getName() : item.getSkillName());
        row.setChecked(item.isCheck());
    }
}
