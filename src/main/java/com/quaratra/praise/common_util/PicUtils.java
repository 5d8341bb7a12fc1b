/*
 * Turns an image Uri into a file path. File Uris give their path directly; others are queried for
 * the MediaStore DATA column. The Uri's own path is the fallback when the query yields no cursor,
 * no row or a null value.
 */
package com.quaratra.praise.common_util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/** 图片 */
public class PicUtils {

    /** 由相册选图返回的Uri得到图片文件路径 */
    public static String getPicPath(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    // Throws IllegalArgumentException if the provider lacks the DATA column; the
                    // finally block still closes the cursor.
                    String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                    if (path != null) {
                        return path;
                    }
                }
            } finally {
                cursor.close();
            }
        }
        return uri.getPath();
    }
}
