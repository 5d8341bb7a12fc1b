/*
 * Writes info-level log messages under one fixed tag.
 */
package com.quaratra.praise.common_util;

import android.util.Log;

/** 日志 */
public class LogUtils {
    private static final String TAG = "LogUtils";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
