/*
 * Gives nine-grid cells a plain Glide load of the url, with no placeholder or transform. It takes
 * effect once it is passed to NineGridViewGroup.setImageLoader.
 */
package com.pelleza.movies.utils.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.pelleza.movies.mvp.ui.viewpager.preview.NineGridViewGroup;

/**
 * Loads the images of every nine-grid with Glide.
 */
public class GlideNineGridImageLoader implements NineGridViewGroup.ImageLoader {

    @Override
    public void onDisplayImage(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }
}
