/*
 * Base callback for the okhttp utility library whose onError only logs the exception at info
 * level; subclasses still supply parsing and success handling.
 */
package com.quaratra.demeanor.utils;

import com.quaratra.praise.common_util.LogUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;

public class Utils {

    /** 网络请求回调:子类解析返回数据 */
    public abstract static class MyResultCallback<T> extends Callback<T> {
        @Override
        public void onError(Call call, Exception e) {
            LogUtils.i("请求失败 " + e);
        }
    }
}
