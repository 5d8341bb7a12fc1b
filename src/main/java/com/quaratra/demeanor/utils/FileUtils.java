/*
 * Formats byte counts for display and turns a picked image Uri into a file path.
 */
package com.quaratra.demeanor.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.text.DecimalFormat;

public class FileUtils {

    /** 文件大小:如 1.5 MB */
    public static String readableFileSize(long size) {
        // Zero and negative sizes both show "0 B", which also keeps log10 away from non-positive
        // input.
        if (size <= 0) return "0 B";
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        // Picks the power of 1024: 1536 bytes gives log10(1536)/log10(1024) ≈ 1.06, so group 1,
        // and 1536/1024 = 1.5 formats as "1.5 KB".
        int group = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, group)) + " " + units[group];
    }

    /** 由Uri得到文件路径(裁剪结果是file://,相册是content://) */
    public static String getPathFromUri(Context context, Uri uri) {
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        return cursor.getString(0);
                    }
                } finally {
                    cursor.close();
                }
            }
        }
        return uri.getPath();
    }
}
