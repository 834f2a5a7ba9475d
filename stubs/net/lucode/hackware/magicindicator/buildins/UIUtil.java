// Stand-in for MagicIndicator (com.github.hackware1993:MagicIndicator), which no registry serves:
// the members the app calls. Titles sit side by side; the selected one is drawn on the
// indicator colour in the clip colour.
package net.lucode.hackware.magicindicator.buildins;

import android.content.Context;

public final class UIUtil {

    private UIUtil() {
    }

    public static int dip2px(Context context, double dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5);
    }
}
