/*
 * Static file helpers: a check for whether a path exists, and a copy of one asset into a directory
 * under the asset's own name.
 */
package com.tencent.tiktok.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** 文件工具 */
public class FileUtils {

    public static boolean checkFileExits(String path) {
        return new File(path).exists();
    }

    /** 把assets里的文件拷到目录destDir下(同名) */
    public static void copyFileFromAssets(Context context, String assetName, String destDir) {
        // The destination directory is created first if it is missing.
        File dir = new File(destDir);
        dir.mkdirs();
        // try-with-resources closes both streams even when the copy fails. An IOException is
        // printed and not rethrown.
        try (InputStream in = context.getAssets().open(assetName);
             OutputStream out = new FileOutputStream(new File(dir, assetName))) {
            byte[] buffer = new byte[8192];
            int len;
            // read returns -1 at end of stream. With a non-empty buffer it never returns 0, so the
            // loop stops only there.
            while ((len = in.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
