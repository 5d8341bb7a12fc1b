package com.quaratra.praise.popwindow;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** 选项弹窗:PopUp 从底部弹出,PopDown 在顶部下拉;标题与若干选项,点击选项后关闭 */
public class PopWindow extends Dialog {
    public enum PopWindowStyle {
        PopUp, PopDown
    }

    private PopWindow(Context context, PopWindowStyle style, String title, List<PopItemAction> actions) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int height = (int) (48 * context.getResources().getDisplayMetrics().density);
        if (title != null) {
            TextView tv = new TextView(context);
            tv.setText(title);
            tv.setGravity(Gravity.CENTER);
            root.addView(tv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        }
        for (final PopItemAction action : actions) {
            TextView item = new TextView(context);
            item.setText(action.text);
            item.setGravity(Gravity.CENTER);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (action.listener != null) {
                        action.listener.onClick();
                    }
                }
            });
            root.addView(item, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        }
        setContentView(root);
        if (getWindow() != null) {
            getWindow().setGravity(style == PopWindowStyle.PopDown ? Gravity.TOP : Gravity.BOTTOM);
        }
    }

    public static class Builder {
        private final Context context;
        private PopWindowStyle style = PopWindowStyle.PopUp;
        private String title;
        private final List<PopItemAction> actions = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setStyle(PopWindowStyle style) {
            this.style = style;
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

        public PopWindow create() {
            return new PopWindow(context, style, title, actions);
        }
    }
}
