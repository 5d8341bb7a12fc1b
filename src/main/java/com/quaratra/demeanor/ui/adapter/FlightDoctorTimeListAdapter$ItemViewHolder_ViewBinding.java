/*
 * Butter Knife view binding for the doctor schedule row holder: the constructor looks up the time
 * and status TextViews in the row view and stores them on the holder, and unbind clears them
 * again.
 */
package com.quaratra.demeanor.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;

public class FlightDoctorTimeListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private FlightDoctorTimeListAdapter.ItemViewHolder target;

  public FlightDoctorTimeListAdapter$ItemViewHolder_ViewBinding(
      FlightDoctorTimeListAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    FlightDoctorTimeListAdapter.ItemViewHolder target = this.target;
    // A second unbind call fails here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvStatus = null;
  }
}
