/*
 * Looks up a string resource through the application context, usable without an Activity.
 */
package com.quaratra.demeanor.utils;

import com.quaratra.demeanor.base.MyApplication;

/** 读取字符串资源 */
public class WordUtil {
    public static String getString(int res) {
        return MyApplication.getContext().getString(res);
    }
}
