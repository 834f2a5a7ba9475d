/*
 * Binds application records into item_application rows for a paged list. Each row gets four
 * labels, each formatted from one bean value, and a detail label styled by one status shared by
 * every row. setStatus changes only rows bound after the call, so it should run before data is
 * shown or be followed by a refresh.
 */
package com.pelleza.movies.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelleza.movies.R;
import com.pelleza.movies.mvp.model.entity.ApplicationBean;

public class ApplicationAdapter extends BaseQuickAdapter<ApplicationBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Status shared by every row and read on each bind. Its default of 0 matches neither case, so
     * the detail label keeps the text from the layout.
     */
    private int status;

    public ApplicationAdapter() {
        super(R.layout.item_application);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplicationBean item) {
        // Each label puts one bean value into a string resource pattern. The cycle value gets a
        // literal day unit appended before it is formatted.
        helper.setText(R.id.tv_application_type, String.format(getContext().getResources().getString(R.string.work_type5), item.getServeName()))
                .setText(R.id.tv_application_cycle, String.format(getContext().getResources().getString(R.string.make_cycle), item.getTimeProject() + "天"))
                .setText(R.id.tv_application_company, String.format(getContext().getResources().getString(R.string.billing_company), item.getIssuanceCompany()))
                .setText(R.id.tv_application_apply_time, String.format(getContext().getResources().getString(R.string.apply_time), item.getApplicationTime()));
        // Only statuses 4 and 5 change the detail label's text and colour. Any other value leaves
        // it as the layout or an earlier bind set it.
        switch (status) {
            case 4:
                helper.setText(R.id.tv_application_detail, "查看详情")
                        .setTextColor(R.id.tv_application_detail, getContext().getResources().getColor(R.color.color_red_FF803A));
                break;

            case 5:
                helper.setText(R.id.tv_application_detail, "申请失败")
                        .setTextColor(R.id.tv_application_detail, getContext().getResources().getColor(R.color.color_black_919191));
                break;
        }
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
