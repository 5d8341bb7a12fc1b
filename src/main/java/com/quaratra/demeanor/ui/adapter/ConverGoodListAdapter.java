/*
 * Binds a list of HomeListBean goods into cells that show image, name, price and sales, and passes
 * a tap on a cell to an optional listener. The adapter holds the caller's list by reference and
 * never changes it. A caller that adds to or replaces its contents must notify the adapter itself,
 * as ConverGoodListCategoryView does after each page loads.
 */
package com.quaratra.demeanor.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quaratra.demeanor.R;
import com.quaratra.demeanor.entity.HomeListBean;

import java.util.List;

/** 柚币商品列表(两列) */
public class ConverGoodListAdapter extends RecyclerView.Adapter<ConverGoodListAdapter.ItemViewHolder> {
    private Context mContext;
    private List<HomeListBean> mList;
    /**
     * Optional. Taps are ignored while it is null.
     */
    private onItemClickListener mListener;

    public ConverGoodListAdapter(Context context, List<HomeListBean> list) {
        mContext = context;
        mList = list;
    }

    public interface onItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_conver_good_list, parent, false));
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        HomeListBean bean = mList.get(position);
        holder.tvName.setText(bean.getGoods_name());
        // The values are joined as strings, so price 300 shows as 300柚币 and sales 12 shows as
        // 已兑12.
        holder.tvPrice.setText(bean.getGoods_price() + "柚币");
        holder.tvSales.setText("已兑" + bean.getGoods_sales());
        // Loaded as a centre-cropped bitmap. If the load fails, the default goods image is shown.
        Glide.with(mContext).load(bean.getGoods_img()).asBitmap().centerCrop().error(R.mipmap.default_goods).into(holder.iv);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens rather than captured at bind time, so
                // it stays right after appended pages shift rows. It is RecyclerView.NO_POSITION
                // (-1) while the holder is not attached to adapter data.
                if (mListener != null) mListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView iv;
        TextView tvName;
        TextView tvPrice;
        TextView tvSales;

        ItemViewHolder(View view) {
            super(view);
            iv = view.findViewById(R.id.iv_conver_goods_img);
            tvName = view.findViewById(R.id.tv_conver_goods_name);
            tvPrice = view.findViewById(R.id.tv_conver_goods_price);
            tvSales = view.findViewById(R.id.tv_conver_goods_sales);
        }
    }
}
