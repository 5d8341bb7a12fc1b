/*
 * Checks runtime permissions against one Activity kept in a static field, and asks the system for
 * any that are missing. The answer arrives in that Activity's onRequestPermissionsResult with
 * request code 0, where verifyPermissions checks the grant array. The constructor must run before
 * checkPermissions, because it is what sets the Activity.
 */
package com.quaratra.praise.common_util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/** 权限 */
public class AuthorUtils {
    /** 申请权限的requestCode */
    public static final int PERMISSON_REQUESTCODE = 0;
    private static Activity activity;

    /**
     * Stores the Activity statically, so every later static call uses the most recently
     * constructed one.
     */
    public AuthorUtils(Activity activity) {
        AuthorUtils.activity = activity;
    }

    /** 权限都已授予返回true;否则申请未授予的权限,结果回到onRequestPermissionsResult */
    public static boolean checkPermissions(String... permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            return true;
        }
        // Only the denied subset is requested; false here means the request is pending, not
        // refused.
        ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), PERMISSON_REQUESTCODE);
        return false;
    }

    /** 是否所有权限都已授予 */
    public static boolean verifyPermissions(int[] grantResults) {
        // An empty grantResults array yields true.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before truncation rounds to nearest: 10dp at density 1.5 gives 15 + 0.5 =
        // 15.5, cast to 15.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
