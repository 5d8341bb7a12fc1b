/*
 * Shows a list of date entries in a RecyclerView, one row per DateMapListBeanEntity. Each row is
 * styled by whether the entry can be chosen and whether it is chosen, and is filled with
 * month-day, week and type name text. A tap on a row goes from the holder's click handler to the
 * FlightItemClickListener with the tapped position. The listener is handed to each holder when the
 * holder is created, so setOnItemClickListener must be called before rows are first laid out if
 * every row is to report clicks.
 */
package com.quaratra.demeanor.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.entity.DateMapListBeanEntity;

import java.util.ArrayList;
import java.util.List;

public class BeapeaskFlightAdapter extends RecyclerView.Adapter<BeapeaskFlightAdapter.DateViewHolder> {

    /**
     * The constructor replaces this empty list with the caller's own list object, and getItemCount
     * and binding read that list directly.
     */
    private List<DateMapListBeanEntity> dateMapList = new ArrayList<>();
    private Context mContext = null;

    public BeapeaskFlightAdapter(Context context , List<DateMapListBeanEntity> dateMapList) {
        mContext = context;
        this.dateMapList = dateMapList;
    }

    @NonNull
    @Override
    public DateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Hands the new holder whatever listener is set at this moment; holders that already exist
        // do not see a listener set later.
        return new DateViewHolder (LayoutInflater.from(mContext).inflate(R.layout.item_filgit_list_home, parent, false),mItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull DateViewHolder holder, int position) {
        if(dateMapList.size()>0){
            // Every branch sets the same five properties: the highlight visibility, the week,
            // month and state text colors, and the state background. A recycled row therefore
            // keeps no style from the item it showed before.
            if(!dateMapList.get(position).isTypeBoolean()){//不能选的状态
                holder.ivChooseLight.setVisibility(View.GONE);
                holder.tvFilghtState.setTextColor(mContext.getResources().getColor(R.color.CFF_99_99_99));
                holder.tvFilghtState.setBackgroundResource(R.drawable.shape_corner_e8_radius55_3);
                holder.tvFilghtWeek.setTextColor(mContext.getResources().getColor(R.color.CFF_99_99_99));
                holder.tvFilghtMonth.setTextColor(mContext.getResources().getColor(R.color.CFF_99_99_99));
            }else {////能选的状态
                if(dateMapList.get(position).isCheak()){//是选中的
                    holder.ivChooseLight.setVisibility(View.VISIBLE);
                    holder.tvFilghtWeek.setTextColor(mContext.getResources().getColor(R.color.CFA597E));
                    holder.tvFilghtMonth.setTextColor(mContext.getResources().getColor(R.color.CFA597E));
                    holder.tvFilghtState.setTextColor(mContext.getResources().getColor(R.color.white));
                    holder.tvFilghtState.setBackgroundResource(R.drawable.shape_corner_e8_radius55_5);
                }else {
                    holder.ivChooseLight.setVisibility(View.GONE);
                    holder.tvFilghtWeek.setTextColor(mContext.getResources().getColor(R.color.black_333333));
                    holder.tvFilghtMonth.setTextColor(mContext.getResources().getColor(R.color.black_333333));
                    holder.tvFilghtState.setTextColor(mContext.getResources().getColor(R.color.CFA597E));
                    holder.tvFilghtState.setBackgroundResource(R.drawable.shape_corner_e8_radius55_4);
                }
            }
            // Text is filled the same way in all three states.
            holder.tvFilghtMonth.setText(dateMapList.get(position).getMonthDay());
            holder.tvFilghtWeek.setText(dateMapList.get(position).getWeek());
            holder.tvFilghtState.setText(dateMapList.get(position).getTypeName());
        }

    }

    @Override
    public int getItemCount() {
        return dateMapList.size();
    }

    public class DateViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        @BindView(R.id.iv_choose_light)
        View ivChooseLight;
        @BindView(R.id.tv_filght_week)
        TextView tvFilghtWeek;
        @BindView(R.id.tv_filght_month)
        TextView tvFilghtMonth;
        @BindView(R.id.tv_filght_state)
        TextView tvFilghtState;

        @BindView(R.id.iv_choose_line)
        View ivChooseLine;

        private FlightItemClickListener mListener = null;

        public DateViewHolder(@NonNull View itemView, FlightItemClickListener mListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mListener = mListener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // getPosition gives the holder's current position, which is the index of the
                // tapped entry in the adapter's list.
                mListener.onItemClick(v, getPosition());
            }
        }
    }

    /**
     * Read only in onCreateViewHolder; while it is null, new rows do not report clicks.
     */
    FlightItemClickListener mItemClickListener;

    public void setOnItemClickListener(FlightItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;



    }

    /**
     * Receives the tapped row view and its position in the list.
     */
    public interface FlightItemClickListener {
        void onItemClick(View view, int position);
    }
}
