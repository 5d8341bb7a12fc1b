/*
 * Connects a HomeFragment to the views of its layout: seven view fields are filled by id, and
 * clicks on the search button are sent to onViewClicked. The button view is also kept here so
 * unbind can remove its listener. unbind then nulls the fragment's fields and throws if it is
 * called a second time.
 */
package com.quaratra.demeanor.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.quaratra.demeanor.R;
import com.quaratra.demeanor.view.GLoadingView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View btnSearchView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Found untyped and then cast, because the same view fills the btnSearch field and takes the
    // click listener; a missing id or a wrong type throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", ImageView.class);
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_video_title = Utils.findRequiredViewAsType(source, R.id.rl_video_title, "field 'rl_video_title'", RelativeLayout.class);
    target.rl_title_shop = Utils.findRequiredViewAsType(source, R.id.rl_title_shop, "field 'rl_title_shop'", RelativeLayout.class);
    target.fl_title_refresh = Utils.findRequiredViewAsType(source, R.id.fl_title_refresh, "field 'fl_title_refresh'", FrameLayout.class);
    target.loadingview = Utils.findRequiredViewAsType(source, R.id.loadingview, "field 'loadingview'", GLoadingView.class);
    target.tabTitle = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'tabTitle'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSearch = null;
    target.rl_video_title = null;
    target.rl_title_shop = null;
    target.fl_title_refresh = null;
    target.loadingview = null;
    target.tabTitle = null;
    target.viewPager = null;

    // Removing the listener drops the link from the button to the fragment that the anonymous
    // listener holds.
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
  }
}
