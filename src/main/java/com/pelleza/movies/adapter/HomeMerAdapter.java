/*
 * Builds the home screen's mixed list from beans whose item type picks one of four row kinds. Two
 * kinds are section-title styles sharing item_title. The others are service cards with a cover
 * image and order count, and work-order rows. Each bean carries the payload for its kind, so type
 * 2 reads getHomeBean and type 3 reads getWorkOrderBean.
 */
package com.pelleza.movies.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.pelleza.movies.R;
import com.pelleza.movies.mvp.model.entity.HomeMerBean;
import com.pelleza.movies.utils.image.ImageConfigImpl;

public class HomeMerAdapter extends BaseMultiItemQuickAdapter<HomeMerBean, BaseViewHolder> {

    /**
     * Resolved once in the constructor from the given context, then reused for every service
     * cover.
     */
    private ImageLoader imageLoader;

    public HomeMerAdapter(Context context) {
        // 1 and 4: section titles, 2: service, 3: work order
        addItemType(1, R.layout.item_title);
        // Types 1 and 4 share one layout and differ only in the dot icon set on bind.
        addItemType(4, R.layout.item_title);
        addItemType(2, R.layout.item_service);
        addItemType(3, R.layout.item_work_order);

        imageLoader = ArmsUtils.obtainAppComponentFromContext(context).imageLoader();
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMerBean bean) {
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.tv_home_type_title, bean.getTitle())
                        .setImageResource(R.id.iv_home_dot, R.drawable.ic_home_dot);
                break;

            case 2:
                // The cover loads asynchronously, with the default image shown while loading and
                // when the URL fails.
                ImageConfigImpl.Builder builder = ImageConfigImpl.builder();
                builder.url(bean.getHomeBean().getCover());
                builder.placeholder(R.drawable.ic_default);
                builder.errorPic(R.drawable.ic_default);
                builder.imageView(helper.getView(R.id.iv_home_top));
                imageLoader.loadImage(getContext(), builder.build());
                // The order quantity is turned into a string by concatenating it with an empty
                // string before display.
                helper.setText(R.id.tv_home_title, bean.getHomeBean().getServeName())
                        .setText(R.id.tv_home_num, "" + bean.getHomeBean().getOrderQuantity());

                break;

            case 3:
                // Work-order rows show the service name, the time span with a literal day unit
                // appended, and the nickname.
                helper.setText(R.id.tv_work_type, bean.getWorkOrderBean().getServeName())
                        .setText(R.id.tv_work_service, bean.getWorkOrderBean().getTimeProject() + "天")
                        .setText(R.id.tv_work_company, bean.getWorkOrderBean().getNickName());

                break;

            case 4:
                helper.setText(R.id.tv_home_type_title, bean.getTitle())
                        .setImageResource(R.id.iv_home_dot, R.drawable.ic_home_dot2);
                break;
        }
    }
}
