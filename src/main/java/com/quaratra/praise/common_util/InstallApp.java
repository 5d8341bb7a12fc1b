/*
 * Reports whether the app with the hard-coded package name is installed: the lookup throws
 * NameNotFoundException when it is absent, which maps to false.
 */
package com.quaratra.praise.common_util;

import android.content.Context;
import android.content.pm.PackageManager;

/** 判断手机是否安装了某个应用 */
public class InstallApp {

    /** 是否安装了支付宝 */
    public static boolean isAliPayInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.eg.android.AlipayGphone", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
