/*
 * Finds the Activity behind a Context by following ContextWrapper base contexts, and returns null
 * when the chain ends without one.
 */
package com.pelleza.movies.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class ActivityUtils {
    public static Activity getActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        }
        int i = 0;
        do {
            if (context instanceof ContextWrapper) {
                if (context instanceof Activity) {
                    return (Activity) context;
                }
                // Walks at most 16 getBaseContext steps, then checks once more for an Activity and
                // gives up, so a long or looping wrapper chain cannot spin forever.
                if (i > 15) {
                    break;
                }
                context = ((ContextWrapper) context).getBaseContext();
                i++;
            } else {
                break;
            }
        } while (true);
        return null;
    }
}
