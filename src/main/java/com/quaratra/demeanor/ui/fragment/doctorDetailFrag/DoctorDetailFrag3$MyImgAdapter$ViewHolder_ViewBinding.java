/*
 * Fills and clears the single image view of a DoctorDetailFrag3 image-list row holder. The
 * constructor looks the view up in the row by id and stores it on the holder, and unbind drops it
 * again.
 */
package com.quaratra.demeanor.ui.fragment.doctorDetailFrag;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;

public class DoctorDetailFrag3$MyImgAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DoctorDetailFrag3.MyImgAdapter.ViewHolder target;

  public DoctorDetailFrag3$MyImgAdapter$ViewHolder_ViewBinding(DoctorDetailFrag3.MyImgAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imageStoreMore = Utils.findRequiredViewAsType(source, R.id.image_store_more, "field 'imageStoreMore'", ImageView.class);
  }

  @Override
  public void unbind() {
    DoctorDetailFrag3.MyImgAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target before the field makes a second unbind fail fast with
    // IllegalStateException.
    this.target = null;

    target.imageStoreMore = null;
  }
}
