/*
 * Shows an image that fills the layout, center-cropped, and spins it with one ObjectAnimator.
 * startAnim and cancelAnim drive that animator, and setImageUrl loads the picture through
 * ImgLoader.
 */
package com.quaratra.demeanor.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.quaratra.demeanor.glide.ImgLoader;

/**
 * 视频右下角转动的头像(音乐唱片)
 */
public class MusicAnimLayout extends FrameLayout {

    private ImageView mImageView;
    private ObjectAnimator mAnimator;

    public MusicAnimLayout(Context context) {
        this(context, null);
    }

    public MusicAnimLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mAnimator = ObjectAnimator.ofFloat(mImageView, "rotation", 0f, 360f);
        // One full turn every 8 seconds at constant speed, repeating without end.
        mAnimator.setDuration(8000);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
    }

    public void setImageUrl(String url) {
        ImgLoader.display(url, mImageView);
    }

    public void startAnim() {
        // The guard keeps a second call from restarting the turn from 0 degrees.
        if (!mAnimator.isStarted()) {
            mAnimator.start();
        }
    }

    public void cancelAnim() {
        mAnimator.cancel();
        // cancel leaves the image at its current angle, so it is set back upright here.
        mImageView.setRotation(0);
    }
}
