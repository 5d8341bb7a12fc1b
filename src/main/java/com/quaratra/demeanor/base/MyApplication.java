/*
 * Application class that starts Fresco once at launch and keeps the application context for static
 * access. It also holds atyStack, which BaseActivity fills and empties; getActivity searches that
 * stack and exit finishes every activity in it.
 */
package com.quaratra.demeanor.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;

import java.util.ArrayList;
import java.util.List;

public class MyApplication extends Application {
    private static Context context;
    /** 打开的Activity栈 */
    public static List<Activity> atyStack = new ArrayList<>();
    /** 从订单详情进入的支付 */
    public static boolean orderDetial = false;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        Fresco.initialize(this);
    }

    public static Context getContext() {
        return context;
    }

    /** 栈中该类的Activity */
    public static Activity getActivity(Class<?> cls) {
        for (Activity activity : atyStack) {
            // Needs an exact class match, so a subclass does not count; among several instances,
            // the earliest one added is returned.
            if (activity.getClass().equals(cls)) {
                return activity;
            }
        }
        return null;
    }

    /** 退出应用:关闭所有Activity */
    public static void exit() {
        // Loops over a copy, so it is not disturbed if finishing an activity removes entries from
        // atyStack.
        for (Activity activity : new ArrayList<>(atyStack)) {
            activity.finish();
        }
        atyStack.clear();
    }
}
