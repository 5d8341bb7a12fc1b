/*
 * Converts a pixel length to dp using the display density of the given context.
 */
package com.quaratra.praise.utils;

import android.content.Context;

public class AppUtils {

    /** px转dp */
    public static int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to the nearest whole dp: 100px at
        // density 3 gives 33.33 + 0.5 = 33.83, which becomes 33.
        return (int) (pxValue / scale + 0.5f);
    }
}
