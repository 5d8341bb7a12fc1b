/*
 * Builds a bottom dialog in code: a title row, one row per item showing String.valueOf of that
 * item, then a cancel row. Tapping an item row dismisses the dialog and passes the item and its
 * index to the listener, while cancel only dismisses. setTitleText fills the title row and returns
 * the dialog for chaining.
 */
package com.quaratra.demeanor.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * 底部选项弹窗:标题、若干选项、"取消";点选项回调 IListener 并关闭
 */
public class NormalManagerPopu<T> extends Dialog {
    private final TextView tvTitle;

    public NormalManagerPopu(Context context, final List<T> items, final IListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // The title row is the first child and starts out empty.
        tvTitle = addItem(layout, "");
        for (int i = 0; i < items.size(); i++) {
            // Captured per row so that each click reports its own index.
            final int position = i;
            addItem(layout, String.valueOf(items.get(i))).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    // Runs after dismiss, so the listener may open another dialog. items is read
                    // at click time, so the list must still hold that index.
                    listener.onItemClicked(items.get(position), position);
                }
            });
        }
        addItem(layout, "取消").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(layout);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    private TextView addItem(LinearLayout layout, String text) {
        TextView item = new TextView(getContext());
        item.setText(text);
        item.setGravity(Gravity.CENTER);
        // Padding is in pixels: 30 above and 30 below.
        item.setPadding(0, 30, 0, 30);
        layout.addView(item, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return item;
    }

    public NormalManagerPopu<T> setTitleText(String title) {
        tvTitle.setText(title);
        return this;
    }

    public interface IListener {
        void onItemClicked(Object item, int position);
    }
}
