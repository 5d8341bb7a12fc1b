// Stand-in for Tencent LiteAV's TXLivePlayer (a player device): keeps the url, settings and play state; it decodes nothing, so the events that come from decoded media (resolution, play end) are never sent.
package com.tencent.rtmp;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {
    private final Context context;
    private TXLivePlayConfig config;
    private TXCloudVideoView playerView;
    private boolean hardwareDecode;
    private int renderRotation;
    private int renderMode;
    private ITXLivePlayListener playListener;
    private String playUrl;
    private int playType;
    private boolean playing;
    private boolean paused;
    private int seekTime;

    public TXLivePlayer(Context context) {
        this.context = context;
    }

    public void setConfig(TXLivePlayConfig config) {
        this.config = config;
    }

    public void setPlayerView(TXCloudVideoView view) {
        this.playerView = view;
    }

    public boolean enableHardwareDecode(boolean enable) {
        this.hardwareDecode = enable;
        return true;
    }

    public void setRenderRotation(int rotation) {
        this.renderRotation = rotation;
    }

    public void setRenderMode(int mode) {
        this.renderMode = mode;
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        this.playListener = listener;
    }

    /** 0 when playing starts, -1 when there is no url to play. */
    public int startPlay(String url, int type) {
        if (TextUtils.isEmpty(url)) {
            return -1;
        }
        playUrl = url;
        playType = type;
        // The listener never gets begin, loading or progress events here, though the real player
        // sends them once playback starts.
        playing = true;
        paused = false;
        seekTime = 0;
        return 0;
    }

    public int seek(int time) {
        if (!playing) {
            return -1;
        }
        seekTime = time;
        return 0;
    }

    public void pause() {
        if (playing) {
            paused = true;
        }
    }

    public void resume() {
        if (playing) {
            paused = false;
        }
    }

    public int stopPlay(boolean isNeedClearLastImg) {
        playing = false;
        paused = false;
        seekTime = 0;
        return 0;
    }
}
