/*
 * Shows a RecyclerView list of cash coupon entries as bill rows. Each row gets the goods name, the
 * day and date joined by a space, and a signed amount whose icon and color depend on the coupon's
 * type and state strings. A row click hands the view and its position to the listener set on the
 * adapter.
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

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.entity.myBillListBean;

import java.util.List;

public class MineBillListAdapter extends RecyclerView.Adapter<MineBillListAdapter.ItemViewHolder> {

    private Context mContext = null;
    private List<myBillListBean.CashCouponsBean.NewCashCouponItemBean> mList = null;

    public MineBillListAdapter(Context context, List<myBillListBean.CashCouponsBean.NewCashCouponItemBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    /**
     * Passed into each holder when it is created, so it must be set before rows are first laid out
     * for those rows to reach it.
     */
    OnItemsClickListener mItemClickListener;

    /**
     * 设置 item 点击监听
     *
     * @param mItemClickListener
     */
     public void setOnItemClickListener(OnItemsClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_bill_list_, parent, false), mItemClickListener);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        if (mList != null){
            holder.tvBillTitleName.setText(mList.get(position).getGoods_name());
            holder.tvBillTime.setText(mList.get(position).getDay()+" "+mList.get(position).getDate());
            // Icon and amount are cleared first because a recycled holder keeps the previous row's
            // values. If the type is null or is neither "0" nor "1", the row is left without an
            // icon or amount.
            holder.ivBillIcon.setBackgroundResource(0);
            holder.tvBillePic.setText("");
            if (mList.get(position).getCash_coupon_type() != null){
                // Type "0" uses the cash icons and type "1" the judge icons. Within either type,
                // states "0" and "1" show a plus amount in the accent color, and any other state
                // shows a minus amount in black.
                if (mList.get(position).getCash_coupon_type().equals("0")){

                    // The state is compared by calling equals on the returned string, so for these
                    // two types it must not be null.
                    if (mList.get(position).getCash_coupon_state().equals("0")){

                        holder.ivBillIcon.setBackgroundResource(R.mipmap.icon_cash_do);
                        holder.tvBillePic.setText("+" + mList.get(position).getCash_coupon_money());
                        holder.tvBillePic.setTextColor(mContext.getResources().getColor(R.color.CFF_F5_6B_5A));

                    }else if (mList.get(position).getCash_coupon_state().equals("1")){

                        holder.ivBillIcon.setBackgroundResource(R.mipmap.icon_cash_no_);
                        holder.tvBillePic.setText("+" + mList.get(position).getCash_coupon_money());
                        holder.tvBillePic.setTextColor(mContext.getResources().getColor(R.color.CFF_F5_6B_5A));

                    }else {
                        // Example: type "0", state "2" and money 5 give "-5" in black with the
                        // icon_cash_no_ icon.
                        holder.ivBillIcon.setBackgroundResource(R.mipmap.icon_cash_no_);
                        holder.tvBillePic.setText("-" + mList.get(position).getCash_coupon_money());
                        holder.tvBillePic.setTextColor(mContext.getResources().getColor(R.color.black));
                    }

                }else if (mList.get(position).getCash_coupon_type().equals("1")){

                    if (mList.get(position).getCash_coupon_state().equals("0")){

                        holder.tvBillePic.setText("+" + mList.get(position).getCash_coupon_money());
                        holder.ivBillIcon.setBackgroundResource(R.mipmap.icon_judge_do);
                        holder.tvBillePic.setTextColor(mContext.getResources().getColor(R.color.CFF_F5_6B_5A));
                    }else if (mList.get(position).getCash_coupon_state().equals("1")){

                        holder.ivBillIcon.setBackgroundResource(R.mipmap.icon_judge_no_);
                        holder.tvBillePic.setText("+" + mList.get(position).getCash_coupon_money());
                        holder.tvBillePic.setTextColor(mContext.getResources().getColor(R.color.CFF_F5_6B_5A));

                    }else {

                        // Judge coupons follow the same rule: any state other than "0" or "1" is a
                        // debit shown with a minus sign.
                        holder.ivBillIcon.setBackgroundResource(R.mipmap.icon_judge_no_);
                        holder.tvBillePic.setText("-" + mList.get(position).getCash_coupon_money());
                        holder.tvBillePic.setTextColor(mContext.getResources().getColor(R.color.black));
                    }
                }
            }

        }
    }

    @Override
    public int getItemCount() {
        // Counts rows directly from the list reference passed to the constructor, so changes to
        // that list show up once the adapter is notified.
        return mList.size();
    }


    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_bill_icon_)
        ImageView ivBillIcon;
        @BindView(R.id.tv_bill_title_name)
        TextView tvBillTitleName;
        @BindView(R.id.tv_bill_time)
        TextView tvBillTime;
        @BindView(R.id.tv_bille_pic)
        TextView tvBillePic;

        private OnItemsClickListener mListener;

        public ItemViewHolder(View view, OnItemsClickListener mListener) {
            super(view);
            ButterKnife.bind(this, view);
            this.mListener = mListener;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mListener != null) {
                // getPosition() is read at click time, so it reflects where the holder sits at
                // that moment.
                mListener.onItemClick(view, getPosition());
            }
        }
    }

    // 监听
    public interface OnItemsClickListener {
        void onItemClick(View view, int position);
    }
}
