/*
 * Shows the goods of one order on its detail screen in a RecyclerView. It reuses the
 * item_mine_order_goods row layout, so a goods row looks the same here as in the order list. The
 * ViewHolder finds the four views once, and each bind only sets text and starts an image load.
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
import com.quaratra.demeanor.base.URLBuilder;
import com.quaratra.demeanor.entity.OrderDetailEntity;

import java.util.List;

/** 订单详情的商品列表 */
public class MineOrderListGoodsDetailAdapter extends RecyclerView.Adapter<MineOrderListGoodsDetailAdapter.ViewHolder> {
    private Context mContext;
    private List<OrderDetailEntity.GoodsBean> mList;

    /**
     * The list is kept by reference, so changes to it show only after a notify call.
     */
    public MineOrderListGoodsDetailAdapter(Context context, List<OrderDetailEntity.GoodsBean> list, String orderId) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_mine_order_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        OrderDetailEntity.GoodsBean goods = mList.get(position);
        holder.tvName.setText(goods.getGoods_name());
        // Price gets a "¥" prefix and quantity an "x" prefix. For example, 120 and 1 show "¥120"
        // and "x1".
        holder.tvPrice.setText("¥" + goods.getGoods_price());
        holder.tvNum.setText("x" + goods.getGoods_num());
        // Glide replaces any load still pending for this recycled ImageView, so fast scrolling
        // does not leave another row's picture behind. default_goods is shown if the load fails.
        Glide.with(mContext).load(URLBuilder.getUrl(goods.getGoods_img())).asBitmap().centerCrop()
                .error(R.mipmap.default_goods).into(holder.iv);
    }

    @Override
    public int getItemCount() {
        // The list must not be null here.
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv;
        TextView tvName;
        TextView tvPrice;
        TextView tvNum;

        ViewHolder(View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.item_order_goods_iv);
            tvName = itemView.findViewById(R.id.item_order_goods_name);
            tvPrice = itemView.findViewById(R.id.item_order_goods_price);
            tvNum = itemView.findViewById(R.id.item_order_goods_num);
        }
    }
}
