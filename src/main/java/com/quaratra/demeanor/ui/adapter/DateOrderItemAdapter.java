/*
 * Shows free time slots for a chosen date as single-choice rows. Each row shows the slot time,
 * plus 已选 if it is the chosen slot or 可预约 otherwise. The choice is stored on the DoctorDateBean
 * objects through setChick. A caller that shares the list sees the selection in its own beans.
 */
package com.quaratra.demeanor.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.entity.DoctorDateBean;

import java.util.ArrayList;
import java.util.List;

/** 确认预约——所选日期医生的空闲时段,单选 */
public class DateOrderItemAdapter extends RecyclerView.Adapter<DateOrderItemAdapter.ViewHolder> {
    private final Context mContext;
    private List<DoctorDateBean> mList;

    public DateOrderItemAdapter(Context context, List<DoctorDateBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    /**
     * Replaces the list reference and redraws everything. The new list's checked flags are shown
     * as they are.
     */
    public void setData(List<DoctorDateBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    /**
     * Swaps in a new empty list; the caller's old list is left untouched.
     */
    public void setClear() {
        mList = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_flight_time_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DoctorDateBean bean = mList.get(position);
        holder.tvTime.setText(bean.getFree_time());
        holder.tvStatus.setText(bean.isChick() ? "已选" : "可预约");
        holder.itemView.setOnClickListener(v -> {
            for (DoctorDateBean b : mList) {
                // Single choice. Every bean except the tapped one is unchecked, compared by
                // identity. For example, tapping the third of four rows leaves only index 2
                // checked. The whole list is then redrawn because any row's label may have
                // changed.
                b.setChick(b == bean);
            }
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTime;
        TextView tvStatus;

        ViewHolder(View view) {
            super(view);
            tvTime = view.findViewById(R.id.tv_time);
            tvStatus = view.findViewById(R.id.tv_status);
        }
    }
}
