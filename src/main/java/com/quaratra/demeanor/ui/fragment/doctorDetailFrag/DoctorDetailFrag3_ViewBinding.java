/*
 * Connects DoctorDetailFrag3 to its layout. The constructor finds the list and the empty-state
 * layout in the inflated view by id and assigns them to the fragment's fields, and unbind sets
 * both back to null.
 */
package com.quaratra.demeanor.ui.fragment.doctorDetailFrag;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;

public class DoctorDetailFrag3_ViewBinding implements Unbinder {
  private DoctorDetailFrag3 target;

  public DoctorDetailFrag3_ViewBinding(DoctorDetailFrag3 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the view or the view has another
    // type.
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.myRecyclerView, "field 'myRecyclerView'", RecyclerView.class);
    target.addressManageLl = Utils.findRequiredViewAsType(source, R.id.address_manage_ll, "field 'addressManageLl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DoctorDetailFrag3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myRecyclerView = null;
    target.addressManageLl = null;
  }
}
