// Stand-in for PictureSelector 2.6 (com.github.LuckSiege.PictureSelector), whose served versions do
// not match the calls: the members the app calls.
package com.luck.picture.lib.engine;

import android.content.Context;

public interface CacheResourcesEngine {

    /** The local file behind a picked image's url. */
    String onCachePath(Context context, String url);
}
