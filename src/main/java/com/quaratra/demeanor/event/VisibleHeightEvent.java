/*
 * Carries a single int height, fixed at construction and exposed only through its getter.
 */
package com.quaratra.demeanor.event;

public class VisibleHeightEvent {
    private int mVisibleHeight;

    public VisibleHeightEvent(int visibleHeight) {
        mVisibleHeight = visibleHeight;
    }

    public int getVisibleHeight() {
        return mVisibleHeight;
    }
}
