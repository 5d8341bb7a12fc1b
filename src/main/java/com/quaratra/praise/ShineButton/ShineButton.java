/*
 * An ImageView that flips a checked flag on each click and mirrors it into the view's selected
 * state. It then reports the new value to the listener.
 */
package com.quaratra.praise.ShineButton;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/** 点赞按钮:点击切换选中状态并回调 */
public class ShineButton extends ImageView {
    private boolean isChecked;
    private OnCheckedChangeListener listener;

    public ShineButton(Context context) {
        this(context, null);
    }

    public ShineButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setChecked(!isChecked);
                // isChecked has already been flipped, so the listener receives the new state.
                if (listener != null) listener.onCheckedChanged(ShineButton.this, isChecked);
            }
        });
    }

    /** 点赞动画所在的页面 */
    public void init(Activity activity) {
    }

    /**
     * Calling this from code does not notify the listener; only clicks do.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
        // The selected state lets a state-list drawable show the checked image.
        setSelected(checked);
    }

    public void setOnCheckStateChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(View view, boolean checked);
    }
}
