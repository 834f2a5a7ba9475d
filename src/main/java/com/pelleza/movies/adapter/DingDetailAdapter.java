/*
 * Renders the steps of an order's progress timeline. Each row gets a status label, colours and
 * connector lines chosen by step type, then the step time and description, and a nine-grid of its
 * pictures. It also gets a nested comment list fetched from the server on every bind. Two flags
 * set from outside, mode and confirmable, apply to every row, so they should be set before data is
 * bound. The comment request is asynchronous, and the RecyclerView tag keeps a recycled row from
 * showing another step's comments.
 */
package com.pelleza.movies.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jess.arms.utils.ArmsUtils;
import com.pelleza.movies.R;
import com.pelleza.movies.mvp.model.ComRepository;
import com.pelleza.movies.mvp.model.entity.BaseListResponse;
import com.pelleza.movies.mvp.model.entity.CommentBean;
import com.pelleza.movies.mvp.model.entity.DindDetailBean;
import com.pelleza.movies.mvp.model.rxhandler.BaseErrorHandleSubscriber;
import com.pelleza.movies.module.ui.ninegrid.adapter.SampleAdapter;
import com.pelleza.movies.module.ui.ninegrid.entity.ForSampleItem;
import com.pelleza.movies.mvp.ui.viewpager.preview.NineGridViewGroup;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DingDetailAdapter extends BaseQuickAdapter<DindDetailBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Display mode shared by all rows. Mode 0 shows the comment action on each row. Mode 3 turns
     * the first row red and hides its confirm text.
     */
    private int mode;
    /**
     * Decides whether completed steps (type 3) show the confirm-completion text.
     */
    private boolean confirmable;

    public DingDetailAdapter() {
        super(R.layout.item_ding_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, DindDetailBean item) {

        // Type 3 is completed, 2 is in progress and 1 is assigned. Other types skip this styling,
        // so the status views keep their earlier state. Here tv_confirm uses setVisible, which
        // keeps its space when hidden, rather than setGone.
        if (item.getType() == 3) {
            helper.setGone(R.id.tv_ding_status, false)
                    .setText(R.id.tv_ding_status, "已完成")
                    .setTextColor(R.id.tv_ding_status, getContext().getResources().getColor(R.color.color_blue_1677FF))
                    .setVisible(R.id.tv_confirm, confirmable)
                    .setText(R.id.tv_confirm, "确认完成")
                    .setTextColor(R.id.tv_confirm, getContext().getResources().getColor(R.color.color_blue_15A2FF))
                    .setImageResource(R.id.iv_current, R.drawable.ic_select)
                    .setBackgroundColor(R.id.v_line_1, getContext().getResources().getColor(R.color.color_blue_1677FF))
                    .setVisible(R.id.v_line_1, true)
                    .setVisible(R.id.v_line_2, true);

        } else if (item.getType() == 2) {
            // The taker's name is appended to tv_confirm. When the name is empty or null, the view
            // is hidden after the text is set.
            helper.setGone(R.id.tv_ding_status, false)
                    .setText(R.id.tv_ding_status, "进行中")
                    .setTextColor(R.id.tv_ding_status, getContext().getResources().getColor(R.color.color_black_333333))
                    .setVisible(R.id.v_line_3, true)
                    .setText(R.id.tv_confirm, "接单员：" + item.getUserName())
                    .setGone(R.id.tv_confirm, TextUtils.isEmpty(item.getUserName()))
                    .setImageResource(R.id.iv_current, R.drawable.bg_ding_d_current)
                    .setBackgroundColor(R.id.v_line_1, getContext().getResources().getColor(R.color.color_black_ffe5e5e5))
                    .setVisible(R.id.v_line_1, true)
                    .setVisible(R.id.v_line_2, true);

        } else if (item.getType() == 1) {
            // An assigned step shows v_line_3 and hides both v_line_1 and v_line_2, which the
            // other two types show.
            helper.setGone(R.id.tv_ding_status, false)
                    .setText(R.id.tv_ding_status, "订单已分配")
                    .setTextColor(R.id.tv_ding_status, getContext().getResources().getColor(R.color.color_black_333333))
                    .setGone(R.id.v_line_3, false)
                    .setText(R.id.tv_confirm, "接单员：" + item.getUserName())
                    .setGone(R.id.tv_confirm, TextUtils.isEmpty(item.getUserName()))
                    .setTextColor(R.id.tv_confirm, getContext().getResources().getColor(R.color.color_black_999999))
                    .setImageResource(R.id.iv_current, R.drawable.bg_ding_d_current)
                    .setGone(R.id.v_line_1, true)
                    .setGone(R.id.v_line_2, true);
        }

        helper.setText(R.id.tv_ding_time, item.getCreateTime())
                .setText(R.id.tv_content, item.getDescribe());

        NineGridViewGroup imageLayout = helper.getView(R.id.ngvg_content);
        List<ForSampleItem> list = new ArrayList<>();
        // The grid shows this step's pictures; a step without pictures empties it.
        if (item.getPictureAddressList() != null && !item.getPictureAddressList().isEmpty()) {
            for (String url : item.getPictureAddressList()) {
                // The same URL goes to the constructor and to setImageUrl, so the grid item
                // carries it both ways.
                ForSampleItem forSampleItem = new ForSampleItem(url);
                forSampleItem.setImageUrl(url);
                list.add(forSampleItem);
            }

        }
        imageLayout.setAdapter(new SampleAdapter(list));


        // This view is captured by the callback below, which fills it only after the response
        // arrives, and only while the view still shows this step.
        RecyclerView recyclerView = helper.getView(R.id.rv_content);
        // The tag records which step this row shows now. A later bind of the same holder
        // overwrites it.
        recyclerView.setTag(item);

        // Load the comments of this step and show them in the nested list
        ArmsUtils.obtainAppComponentFromContext(getContext()).repositoryManager().obtainRetrofitService(ComRepository.class)
                .dingDetailComment(item.getId(), 1)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseErrorHandleSubscriber<BaseListResponse<CommentBean>>(ArmsUtils.obtainAppComponentFromContext(getContext()).rxErrorHandler()) {
                    @Override
                    public void onSuccess(BaseListResponse<CommentBean> commentBeanBaseListResponse) {
                        // This is an identity check. If the holder was bound to another step
                        // before the response came back, the tag differs and the comments are
                        // dropped.
                        if (recyclerView.getTag() != item) {
                            return;
                        }
                        // A fresh CommentAdapter and LinearLayoutManager are attached for each
                        // non-empty response. An empty response hides the nested list.
                        if (!commentBeanBaseListResponse.getRows().isEmpty()) {
                            BaseQuickAdapter adapter = new CommentAdapter();
                            recyclerView.setAdapter(adapter);
                            ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(getContext()));
                            recyclerView.setVisibility(View.VISIBLE);
                            adapter.setNewData(commentBeanBaseListResponse.getRows());
                        } else {
                            recyclerView.setVisibility(View.GONE);
                        }
                    }
                });

        // setVisible keeps the comment action's space when it is hidden, so row layouts line up
        // across modes.
        helper.setVisible(R.id.tv_comment, mode == 0);

        // Only layout position 0 in mode 3 is highlighted. There the status and time turn red and
        // the confirm text is hidden. Row 1 takes the else branch, which sets its time back to
        // gray.
        if (mode == 3 && helper.getLayoutPosition() == 0) {
            helper.setTextColor(R.id.tv_ding_status, getContext().getResources().getColor(R.color.color_red_e02020))
                    .setTextColor(R.id.tv_ding_time, getContext().getResources().getColor(R.color.color_red_e02020))
                    .setGone(R.id.tv_confirm, true);
        } else {
            // Resetting the time colour matters because a recycled holder may still carry the red
            // set at position 0.
            helper.setTextColor(R.id.tv_ding_time, getContext().getResources().getColor(R.color.color_black_999999));
        }
    }

    /**
     * Affects only rows bound after the call. Rows already on screen change once they are bound
     * again.
     */
    public void setConfirmable(boolean confirmable) {
        this.confirmable = confirmable;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
