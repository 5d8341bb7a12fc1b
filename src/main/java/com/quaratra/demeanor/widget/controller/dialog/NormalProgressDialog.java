/*
 * Holds one static dialog. stopLoading dismisses it if it is showing and always clears the
 * reference.
 */
package com.quaratra.demeanor.widget.controller.dialog;

import android.app.Dialog;

/** 全局的进度对话框 */
public class NormalProgressDialog {
    private static Dialog sDialog;

    /** 关闭正在显示的进度对话框 */
    public static void stopLoading() {
        if (sDialog != null && sDialog.isShowing()) {
            sDialog.dismiss();
        }
        sDialog = null;
    }
}
