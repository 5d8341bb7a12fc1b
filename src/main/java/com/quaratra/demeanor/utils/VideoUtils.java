/*
 * Detaches a view from its current parent so it can be added elsewhere; null views and views whose
 * parent is not a ViewGroup are left as they are.
 */
package com.quaratra.demeanor.utils;

import android.view.View;
import android.view.ViewGroup;

public class VideoUtils {
    /** 把播放器从原来的父布局中移除 */
    public static void removeViewFormParent(View v) {
        if (v == null) return;
        if (v.getParent() instanceof ViewGroup) {
            ((ViewGroup) v.getParent()).removeView(v);
        }
    }
}
