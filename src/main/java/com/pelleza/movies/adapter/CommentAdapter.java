/*
 * Binds comments into item_comment rows with their content and creation time. Each row is labelled
 * by which party wrote the comment.
 */
package com.pelleza.movies.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelleza.movies.R;
import com.pelleza.movies.mvp.model.entity.CommentBean;

public class CommentAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {

    public CommentAdapter() {
        super(R.layout.item_comment);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean item) {
        helper.setText(R.id.tv_content, item.reviewContent)
                .setText(R.id.tv_time, item.createTime);
        // userIdType 0 and 1 choose the two party labels. Any other value sets no name text in
        // this bind.
        if (item.userIdType == 0) {
            helper.setText(R.id.tv_name, "甲方:");
        } else if (item.userIdType == 1) {
            helper.setText(R.id.tv_name, "乙方:");
        }
    }
}
