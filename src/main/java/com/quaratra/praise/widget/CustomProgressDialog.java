/*
 * A title-less modal dialog showing the progress layout on a transparent window background.
 */
package com.quaratra.praise.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.quaratra.demeanor.R;

/** 网络请求时的"加载中..."弹窗 */
public class CustomProgressDialog extends Dialog {

    public CustomProgressDialog(Context context) {
        super(context);
        // Must come before setContentView; the framework rejects window features requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.praise_dialog_progress);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Only taps outside are ignored; the back key can still cancel.
        setCanceledOnTouchOutside(false);
    }
}
