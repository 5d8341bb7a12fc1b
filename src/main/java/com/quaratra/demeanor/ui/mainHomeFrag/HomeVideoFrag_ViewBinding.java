/*
 * Looks up the view pager and tab layout under the given root and stores them in a HomeVideoFrag's
 * fields, then nulls those fields on unbind. The fields are usable only between construction and
 * unbind.
 */
package com.quaratra.demeanor.ui.mainHomeFrag;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;

public class HomeVideoFrag_ViewBinding implements Unbinder {
  private HomeVideoFrag target;

  public HomeVideoFrag_ViewBinding(HomeVideoFrag target, View source) {
    this.target = target;

    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewPagers, "field 'mViewpager'", ViewPager.class);
    target.videoTablayout = Utils.findRequiredViewAsType(source, R.id.video_tablayout, "field 'videoTablayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    HomeVideoFrag target = this.target;
    // this.target is cleared right after this check, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewpager = null;
    target.videoTablayout = null;
  }
}
