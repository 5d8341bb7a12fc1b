/*
 * An update dialog whose version, desc, size, force and close views are filled and wired by the
 * caller through getters. setIsCancelable(false) makes it ignore the back key through the
 * onKeyDown override; by default, back closes it as usual.
 */
package com.quaratra.praise.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaratra.demeanor.R;

/** 版本更新弹窗:版本号、更新内容、大小、"立即更新"与关闭 */
public class UpdateDialog extends Dialog {
    private final TextView version;
    private final TextView desc;
    private final TextView size;
    private final TextView force;
    private final ImageView close;
    /**
     * True by default and read on each key press, so it can be changed while the dialog is
     * showing.
     */
    private boolean isCancelable = true;

    public UpdateDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_update);
        version = findViewById(R.id.update_tv_version);
        desc = findViewById(R.id.update_tv_desc);
        size = findViewById(R.id.update_tv_size);
        force = findViewById(R.id.update_tv_force);
        close = findViewById(R.id.update_iv_close);
    }

    /** 强制更新时为false:返回键不能关闭 */
    public void setIsCancelable(boolean isCancelable) {
        this.isCancelable = isCancelable;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && !isCancelable) {
            // Returning true consumes the back press, so Dialog never cancels.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public TextView getVersion() {
        return version;
    }

    public TextView getDesc() {
        return desc;
    }

    public TextView getSize() {
        return size;
    }

    public TextView getForce() {
        return force;
    }

    public ImageView getClose() {
        return close;
    }
}
