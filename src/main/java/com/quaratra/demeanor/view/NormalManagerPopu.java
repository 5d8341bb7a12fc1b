package com.quaratra.demeanor.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaratra.demeanor.R;

import java.util.List;

/** 底部选项弹窗:标题、选项列表与"取消" */
public class NormalManagerPopu<T> extends Dialog {
    private final TextView title;

    public interface IListener {
        void onItemClicked(Object item, int position);
    }

    public NormalManagerPopu(Context context, final List<T> items, final IListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.popu_normal_manager);
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
        }
        title = findViewById(R.id.popu_tv_title);
        LinearLayout list = findViewById(R.id.popu_ll_items);
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            TextView item = new TextView(context);
            item.setText(String.valueOf(items.get(i)));
            item.setGravity(Gravity.CENTER);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    listener.onItemClicked(items.get(position), position);
                }
            });
            list.addView(item, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    (int) (48 * context.getResources().getDisplayMetrics().density)));
        }
        findViewById(R.id.popu_tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public NormalManagerPopu<T> setTitleText(String text) {
        title.setText(text);
        return this;
    }
}
