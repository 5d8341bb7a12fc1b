/*
 * Lets a caller switch a layout-change listener on and off.
 */
package com.quaratra.demeanor.base;

/** 视频页父布局变化监听的开关(软键盘弹出等) */
public interface GlobalLayoutChangedListener {

    void addLayoutListener();

    void removeLayoutListener();
}
