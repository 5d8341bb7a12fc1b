/*
 * Wraps page content and swaps it for a lazily inflated state panel that shows a message, with an
 * optional button. showState hides every other child and records its visibility in hiddenViews.
 * showContent restores those values, clears the map and hides the panel. The panel is inflated
 * once and reused for each message, and the click listener passed in handles the retry or
 * navigation.
 */
package com.quaratra.praise.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quaratra.demeanor.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 包住页面内容的布局:加载成功显示内容(showContent),
 * 失败或没有数据时盖住内容,显示网络异常/暂无数据/暂无收藏,点击后回调调用方(如重新加载)
 */
public class ProgressLayout extends FrameLayout {
    private View stateView;
    private TextView stateText;
    private TextView stateButton;
    /** 被隐藏的内容view和它们原来的可见性 */
    private final Map<View, Integer> hiddenViews = new HashMap<>();

    public ProgressLayout(Context context) {
        super(context);
    }

    public ProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgressLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** 显示内容 */
    public void showContent() {
        // Before any state has been shown the panel does not exist yet, so only saved visibilities
        // need restoring.
        if (stateView != null) {
            stateView.setVisibility(GONE);
        }
        for (Map.Entry<View, Integer> entry : hiddenViews.entrySet()) {
            entry.getKey().setVisibility(entry.getValue());
        }
        hiddenViews.clear();
    }

    /** 网络异常,点击重试 */
    public void showNetError(OnClickListener listener) {
        showState("网络不给力，点击重新加载", null, listener);
    }

    /** 暂无数据 */
    public void showNone(OnClickListener listener) {
        showState("暂无数据", null, listener);
    }

    /** 暂无收藏/记录,按钮去逛逛 */
    public void showNoCollection(OnClickListener listener) {
        showState("暂无记录，快去逛逛吧", "去逛逛", listener);
    }

    private void showState(String text, String button, OnClickListener listener) {
        if (stateView == null) {
            // Inflated without attaching, then added by hand, so it becomes the last child; the
            // layout must contain both ids used below.
            stateView = LayoutInflater.from(getContext()).inflate(R.layout.praise_progress_state, this, false);
            stateText = stateView.findViewById(R.id.praise_progress_state_text);
            stateButton = stateView.findViewById(R.id.praise_progress_state_btn);
            addView(stateView);
        }
        // Called on every showState, so content added after an earlier hide is hidden as well.
        hideContent();
        stateText.setText(text);
        if (button == null) {
            //没有按钮时点整块重试
            stateButton.setVisibility(GONE);
            stateView.setOnClickListener(listener);
        } else {
            stateButton.setText(button);
            stateButton.setVisibility(VISIBLE);
            stateButton.setOnClickListener(listener);
            // Clears a whole-panel listener left by an earlier button-less state, so only the
            // button reacts.
            stateView.setOnClickListener(null);
        }
        stateView.setVisibility(VISIBLE);
        // Keeps the panel above every sibling even if content was added after it.
        stateView.bringToFront();
    }

    private void hideContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Views already hidden are skipped so a second showState doesn't replace their saved
            // visibility with GONE.
            if (child == stateView || hiddenViews.containsKey(child)) {
                continue;
            }
            hiddenViews.put(child, child.getVisibility());
            child.setVisibility(GONE);
        }
    }
}
