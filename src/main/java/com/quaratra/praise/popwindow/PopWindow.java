/*
 * A PopupWindow built in one of two ways through Builder. create() makes a white vertical list
 * with an optional title and one text row per PopItemAction, meant for show() at the screen
 * bottom. Builder.show(anchor) instead wraps the view given to setView and drops it below the
 * anchor at once. The control view and its hide animation are copied to the window so that
 * dismiss() can play the hide animation, paired with the show animation started by Builder.show.
 */
package com.quaratra.praise.popwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** 弹出窗口: PopDown 依附在控件下方显示自定义布局; PopUp 从屏幕底部弹出标题和选项 */
public class PopWindow extends PopupWindow {

    public enum PopWindowStyle {
        PopDown, PopUp
    }

    private View controlView;
    private int hideAnim;

    private PopWindow(View content) {
        // Full width, content height and focusable; with a transparent background set, a touch
        // outside closes the window.
        super(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // This runs after every dismissal, whether from an item click, an outside tap or a direct
        // call; controlView is null for windows from create(), so nothing animates there.
        if (controlView != null) controlView.startAnimation(AnimationUtils.loadAnimation(controlView.getContext(), hideAnim));
    }

    /** 从屏幕底部弹出 */
    public void show() {
        // The content view's Context must be an Activity, which holds when the Builder was given
        // one.
        showAtLocation(((Activity) getContentView().getContext()).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private final List<PopItemAction> actions = new ArrayList<>();
        private View view;
        private View controlView;
        private int showAnim;
        private int hideAnim;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setStyle(PopWindowStyle style) {
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder addItemAction(PopItemAction action) {
            actions.add(action);
            return this;
        }

        /** 由标题和选项生成窗口,点选项先关闭窗口再回调 */
        public PopWindow create() {
            LinearLayout list = new LinearLayout(context);
            list.setOrientation(LinearLayout.VERTICAL);
            list.setBackgroundColor(0xffffffff);
            // The title row has no click listener, so tapping it does nothing.
            if (title != null) list.addView(item(title));
            // The window is created before the rows so that each row's listener can capture it.
            final PopWindow pop = new PopWindow(list);
            for (final PopItemAction action : actions) {
                TextView tv = item(action.text);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The window is dismissed first, so the callback runs with it already
                        // closed.
                        pop.dismiss();
                        if (action.listener != null) action.listener.onClick();
                    }
                });
                list.addView(tv);
            }
            return pop;
        }

        private TextView item(String text) {
            TextView tv = new TextView(context);
            tv.setText(text);
            tv.setGravity(Gravity.CENTER);
            // These are raw pixels, not dp: 30px above and below, whatever the density.
            tv.setPadding(0, 30, 0, 30);
            return tv;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        /** 显示/隐藏时控制按钮(controlView,可为空)的动画 */
        public Builder setControlViewAnim(View controlView, int showAnim, int hideAnim, boolean keep) {
            this.controlView = controlView;
            this.showAnim = showAnim;
            this.hideAnim = hideAnim;
            return this;
        }

        /** 在 anchor 下方弹出 */
        public PopWindow show(View anchor) {
            // Needs setView to have been called first; the window holds that view as its content.
            PopWindow pop = new PopWindow(view);
            pop.controlView = controlView;
            pop.hideAnim = hideAnim;
            pop.showAsDropDown(anchor);
            // Requires valid animation ids whenever controlView is set, since both ids are loaded,
            // here and in dismiss.
            if (controlView != null) controlView.startAnimation(AnimationUtils.loadAnimation(context, showAnim));
            return pop;
        }
    }
}
