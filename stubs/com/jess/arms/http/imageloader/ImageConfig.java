// Stand-in for MVPArms (me.jessyan:arms), which no registry serves: the members the app calls.
package com.jess.arms.http.imageloader;

import android.widget.ImageView;

/**
 * What to load, where to show it and what to show meanwhile.
 */
public class ImageConfig {

    protected String url;
    protected ImageView imageView;
    protected int placeholder;
    protected int errorPic;

    public String getUrl() { return url; }
    public ImageView getImageView() { return imageView; }
    public int getPlaceholder() { return placeholder; }
    public int getErrorPic() { return errorPic; }
}
