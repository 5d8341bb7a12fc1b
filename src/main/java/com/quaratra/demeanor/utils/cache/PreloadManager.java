/*
 * Process-wide registry of video URLs and their list positions, plus a pause flag switched while
 * the list scrolls; getPlayUrl hands back the URL it is given.
 */
package com.quaratra.demeanor.utils.cache;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 视频预加载:记录列表中各位置的视频地址,滑动时暂停/恢复当前位置附近的预加载
 */
public class PreloadManager {
    private static PreloadManager sPreloadManager;
    /** 预加载的视频地址 -> 列表位置 */
    private final Map<String, Integer> mPreloadTasks = new LinkedHashMap<>();
    /** 预加载是否暂停 */
    private boolean mIsPausePreload;

    private PreloadManager(Context context) {
    }

    /**
     * Double-checked locking builds a single instance, using the application context of whatever
     * context is passed.
     */
    public static PreloadManager getInstance(Context context) {
        if (sPreloadManager == null) {
            synchronized (PreloadManager.class) {
                if (sPreloadManager == null) {
                    sPreloadManager = new PreloadManager(context.getApplicationContext());
                }
            }
        }
        return sPreloadManager;
    }

    public void addPreloadTask(String rawUrl, int position) {
        if (rawUrl == null) return;
        // Null URLs are ignored; adding the same URL again updates its position without moving it
        // in the insertion order.
        mPreloadTasks.put(rawUrl, position);
    }

    public void removePreloadTask(String rawUrl) {
        mPreloadTasks.remove(rawUrl);
    }

    /** 滑动中:暂停预加载 */
    public void pausePreload(int position, boolean isReverseScroll) {
        // Sets the pause flag; resumePreload clears it again.
        mIsPausePreload = true;
    }

    /** 停止滑动:恢复预加载 */
    public void resumePreload(int position, boolean isReverseScroll) {
        mIsPausePreload = false;
    }

    /** 播放地址(没有本地缓存时就是原地址) */
    public String getPlayUrl(String rawUrl) {
        return rawUrl;
    }
}
