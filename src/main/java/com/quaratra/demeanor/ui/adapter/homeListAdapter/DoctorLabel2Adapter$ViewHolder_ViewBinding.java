/*
 * Fills and clears the two text fields of DoctorLabel2Adapter.ViewHolder: the constructor looks
 * them up by id in the item view, and unbind nulls them, throwing on a repeated call.
 */
package com.quaratra.demeanor.ui.adapter.homeListAdapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;

public class DoctorLabel2Adapter$ViewHolder_ViewBinding implements Unbinder {
    private DoctorLabel2Adapter.ViewHolder target;

    public DoctorLabel2Adapter$ViewHolder_ViewBinding(DoctorLabel2Adapter.ViewHolder target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or is not a TextView, naming the field
        // in the message.
        target.tvDoctorGoodPic1 = Utils.findRequiredViewAsType(source, R.id.tv_doctor_good_pic1, "field 'tvDoctorGoodPic1'", TextView.class);
        target.tvDoctorGoodContent2 = Utils.findRequiredViewAsType(source, R.id.tv_doctor_good_content2, "field 'tvDoctorGoodContent2'", TextView.class);
    }

    @Override
    public void unbind() {
        DoctorLabel2Adapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDoctorGoodPic1 = null;
        target.tvDoctorGoodContent2 = null;
    }
}
