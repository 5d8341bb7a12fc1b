/*
 * A BaseVideoController that only forwards the context to its superclass.
 */
package com.quaratra.demeanor.widget.controller;

import android.content.Context;

import com.dueeeke.videoplayer.controller.BaseVideoController;

/**
 * 抖音式列表的播放控制器:控制组件(TikTokView)放在列表条目里
 */
public class TikTokController extends BaseVideoController {

    public TikTokController(Context context) {
        super(context);
    }
}
