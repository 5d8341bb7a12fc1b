/*
 * Event object that holds one int type, fixed when it is constructed.
 */
package com.quaratra.demeanor.event;

/**
 * 切到关注页时,关注的视频需要刷新
 */
public class AttentionNeedRefreshEvent {
    private int type;

    public AttentionNeedRefreshEvent(int type) {
        this.type = type;
    }
}
