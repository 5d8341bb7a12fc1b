/*
 * Groups two enums: the player display mode (window or fullscreen) and the screen orientation.
 */
package com.quaratra.demeanor.view.player;

/**
 * 播放器的模式和屏幕方向
 */
public class SuperPlayerDef {

    public enum PlayerMode {
        WINDOW,     // 窗口模式
        FULLSCREEN  // 全屏模式
    }

    public enum Orientation {
        LANDSCAPE,  // 横屏
        PORTRAIT    // 竖屏
    }
}
