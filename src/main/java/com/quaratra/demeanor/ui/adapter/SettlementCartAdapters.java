/*
 * Shows the cart goods of one shop inside a settlement row, one item per cart entry, with its
 * title, price, count and image. The outer shop adapter creates a new instance on each of its
 * binds. Apart from the list, it keeps only a context and an optional click listener.
 */
package com.quaratra.demeanor.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.URLBuilder;
import com.quaratra.demeanor.entity.SettlementGoodsBean;

import java.util.List;

public class SettlementCartAdapters extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Read directly by getItemCount and by every bind, so it must not be null.
     */
    List<SettlementGoodsBean.GoodsBean.CartsBean> mList;
    /**
     * Holders receive it when created. The outer adapter creates this adapter without setting it,
     * so those holders get null and ignore clicks.
     */
    SpendDetialClickListener mItemClickListener;

    public SettlementCartAdapters(Context context, List<SettlementGoodsBean.GoodsBean.CartsBean> List) {
        this.mContext = context;
        this.mList = List;
    }

    public void setOnItemClickListener(SpendDetialClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_settlement_goods
                , parent, false);
        return new CostViewHolder(view, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CostViewHolder) {
            CostViewHolder viewHolder = (CostViewHolder) holder;
            viewHolder.tvTitle.setText(mList.get(position).getGoods_name());
            viewHolder.tvPrice.setText(mList.get(position).getGoods_price());
            // The count gets an X prefix, so a count of 2 shows as X2.
            viewHolder.tvNum.setText("X"+mList.get(position).getGoods_num());

            // Loaded as a center-cropped bitmap, with the default goods image shown if loading
            // fails.
            Glide.with(mContext).load(URLBuilder.getUrl(mList.get(position).getGoods_img())).asBitmap()
                    .centerCrop().error(R.mipmap.default_goods).into(viewHolder.iv);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class CostViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.item_settle_iv1)
        ImageView iv;
        @BindView(R.id.item_settle_price)
        TextView tvPrice;
        @BindView(R.id.item_settle_title)
        TextView tvTitle;
        @BindView(R.id.item_settle_num)
        TextView tvNum;
        @BindView(R.id.item_settle_style)
        TextView tvStyle;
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
                // The position is taken at click time and indexes this shop's cart list.
                mListener.onItemClick(v, getPosition());
            }
        }
    }

    public interface SpendDetialClickListener {
        void onItemClick(View v, int pos);
    }
}
