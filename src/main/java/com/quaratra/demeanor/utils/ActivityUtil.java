package com.quaratra.demeanor.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** 详情页里再打开详情时记下打开的页面,超过两层就关掉最早的一个 */
public class ActivityUtil {
    public static List<Activity> activityList = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activityList.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activityList.remove(activity);
    }

    /** 关闭最早打开的页面 */
    public static void removeOldActivity() {
        activityList.remove(0).finish();
    }
}
