/*
 * Binds HomeGoodListActivity's views from a root view onto its fields and wires four clickable
 * rows to its one onClick method, then undoes all of it in unbind. Each lookup is required and
 * fails when its id is absent, so binding must follow inflation of the layout. The four view
 * fields keep the clicked views so unbind can remove their listeners. unbind may run only once per
 * binding.
 */
package com.quaratra.demeanor.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;
import com.quaratra.praise.view.ProgressLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class HomeGoodListActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private HomeGoodListActivity target;

  private View view7f0901ca;

  private View view7f0901c9;

  private View view7f0901c8;

  private View view7f0901cc;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * when this runs.
   */
  @UiThread
  public HomeGoodListActivity_ViewBinding(HomeGoodListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeGoodListActivity_ViewBinding(final HomeGoodListActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
    target.tvDefault = Utils.findRequiredViewAsType(source, R.id.goods_list_tv_default, "field 'tvDefault'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.goods_list_tv_count, "field 'tvCount'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.goods_list_tv_price, "field 'tvPrice'", TextView.class);
    target.ivCount = Utils.findRequiredViewAsType(source, R.id.goods_list_iv_count, "field 'ivCount'", ImageView.class);
    target.ivPrice = Utils.findRequiredViewAsType(source, R.id.goods_list_iv_price, "field 'ivPrice'", ImageView.class);
    // The filter row is both a field and a click target, so it is found once as a plain View, kept
    // for listener removal, and then cast to LinearLayout for the field.
    view = Utils.findRequiredView(source, R.id.goods_list_ll_filter, "field 'llFilter' and method 'onClick'");
    target.llFilter = Utils.castView(view, R.id.goods_list_ll_filter, "field 'llFilter'", LinearLayout.class);
    view7f0901ca = view;
    // All four rows call the same target.onClick, so the activity must tell them apart by the
    // clicked view's id; the debouncing wrapper forwards a click to doClick and ignores rapid
    // repeats.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_list_ll_default, "method 'onClick'");
    view7f0901c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_list_ll_count, "method 'onClick'");
    view7f0901c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_list_ll_price, "method 'onClick'");
    view7f0901cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeGoodListActivity target = this.target;
    // target is cleared first, so a repeated unbind throws here instead of touching views already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mProgressLayout = null;
    target.tvDefault = null;
    target.tvCount = null;
    target.tvPrice = null;
    target.ivCount = null;
    target.ivPrice = null;
    target.llFilter = null;

    // Removing each listener drops the anonymous class's reference to the activity, so these views
    // no longer hold it.
    view7f0901ca.setOnClickListener(null);
    view7f0901ca = null;
    view7f0901c9.setOnClickListener(null);
    view7f0901c9 = null;
    view7f0901c8.setOnClickListener(null);
    view7f0901c8 = null;
    view7f0901cc.setOnClickListener(null);
    view7f0901cc = null;
  }
}
