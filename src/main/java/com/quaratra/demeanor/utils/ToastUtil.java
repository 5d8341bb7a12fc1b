/*
 * Shows a short toast through the application context, so no Activity is needed; Toast still needs
 * a Looper thread such as the main thread.
 */
package com.quaratra.demeanor.utils;

import android.widget.Toast;

import com.quaratra.demeanor.base.MyApplication;

public class ToastUtil {
    public static void show(String s) {
        Toast.makeText(MyApplication.getContext(), s, Toast.LENGTH_SHORT).show();
    }
}
