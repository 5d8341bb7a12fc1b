/*
 * Process-wide singleton around the "user" SharedPreferences file: put and get store strings, a
 * few flags are booleans, and login state comes from whether a uid is stored. Each call looks the
 * preferences up again through the application context. Writes use apply, so they return before
 * the disk write finishes.
 */
package com.quaratra.demeanor.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.quaratra.demeanor.base.MyApplication;

/** 用户信息与本地设置(SharedPreferences) */
public class UserUtils {
    private static UserUtils instance;

    /**
     * synchronized keeps two threads from creating separate instances.
     */
    public static synchronized UserUtils getInstance() {
        if (instance == null) {
            instance = new UserUtils();
        }
        return instance;
    }

    private SharedPreferences sp() {
        return MyApplication.getContext().getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    private void put(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    private String get(String key) {
        // Missing string keys read as "", not null; the latitude and longitude getters below are
        // the exceptions.
        return sp().getString(key, "");
    }

    public void saveUid(String uid) {
        put("uid", uid);
    }

    public String getUid() {
        return get("uid");
    }

    /** 是否已登录 */
    public boolean isLogin() {
        // Logged in means a non-empty uid; saving "" or null makes this return false.
        return !TextUtils.isEmpty(getUid());
    }

    public void saveTel(String tel) {
        put("tel", tel);
    }

    public String getTel() {
        return get("tel");
    }

    /** 未定位时为null(调用处据此先请求定位) */
    public String getLatitude() {
        // Unlike get, the default here is null.
        return sp().getString("latitude", null);
    }

    public String getLongitude() {
        return sp().getString("longitude", null);
    }

    /** 搜索历史,以"#,"分隔 */
    public String getSearchHistory() {
        // The whole history is a single string; splitting and joining it is left to the caller.
        return get("searchHistory");
    }

    public void saveSearchHistory(String history) {
        put("searchHistory", history);
    }

    public void savePayOrder(String order) {
        put("payOrder", order);
    }

    public String getPayOrder() {
        return get("payOrder");
    }

    public void savePayType(String type) {
        put("payType", type);
    }

    /** 是否第一次显示用户协议提示 */
    public boolean getIsFirstShowProtocol() {
        // Defaults to true, so a fresh install reads as first time until
        // saveIsFirstProtocol(false) is called.
        return sp().getBoolean("isFirstProtocol", true);
    }

    public void saveIsFirstProtocol(boolean isFirst) {
        sp().edit().putBoolean("isFirstProtocol", isFirst).apply();
    }

    /** 是否第一次进入(引导页) */
    public boolean getIsFirstDirect() {
        // Same default-true rule as the protocol flag.
        return sp().getBoolean("isFirstDirect", true);
    }

    public void saveIsFirstDirect(boolean isFirst) {
        sp().edit().putBoolean("isFirstDirect", isFirst).apply();
    }

    /** apk下载地址 */
    public void saveLink(String link) {
        put("link", link);
    }

    public void saveRefreshStore(String refresh) {
        put("refreshStore", refresh);
    }

    /** 服务器最新版本号 */
    public void saveVersion(String version) {
        put("version", version);
    }

    public void setAction(String action) {
        put("action", action);
    }

    public void setFlag(String flag) {
        put("flag", flag);
    }
}
