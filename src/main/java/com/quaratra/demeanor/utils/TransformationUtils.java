/*
 * Glide target that sets the loaded bitmap, then resizes the ImageView's height so it keeps the
 * bitmap's aspect ratio at the view's current width.
 */
package com.quaratra.demeanor.utils;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;

/** 图片按控件宽度等比缩放:加载完成后按图片宽高比设置控件高度 */
public class TransformationUtils extends ImageViewTarget<Bitmap> {

    public TransformationUtils(ImageView target) {
        super(target);
    }

    @Override
    protected void setResource(Bitmap resource) {
        view.setImageBitmap(resource);
        int width = view.getWidth();
        if (width > 0 && resource.getWidth() > 0) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // Integer math: a 1080-wide view and a 600x400 bitmap give 1080*400/600 = 720; the
            // check above skips this while the view has no width yet.
            params.height = width * resource.getHeight() / resource.getWidth();
            view.setLayoutParams(params);
        }
    }
}
