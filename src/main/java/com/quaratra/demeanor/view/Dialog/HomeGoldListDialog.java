/*
 * Shows a bottom dialog with two labels and a three-column grid of recharge options.
 * setCustomDialog builds a fresh adapter for the given list and routes its item clicks to the
 * onItemClickListener set here, which receives only the tapped position. The caller fills the
 * labels through the getters.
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
import android.widget.TextView;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.entity.myBalanceListBean;
import com.quaratra.demeanor.ui.adapter.MineBalanceListAdapter;

import java.util.List;

/** 柚币充值列表弹窗:余额、可兑换柚币、充值面额列表 */
public class HomeGoldListDialog extends Dialog {
    private TextView tvPic;
    private TextView tvGoldPic;
    private RecyclerView mRecyclerView;
    /**
     * Read at click time, so it may be set before or after setCustomDialog; clicks are ignored
     * while it is null.
     */
    private onItemClickListener mOnItemClickListener;

    public HomeGoldListDialog(Context context) {
        super(context, R.style.dialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_home_gold_list);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvPic = findViewById(R.id.dialog_gold_tv_pic);
        tvGoldPic = findViewById(R.id.dialog_gold_tv_gold_pic);
        mRecyclerView = findViewById(R.id.dialog_gold_rv);
        // Three options per row, so six options fill two rows.
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
    }

    /** 充值面额列表 */
    public void setCustomDialog(List<myBalanceListBean.ListBean> list) {
        // Each call replaces the previous adapter, so a new list fully replaces the old options.
        MineBalanceListAdapter adapter = new MineBalanceListAdapter(getContext(), list);
        adapter.setOnItemClickListener(new MineBalanceListAdapter.MineOrderAllClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClicks(position);
                }
            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    public TextView getTvPic() {
        return tvPic;
    }

    public TextView getTvGoldPic() {
        return tvGoldPic;
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Receives the index of the tapped option within the list last passed to setCustomDialog.
     */
    public interface onItemClickListener {
        void onItemClicks(int position);
    }
}
