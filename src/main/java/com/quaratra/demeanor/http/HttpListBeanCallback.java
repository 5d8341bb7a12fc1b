/*
 * Base callback for list requests, built on Utils.MyResultCallback. The body is read as trimmed
 * text and logged, and Gson reads its code and message. Only a code of "200" reaches onSuccess,
 * which keeps the code as a string. Other codes and request failures both end in the no-arg
 * onError hook.
 */
package com.quaratra.demeanor.http;

import android.util.Log;

import com.quaratra.demeanor.entity.BaseEntity;
import com.quaratra.demeanor.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 *         用于对象LIST的数据请求回调类
 */

public abstract class HttpListBeanCallback<T> extends Utils.MyResultCallback<String> {
    private static final String TAG = "HttpListBeanCallback";

    @Override
    public void onBefore(Request request) { //请求开始前
        super.onBefore(request);
    }

    @Override
    public void onAfter() { //请求结束后
        super.onAfter();
    }

    @Override
    public void onError(Call call, Exception e) {
        // Lets the parent class handle the failure first, then logs it and calls the subclass
        // hook.
        super.onError(call, e);
        Log.i(TAG, "onError: " + e.toString());
        onError();
    }

    @Override
    public void inProgress(float progress) {
        super.inProgress(progress);
    }

    @Override
    public String parseNetworkResponse(Response response) throws Exception {
        String jsonResponse = response.body().string().trim();
        Log.i(TAG, "parseNetworkResponse: " + jsonResponse);
        return jsonResponse;
    }

    @Override
    public void onResponse(String jsonResponse) {
        // 处理请求结果
        BaseEntity<T> baseEntity = new Gson().fromJson(jsonResponse, new TypeToken<BaseEntity<T>>() {
        }.getType());

        // If parsing yields null, as Gson does for an empty body, neither onSuccess nor onError is
        // called.
        if (baseEntity != null) {
            // With the constant on the left, a null code simply fails the match and goes to
            // onError instead of throwing.
            if ("200".equals(baseEntity.getCode())) {
                onSuccess(baseEntity.getCode(), baseEntity.getMsg(), jsonResponse);
            } else {
                onError();
            }
        }


    }

    public abstract void onSuccess(String code, String msg, String jsonResponse);

    public void onError() {

    }
}
