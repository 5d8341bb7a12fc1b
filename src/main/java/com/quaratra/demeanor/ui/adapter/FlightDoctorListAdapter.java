/*
 * Lists doctors with head image, name and post. Each row holds a vertical inner list of that
 * doctor's schedule entries, built by FlightDoctorTimeListAdapter. A tap in any inner list arrives
 * with a group and child position and is relayed to the one TimeItemClickListener set on this
 * adapter, so a single listener sees taps across all doctors.
 */
package com.quaratra.demeanor.ui.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.URLBuilder;
import com.quaratra.demeanor.entity.DoctorsListEntity;

import java.util.List;

/**
 * 预约——当天有排班的医生,每位医生下是他的可约时段
 */
public class FlightDoctorListAdapter extends RecyclerView.Adapter<FlightDoctorListAdapter.ViewHolder> {
    private final Context mContext;
    private final List<DoctorsListEntity> doctorsList;
    /**
     * Read when the tap happens, so a listener set after rows are bound still receives taps.
     */
    private TimeItemClickListener mListener;

    public FlightDoctorListAdapter(Context context, List<DoctorsListEntity> doctorsList) {
        this.mContext = context;
        this.doctorsList = doctorsList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_flight_doctor_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DoctorsListEntity doctor = doctorsList.get(position);
        holder.tvName.setText(doctor.getDoctorName());
        holder.tvPost.setText(doctor.getDoctorPost());
        // The head image path is resolved through URLBuilder.getUrl before it is loaded,
        // centre-cropped.
        Glide.with(mContext).load(URLBuilder.getUrl(doctor.getDoctorHeadimg())).centerCrop().into(holder.ivHead);
        // A new inner adapter is made on every bind, with the row position as its group index. A
        // recycled row therefore never keeps the previous doctor's schedule.
        FlightDoctorTimeListAdapter adapter = new FlightDoctorTimeListAdapter(mContext, doctor.getDoctorScheduleMapList(), position);
        // Forwards the group and child positions unchanged. Taps are ignored while no listener is
        // set.
        adapter.setOnItemClickListener((view, group, child) -> {
            if (mListener != null) {
                mListener.onItemClick(view, group, child);
            }
        });
        holder.rvTime.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        return doctorsList.size();
    }

    public void setOnTimeItemClickListener(TimeItemClickListener listener) {
        mListener = listener;
    }

    public interface TimeItemClickListener {
        void onItemClick(View view, int groupPosition, int childPosition);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivHead;
        TextView tvName;
        TextView tvPost;
        RecyclerView rvTime;

        ViewHolder(View view) {
            super(view);
            ivHead = view.findViewById(R.id.iv_doctor_head);
            tvName = view.findViewById(R.id.tv_doctor_name);
            tvPost = view.findViewById(R.id.tv_doctor_post);
            rvTime = view.findViewById(R.id.rv_doctor_time);
            // Each holder sets its layout manager once, because rebinding only swaps the inner
            // adapter.
            rvTime.setLayoutManager(new LinearLayoutManager(mContext));
        }
    }
}
