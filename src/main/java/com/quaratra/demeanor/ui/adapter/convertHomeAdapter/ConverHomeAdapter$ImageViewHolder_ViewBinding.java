/*
 * Binds the image holder's fields to views found in the item layout, and clears them again on
 * unbind. The constructor looks up each required view by id and type. Unbind then nulls every
 * field so the holder keeps no references to the views, and it can run only once per binding.
 */
package com.quaratra.demeanor.ui.adapter.convertHomeAdapter;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;
import com.quaratra.praise.view.UpDownViewSwitcher;

public class ConverHomeAdapter$ImageViewHolder_ViewBinding implements Unbinder {
  private ConverHomeAdapter.ImageViewHolder target;

  public ConverHomeAdapter$ImageViewHolder_ViewBinding(ConverHomeAdapter.ImageViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type; the quoted
    // field name appears in that message.
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv3'", ImageView.class);
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv_4, "field 'iv4'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", AppCompatTextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", AppCompatTextView.class);
    target.viewSwitcher = Utils.findRequiredViewAsType(source, R.id.viewSwitcher, "field 'viewSwitcher'", UpDownViewSwitcher.class);
  }

  @Override
  public void unbind() {
    ConverHomeAdapter.ImageViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.iv4 = null;
    target.tv1 = null;
    target.tv2 = null;
    target.viewSwitcher = null;
  }
}
