/*
 * Fills an item_resume row from one ExperienceBean: the company name, the prefixed job title, the
 * job content, and a period built as entry time, a tilde and resignation time.
 */
package com.pelleza.movies.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelleza.movies.R;
import com.pelleza.movies.mvp.model.entity.ExperienceBean;

public class ExperienceAdapter2 extends BaseQuickAdapter<ExperienceBean, BaseViewHolder> {


    public ExperienceAdapter2() {
        super(R.layout.item_resume);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExperienceBean item) {

        // A null entry or resignation time appears as the text null in the period, because Java
        // string concatenation writes it that way.
        helper.setText(R.id.tv_company_name, item.getCompanyName())
                .setText(R.id.tv_position, String.format("职位名称: %s", item.getJobTitle()))
                .setText(R.id.tv_content, item.getJobContent())
                .setText(R.id.tv_experience, item.getEntryTime() + "~" + item.getResignationTime());

    }
}
