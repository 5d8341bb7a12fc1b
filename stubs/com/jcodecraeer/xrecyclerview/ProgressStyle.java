// Stand-in for XRecyclerView's ProgressStyle (com.jcodecraeer:xrecyclerview, not served by Maven Central): the style numbers callers pass.
package com.jcodecraeer.xrecyclerview;

public class ProgressStyle {
    public static final int BallClipRotate = 2;
    public static final int BallSpinFadeLoader = 22;
}
