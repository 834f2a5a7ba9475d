/*
 * A list with two row kinds: each bean's item type picks either the add-experience entry or an
 * experience record.
 */
package com.pelleza.movies.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelleza.movies.R;
import com.pelleza.movies.mvp.model.entity.ExperienceBean;

public class ExperienceAdapter extends BaseMultiItemQuickAdapter<ExperienceBean, BaseViewHolder> {

    public ExperienceAdapter() {
        // 1: "add experience" entry, 2: experience record
        addItemType(1, R.layout.item_experience);
        addItemType(2, R.layout.item_resume);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExperienceBean item) {


        // The row kind comes from the bean's item type. For a record row, entry and resignation
        // times are joined with "~", so values A and B show as "A~B".
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.tv_add_experice, getContext().getString(R.string.add_experice));
                break;

            case 2:
                helper.setText(R.id.tv_company_name, item.getCompanyName())
                        .setText(R.id.tv_experience, item.getEntryTime() + "~" + item.getResignationTime())
                        .setText(R.id.tv_position, String.format("职位名称: %s", item.getJobTitle()))
                        .setText(R.id.tv_content, item.getJobContent());
                break;
        }
    }
}
