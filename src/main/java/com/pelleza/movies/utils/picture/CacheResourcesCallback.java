/*
 * Resolves an image url to the absolute path of the file that Glide downloads or already holds in
 * its cache. create and getInstance share one instance.
 */
package com.pelleza.movies.utils.picture;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.CacheResourcesEngine;

import java.io.File;

/**
 * The local file behind an image url: Glide's cached download, or null when there is none.
 */
public class CacheResourcesCallback implements CacheResourcesEngine {

    private static final CacheResourcesCallback INSTANCE = new CacheResourcesCallback();

    public static CacheResourcesCallback create() {
        return INSTANCE;
    }

    public static CacheResourcesCallback getInstance() {
        return INSTANCE;
    }

    @Override
    public String onCachePath(Context context, String url) {
        try {
            // get() blocks the calling thread until the download ends. Any failure, including
            // interruption, returns null.
            File file = Glide.with(context).downloadOnly().load(url).submit().get();
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
