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
 * 确认预约——当天的医生,每位医生下是上午、下午两个档期,选中一个档期回传
 */
public class FlightDoctorAdapter extends RecyclerView.Adapter<FlightDoctorAdapter.ViewHolder> {
    private final Context mContext;
    private final List<DoctorsListEntity> doctorsList;
    private CheckInterface checkInterface;

    public FlightDoctorAdapter(Context context, List<DoctorsListEntity> doctorsList) {
        this.mContext = context;
        this.doctorsList = doctorsList;
    }

    public void setCheckListener(CheckInterface checkInterface) {
        this.checkInterface = checkInterface;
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
        Glide.with(mContext).load(URLBuilder.getUrl(doctor.getDoctorHeadimg())).centerCrop().into(holder.ivHead);
        FlightDoctorTimeListAdapter adapter = new FlightDoctorTimeListAdapter(mContext, doctor.getDoctorScheduleMapList(), position);
        adapter.setOnItemClickListener((view, group, child) -> {
            if (checkInterface != null) {
                checkInterface.check(group, child, true);
            }
        });
        holder.rvTime.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        return doctorsList.size();
    }

    public interface CheckInterface {
        /** groupPosition 医生, grandsonPosition 档期(0 上午 1 下午) */
        void check(int groupPosition, int grandsonPosition, boolean isChecked);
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
            rvTime.setLayoutManager(new LinearLayoutManager(mContext));
        }
    }
}
