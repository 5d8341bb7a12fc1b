/*
 * Builds a bottom share sheet whose items sit in a four-column grid backed by mList, the same list
 * the adapter holds. getGridData refills that list and tells the adapter to redraw.
 * setOnGridItemClickListener forwards item clicks, which report the tapped position. The cancel
 * text only dismisses.
 */
package com.quaratra.demeanor.view.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.BaseRvAdapter;
import com.quaratra.demeanor.entity.ShareBean;
import com.quaratra.demeanor.ui.adapter.ShareAdapter;

import java.util.ArrayList;
import java.util.List;

/** 视频分享弹窗(底部):下载、朋友圈、微信好友、QQ好友、删除,点击回调 position */
public class CustomShareDialog extends Dialog {
    private RecyclerView mRecyclerView;
    private ShareAdapter mAdapter;
    /**
     * Handed to ShareAdapter in the constructor, so it is refilled in place rather than replaced;
     * a new list here would leave the adapter showing the old one.
     */
    private List<ShareBean> mList = new ArrayList<>();

    public CustomShareDialog(Context context) {
        super(context, R.style.dialog);
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_custom_share);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mRecyclerView = findViewById(R.id.dialog_share_rv);
        // Four columns: with five items, the delete entry wraps alone onto a second row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        mAdapter = new ShareAdapter(context, mList);
        mRecyclerView.setAdapter(mAdapter);
        findViewById(R.id.dialog_share_tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /** 分享项;删除 只在 isAttention 为 0 时(播放器从我的作品打开) */
    public void getGridData(int isAttention) {
        // Clearing first keeps repeated calls from stacking duplicates. Positions run 0 to 3, plus
        // 4 for delete when isAttention is 0.
        mList.clear();
        mList.add(new ShareBean(R.drawable.icon_download_new, "下载"));
        mList.add(new ShareBean(R.drawable.ic_icon_wechat_pay, "朋友圈"));
        mList.add(new ShareBean(R.mipmap.weixinzhifu, "微信好友"));
        mList.add(new ShareBean(R.mipmap.default_avatar, "QQ好友"));
        if (isAttention == 0) mList.add(new ShareBean(R.drawable.ic_action_close, "删除"));
        mAdapter.notifyDataSetChanged();
    }

    public void setOnGridItemClickListener(BaseRvAdapter.OnItemClickListener listener) {
        mAdapter.setOnItemClickListener(listener);
    }
}
