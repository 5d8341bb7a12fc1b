/*
 * Feeds a RecyclerView with exactly two rows: a cover row at position 0 that holds a background
 * image, and a title row at position 1 that uses ConverHomeListViewPageTitleViewHolder. Each time
 * the cover row is bound, its ImageView is handed to the OnTouchClick listener. The title row is
 * bound with the RelativeLayout passed to the constructor. The adapter keeps the title holder once
 * it is created, so getCurrentChildRecyclerView can reach that holder's current child list.
 * setData stores an entity and redraws both rows.
 */
package com.quaratra.demeanor.ui.adapter.mineAdapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.entity.mConvertListEntity;
import com.quaratra.demeanor.ui.adapter.convertHomeAdapter.ConverHomeListViewPageTitleViewHolder;
import com.quaratra.demeanor.utils.UserUtils;
import com.quaratra.demeanor.view.ConvertListHomeChildRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class HomeMineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "MainHomeAdapter";
    private UserUtils mUtils=null;
    private RelativeLayout llTop=null;
    private Context mContext=null; // 上下文
    private  mConvertListEntity data;

    private ConverHomeListViewPageTitleViewHolder myViewPageTitleViewHolder;

    private List<ImageView> points=new ArrayList<>(); // 新建一个个数为0的控件集合

    List<View> mPagerList = new ArrayList<>();

    int pageSize = 10;
    LayoutInflater inflater;
    Intent intent ;

    /**
     * mPopWindowView is kept as llTop and is later passed to the title row's bindData, and
     * homeLoginBean is stored as mUtils.
     */
    public HomeMineAdapter(Context mContext, RelativeLayout mPopWindowView,
                                  UserUtils homeLoginBean
    ) {
        this.mContext=mContext;
        this.llTop=mPopWindowView;
        this.mUtils=homeLoginBean;

        inflater = LayoutInflater.from(mContext);
    }

    /**
     * using in activity to set data.
     */

    public void setData(mConvertListEntity data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Returns null until onCreateViewHolder has built a title row. After that it asks the stored
     * title holder for its current child list.
     */
    public final ConvertListHomeChildRecyclerView getCurrentChildRecyclerView() {
        return null != myViewPageTitleViewHolder ?
                myViewPageTitleViewHolder.getCurrentChildRecyclerView() : null;
    }

    /**
     * Position 0 maps to view type 0 (cover) and every other position maps to 1 (title). Because
     * getItemCount returns 2, only positions 0 and 1 ever occur.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    public interface OnTouchClick {
        void onTouch(View v);
    }

    private OnTouchClick mOnTouchClick;

    /**
     * Set the listener before the cover row is bound. With no listener, the background view is
     * simply not reported.
     */
    public void setOnTouchClick(OnTouchClick onTouchClick) {
        this.mOnTouchClick = onTouchClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new CoverViewHolder(LayoutInflater.from(mContext)
                    .inflate(R.layout.layout_mine_top_bg, parent, false));
        } else {
            View view = LayoutInflater.from(mContext)
                    .inflate(R.layout.convert_recycler_item_home_title, parent, false);

            // Every new type-1 holder replaces the stored reference, so
            // getCurrentChildRecyclerView follows the most recently created one.
            myViewPageTitleViewHolder = new ConverHomeListViewPageTitleViewHolder(mContext, view);
            return myViewPageTitleViewHolder;
        }


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Log.e(TAG, "CoverViewHolder: ");
        if (holder instanceof CoverViewHolder) {
            // This runs on every bind of the cover row, so the listener can receive the same
            // ImageView more than once as the row is rebound.
            if (null != mOnTouchClick) {
                mOnTouchClick.onTouch(((CoverViewHolder) holder).ivBackGround);
            }
        }
        else if (holder instanceof ConverHomeListViewPageTitleViewHolder) {
            ((ConverHomeListViewPageTitleViewHolder) holder).bindData(llTop);
        }
    }

    @Override
    public int getItemCount() {
        Log.i(TAG, "getItemCount: ");
        return 2;
    }

    class CoverViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_mine_background)
        ImageView ivBackGround;//背景图

        public CoverViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
