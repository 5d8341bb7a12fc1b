/*
 * Glide transformation that scales the source to cover the target size, centres it, and paints it
 * into a rounded rectangle, with setExceptCorner choosing corners that stay square. transform
 * draws through a BitmapShader, so the rounded shape and any square corner patches sample the same
 * scaled image. getId folds the radius and the four flags into Glide's cache key.
 */
package com.quaratra.demeanor.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/** Glide 圆角: 先居中裁剪到目标大小, 再切圆角, 可指定哪几个角不要圆角 */
public class CornerTransform extends BitmapTransformation {

    private float radius;
    /**
     * True means that corner is drawn square; all four start false, so every corner is rounded
     * until setExceptCorner is called.
     */
    private boolean exceptLeftTop, exceptLeftBottom, exceptRightTop, exceptRightBottom;

    public CornerTransform(Context context, float radius) {
        super(context);
        this.radius = radius;
    }

    /** 不要圆角的角: 上左，下左，上右，下右，不要为true */
    public void setExceptCorner(boolean leftTop, boolean leftBottom, boolean rightTop, boolean rightBottom) {
        this.exceptLeftTop = leftTop;
        this.exceptLeftBottom = leftBottom;
        this.exceptRightTop = rightTop;
        this.exceptRightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Reuses a pooled bitmap of the exact output size when one is available, otherwise
        // allocates a new one.
        Bitmap result = pool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        }
        // 居中裁剪
        float scale = Math.max((float) outWidth / toTransform.getWidth(), (float) outHeight / toTransform.getHeight());
        Matrix matrix = new Matrix();
        // The larger ratio makes the image cover the whole output: a 200x100 source into 100x100
        // gives scale 1, and the translate shifts x by (100 - 200) / 2 = -50, cropping 50 pixels
        // from each side.
        matrix.setScale(scale, scale);
        matrix.postTranslate((outWidth - toTransform.getWidth() * scale) / 2, (outHeight - toTransform.getHeight() * scale) / 2);
        BitmapShader shader = new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(matrix);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(shader);

        Canvas canvas = new Canvas(result);
        canvas.drawRoundRect(new RectF(0, 0, outWidth, outHeight), radius, radius, paint);
        // 不要圆角的角补回直角
        if (exceptLeftTop) {
            // Fills the radius-sized square at this corner with the same shader, covering the
            // rounded cut so the corner shows square.
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        if (exceptRightTop) {
            canvas.drawRect(outWidth - radius, 0, outWidth, radius, paint);
        }
        if (exceptLeftBottom) {
            canvas.drawRect(0, outHeight - radius, radius, outHeight, paint);
        }
        if (exceptRightBottom) {
            canvas.drawRect(outWidth - radius, outHeight - radius, outWidth, outHeight, paint);
        }
        return result;
    }

    @Override
    public String getId() {
        // Each radius and flag combination yields its own id, so Glide caches every variant
        // separately.
        return "CornerTransform" + radius + exceptLeftTop + exceptLeftBottom + exceptRightTop + exceptRightBottom;
    }
}
