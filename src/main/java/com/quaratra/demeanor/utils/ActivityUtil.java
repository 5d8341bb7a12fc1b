/*
 * Keeps a static list of detail pages in the order they were added, so the oldest can be finished
 * when too many are stacked.
 */
package com.quaratra.demeanor.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** 管理可叠加打开的详情页:只保留最近的几个 */
public class ActivityUtil {
    public static List<Activity> activityList = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activityList.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activityList.remove(activity);
    }

    /** 关闭最早打开的那个 */
    public static void removeOldActivity() {
        if (!activityList.isEmpty()) {
            // Index 0 is the earliest added; it leaves the list before finish, so a later
            // removeActivity for it changes nothing.
            activityList.remove(0).finish();
        }
    }
}
