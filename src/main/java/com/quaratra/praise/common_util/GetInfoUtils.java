/*
 * Reads the running app's versionName from the PackageManager, or returns an empty string if the
 * lookup of its own package fails.
 */
package com.quaratra.praise.common_util;

import android.content.Context;
import android.content.pm.PackageManager;

public class GetInfoUtils {

    /** 当前应用的版本名 */
    public static String getAPPVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
