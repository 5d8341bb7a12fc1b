/*
 * Connects HomeFragments' view fields to views found under a layout root and later clears them.
 * The constructor looks up each id in source and assigns the view to its field. unbind drops every
 * reference and may run once per binding object: a second call finds target null and throws
 * IllegalStateException.
 */
package com.quaratra.demeanor.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.quaratra.demeanor.R;
import com.quaratra.demeanor.view.GLoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragments_ViewBinding implements Unbinder {
  private HomeFragments target;

  @UiThread
  public HomeFragments_ViewBinding(HomeFragments target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is absent or the
    // view has another type, so the layout must hold all seven ids with matching view classes.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.rl_video_title = Utils.findRequiredViewAsType(source, R.id.rl_video_title, "field 'rl_video_title'", RelativeLayout.class);
    target.rl_title_shop = Utils.findRequiredViewAsType(source, R.id.rl_title_shop, "field 'rl_title_shop'", RelativeLayout.class);
    target.fl_title_refresh = Utils.findRequiredViewAsType(source, R.id.fl_title_refresh, "field 'fl_title_refresh'", FrameLayout.class);
    target.GLoadingView = Utils.findRequiredViewAsType(source, R.id.loadingview, "field 'GLoadingView'", GLoadingView.class);
    target.tabTitle = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'tabTitle'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragments target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so the binding counts as used even though
    // the fragment fields are reset afterwards.
    this.target = null;

    target.mRefreshLayout = null;
    target.rl_video_title = null;
    target.rl_title_shop = null;
    target.fl_title_refresh = null;
    target.GLoadingView = null;
    target.tabTitle = null;
    target.viewPager = null;
  }
}
