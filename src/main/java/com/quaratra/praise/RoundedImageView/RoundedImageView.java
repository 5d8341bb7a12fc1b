/*
 * Subclasses the library RoundedImageView and only forwards all three constructors, so the
 * library's XML attributes work under this package's class name.
 */
package com.quaratra.praise.RoundedImageView;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆角图片(头像、商品图)。圆角、圆形、描边在布局里用 riv_corner_radius、riv_oval、
 * riv_border_width、riv_border_color 等属性设置
 */
public class RoundedImageView extends com.makeramen.roundedimageview.RoundedImageView {

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
