// Stand-in for PictureSelector 2.6 (com.github.LuckSiege.PictureSelector), whose served versions do
// not match the calls: the members the app calls.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private PictureMimeType() {
    }

    public static int ofImage() {
        return 1;
    }
}
