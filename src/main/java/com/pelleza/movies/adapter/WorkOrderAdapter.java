/*
 * Binds work orders into item_work_order rows. It shows the service name, the timeProject value
 * followed by 天 as the duration, and the nickname in the company field, so 30 shows as 30天.
 */
package com.pelleza.movies.adapter;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelleza.movies.R;
import com.pelleza.movies.mvp.model.entity.WorkDetailBean;

public class WorkOrderAdapter extends BaseQuickAdapter<WorkDetailBean, BaseViewHolder>
        implements LoadMoreModule {

    public WorkOrderAdapter() {
        super(R.layout.item_work_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkDetailBean item) {
        helper.setText(R.id.tv_work_type, item.getServeName())
                .setText(R.id.tv_work_service, item.getTimeProject() + "天")
                .setText(R.id.tv_work_company, item.getNickName());

    }
}
