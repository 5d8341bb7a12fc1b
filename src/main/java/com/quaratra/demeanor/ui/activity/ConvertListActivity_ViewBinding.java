/*
 * Binds ConvertListActivity's fields to views in its layout and sends clicks on the convert and
 * return views to onClicked. The constructor looks up each view by id in the source view, which
 * defaults to the window's decor view. unbind clears the four fields and both listeners, and a
 * second call throws.
 */
package com.quaratra.demeanor.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;
import com.quaratra.praise.view.ProgressLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ConvertListActivity_ViewBinding implements Unbinder {
  private ConvertListActivity target;

  private View view2131297065;

  private View view2131296681;

  @UiThread
  public ConvertListActivity_ViewBinding(ConvertListActivity target) {
    // The decor view holds the layout only after the content view is set, so binding must come
    // after that.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConvertListActivity_ViewBinding(final ConvertListActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up once, then used both as the llConvert field and as the click target.
    view = Utils.findRequiredView(source, R.id.ll_convert, "field 'llConvert' and method 'onClicked'");
    // castView throws if the view with this id is not a LinearLayout.
    target.llConvert = Utils.castView(view, R.id.ll_convert, "field 'llConvert'", LinearLayout.class);
    view2131297065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    // Each required lookup throws if the id is missing or the view has another type.
    target.llHomeTopTablayout = Utils.findRequiredViewAsType(source, R.id.ll_home_top_tablayout, "field 'llHomeTopTablayout'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
    view = Utils.findRequiredView(source, R.id.goods_detial_rl_return, "method 'onClicked'");
    view2131296681 = view;
    // The debouncing listener drops repeat clicks until its reset runs, so one tap reaches
    // onClicked once.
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
    ConvertListActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With the fields nulled, setRefreshComplete's null check can see that the views are gone.
    target.llConvert = null;
    target.llHomeTopTablayout = null;
    target.mRecyclerView = null;
    target.mProgressLayout = null;

    // Removing the listeners stops the views from holding on to the activity.
    view2131297065.setOnClickListener(null);
    view2131297065 = null;
    view2131296681.setOnClickListener(null);
    view2131296681 = null;
  }
}
