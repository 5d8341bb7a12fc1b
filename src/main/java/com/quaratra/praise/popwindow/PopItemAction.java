/*
 * Holds one option for PopWindow: its text, its style and an optional click callback. The fields
 * are package-private, so PopWindow.Builder reads them directly.
 */
package com.quaratra.praise.popwindow;

/** 弹出窗口中的一项: 文字、样式和点击回调 */
public class PopItemAction {

    public enum PopItemStyle {
        Normal, Cancel
    }

    public interface OnClickListener {
        void onClick();
    }

    final String text;
    final PopItemStyle style;
    final OnClickListener listener;

    public PopItemAction(String text, PopItemStyle style) {
        this(text, style, null);
    }

    public PopItemAction(String text, PopItemStyle style, OnClickListener listener) {
        this.text = text;
        this.style = style;
        this.listener = listener;
    }
}
