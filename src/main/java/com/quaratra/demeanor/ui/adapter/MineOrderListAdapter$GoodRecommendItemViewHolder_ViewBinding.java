/*
 * Looks up the RecyclerView with id RecommendRecyclerview in the row view, stores it in
 * GoodRecommendItemViewHolder.rmRecyclerView, and clears it again in unbind.
 */
package com.quaratra.demeanor.ui.adapter;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;

public class MineOrderListAdapter$GoodRecommendItemViewHolder_ViewBinding implements Unbinder {
  private MineOrderListAdapter.GoodRecommendItemViewHolder target;

  @UiThread
  public MineOrderListAdapter$GoodRecommendItemViewHolder_ViewBinding(MineOrderListAdapter.GoodRecommendItemViewHolder target,
      View source) {
    this.target = target;

    target.rmRecyclerView = Utils.findRequiredViewAsType(source, R.id.RecommendRecyclerview, "field 'rmRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MineOrderListAdapter.GoodRecommendItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rmRecyclerView = null;
  }
}
