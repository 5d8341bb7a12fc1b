package com.quaratra.demeanor.utils;

import android.content.Context;
import android.content.Intent;

import com.quaratra.demeanor.base.URLBuilder;
import com.quaratra.demeanor.ui.activity.LoginActivity;
import com.quaratra.demeanor.ui.activity.NormalWebViewActivity;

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
}
