/*
 * Shows the goods of an order in a RecyclerView with one row type, whose views ButterKnife binds
 * into CostViewHolder. The click listener is copied into each holder when the holder is created,
 * so it must be set before rows are created if it is to reach them. setData swaps in a new list
 * and redraws every row. getItemCount reads the list without a null check, so the list must never
 * be null.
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
import com.quaratra.demeanor.entity.OrderDetailEntity;

import java.util.List;

public class GoodOrderItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<OrderDetailEntity.GoodsBean> mList;

    public GoodOrderItemAdapter(Context context, List<OrderDetailEntity.GoodsBean> list) {
        mContext = context;
        mList = list;
    }

    /**
     * Passed to each CostViewHolder in onCreateViewHolder; setting a new listener later does not
     * change holders that already exist.
     */
    SpendDetialClickListener mItemClickListener;

    public void setOnItemClickListener(SpendDetialClickListener listener) {
        mItemClickListener = listener;
    }

    public interface SpendDetialClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports type 0, so onCreateViewHolder always builds a CostViewHolder and
        // the instanceof check in onBindViewHolder always passes.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CostViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_order_good_item, parent, false), mItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof CostViewHolder) {
            CostViewHolder costViewHolder = (CostViewHolder) holder;
            costViewHolder.tvTitle.setText(mList.get(position).getGoods_name());
            costViewHolder.tvPrice.setText(mList.get(position).getGoods_price());
            // The quantity is shown with an "X" in front, so 2 becomes "X2". The image address
            // comes from URLBuilder.getUrl applied to the stored path; Glide center-crops the
            // bitmap and shows default_goods if loading fails.
            costViewHolder.tvNum.setText("X" + mList.get(position).getGoods_num());
            Glide.with(mContext).load(URLBuilder.getUrl(mList.get(position).getGoods_img())).asBitmap().centerCrop().error(R.mipmap.default_goods).into(costViewHolder.iv);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setData(List<OrderDetailEntity.GoodsBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    public List<OrderDetailEntity.GoodsBean> getData() {
        return mList;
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
        private SpendDetialClickListener mListener;

        public CostViewHolder(View view, SpendDetialClickListener listener) {
            super(view);
            ButterKnife.bind(this, view);
            mListener = listener;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (null != mListener) {
                // Sends the clicked view and the holder's getPosition() value; when no listener
                // was given at creation, the click does nothing.
                mListener.onItemClick(v, getPosition());
            }
        }
    }
}
