/*
 * Holds one image request for GlideImageLoaderStrategy. It adds a circle flag and a corner radius
 * to the fields inherited from ImageConfig, and all of them are filled through Builder.
 */
package com.pelleza.movies.utils.image;

import android.widget.ImageView;

import com.jess.arms.http.imageloader.ImageConfig;

/**
 * What the app's image loader is asked to show: the url, into which view, with which placeholder
 * and error image, and whether as a circle or with rounded corners.
 */
public class ImageConfigImpl extends ImageConfig {

    private boolean isCircle;
    private int imageRadius;

    public boolean isCircle() {
        return isCircle;
    }

    public int getImageRadius() {
        return imageRadius;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {

        private final ImageConfigImpl config = new ImageConfigImpl();

        /**
         * The setters write the inherited fields directly. Anything not set stays null, 0 or
         * false, which the strategy reads as no placeholder, no error image and no shape.
         */
        public Builder url(String url) { config.url = url; return this; }
        public Builder placeholder(int placeholder) { config.placeholder = placeholder; return this; }
        public Builder errorPic(int errorPic) { config.errorPic = errorPic; return this; }
        public Builder imageView(ImageView imageView) { config.imageView = imageView; return this; }
        public Builder isCircle(boolean isCircle) { config.isCircle = isCircle; return this; }
        public Builder imageRadius(int imageRadius) { config.imageRadius = imageRadius; return this; }

        /**
         * Returns the builder's own instance rather than a copy, so calling setters after build
         * still changes that config.
         */
        public ImageConfigImpl build() {
            return config;
        }
    }
}
