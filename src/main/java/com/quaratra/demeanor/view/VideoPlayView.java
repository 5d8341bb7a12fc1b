/*
 * Plays a video url through a TXLivePlayer that draws into the child TXCloudVideoView. Player
 * events arrive in onPlayEvent and fan out to a PlayEventListener, a PlayProgressListener and a
 * VideoPlayWrap, each of them optional. A tap toggles pause and resume once play has been called.
 * Call order: inflate, set listeners, play, and destroy when done.
 */
package com.quaratra.demeanor.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.quaratra.demeanor.R;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * 视频播放器, 布局 view_video_layout_play
 */
public class VideoPlayView extends FrameLayout implements ITXLivePlayListener {

    /**
     * Play type passed to startPlay for file-based on-demand video.
     */
    private static final int PLAY_TYPE_VOD_MP4 = 4;

    private TXCloudVideoView mVideoView;
    private TXLivePlayer mPlayer;
    private VideoPlayWrap mPlayWrap;
    private PlayEventListener mPlayEventListener;
    private PlayProgressListener mPlayProgressListener;
    private String mUrl;
    /**
     * Tracks the tap toggle, and play sets it back to false.
     */
    private boolean mPaused;
    private boolean mCanStopPlay = true;//是否可以点击暂停

    public interface PlayEventListener {
        void onReadyPlay();

        void onFirstFrame();

        void onPlay();

        void onLoading();

        void onPlayEnd();

        void onError();

        void onVideoSizeChanged(int px, int py);
    }

    public interface PlayProgressListener {
        void getCurrentPlaybackTime(float position);

        void getDuration(float duration);

        void getPlayableDuration(float loabProgress);
    }

    public VideoPlayView(Context context) {
        this(context, null);
    }

    public VideoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mVideoView = findViewById(R.id.video_view);
        mPlayer = new TXLivePlayer(getContext());
        mPlayer.setPlayerView(mVideoView);
        // Set up only after inflation, so the layout must contain a child with id video_view and
        // be inflated before play is called.
        mPlayer.setPlayListener(this);
    }

    public void setPlayWrap(VideoPlayWrap playWrap) {
        mPlayWrap = playWrap;
    }

    public void setPlayEventListener(PlayEventListener listener) {
        mPlayEventListener = listener;
    }

    /**
     * Stores the listener that receives the figures from PLAY_EVT_PLAY_PROGRESS.
     */
    public void getPlayProgressListener(PlayProgressListener listener) {
        mPlayProgressListener = listener;
    }

    public void setCanStopPlay(boolean canStopPlay) {
        mCanStopPlay = canStopPlay;
    }

    public void play(String url) {
        mUrl = url;
        mPaused = false;
        // A return of 0 is treated as started and any other value as an error, and listeners hear
        // about it only if one is set.
        int result = mPlayer.startPlay(url, PLAY_TYPE_VOD_MP4);
        if (mPlayEventListener != null) {
            if (result == 0) {
                mPlayEventListener.onReadyPlay();
            } else {
                mPlayEventListener.onError();
            }
        }
    }

    public void seek(int time) {
        mPlayer.seek(time);
    }

    public void destroy() {
        // true clears the last frame from the view, and removing the listener stops callbacks
        // after teardown.
        mPlayer.stopPlay(true);
        mPlayer.setPlayListener(null);
        mPlayWrap = null;
    }

    //点击暂停/继续
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the lift of a tap toggles, and only after a url has been played and while toggling
        // is allowed.
        if (event.getAction() == MotionEvent.ACTION_UP && mCanStopPlay && mUrl != null) {
            if (mPaused) {
                mPlayer.resume();
            } else {
                mPlayer.pause();
            }
            // Example: the first tap pauses and sets true, and the second resumes and sets false.
            mPaused = !mPaused;
        }
        super.onTouchEvent(event);
        // Returning true consumes ACTION_DOWN, which is what makes the later ACTION_UP arrive
        // here.
        return true;
    }

    @Override
    public void onPlayEvent(int event, Bundle param) {
        switch (event) {
            case TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME:
                if (mPlayWrap != null) {
                    // The first key frame is when a picture exists, so the wrap hides its
                    // background and starts the music animation.
                    mPlayWrap.hideBg();
                    mPlayWrap.startMusicAnim();
                }
                if (mPlayEventListener != null) {
                    mPlayEventListener.onFirstFrame();
                }
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_BEGIN:
                if (mPlayEventListener != null) {
                    mPlayEventListener.onPlay();
                }
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_LOADING:
                if (mPlayEventListener != null) {
                    mPlayEventListener.onLoading();
                }
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_PROGRESS:
                if (mPlayProgressListener != null) {
                    // Bundle values are read as ints and widened to float for the listener.
                    mPlayProgressListener.getDuration(param.getInt(TXLiveConstants.EVT_PLAY_DURATION));
                    mPlayProgressListener.getCurrentPlaybackTime(param.getInt(TXLiveConstants.EVT_PLAY_PROGRESS));
                    mPlayProgressListener.getPlayableDuration(param.getInt(TXLiveConstants.EVT_PLAYABLE_DURATION));
                }
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_END:
                if (mPlayEventListener != null) {
                    mPlayEventListener.onPlayEnd();
                }
                break;
            case TXLiveConstants.PLAY_EVT_CHANGE_RESOLUTION:
                if (mPlayEventListener != null) {
                    // The two event parameters are passed on as the new video size.
                    mPlayEventListener.onVideoSizeChanged(param.getInt(TXLiveConstants.EVT_PARAM1), param.getInt(TXLiveConstants.EVT_PARAM2));
                }
                break;
            default:
                // Negative event codes are reported as errors, and other unlisted codes are
                // ignored.
                if (event < 0 && mPlayEventListener != null) {
                    mPlayEventListener.onError();
                }
                break;
        }
    }

    @Override
    public void onNetStatus(Bundle status) {
    }
}
