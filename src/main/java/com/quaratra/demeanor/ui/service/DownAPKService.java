/*
 * Downloads an APK from the "url" extra on a background thread into the app's external downloads
 * directory, then opens the installer on it. Each start command gets its own thread. When a thread
 * finishes, it calls stopSelf with its own startId, which stops the service only if no later start
 * command has arrived. Failures are logged and still end in stopSelf.
 */
package com.quaratra.demeanor.ui.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;

import com.quaratra.praise.common_util.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** 后台下载新版本apk,下载完成后打开安装 */
public class DownAPKService extends Service {
    /**
     * A fixed file name, so each download targets the same path and replaces the previous file.
     */
    public static final String APK_NAME = "demeanor.apk";

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        // Read on the calling thread. A null url reaches the request builder and fails there,
        // which lands in the catch below.
        final String url = intent.getStringExtra("url");
        final File apk = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), APK_NAME);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    download(url, apk);
                    // install runs only after download returned normally, so a failed or partial
                    // download never opens the installer.
                    install(apk);
                } catch (Exception e) {
                    LogUtils.i("apk下载失败 " + e);
                }
                // Reached on both the success and the failure path, so every start command
                // eventually releases its startId.
                stopSelf(startId);
            }
        }).start();
        // START_NOT_STICKY keeps the system from restarting a killed service. An interrupted
        // download is therefore not resumed, and onStartCommand never receives a null intent from
        // such a restart.
        return START_NOT_STICKY;
    }

    private void download(String url, File apk) throws Exception {
        // The body goes into a ".part" file that is renamed only after the whole body has been
        // read. The APK path never holds a half-written file, though a failed download leaves the
        // ".part" file in place.
        File part = new File(apk.getPath() + ".part");
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            // Any non-2xx status throws with its code, for example "HTTP 404", which run logs.
            if (!response.isSuccessful()) {
                throw new Exception("HTTP " + response.code());
            }
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                // Copies in 8 KB chunks until read returns -1 at the end of the stream. Both
                // streams are closed by the enclosing try.
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            }
        }
        if (!part.renameTo(apk)) {
            throw new Exception("rename failed");
        }
    }

    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from a Service
        // context rather than an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so the service cannot be bound and is used only through startService.
        return null;
    }
}
