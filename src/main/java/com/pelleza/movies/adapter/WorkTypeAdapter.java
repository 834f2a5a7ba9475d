/*
 * Shows each work-type string as the whole text of one item_work_type row, with no other views or
 * state.
 */
package com.pelleza.movies.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelleza.movies.R;

public class WorkTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public WorkTypeAdapter() {
        super(R.layout.item_work_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.item_work_type, item);
    }
}
