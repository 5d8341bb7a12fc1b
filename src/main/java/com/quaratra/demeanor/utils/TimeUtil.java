/*
 * Turns a duration in seconds into a clock string; getTime picks the hour format when format is
 * null and time is at least 3600.
 */
package com.quaratra.demeanor.utils;

import java.util.Locale;

/**
 * 播放时间格式化, 时间单位为秒
 */
public class TimeUtil {
    private static final String FORMAT_MINUTE = "%02d:%02d";
    private static final String FORMAT_HOUR = "%02d:%02d:%02d";

    /**
     * 按总时长选格式: 不到一小时 mm:ss, 否则 HH:mm:ss
     */
    public static String getFormat(long time) {
        return time >= 3600 ? FORMAT_HOUR : FORMAT_MINUTE;
    }

    public static String getTime(String format, long time) {
        if (format == null) {
            format = getFormat(time);
        }
        long hour = time / 3600;
        // 3725 seconds gives 1 hour, 2 minutes and 5 seconds, printed "01:02:05" in the hour
        // format.
        long minute = time % 3600 / 60;
        long second = time % 60;
        if (FORMAT_HOUR.equals(format)) {
            return String.format(Locale.getDefault(), format, hour, minute, second);
        }
        // Any format other than FORMAT_HOUR prints total minutes, so 3725 becomes "62:05" instead
        // of wrapping at the hour.
        return String.format(Locale.getDefault(), format, time / 60, second);
    }
}
