/*
 * Feeds banner entries to the banner library's image adapter. Each bind loads the entry's picture
 * address into the holder's image view through the shared image loader, with rounded corners.
 */
package com.pelleza.movies.adapter;

import android.content.Context;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.pelleza.movies.mvp.model.entity.BannerBean;
import com.pelleza.movies.utils.image.ImageConfigImpl;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

public class BannerPictureAdapter extends BannerImageAdapter<BannerBean> {

    private ImageLoader imageLoader;
    /**
     * Kept both to convert the corner radius to pixels and to start each image load.
     */
    private Context context;

    public BannerPictureAdapter(Context context, List<BannerBean> list) {
        super(list);
        this.context = context;
        imageLoader = ArmsUtils.obtainAppComponentFromContext(context).imageLoader();
    }

    @Override
    public void onBindView(BannerImageHolder holder, BannerBean data, int position, int size) {
        ImageConfigImpl.Builder builder = ImageConfigImpl.builder();
        // A 15dp radius is converted to pixels for the screen's density, so a density of 3 gives
        // 45 pixels.
        builder.imageRadius(ArmsUtils.dip2px(context, 15.0F));
        builder.url(data.getPictureAddress());
        builder.imageView(holder.imageView);
        imageLoader.loadImage(context, builder.build());
    }
}
