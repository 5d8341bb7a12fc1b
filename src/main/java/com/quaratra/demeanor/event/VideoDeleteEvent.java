/*
 * Holds one VideoListBean given at construction; with no setter, the getter always returns that
 * same reference.
 */
package com.quaratra.demeanor.event;

import com.quaratra.demeanor.entity.VideoListBean;

public class VideoDeleteEvent {
    private VideoListBean mVideoBean;

    public VideoDeleteEvent(VideoListBean videoBean) {
        mVideoBean = videoBean;
    }

    public VideoListBean getVideoBean() {
        return mVideoBean;
    }
}
