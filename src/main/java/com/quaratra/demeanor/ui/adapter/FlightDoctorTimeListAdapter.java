/*
 * Shows one doctor's schedule slots as rows with a time label and a status label, styled by each
 * slot's selectable and checked flags. The creating screen passes the slot list and an outer
 * index. Clicks on selectable rows go to the registered ItemClickListener with that outer index
 * and the row's position, so the caller can tell both which list and which slot was tapped.
 */
package com.quaratra.demeanor.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.entity.DoctorsListEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 航班预约——医生排班
 */

public class FlightDoctorTimeListAdapter extends RecyclerView.Adapter<FlightDoctorTimeListAdapter.ItemViewHolder> {
    private List<DoctorsListEntity.DoctorScheduleMapListBean> timeListData = new ArrayList<>();
    private Context mContext = null;
    /**
     * Outer index given at construction and passed back as the first argument of onItemClick;
     * onBindViewHolder's parameter of the same name hides it inside that method.
     */
    private int position = 0;
    ItemClickListener mItemClickListener;

    public FlightDoctorTimeListAdapter(Context mContext, List<DoctorsListEntity.DoctorScheduleMapListBean> datas,int position) {
        this.position = position;
        this.mContext = mContext;
        this.timeListData = datas;
    }

    @Override
    public FlightDoctorTimeListAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder keeps the listener it receives here, so setOnItemClickListener must be
        // called before rows are created, or rows that already exist keep the old listener.
        return new FlightDoctorTimeListAdapter.ItemViewHolder(
                LayoutInflater.from(mContext).inflate(R.layout.item_flight_time_item, parent, false), mItemClickListener);
    }

    @Override
    public void onBindViewHolder(FlightDoctorTimeListAdapter.ItemViewHolder holder, int position) {
        if(timeListData.size()>0){
            holder.tvTime.setText(timeListData.get(position).getDoctorDateTypeTime());
            holder.tvStatus.setText(timeListData.get(position).getDoctorDateStateName());
            // Three looks: a slot that is not selectable gets the _1 shapes and CFF_99_99_99 text;
            // a selectable, checked slot gets the _2 shapes with white text; a selectable,
            // unchecked slot gets left _1, right _3 and CFF_FA_59_7E text.
            if(!timeListData.get(position).isIsSelected()){
                holder.tvTime.setBackgroundResource(R.drawable.shape_corner_shade_left_1);
                holder.tvStatus.setBackgroundResource(R.drawable.shape_corner_shade_right_1);
                holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.CFF_99_99_99));
            }else{
                if(timeListData.get(position).isCheaked()){
                    holder.tvTime.setBackgroundResource(R.drawable.shape_corner_shade_left_2);
                    holder.tvStatus.setBackgroundResource(R.drawable.shape_corner_shade_right_2);
                    holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.white));
                }else{
                    holder.tvTime.setBackgroundResource(R.drawable.shape_corner_shade_left_1);
                    holder.tvStatus.setBackgroundResource(R.drawable.shape_corner_shade_right_3);
                    holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.CFF_FA_59_7E));
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // The row count is the list size, so an empty list shows no rows, and the size check in
        // onBindViewHolder is always true whenever it runs.
        return timeListData.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        private com.quaratra.demeanor.ui.adapter.FlightDoctorTimeListAdapter.ItemClickListener mListener;
        public ItemViewHolder(View itemView, com.quaratra.demeanor.ui.adapter.FlightDoctorTimeListAdapter.ItemClickListener mListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mListener = mListener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // Taps on rows whose isIsSelected is false are ignored; the outer position field
                // is reachable here because the holder is an inner class.
                if(timeListData.get(getPosition()).isIsSelected()){
                    mListener.onItemClick(v,position,getPosition());
                }
            }
        }
    }

    public interface ItemClickListener {
        void onItemClick(View view ,int p,int position);
    }

    public void setOnItemClickListener(com.quaratra.demeanor.ui.adapter.FlightDoctorTimeListAdapter.ItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }
}
