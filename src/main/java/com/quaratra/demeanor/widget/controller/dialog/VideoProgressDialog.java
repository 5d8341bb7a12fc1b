/*
 * A dialog holding a ProgressBar that callers update through getCircleProgressView. Touching
 * outside the dialog does not close it.
 */
package com.quaratra.demeanor.widget.controller.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

import com.quaratra.demeanor.R;

/**
 * 视频下载进度弹窗, 进度 0-100
 */
public class VideoProgressDialog extends Dialog {

    private ProgressBar mProgressView;

    public VideoProgressDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_video_progress);
        // Only outside touches are blocked; the back key can still cancel the dialog.
        setCanceledOnTouchOutside(false);
        mProgressView = findViewById(R.id.progress);
    }

    public ProgressBar getCircleProgressView() {
        return mProgressView;
    }
}
