/*
 * A control component for a video list item. It keeps the ControlWrapper passed to attach and
 * toggles playback on click. It shows the iv_thumb child when playback goes idle and hides it once
 * playing starts.
 */
package com.quaratra.demeanor.widget.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;
import com.quaratra.demeanor.R;

/**
 * 抖音式列表条目上的控制组件:开始播放时隐藏封面图,点击暂停/继续
 */
public class TikTokView extends FrameLayout implements IControlComponent {
    private ControlWrapper mControlWrapper;

    /**
     * This constructor sets no click listener, so a view created from code alone does not toggle
     * playback.
     */
    public TikTokView(Context context) {
        super(context);
    }

    public TikTokView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks before attach has run are ignored.
                if (mControlWrapper != null) mControlWrapper.togglePlay();
            }
        });
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Looked up on every state change. States other than idle and playing leave the thumbnail
        // as it is.
        View thumb = findViewById(R.id.iv_thumb);
        if (playState == VideoView.STATE_IDLE) {
            thumb.setVisibility(VISIBLE);
        } else if (playState == VideoView.STATE_PLAYING) {
            thumb.setVisibility(GONE);
        }
    }
}
