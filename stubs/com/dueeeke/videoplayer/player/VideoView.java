// Stand-in for DKVideoPlayer 3.x's VideoView (a player device): keeps the url and the play state and reports each state change to its controller; it decodes nothing.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.BaseVideoController;

public class VideoView extends FrameLayout {
    public static final int SCREEN_SCALE_DEFAULT = 0;

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;

    private BaseVideoController mVideoController;
    private String mUrl;
    private int mScreenScaleType = SCREEN_SCALE_DEFAULT;
    private boolean mIsLooping;
    private int mCurrentPlayState = STATE_IDLE;

    public VideoView(Context context) {
        super(context);
    }

    /**
     * The scale type is stored but never used here, since nothing is rendered; in the library it
     * sets how the video is scaled in the view.
     */
    public void setScreenScaleType(int screenScaleType) {
        mScreenScaleType = screenScaleType;
    }

    /**
     * Looping is stored but never read in this stub; in the library it makes playback restart at
     * the end.
     */
    public void setLooping(boolean looping) {
        mIsLooping = looping;
    }

    public void setVideoController(BaseVideoController controller) {
        if (mVideoController != null) {
            removeView(mVideoController);
        }
        mVideoController = controller;
        if (controller != null) {
            if (controller.getParent() instanceof ViewGroup) {
                ((ViewGroup) controller.getParent()).removeView(controller);
            }
            controller.setMediaPlayer(this);
            addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            controller.setPlayState(mCurrentPlayState);
        }
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    /** 开始播放: 空闲时准备好 url 再播放, 暂停时继续播放 */
    public void start() {
        if (mCurrentPlayState == STATE_PAUSED) {
            setPlayState(STATE_PLAYING);
            return;
        }
        if (mCurrentPlayState != STATE_IDLE && mCurrentPlayState != STATE_ERROR) {
            return;
        }
        if (TextUtils.isEmpty(mUrl)) {
            setPlayState(STATE_ERROR);
            return;
        }
        // The state goes straight through preparing and prepared to playing within this call, with
        // no media opened; the library prepares the player asynchronously and reports playing once
        // the media is ready.
        setPlayState(STATE_PREPARING);
        setPlayState(STATE_PREPARED);
        setPlayState(STATE_PLAYING);
    }

    public void pause() {
        if (mCurrentPlayState == STATE_PLAYING) {
            setPlayState(STATE_PAUSED);
        }
    }

    public void release() {
        if (mCurrentPlayState != STATE_IDLE) {
            setPlayState(STATE_IDLE);
        }
        if (mVideoController != null) {
            mVideoController.removeAllPrivateComponents();
        }
    }

    public boolean isPlaying() {
        return mCurrentPlayState == STATE_PLAYING;
    }

    private void setPlayState(int playState) {
        mCurrentPlayState = playState;
        if (mVideoController != null) {
            mVideoController.setPlayState(playState);
        }
    }
}
