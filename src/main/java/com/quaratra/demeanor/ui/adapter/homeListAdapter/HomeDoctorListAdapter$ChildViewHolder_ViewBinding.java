/*
 * Looks up the two text views of a HomeDoctorListAdapter.ChildViewHolder by resource id when it is
 * created, and nulls them on unbind, which may run only once.
 */
package com.quaratra.demeanor.ui.adapter.homeListAdapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;

public class HomeDoctorListAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder; null means unbind has already run.
   */
  private HomeDoctorListAdapter.ChildViewHolder target;

  @UiThread
  public HomeDoctorListAdapter$ChildViewHolder_ViewBinding(HomeDoctorListAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is missing from the view or the view is not a TextView.
    target.tvDoctorGoodPic1 = Utils.findRequiredViewAsType(source, R.id.tv_doctor_good_pic1, "field 'tvDoctorGoodPic1'", TextView.class);
    target.tvDoctorGoodContent2 = Utils.findRequiredViewAsType(source, R.id.tv_doctor_good_content2, "field 'tvDoctorGoodContent2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeDoctorListAdapter.ChildViewHolder target = this.target;
    // Calling unbind a second time throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDoctorGoodPic1 = null;
    target.tvDoctorGoodContent2 = null;
  }
}
