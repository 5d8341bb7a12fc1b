/*
 * Looks up each child view of a search-result row by resource id and stores it in the matching
 * field of a GameSearchListAdapter.ItemListViewHolder, then nulls those fields on unbind. The
 * constructor fills every field at once, and unbind may run only once per binding.
 */
package com.quaratra.demeanor.ui.adapter.homeListAdapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;

public class GameSearchListAdapter$ItemListViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null means the bindings were already cleared.
   */
  private GameSearchListAdapter.ItemListViewHolder target;

  @UiThread
  public GameSearchListAdapter$ItemListViewHolder_ViewBinding(GameSearchListAdapter.ItemListViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row or the view has another type;
    // the quoted field name is used in that error message.
    target.shopDetail = Utils.findRequiredViewAsType(source, R.id.frag_mine_shop_detail, "field 'shopDetail'", RelativeLayout.class);
    target.tvTItle = Utils.findRequiredViewAsType(source, R.id.tv_good_flag, "field 'tvTItle'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.pay_header_state, "field 'tvState'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.item_settle_iv1, "field 'ivMore'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_tv_title, "field 'tvTitle'", TextView.class);
    target.tvPartake = Utils.findRequiredViewAsType(source, R.id.item_tv_partake, "field 'tvPartake'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.item_tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameSearchListAdapter.ItemListViewHolder target = this.target;
    // A second unbind call fails here instead of silently nulling fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this object no longer holds the
    // holder.
    this.target = null;

    target.shopDetail = null;
    target.tvTItle = null;
    target.tvState = null;
    target.ivMore = null;
    target.tvTitle = null;
    target.tvPartake = null;
    target.tvTime = null;
  }
}
