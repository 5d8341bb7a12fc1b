/*
 * Gives the screen width from a Context, and converts between dp and px using the system
 * Resources' density, so those two conversions need no Context.
 */
package com.quaratra.praise.common_util;

import android.content.Context;
import android.content.res.Resources;

/** 屏幕尺寸与dp/px换算 */
public class ScreenUtil {

    /** 屏幕宽度(px) */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** dp转px(按系统屏幕密度) */
    public static int dip2px(float dpValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /** px转dp(按系统屏幕密度) */
    public static int px2dip(float pxValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        // At density 3, 100px gives 33.3 + 0.5, truncated to 33dp.
        return (int) (pxValue / scale + 0.5f);
    }
}
