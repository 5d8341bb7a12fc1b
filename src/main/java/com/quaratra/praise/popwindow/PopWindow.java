package com.quaratra.praise.popwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;

/** 弹出窗口: PopDown 依附在控件下方显示自定义布局 */
public class PopWindow extends PopupWindow {

    public enum PopWindowStyle {
        PopDown
    }

    private View controlView;
    private int hideAnim;

    private PopWindow(View content) {
        super(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (controlView != null) controlView.startAnimation(AnimationUtils.loadAnimation(controlView.getContext(), hideAnim));
    }

    public static class Builder {
        private final Context context;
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
            PopWindow pop = new PopWindow(view);
            pop.controlView = controlView;
            pop.hideAnim = hideAnim;
            pop.showAsDropDown(anchor);
            if (controlView != null) controlView.startAnimation(AnimationUtils.loadAnimation(context, showAnim));
            return pop;
        }
    }
}
