/*
 * Holds a video url and a looping flag, which starts as false.
 */
package com.quaratra.demeanor.view.TikTokPlayView;

/** 播放器的数据源:视频地址,是否循环播放 */
public class JZDataSource {
    public String url;
    public boolean looping;

    public JZDataSource(String url) {
        this.url = url;
    }
}
