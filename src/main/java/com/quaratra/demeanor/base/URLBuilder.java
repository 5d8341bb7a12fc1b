/*
 * Turns parameter maps into Gson JSON and relative paths into absolute addresses on HOST,
 * percent-encoding the paths first.
 */
package com.quaratra.demeanor.base;

import android.net.Uri;

import com.google.gson.Gson;

import java.util.Map;

/** 接口参数与地址 */
public class URLBuilder {
    /** 服务器地址 */
    public static final String HOST = "https://www.app-host.example";

    /** 请求参数转为JSON字符串(再经AES加密) */
    public static String format(Map map) {
        return new Gson().toJson(map);
    }

    /** 图片、网页等的完整地址 */
    public static String getUrl(String path) {
        // Null and any value starting with "http" are returned untouched, so they are never
        // prefixed.
        if (path == null || path.startsWith("http")) {
            return path;
        }
        return HOST + getURLs(path);
    }

    /** 路径中的中文等字符编码 */
    public static String getURLs(String path) {
        return Uri.encode(path, "/:?=&%#.-_~");
    }
}
