/*
 * Carries a change in follow state: the other user's id and an int follow flag, both fixed at
 * construction and read-only.
 */
package com.quaratra.demeanor.event;

/** 关注状态变了: 对方 id 和是否关注 */
public class FollowEvent {
    private String touid;
    private int isAttention;

    public FollowEvent(String touid, int isAttention) {
        this.touid = touid;
        this.isAttention = isAttention;
    }

    public String getTouid() {
        return touid;
    }

    public int getIsAttention() {
        return isAttention;
    }
}
