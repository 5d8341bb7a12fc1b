/*
 * Wires a grid-page holder to its layout by storing the ViewPager (id viewpager) and the
 * LinearLayout indicator (id icon_img_indicator) found in the item view onto the holder; unbind
 * nulls both fields.
 */
package com.quaratra.demeanor.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;

public class RecyclerViewAdapter$ClassIconGridViewHolder_ViewBinding implements Unbinder {
  private RecyclerViewAdapter.ClassIconGridViewHolder target;

  @UiThread
  public RecyclerViewAdapter$ClassIconGridViewHolder_ViewBinding(
      RecyclerViewAdapter.ClassIconGridViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so the
    // layout must contain both views.
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.ivIndicator = Utils.findRequiredViewAsType(source, R.id.icon_img_indicator, "field 'ivIndicator'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerViewAdapter.ClassIconGridViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewpager = null;
    target.ivIndicator = null;
  }
}
