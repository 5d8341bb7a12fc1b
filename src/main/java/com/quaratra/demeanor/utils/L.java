/*
 * Writes error-level log lines under the fixed tag "demeanor".
 */
package com.quaratra.demeanor.utils;

import android.util.Log;

/**
 * 日志
 */
public class L {
    private static final String TAG = "demeanor";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
