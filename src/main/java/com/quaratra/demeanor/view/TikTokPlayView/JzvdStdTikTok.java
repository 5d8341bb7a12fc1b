/*
 * A FrameLayout with one poster ImageView that fills it, center-cropped. setUp stores the data
 * source in a public field for other code to read.
 */
package com.quaratra.demeanor.view.TikTokPlayView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

/** 抖音式的播放器view:封面图 posterImageView,setUp 设置要播放的数据源 */
public class JzvdStdTikTok extends FrameLayout {
    public ImageView posterImageView;
    public JZDataSource jzDataSource;

    public JzvdStdTikTok(Context context, AttributeSet attrs) {
        super(context, attrs);
        posterImageView = new ImageView(context);
        posterImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Added first, so any later children draw above the poster.
        addView(posterImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setUp(JZDataSource jzDataSource, int screen) {
        this.jzDataSource = jzDataSource;
    }
}
