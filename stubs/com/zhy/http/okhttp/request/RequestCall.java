// Stand-in for okhttputils' RequestCall (see com.zhy.http.okhttp.OkHttpUtils): runs the request on OkHttp's
// threads, parses there, and delivers onResponse/onError/onAfter on the main thread.
package com.zhy.http.okhttp.request;

import android.os.Handler;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    public void execute(final Callback callback) {
        final Handler delivery = OkHttpUtils.getInstance().getDelivery();
        // A null callback throws here, whereas okhttputils falls back to a default callback that
        // does nothing.
        callback.onBefore(request);
        final Call call = OkHttpUtils.getInstance().getOkHttpClient().newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFail(delivery, callback, call, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (call.isCanceled()) {
                        sendFail(delivery, callback, call, new IOException("Canceled!"));
                    } else if (!response.isSuccessful()) {
                        sendFail(delivery, callback, call, new RuntimeException(response.body().string()));
                    } else {
                        final Object result = callback.parseNetworkResponse(response);
                        delivery.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onResponse(result);
                                callback.onAfter();
                            }
                        });
                    }
                } catch (Exception e) {
                    sendFail(delivery, callback, call, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void sendFail(Handler delivery, final Callback callback, final Call call, final Exception e) {
        delivery.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e);
                callback.onAfter();
            }
        });
    }
}
