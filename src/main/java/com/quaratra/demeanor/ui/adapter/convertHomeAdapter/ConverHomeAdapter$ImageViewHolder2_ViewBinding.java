/*
 * Wires the second image row holder to its layout: two text views and four image views are found
 * by id and stored in the holder's fields, and unbind nulls each of them. The holder's constructor
 * collects the four images into its list right after binding, so these lookups must have run
 * first.
 */
package com.quaratra.demeanor.ui.adapter.convertHomeAdapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;

public class ConverHomeAdapter$ImageViewHolder2_ViewBinding implements Unbinder {
  private ConverHomeAdapter.ImageViewHolder2 target;

  @UiThread
  public ConverHomeAdapter$ImageViewHolder2_ViewBinding(ConverHomeAdapter.ImageViewHolder2 target,
      View source) {
    this.target = target;

    // Each lookup fails at once, naming the field, when the id is absent from the inflated layout
    // or holds a view of another class.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv3'", ImageView.class);
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv_4, "field 'iv4'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConverHomeAdapter.ImageViewHolder2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv1 = null;
    target.tv2 = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.iv4 = null;
  }
}
