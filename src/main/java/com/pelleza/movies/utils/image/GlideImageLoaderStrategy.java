/*
 * Builds one Glide request from an ImageConfigImpl: the url, an optional placeholder and error
 * drawable, and at most one shape transform, loaded into the config's view.
 */
package com.pelleza.movies.utils.image;

import android.app.Activity;
import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.jess.arms.http.imageloader.BaseImageLoaderStrategy;
import com.pelleza.movies.utils.image.ImageConfigImpl;

/**
 * The app's image loading strategy: Glide, with the config's placeholder, error image and shape.
 */
public class GlideImageLoaderStrategy implements BaseImageLoaderStrategy<ImageConfigImpl> {

    @Override
    public void loadImage(Context context, ImageConfigImpl config) {
        // Glide refuses to start a load for a destroyed activity, so such a request is dropped
        // quietly here.
        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
            return;
        }
        RequestBuilder<?> request = Glide.with(context).load(config.getUrl());
        // A resource id of 0 means none was set, so the request keeps Glide's default.
        if (config.getPlaceholder() != 0) {
            request = request.placeholder(config.getPlaceholder());
        }
        if (config.getErrorPic() != 0) {
            request = request.error(config.getErrorPic());
        }
        // The circle takes precedence. The corner radius applies only when the image is not
        // circular and the radius is greater than zero.
        if (config.isCircle()) {
            request = request.transform(new CircleCrop());
        } else if (config.getImageRadius() > 0) {
            request = request.transform(new RoundedCorners(config.getImageRadius()));
        }
        request.into(config.getImageView());
    }
}
