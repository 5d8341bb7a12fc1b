/*
 * Confirm dialog with no window title. The constructor inflates a title, content, cancel and
 * confirm text view and hands each one out through a getter, so callers set the texts and attach
 * the confirm action. Only cancel gets a default click listener.
 */
package com.quaratra.praise.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.quaratra.demeanor.R;

/** 通用确认弹窗:标题、内容、"取消"与"确定"(调用方设置文字和点击事件) */
public class CustomNormalContentDialog extends Dialog {
    private final TextView tvTitle;
    private final TextView tvContent;
    private final TextView tvCancel;
    private final TextView tvConfirm;

    public CustomNormalContentDialog(Context context) {
        super(context);
        // Window features must be requested before setContentView, or Android throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.praise_dialog_normal_content);
        tvTitle = findViewById(R.id.praise_dialog_tv_title);
        tvContent = findViewById(R.id.praise_dialog_tv_content);
        tvCancel = findViewById(R.id.praise_dialog_tv_cancel);
        tvConfirm = findViewById(R.id.praise_dialog_tv_confirm);
        //默认点取消关闭弹窗
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel() runs any cancel listener the caller set before it dismisses. A caller
                // can replace this default by setting its own listener through getTvCancel().
                cancel();
            }
        });
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public TextView getTvContent() {
        return tvContent;
    }

    public TextView getTvCancel() {
        return tvCancel;
    }

    public TextView getTvConfirm() {
        return tvConfirm;
    }
}
