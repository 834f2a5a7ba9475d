/*
 * A two-sided message list: type 1 beans use the left layout and type 2 the right layout. Both
 * kinds show the message text and send their avatar through loadAvatar. That method loads it via
 * the image loader resolved once from the constructor's context.
 */
package com.pelleza.movies.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.pelleza.movies.R;
import com.pelleza.movies.mvp.model.entity.LeaveBean;
import com.pelleza.movies.utils.image.ImageConfigImpl;

public class LeaveAdapter extends BaseMultiItemQuickAdapter<LeaveBean, BaseViewHolder> implements LoadMoreModule {

    private ImageLoader imageLoader;

    public LeaveAdapter(Context context) {
        addItemType(1, R.layout.item_leave_left);
        addItemType(2, R.layout.item_leave_right);
        imageLoader = ArmsUtils.obtainAppComponentFromContext(context).imageLoader();
    }

    @Override
    protected void convert(BaseViewHolder helper, LeaveBean item) {
        // Other item types set nothing, since only types 1 and 2 are registered.
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.tv_left_content, item.getContent());
                loadAvatar(item.getAvatar(), helper.getView(R.id.civ_user_avator_left));
                break;

            case 2:
                helper.setText(R.id.tv_right_content, item.getContent());
                loadAvatar(item.getAvatar(), helper.getView(R.id.civ_user_avator_right));
                break;
        }
    }

    /**
     * Loads the URL into the given view, using the launcher icon both while loading and when the
     * load fails. The image loader receives the adapter's own context, not the one passed to the
     * constructor.
     */
    public void loadAvatar(String url, ImageView view) {
        ImageConfigImpl.Builder builder = ImageConfigImpl.builder();
        builder.url(url);
        builder.placeholder(R.mipmap.ic_launcher);
        builder.errorPic(R.mipmap.ic_launcher);
        builder.imageView(view);
        imageLoader.loadImage(getContext(), builder.build());
    }
}
