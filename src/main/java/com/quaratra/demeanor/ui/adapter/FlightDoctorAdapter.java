/*
 * Reuses the doctor list adapter and adds a simpler callback. setCheckListener installs a
 * time-item listener that passes the doctor's group position and the tapped slot's child position
 * to CheckInterface.check. isChecked is always true, so a tap never reports an uncheck. Calling it
 * again replaces the earlier listener.
 */
package com.quaratra.demeanor.ui.adapter;

import android.content.Context;
import android.view.View;

import com.quaratra.demeanor.entity.DoctorsListEntity;

import java.util.List;

/**
 * 确认预约——当天的医生,每位医生下是上午、下午两个档期,选中一个档期回传 (the rows of FlightDoctorListAdapter)
 */
public class FlightDoctorAdapter extends FlightDoctorListAdapter {

    public FlightDoctorAdapter(Context context, List<DoctorsListEntity> doctorsList) {
        super(context, doctorsList);
    }

    public void setCheckListener(final CheckInterface checkInterface) {
        setOnTimeItemClickListener(new TimeItemClickListener() {
            @Override
            public void onItemClick(View view, int groupPosition, int childPosition) {
                checkInterface.check(groupPosition, childPosition, true);
            }
        });
    }

    public interface CheckInterface {
        /** groupPosition 医生, grandsonPosition 档期(0 上午 1 下午) */
        void check(int groupPosition, int grandsonPosition, boolean isChecked);
    }
}
