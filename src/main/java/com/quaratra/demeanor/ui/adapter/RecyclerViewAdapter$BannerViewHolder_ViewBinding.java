/*
 * Connects a banner holder to its layout: the constructor finds the RollPagerView with id
 * rollPagerView in the given item view and stores it on the holder, and unbind clears that field
 * again.
 */
package com.quaratra.demeanor.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;
import com.jude.rollviewpager.RollPagerView;

public class RecyclerViewAdapter$BannerViewHolder_ViewBinding implements Unbinder {
  private RecyclerViewAdapter.BannerViewHolder target;

  @UiThread
  public RecyclerViewAdapter$BannerViewHolder_ViewBinding(RecyclerViewAdapter.BannerViewHolder target,
      View source) {
    this.target = target;

    target.mRollPagerView = Utils.findRequiredViewAsType(source, R.id.rollPagerView, "field 'mRollPagerView'", RollPagerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerViewAdapter.BannerViewHolder target = this.target;
    // Nulling target makes any second unbind call throw instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRollPagerView = null;
  }
}
