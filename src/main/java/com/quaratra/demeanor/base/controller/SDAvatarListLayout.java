/*
 * Horizontal row of overlapping avatars. setAvatarListListener rebuilds the row from a list of
 * image paths, and each image loads through Glide from URLBuilder.getUrl, with default_goods shown
 * if loading fails.
 */
package com.quaratra.demeanor.base.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.URLBuilder;

import java.util.List;

/** 一排叠在一起的头像(参与者) */
public class SDAvatarListLayout extends LinearLayout {

    public SDAvatarListLayout(Context context) {
        super(context);
    }

    public SDAvatarListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 显示这些头像,后一个压住前一个的一部分 */
    public void setAvatarListListener(List<String> avatars) {
        removeAllViews();
        if (avatars == null) return;
        // 24 dp in pixels, e.g. 72 at density 3.
        int size = (int) (getResources().getDisplayMetrics().density * 24);
        for (int i = 0; i < avatars.size(); i++) {
            ImageView iv = new ImageView(getContext());
            LayoutParams lp = new LayoutParams(size, size);
            // Each avatar after the first is pulled left by a third of its size (-24 px at density
            // 3), and because later children draw over earlier ones, each covers part of the one
            // before.
            lp.leftMargin = i == 0 ? 0 : -size / 3;
            addView(iv, lp);
            Glide.with(getContext()).load(URLBuilder.getUrl(avatars.get(i))).error(R.mipmap.default_goods).into(iv);
        }
    }
}
