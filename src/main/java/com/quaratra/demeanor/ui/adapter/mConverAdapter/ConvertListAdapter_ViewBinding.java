/*
 * Routes taps on the conver_item_more view to ConvertListAdapter.onViewClicked, as a ButterKnife
 * Unbinder.
 */
package com.quaratra.demeanor.ui.adapter.mConverAdapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;

public class ConvertListAdapter_ViewBinding implements Unbinder {
  private ConvertListAdapter target;

  /**
   * Kept so that unbind can remove the listener attached here.
   */
  private View converItemMoreView;

  public ConvertListAdapter_ViewBinding(final ConvertListAdapter target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.conver_item_more, "method 'onViewClicked'");
    converItemMoreView = view;
    // DebouncingOnClickListener ignores clicks that follow too quickly after an accepted one, so a
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any second unbind throw.
    target = null;

    converItemMoreView.setOnClickListener(null);
    converItemMoreView = null;
  }
}
