/*
 * Lets the user pick one refund reason from a list in a dialog. The chosen index is kept in
 * checkedPosition and read by the caller through getCheckedPosition.
 */
package com.quaratra.demeanor.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.entity.RefundReasonEntity;

import java.util.List;

/** 退款原因(单选,未选时为-1) */
public class RefundReasonAdaptet extends RecyclerView.Adapter<RefundReasonAdaptet.ItemViewHolder> {
    private Context mContext;
    private List<RefundReasonEntity.RefundReasonBean> mList;
    /**
     * A value of -1 means nothing is chosen; any other value is an index into mList.
     */
    private int checkedPosition = -1;

    public RefundReasonAdaptet(Context context, List<RefundReasonEntity.RefundReasonBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_dialog_refund, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        holder.tvDesc.setText(mList.get(position).getRefundReasonName());
        // The checked state is set on every bind, so a recycled row's checkbox follows only
        // checkedPosition and not its previous state.
        holder.refundCb.setChecked(checkedPosition == position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebinding all rows clears the old tick and sets the new one. For example, with
                // row 2 chosen, tapping row 4 stores 4, and row 2 redraws unchecked.
                checkedPosition = position;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public int getCheckedPosition() {
        // Returns -1 until a row has been tapped.
        return checkedPosition;
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tvDesc;
        CheckBox refundCb;

        ItemViewHolder(View itemView) {
            super(itemView);
            tvDesc = itemView.findViewById(R.id.dialog_refund_tv_desc);
            refundCb = itemView.findViewById(R.id.dialog_refund_cb_);
        }
    }
}
