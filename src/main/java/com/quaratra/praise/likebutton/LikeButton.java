/*
 * An ImageView that toggles a liked state on each click, mirrors that state into the selected
 * state for drawables, and reports liked or unLiked to its listener. When disabled, it swallows
 * all touches and instead calls isLogin on finger-up. setLiked sets the state silently, with no
 * callbacks.
 */
package com.quaratra.praise.likebutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/** 点赞按钮:点击切换赞/取消赞;不可用时点击提示登录 */
public class LikeButton extends ImageView implements View.OnClickListener {
    private boolean isChecked;
    private OnLikeListener likeListener;

    public LikeButton(Context context) {
        this(context, null);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The state flips before the listener runs, so the listener sees isSelected() already
        // updated.
        isChecked = !isChecked;
        setSelected(isChecked);
        if (likeListener != null) {
            if (isChecked) {
                likeListener.liked(this);
            } else {
                likeListener.unLiked(this);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            if (event.getAction() == MotionEvent.ACTION_UP && likeListener != null) likeListener.isLogin();
            // Consuming every event keeps the click from firing while the button is disabled.
            return true;
        }
        return super.onTouchEvent(event);
    }

    public void setLiked(boolean status) {
        isChecked = status;
        setSelected(status);
    }

    public void setOnLikeListener(OnLikeListener likeListener) {
        this.likeListener = likeListener;
    }
}
