// Stand-in for DKVideoPlayer 3.x's ControlWrapper: what a control component may ask of the player.
package com.dueeeke.videoplayer.controller;

import com.dueeeke.videoplayer.player.VideoView;

public class ControlWrapper {
    private final VideoView mPlayer;

    ControlWrapper(VideoView player) {
        mPlayer = player;
    }

    public boolean isPlaying() {
        return mPlayer != null && mPlayer.isPlaying();
    }

    /** 播放中则暂停, 否则开始播放 */
    public void togglePlay() {
        if (mPlayer == null) {
            return;
        }
        if (mPlayer.isPlaying()) {
            mPlayer.pause();
        } else {
            mPlayer.start();
        }
    }
}
