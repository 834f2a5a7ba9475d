// Stand-in for PictureSelector 2.6 (com.github.LuckSiege.PictureSelector), whose served versions do
// not match the calls: the members the app calls.
package com.luck.picture.lib.tools;

import android.os.Build;

public final class SdkVersionUtils {

    private SdkVersionUtils() {
    }

    public static boolean checkedAndroid_Q() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
