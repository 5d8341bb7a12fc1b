package com.quaratra.praise.common_util;

import android.content.Context;
import android.widget.Toast;

/** 吐司 */
public class ToastUtils {

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
