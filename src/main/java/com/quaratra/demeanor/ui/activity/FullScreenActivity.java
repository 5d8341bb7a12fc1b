/*
 * Plays one video in a landscape, full-screen window. initView applies a black no-title theme,
 * locks landscape orientation, sets the full-screen window flag and reads the "matchItem" intent
 * extra. initData inflates a VideoPlayView into mContainer, records the display size, starts
 * playback of that item and registers a listener. The listener's one active callback resizes
 * mContainer to the reported video width and the screen height. mContainer is assigned by
 * FullScreenActivity_ViewBinding, so it must be bound before initData runs.
 */
package com.quaratra.demeanor.ui.activity;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.BaseActivity;
import com.quaratra.demeanor.view.VideoPlayView;

/**
 * 全屏播放页
 */

public class FullScreenActivity extends BaseActivity {
    private static final String TAG = "FullScreenActivity";
    /**
     * Bound to R.id.container by the view binding; its parent must be a RelativeLayout, because
     * initData casts its layout params to that type.
     */
    FrameLayout mContainer;
    VideoPlayView mPlayView;
    /**
     * Filled once in initData from the default display; onVideoSizeChanged reads heightPixels from
     * it.
     */
    private DisplayMetrics dm;
    /**
     * Passed unchanged to VideoPlayView.play; it is null when the intent has no "matchItem" extra.
     */
    private String matchItem;
    /**
     * Holds the container's own params object, so onVideoSizeChanged can change its size and apply
     * it again.
     */
    private RelativeLayout.LayoutParams layoutParams;

    @Override
    protected int getContentView() {
        return R.layout.activity_video_full_screen;
    }

    @Override
    protected void initView() {
        //全屏设置
        setTheme(android.R.style.Theme_Black_NoTitleBar); // 设置成黑色主题
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE); // 设置横屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        matchItem = getIntent().getStringExtra("matchItem");
    }

    @Override
    protected void initData() {
        // Inflated with no parent, so the returned root is the play view itself and the next line
        // attaches it.
        mPlayView = (VideoPlayView) LayoutInflater.from(this).inflate(R.layout.view_video_layout_play, null, false);
        mContainer.addView(mPlayView);

        layoutParams = (RelativeLayout.LayoutParams) mContainer.getLayoutParams();
        dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        Log.i(TAG, "initData: screenWidth " + dm.widthPixels + " === screenHeigh " + dm.heightPixels);

        if (mPlayView != null) {
            mPlayView.play(matchItem);
        }

        mPlayView.setPlayEventListener(mPlayEventListener);
    }

    /**
     * Hides the status and navigation bars when enable is true and shows them when it is false.
     * The API level picks the flags: above Honeycomb but below KitKat a single value is set, and
     * KitKat or later uses hide-navigation, fullscreen and immersive-sticky. At Honeycomb or below
     * nothing changes.
     */
    private void fullScreen(boolean enable) {
        if (enable) {
            View decorView = getWindow().getDecorView();
            if (decorView == null) {
                return;
            }
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                int uiOptions = 8;
                decorView.setSystemUiVisibility(uiOptions);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Immersive sticky lets the bars reappear briefly after a swipe from the edge,
                // then hide again.
                int uiFlags = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                        | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                decorView.setSystemUiVisibility(uiFlags);
            }
        } else {
            View decorView = getWindow().getDecorView();
            if (decorView == null) {
                return;
            }
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                int uiOptions = View.SYSTEM_UI_FLAG_VISIBLE;
                decorView.setSystemUiVisibility(uiOptions);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                int uiFlags = View.SYSTEM_UI_FLAG_VISIBLE;
                decorView.setSystemUiVisibility(uiFlags);
            }
        }
    }

    /**
     * Keeps the given view as the play view and detaches it from its current parent, since a view
     * can have only one parent.
     */
    public void addPlayView(VideoPlayView playView) {
        mPlayView = playView;
        ViewGroup parent = (ViewGroup) playView.getParent();
        if (parent != null) {
            parent.removeView(playView);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.i(TAG, "onDestroy: ");
        // Takes the view out of the container before destroy releases the player.
        mContainer.removeView(mPlayView);
        mPlayView.destroy();
    }

    /**
     * Only onVideoSizeChanged does anything; the other callbacks are empty.
     */
    private VideoPlayView.PlayEventListener mPlayEventListener = new VideoPlayView.PlayEventListener() {
        @Override
        public void onError() {

        }

        @Override
        public void onPlay() {

        }

        @Override
        public void onReadyPlay() {

        }

        @Override
        public void onFirstFrame() {

        }

        // With a 1280x720 video on a 1920x1080 landscape screen, the container becomes 1280 wide
        // and 1080 high; py is not used.
        @Override
        public void onVideoSizeChanged(int px, int py) {
            layoutParams.height = dm.heightPixels;
            layoutParams.width = px;
            mContainer.setLayoutParams(layoutParams);
        }

        @Override
        public void onPlayEnd() {

        }

        @Override
        public void onLoading() {

        }
    };

}
