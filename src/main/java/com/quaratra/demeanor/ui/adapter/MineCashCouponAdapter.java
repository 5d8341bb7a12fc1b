/*
 * Fills a RecyclerView with cash voucher rows for MineCashVoucherListActivity. Each row shows the
 * order number, goods name and insert time, and the flag chosen at construction decides whether
 * amounts show as credits or debits. The activity serves as the Context for inflating rows and for
 * resolving colors, and the two setters store click listeners in fields.
 */
package com.quaratra.demeanor.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.entity.myCashCouponBean;
import com.quaratra.demeanor.ui.activity.MineCashVoucherListActivity;
import com.quaratra.demeanor.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

public class MineCashCouponAdapter extends RecyclerView.Adapter<MineCashCouponAdapter.MyViewHolder> {


    private String TAG = "MineOrderListAdapter";

    MineOrderAllClickListener mItemClickListener;
    UseItemClickListener mUserItemClickListener;

    UserUtils mUtils;
    /**
     * 设置 item 点击监听
     *
     * @param mItemClickListener
     */
    public void setOnItemClickListener(MineOrderAllClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * 设置 item 使用点击监听
     *
     * @param mUserItemClickListener
     */
    public void setOnUserItemClickListener(UseItemClickListener mUserItemClickListener) {
        this.mUserItemClickListener = mUserItemClickListener;
    }

    private MineCashVoucherListActivity mContext;
    /**
     * The empty-list default is overwritten by the constructor's argument, so the adapter shows
     * the caller's list.
     */
    List<myCashCouponBean> mList = new ArrayList<>();

     /**
      * Fixed per adapter: 0 shows every row as a credit with the choose icon, and any other value
      * shows it as a debit in grey with the no-choose icon.
      */
     private final int flag;
    public MineCashCouponAdapter(MineCashVoucherListActivity  context, List<myCashCouponBean> list,UserUtils mUtils ,int flag) {
        this.mContext = context;
        this.mList = list;
        this.flag=flag;
        this.mUtils = mUtils;

    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_mine_cash_coupon, parent, false));
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The text "订单: " prefixes the order number, so order_num 123 shows "订单: 123".
        holder.tvCouponPic.setText("订单: "+mList.get(position).order_num);
        holder.tvSign.setText(mList.get(position).goods_name);
        holder.payBottomUse.setText(mList.get(position).insert_time);
        if(flag==0){
            holder.ivIcon.setBackgroundResource(R.mipmap.icon_choose_coupon);
            // For credits, state "0" shows the amount in the accent color with the iv_jiedong icon
            // visible, and state "1" hides that icon. The plus sign comes from concatenation, so
            // money 20 gives "+20".
            if(mList.get(position).getCash_coupon_state().equals("0")){
                holder.tvCouponTitle2.setTextColor(mContext.getResources().getColor(R.color.FFF56B5A));
                holder.ivDongjie.setVisibility(View.VISIBLE);
                holder.tvCouponTitle2.setText("+"+mList.get(position).cash_coupon_money);
            }else if(mList.get(position).getCash_coupon_state().equals("1")){
                holder.tvCouponTitle2.setText("+"+mList.get(position).cash_coupon_money);
                holder.ivDongjie.setVisibility(View.INVISIBLE);
            }
        }else{
            // Debit rows set the text, icon visibility, icon and color on every bind, so a
            // recycled holder carries nothing over from its last row.
            holder.tvCouponTitle2.setText("-"+mList.get(position).cash_coupon_money);
            holder.ivDongjie.setVisibility(View.INVISIBLE);
            holder.ivIcon.setBackgroundResource(R.mipmap.icon_nochoose_coupon);
            holder.tvCouponTitle2.setTextColor(mContext.getResources().getColor(R.color.C7F_7F_7F));
        }

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Returning the position makes each row its own view type, so the recycler reuses a holder
     * only for the same position. onCreateViewHolder ignores the type and always inflates the same
     * layout.
     */
    @Override
    public int getItemViewType( int position ) {
        return position;
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_coupon_pic)
        TextView tvCouponPic;
        @BindView(R.id.tv_coupon_sign)
        TextView tvSign;
        @BindView(R.id.tv_coupon_title2)
        TextView tvCouponTitle2;
        @BindView(R.id.pay_bottom_use)
        TextView payBottomUse;
        @BindView(R.id.iv_jiedong)
        ImageView ivDongjie;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    //监听
    public interface MineOrderAllClickListener {
        void onItemClick(View view, int position);
    }

    // 使用点击事件
    public interface UseItemClickListener {
        void onItemClick(View view, int position);
    }

}
