/*
 * A centered dialog built from praise_dialog_custom that only looks up its three text views and
 * exposes them. The caller sets the description text and attaches click handlers, including any
 * dismissing, to pass and update; tapping outside also cancels it.
 */
package com.quaratra.praise.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.quaratra.demeanor.R;

/** 说明弹窗(如赛事规则):内容,取消和确定按钮(由调用方设置点击) */
public class CustomDialog extends Dialog {
    private TextView desc;
    private TextView pass;
    private TextView update;

    public CustomDialog(Context context) {
        super(context, R.style.dialog_center);
        setContentView(R.layout.praise_dialog_custom);
        desc = findViewById(R.id.praise_custom_desc);
        pass = findViewById(R.id.praise_custom_pass);
        update = findViewById(R.id.praise_custom_update);
        setCanceledOnTouchOutside(true);
    }

    public TextView getDesc() {
        return desc;
    }

    public TextView getPass() {
        return pass;
    }

    public TextView getUpdate() {
        return update;
    }
}
