package com.quaratra.demeanor.utils;

import android.content.Context;
import android.content.Intent;

import com.quaratra.demeanor.base.URLBuilder;
import com.quaratra.demeanor.ui.activity.GameDetailActivity;
import com.quaratra.demeanor.ui.activity.LoginActivity;
import com.quaratra.demeanor.ui.activity.NormalWebViewActivity;
import com.quaratra.demeanor.ui.activity.SearchActivity;

/** 页面跳转 */
public class IntentUtils {

    /** 网页:url为完整地址或服务器上的路径 */
    public static void IntentToCommonWebView(Context context, boolean showTitle, boolean share, int type, boolean refresh, String url) {
        Intent intent = new Intent(context, NormalWebViewActivity.class);
        intent.putExtra("url", URLBuilder.getUrl(url));
        context.startActivity(intent);
    }

    /** 登录 */
    public static void IntentToLogin(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    /** 赛事详情 */
    public static void IntentToGame(Context context, String matchId) {
        Intent intent = new Intent(context, GameDetailActivity.class);
        intent.putExtra("matchId", matchId);
        context.startActivity(intent);
    }

    /** 搜索 */
    public static void IntentToSearch(Context context) {
        context.startActivity(new Intent(context, SearchActivity.class));
    }
}
