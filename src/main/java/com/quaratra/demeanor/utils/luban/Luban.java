/*
 * Compresses one image file on a background thread. launch calls onStart on the calling thread,
 * then compress reads the bounds, picks a power-of-two sample size that brings the long side
 * within the gear's limit, decodes, and writes a JPEG into the cache directory. The result file or
 * any exception is posted to the main thread. load and setCompressListener must be called before
 * launch.
 */
package com.quaratra.demeanor.utils.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

/** 图片压缩:按档次缩小尺寸并以JPEG重新保存到缓存目录,在后台线程进行 */
public class Luban {
    private final File cacheDir;
    private File file;
    /**
     * Only 3 is treated specially: it caps the long side at 1280 with JPEG quality 60, and any
     * other value uses 1920 and 80.
     */
    private int gear = 3;
    private OnCompressListener listener;

    private Luban(Context context) {
        cacheDir = context.getCacheDir();
    }

    public static Luban get(Context context) {
        return new Luban(context);
    }

    public Luban load(File file) {
        this.file = file;
        return this;
    }

    /** 压缩档次:1 轻度, 3 较大压缩(长边不超过1280) */
    public Luban putGear(int gear) {
        this.gear = gear;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        this.listener = listener;
        return this;
    }

    public void launch() {
        final Handler main = new Handler(Looper.getMainLooper());
        // The listener must already be set; a null listener throws here, on the caller's thread.
        listener.onStart();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final File out = compress();
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(out);
                        }
                    });
                } catch (final Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(e);
                        }
                    });
                }
            }
        }).start();
    }

    private Bitmap decode(BitmapFactory.Options options) throws Exception {
        // Opens a fresh stream on each call because the bounds pass consumes the first one;
        // finally closes it even when decoding fails.
        InputStream in = new FileInputStream(file);
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }

    private File compress() throws Exception {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(options);
        // Input that cannot be read as an image leaves the width or height non-positive, and the
        // exception reaches onError.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IllegalArgumentException("not an image: " + file);
        }
        int longSide = Math.max(options.outWidth, options.outHeight);
        int max = gear == 3 ? 1280 : 1920;
        options.inSampleSize = 1;
        // A 4000x3000 photo at gear 3: 4000 > 1280 gives 2, 2000 > 1280 gives 4, 1000 fits, so it
        // decodes at 1000x750.
        while (longSide / options.inSampleSize > max) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = decode(options);
        // Timestamped name in the app cache directory; the source file is left untouched.
        File out = new File(cacheDir, "luban_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream stream = new FileOutputStream(out);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, gear == 3 ? 60 : 80, stream);
        } finally {
            stream.close();
        }
        return out;
    }
}
