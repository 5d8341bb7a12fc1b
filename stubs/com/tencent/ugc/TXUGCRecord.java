// Stand-in for Tencent LiteAV UGC's TXUGCRecord (a camera recording device): it shows no preview and encodes nothing; stopping writes a file with fixed content to the path given at start, one byte per recorded millisecond, and reports it as the device would.
package com.tencent.ugc;

import android.content.Context;
import android.os.SystemClock;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.FileOutputStream;
import java.io.IOException;

public class TXUGCRecord {
    private static TXUGCRecord instance;
    private TXRecordCommon.ITXVideoRecordListener listener;
    private TXCloudVideoView previewView;
    private String bgmPath;
    private String videoPath;
    private String coverPath;
    private long startTime = -1;

    private TXUGCRecord() {
    }

    public static synchronized TXUGCRecord getInstance(Context context) {
        if (instance == null) {
            instance = new TXUGCRecord();
        }
        return instance;
    }

    public void setVideoRecordListener(TXRecordCommon.ITXVideoRecordListener listener) {
        this.listener = listener;
    }

    public int startCameraSimplePreview(TXCloudVideoView view) {
        previewView = view;
        return 0;
    }

    public void stopCameraPreview() {
        previewView = null;
    }

    public int setBGM(String path) {
        bgmPath = path;
        return 0;
    }

    /** 0: started; -1: already recording */
    public int startRecord(String videoFilePath, String coverPath) {
        if (startTime >= 0) return -1;
        this.videoPath = videoFilePath;
        this.coverPath = coverPath;
        startTime = SystemClock.uptimeMillis();
        return 0;
    }

    public int stopRecord() {
        if (startTime < 0) return -1;
        long duration = SystemClock.uptimeMillis() - startTime;
        startTime = -1;
        TXRecordCommon.TXRecordResult result = new TXRecordCommon.TXRecordResult();
        result.videoPath = videoPath;
        // Only the cover path is passed back; no cover image is written there, unlike the SDK,
        // which saves a cover picture of the recording.
        result.coverPath = coverPath;
        try (FileOutputStream out = new FileOutputStream(videoPath)) {
            byte[] bytes = new byte[(int) Math.max(1, duration)];
            for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) (i * 7 + 1);
            out.write(bytes);
            result.retCode = TXRecordCommon.RECORD_RESULT_OK;
            result.descMsg = "record success";
        } catch (IOException e) {
            result.retCode = TXRecordCommon.RECORD_RESULT_FAILED;
            result.descMsg = String.valueOf(e);
        }
        if (listener != null) {
            // Progress is reported only once, at stop, with the whole duration, whereas the SDK
            // reports it again and again while recording.
            listener.onRecordProgress(duration);
            listener.onRecordComplete(result);
        }
        return 0;
    }
}
