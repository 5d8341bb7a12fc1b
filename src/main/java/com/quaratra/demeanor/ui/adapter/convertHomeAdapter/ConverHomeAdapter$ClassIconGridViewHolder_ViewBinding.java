/*
 * Wires the category-grid view holder to its layout: the constructor looks up the ViewPager, the
 * page indicator and the wrapping RelativeLayout by id and stores each in the holder, failing if a
 * view is missing or of another type. Unbind nulls all three so the holder releases them.
 */
package com.quaratra.demeanor.ui.adapter.convertHomeAdapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.widget.controller.ViewPagerIndicator;

public class ConverHomeAdapter$ClassIconGridViewHolder_ViewBinding implements Unbinder {
  private ConverHomeAdapter.ClassIconGridViewHolder target;

  @UiThread
  public ConverHomeAdapter$ClassIconGridViewHolder_ViewBinding(
      ConverHomeAdapter.ClassIconGridViewHolder target, View source) {
    this.target = target;

    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.Indicator = Utils.findRequiredViewAsType(source, R.id.convert_icon_class_indicator, "field 'Indicator'", ViewPagerIndicator.class);
    target.rlViewpage = Utils.findRequiredViewAsType(source, R.id.rl_viewpage, "field 'rlViewpage'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConverHomeAdapter.ClassIconGridViewHolder target = this.target;
    // Target is cleared before the fields, so a repeated unbind throws rather than running on a
    // released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewpager = null;
    target.Indicator = null;
    target.rlViewpage = null;
  }
}
