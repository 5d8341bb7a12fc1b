/*
 * Binds ConvertHomeListActivity's fields to views in its layout and sends clicks on the search and
 * return views to onClicked. The constructor looks up each view by id in the source view and
 * assigns it. unbind clears those fields and detaches both click listeners, and it may run only
 * once.
 */
package com.quaratra.demeanor.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.view.ConvertListHomeXRecyclerView;
import com.quaratra.praise.view.ProgressLayout;

public class ConvertHomeListActivity_ViewBinding implements Unbinder {
  private ConvertHomeListActivity target;

  /**
   * Kept so unbind can remove the listener that was set on this view.
   */
  private View view2131297071;

  private View view2131296681;

  @UiThread
  public ConvertHomeListActivity_ViewBinding(ConvertHomeListActivity target) {
    // Uses the window's decor view as the source, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConvertHomeListActivity_ViewBinding(final ConvertHomeListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type.
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
    target.mHeadRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerView, "field 'mHeadRecyclerView'", ConvertListHomeXRecyclerView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_home_top_tablayout, "field 'llTop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_home_search, "method 'onClicked'");
    view2131297071 = view;
    // The debouncing listener drops repeat clicks that arrive before its reset runs, so one tap
    // calls onClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_detial_rl_return, "method 'onClicked'");
    view2131296681 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConvertHomeListActivity target = this.target;
    // A second unbind fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With the fields nulled, the activity's null checks, such as the one in setRefreshComplete,
    // can tell that the views are gone.
    target.mProgressLayout = null;
    target.mHeadRecyclerView = null;
    target.ivBg = null;
    target.llTop = null;

    // Detaching the listeners stops the views from holding on to the activity.
    view2131297071.setOnClickListener(null);
    view2131297071 = null;
    view2131296681.setOnClickListener(null);
    view2131296681 = null;
  }
}
