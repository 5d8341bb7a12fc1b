/*
 * Binds the single nested RecyclerView of the cart recommendation row into its holder by resource
 * id, and clears it again in unbind().
 */
package com.quaratra.demeanor.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;

public class CartListAdapter$CartRecommendViewHolder_ViewBinding implements Unbinder {
  private CartListAdapter.CartRecommendViewHolder target;

  public CartListAdapter$CartRecommendViewHolder_ViewBinding(
      CartListAdapter.CartRecommendViewHolder target, View source) {
    this.target = target;

    // This lookup must succeed at holder creation; a missing id stops the row from being created.
    target.rmRecyclerView = Utils.findRequiredViewAsType(source, R.id.RecommendRecyclerview, "field 'rmRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CartListAdapter.CartRecommendViewHolder target = this.target;
    // target is nulled before the field is cleared, so any later unbind() call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rmRecyclerView = null;
  }
}
