/*
 * Downloads one video URL into the public DCIM folder on a background thread and reports progress
 * and the finished file through VideoDownListener on the main thread. mVideoDownListener starts
 * the thread, and download streams the response body into a new timestamped .mp4 file. Each
 * progress value and the final file are posted through mHandler, which is bound to the main
 * looper. Failures, whether a non-success status or an IOException, are only logged, and the
 * listener then gets no further call.
 */
package com.quaratra.demeanor.ui.service;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 下载视频到相册目录, 回调在主线程
 */
public class DownVideo {
    private static final String TAG = "DownVideo";

    private String mUrl;
    /**
     * Bound to the main looper, so posted callbacks run on the UI thread whichever thread builds
     * this object.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public interface VideoDownListener {
        void onResponse(File file);

        /**
         * progress is a fraction from 0 to 1; total is the length the server reported, which
         * OkHttp gives as -1 when it is unknown.
         */
        void inProgress(float progress, long total);
    }

    public DownVideo(String url) {
        mUrl = url;
    }

    /**
     * 开始下载
     */
    public void mVideoDownListener(final VideoDownListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(listener);
            }
        }).start();
    }

    private void download(final VideoDownListener listener) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        dir.mkdirs();
        // The millisecond timestamp in the name keeps repeated downloads from overwriting one
        // another.
        final File file = new File(dir, "video_" + System.currentTimeMillis() + ".mp4");
        Request request = new Request.Builder().url(mUrl).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // A non-2xx status ends here after logging; neither listener method is called.
            if (!response.isSuccessful()) {
                Log.e(TAG, "download failed: " + response.code());
                return;
            }
            final long total = response.body().contentLength();
            InputStream in = response.body().byteStream();
            FileOutputStream out = new FileOutputStream(file);
            byte[] buf = new byte[8192];
            long sum = 0;
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
                sum += len;
                // With total 1000 and sum 250 this gives 0.25; when the length is unknown,
                // progress stays 0.
                final float progress = total > 0 ? sum * 1.0f / total : 0;
                // One post per read of up to 8 KB; progress is a final local, so each posted
                // runnable keeps its own value.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.inProgress(progress, total);
                    }
                });
            }
            out.flush();
            out.close();
            // Posted only after the stream is flushed and closed, so the listener receives the
            // complete file.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onResponse(file);
                }
            });
        } catch (IOException e) {
            Log.e(TAG, "download failed", e);
        }
    }
}
