/*
 * Shows services in item_service rows with a cover image, a name and an order count. The
 * constructor takes the image loader from the app component reachable from the given context. Each
 * bind hands that loader a fresh request for the row's ImageView.
 */
package com.pelleza.movies.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelleza.movies.R;
import com.pelleza.movies.mvp.model.entity.ServiceDetailBean;
import com.pelleza.movies.utils.image.ImageConfigImpl;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;

public class ServiceAdapter extends BaseQuickAdapter<ServiceDetailBean, BaseViewHolder>
        implements LoadMoreModule {

    private ImageLoader imageLoader;

    public ServiceAdapter(Context context) {
        super(R.layout.item_service);
        imageLoader = ArmsUtils.obtainAppComponentFromContext(context).imageLoader();
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceDetailBean item) {
        ImageConfigImpl.Builder builder = ImageConfigImpl.builder();
        builder.url(item.getCover());
        builder.placeholder(R.drawable.ic_default);
        // The same default drawable is shown while the cover loads and if loading fails.
        builder.errorPic(R.drawable.ic_default);
        builder.imageView((ImageView) helper.getView(R.id.iv_home_top));
        imageLoader.loadImage(getContext(), builder.build());
        // Appending an empty string makes the count into text rather than a resource id for
        // setText.
        helper.setText(R.id.tv_home_title, item.getServeName())
                .setText(R.id.tv_home_num, item.getOrderQuantity() + "");

    }
}
