/*
 * A centered dialog whose time, desc and force text views and close layout are all handed to the
 * caller through getters. No click handling is set here, so the caller wires close and force,
 * while the back key still cancels the dialog.
 */
package com.quaratra.praise.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaratra.demeanor.R;

/** 预约(报名)成功弹窗:时间、说明、确认按钮与关闭 */
public class ReserSucDialog extends Dialog {
    private final TextView time;
    private final TextView desc;
    private final TextView force;
    private final RelativeLayout close;

    public ReserSucDialog(Context context) {
        super(context, R.style.dialog_center);
        // Called before setContentView, while a window feature request is still allowed.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_reser_suc);
        time = findViewById(R.id.reser_tv_time);
        desc = findViewById(R.id.reser_tv_desc);
        force = findViewById(R.id.reser_tv_force);
        close = findViewById(R.id.reser_rl_close);
    }

    public TextView getTime() {
        return time;
    }

    public TextView getDesc() {
        return desc;
    }

    public TextView getForce() {
        return force;
    }

    public RelativeLayout rlClose() {
        return close;
    }
}
