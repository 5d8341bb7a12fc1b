/*
 * Sizes a banner to full width with a height of two fifths of the screen width, taking that width
 * from either the window's display or the resource metrics. Both paths share bannerParams, which
 * edits the view's existing layout params in place, or creates new ones, and returns them for the
 * caller to apply.
 */
package com.quaratra.praise.common_util;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

/** 按屏幕宽度算出轮播图的高度 */
public class WindowDisplayManager {
    /** 轮播图 宽:高 = 5:2 */
    private static final float BANNER_RATIO = 2f / 5f;

    /** 首页轮播图:宽度铺满屏幕,高度按比例 */
    public static ViewGroup.LayoutParams getBannerHeight(Activity activity, View banner) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return bannerParams(banner, metrics.widthPixels);
    }

    /** 兑换列表的轮播图 */
    public static ViewGroup.LayoutParams getRlBannerHeight(Context context, View banner) {
        return bannerParams(banner, context.getResources().getDisplayMetrics().widthPixels);
    }

    private static ViewGroup.LayoutParams bannerParams(View banner, int screenWidth) {
        ViewGroup.LayoutParams params = banner.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        }
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // At 1080px wide the height is 1080 × 0.4 = 432px.
        params.height = Math.round(screenWidth * BANNER_RATIO);
        return params;
    }
}
