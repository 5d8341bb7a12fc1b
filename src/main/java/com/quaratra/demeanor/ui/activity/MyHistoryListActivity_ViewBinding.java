/*
 * Connects the activity's fields and click handling to its layout. Each view is looked up by id
 * under the source view, which is the window's decor view when only the activity is given, then
 * cast and stored into the target's fields. The six clickable views get DebouncingOnClickListener
 * wrappers that forward to onViewClicked. References to those views are kept so unbind can remove
 * their listeners and null the target's fields; unbind may run only once.
 */
package com.quaratra.demeanor.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;
import com.quaratra.praise.view.ProgressLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyHistoryListActivity_ViewBinding implements Unbinder {
  private MyHistoryListActivity target;

  /**
   * These references are kept only so unbind can remove the click listeners from these views.
   */
  private View tvAllClearView;
  private View tvAllProjectView;
  private View tvAllVideoView;
  private View tvAllView;
  private View rlColletGoodNumView;
  private View rlColletVideoNumView;

  @UiThread
  public MyHistoryListActivity_ViewBinding(MyHistoryListActivity target) {
    // The one-argument form uses the activity's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyHistoryListActivity_ViewBinding(final MyHistoryListActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or a view of the wrong type throws, and the quoted description names the
    // field in the error message.
    target.tvColletGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_collet_goods_num, "field 'tvColletGoodsNum'", TextView.class);
    target.tvColletVideoNum = Utils.findRequiredViewAsType(source, R.id.tv_collet_video_num, "field 'tvColletVideoNum'", TextView.class);
    // Lookup and cast are split here because the same view is needed both for the field and for
    // the listener below.
    view = Utils.findRequiredView(source, R.id.tv_all_clear, "field 'tvAllClear' and method 'onViewClicked'");
    target.tvAllClear = Utils.castView(view, R.id.tv_all_clear, "field 'tvAllClear'", TextView.class);
    tvAllClearView = view;
    // The debouncing wrapper ignores further clicks until the current one has been handled, so a
    // quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_project, "field 'tvAllProject' and method 'onViewClicked'");
    target.tvAllProject = Utils.castView(view, R.id.tv_all_project, "field 'tvAllProject'", TextView.class);
    tvAllProjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_video, "field 'tvAllVideo' and method 'onViewClicked'");
    target.tvAllVideo = Utils.castView(view, R.id.tv_all_video, "field 'tvAllVideo'", TextView.class);
    tvAllVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
    // These two rows get only a click listener; the activity has no field for them.
    view = Utils.findRequiredView(source, R.id.rl_collet_good_num, "method 'onViewClicked'");
    rlColletGoodNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_collet_video_num, "method 'onViewClicked'");
    rlColletVideoNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyHistoryListActivity target = this.target;
    // Clearing target on the first call makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is what the null check in the activity's doRefresh guards against.
    target.tvColletGoodsNum = null;
    target.tvColletVideoNum = null;
    target.tvAllClear = null;
    target.tvAllProject = null;
    target.tvAllVideo = null;
    target.tvAll = null;
    target.mRecyclerView = null;
    target.mProgressLayout = null;

    // Removing the listeners drops the views' references to the target through the forwarding
    // wrappers.
    tvAllClearView.setOnClickListener(null);
    tvAllClearView = null;
    tvAllProjectView.setOnClickListener(null);
    tvAllProjectView = null;
    tvAllVideoView.setOnClickListener(null);
    tvAllVideoView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    rlColletGoodNumView.setOnClickListener(null);
    rlColletGoodNumView = null;
    rlColletVideoNumView.setOnClickListener(null);
    rlColletVideoNumView = null;
  }
}
