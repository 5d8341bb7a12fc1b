/*
 * Builds a centred loading dialog showing the given text; it is returned unshown and ignores back
 * presses and outside touches, so the caller must show and dismiss it.
 */
package com.quaratra.demeanor.utils;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.quaratra.demeanor.R;

/** 对话框 */
public class DialogUtil {

    /** 加载中对话框,text为提示文字 */
    public static Dialog loadingDialog(Context context, String text) {
        Dialog dialog = new Dialog(context, R.style.dialog_center);
        dialog.setContentView(R.layout.dialog_loading);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        ((TextView) dialog.findViewById(R.id.text)).setText(text);
        return dialog;
    }
}
