/*
 * Lazily created singleton that reads the display width in pixels once, on the first getInstance,
 * and returns that stored value afterwards.
 */
package com.quaratra.demeanor.utils;

import android.content.res.Resources;

/**
 * 屏幕尺寸
 */
public class ScreenDimenUtil {
    private static ScreenDimenUtil sInstance;
    private int mScreenWdith;

    private ScreenDimenUtil() {
        // Resources.getSystem needs no Context, so the first call can come from anywhere.
        mScreenWdith = Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static ScreenDimenUtil getInstance() {
        if (sInstance == null) {
            sInstance = new ScreenDimenUtil();
        }
        return sInstance;
    }

    public int getScreenWdith() {
        return mScreenWdith;
    }
}
