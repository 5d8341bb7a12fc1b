/*
 * Shows orders paid in 柚币 as cards, each with shop name, order number, a state label, item count,
 * total and a nested grid of its goods. When the list is empty the adapter still reports one row,
 * and that row switches to the empty layout, whose button calls IntentUtils.IntentToConverList.
 * Views are filled by Butter Knife in ItemViewHolder, so the ids in item_mine_convert_order must
 * match the @BindView annotations.
 */
package com.quaratra.demeanor.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.entity.MineOrderData;
import com.quaratra.demeanor.utils.IntentUtils;
import com.quaratra.praise.view.WrapContentGridView;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

/** 我的补贴(柚币兑换)订单列表, 没有订单时显示空页 */
public class MineConvertOrderListAdapter extends RecyclerView.Adapter<MineConvertOrderListAdapter.ItemViewHolder> {
    /** order_state 对应的状态 */
    private static final String[] STATES = {"待付款", "待发货", "待收货", "待评价", "已完成"};
    private Context mContext;
    private List<MineOrderData> mList;

    public MineConvertOrderListAdapter(Context context, List<MineOrderData> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_mine_convert_order, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // Emptiness is checked on every bind, and both containers get an explicit visibility each
        // time. A recycled holder may last have shown the other state.
        boolean empty = mList.isEmpty();
        holder.rlNoOrder.setVisibility(empty ? View.VISIBLE : View.GONE);
        holder.llOrderItem.setVisibility(empty ? View.GONE : View.VISIBLE);
        if (empty) {
            holder.tvButtom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtils.IntentToConverList(mContext);
                }
            });
            // Returning here skips mList.get, which would fail for the single placeholder row of
            // an empty list.
            return;
        }
        MineOrderData data = mList.get(position);
        // order_state must be a decimal integer string. For example, "1" selects STATES[1], "待发货",
        // while a value of 5 or more leaves the label empty.
        int state = Integer.parseInt(data.getOrder_state());
        holder.shopName.setText(data.getHospital_name());
        holder.tvOrderNum.setText("订单号:" + data.getOrder_id());
        holder.tvState.setText(state < STATES.length ? STATES[state] : "");
        holder.tvNum.setText("共" + data.getGoodsSize() + "件");
        holder.tvTotal.setText(data.getOrder_payment() + "柚币");
        // A new MineConvertOrderListGoodsAdapter is built from this order's goods on every bind. A
        // recycled card therefore never keeps the previous order's goods.
        holder.gridView.setAdapter(new MineConvertOrderListGoodsAdapter(mContext, data.getGoods()));
    }

    @Override
    public int getItemCount() {
        // Math.max keeps the count at 1 for an empty list; that one row is the one that shows the
        // empty view. For example, 0 orders give 1 row and 3 orders give 3.
        return Math.max(mList.size(), 1);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.gridView)
        WrapContentGridView gridView;
        @BindView(R.id.frag_mine_shop_detail)
        RelativeLayout shopDetail;
        @BindView(R.id.frag_mine_shop_name)
        TextView shopName;
        @BindView(R.id.image_store_more)
        ImageView ivMore;
        @BindView(R.id.frag_mine_order_num)
        TextView tvOrderNum;
        @BindView(R.id.pay_header_state)
        TextView tvState;
        @BindView(R.id.order_bottom_check)
        TextView tvOrder;
        @BindView(R.id.order_bottom_convert)
        TextView tvConvert;
        @BindView(R.id.pay_bottom_total)
        TextView tvTotal;
        @BindView(R.id.pay_bottom_num)
        TextView tvNum;
        @BindView(R.id.pay_bottom_pay)
        TextView tvBottomRight;
        @BindView(R.id.pay_bottom_check)
        TextView tvBottomLeft;
        @BindView(R.id.pay_bottom_ll)
        LinearLayout llBottom;
        @BindView(R.id.tv_button)
        TextView tvButtom;
        @BindView(R.id.rl_no_order_)
        RelativeLayout rlNoOrder;
        @BindView(R.id.ll_order_item)
        LinearLayout llOrderItem;

        ItemViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills every @BindView field from view, once, when the holder is
            // created.
            ButterKnife.bind(this, view);
        }
    }

    /** 推荐商品行 (its binding is in the first commit; this list shows none yet) */
    class GoodRecommendItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.RecommendRecyclerview)
        RecyclerView rmRecyclerView;

        GoodRecommendItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
