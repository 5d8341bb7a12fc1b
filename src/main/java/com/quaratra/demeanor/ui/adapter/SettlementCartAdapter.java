/*
 * Lists the shops in a settlement, one row per shop, each holding a nested vertical RecyclerView
 * of that shop's cart goods. Every bind builds a fresh layout manager and a fresh
 * SettlementCartAdapters over the shop's carts. That way the nested list always matches the
 * current shop, even when holders are reused. setData swaps the backing list and redraws every
 * row. Set the click listener before rows are created, since each holder keeps the listener it was
 * given.
 */
package com.quaratra.demeanor.ui.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.entity.SettlementGoodsBean;
import com.quaratra.praise.RoundedImageView.RoundedImageView;

import java.util.List;

public class SettlementCartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<SettlementGoodsBean.GoodsBean> mList;
    SpendDetialClickListener mItemClickListener;

    public SettlementCartAdapter(Context context, List<SettlementGoodsBean.GoodsBean> List) {
        this.mContext = context;
        this.mList = List;
    }

    public void setOnItemClickListener(SpendDetialClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // There is a single view type, so every row uses the same shop-row layout.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View notePictureView = LayoutInflater.from(mContext).inflate(R.layout.item_settlement_goods_
                , parent, false);
        return new CostViewHolder(notePictureView, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CostViewHolder) {
            CostViewHolder viewHolder = (CostViewHolder) holder;
            viewHolder.tvShopName.setText(mList.get(position).getHospital_name());
            // A holder may be rebound to another shop, so each bind replaces the manager and
            // adapter left by the previous bind.
            LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            viewHolder.gridView.setLayoutManager(manager);
            SettlementCartAdapters cartAdapter = new SettlementCartAdapters(mContext, mList.get(position).getCarts());
            viewHolder.gridView.setAdapter(cartAdapter);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setData(List<SettlementGoodsBean.GoodsBean> mList) {
        this.mList = mList;
        // Refreshes every row. The new list is held by reference, so later changes to it also need
        // a notify call.
        notifyDataSetChanged();
    }

    public List<SettlementGoodsBean.GoodsBean> getData() {
        return mList;
    }

    class CostViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.refound_detial_tv_normal_states)
        TextView tvShopName;
        @BindView(R.id.frag_mine_login_iv)
        RoundedImageView ivShopIcon;
        @BindView(R.id.gridView)
        RecyclerView gridView;
        private SpendDetialClickListener mListener = null;

        public CostViewHolder(View itemView, SpendDetialClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mListener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // Passes the holder's position at click time. It is a direct shop index because
                // this list has no header.
                mListener.onItemClick(v, getPosition());
            }
        }
    }

    public interface SpendDetialClickListener {
        void onItemClick(View v, int pos);
    }
}
