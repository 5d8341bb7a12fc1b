/*
 * Lists withdrawal amounts as selectable text chips. Each bound row reads its selected state from
 * the bean's clicked flag and reports taps by position to the listener. The adapter never changes
 * selection itself, so a new choice shows only after the flags change and the list is rebound.
 */
package com.quaratra.demeanor.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.entity.withdrawEntity;

import java.util.List;

/** 提现金额选项 */
public class mWithdrawPicAdapter extends RecyclerView.Adapter<mWithdrawPicAdapter.ViewHolder> {
    private Context mContext;
    private List<withdrawEntity.CashAmountsBean> mList;
    private OnItemLeftClckListener mListener;

    public mWithdrawPicAdapter(Context context, List<withdrawEntity.CashAmountsBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void setOnItemLeftClckListener(OnItemLeftClckListener listener) {
        this.mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_withdraw_pic, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        withdrawEntity.CashAmountsBean bean = mList.get(position);
        // The amount is shown with the yuan suffix; for example, cashAmount 50 gives "50元".
        holder.tvPic.setText(bean.cashAmount + "元");
        holder.tvPic.setSelected(bean.isClicked());
        holder.tvPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at click time, so the index stays correct after items
                // move; it is -1 (NO_POSITION) if the row is being removed.
                if (mListener != null) mListener.onItemLeftClck(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // mList must not be null, since its size is read directly.
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvPic;

        ViewHolder(View view) {
            super(view);
            tvPic = view.findViewById(R.id.tv_gold_pic);
        }
    }

    public interface OnItemLeftClckListener {
        void onItemLeftClck(int index);
    }
}
