/*
 * Callback that receives the VideoListBean of the video that becomes current.
 */
package com.quaratra.demeanor.base;

import com.quaratra.demeanor.entity.VideoListBean;

/** 当前播放的视频切换时回调 */
public interface VideoChangeListener {

    void changeVideo(VideoListBean videoBean);
}
