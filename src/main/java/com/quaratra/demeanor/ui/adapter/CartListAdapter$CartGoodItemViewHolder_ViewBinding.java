/*
 * ButterKnife-style binding for the cart group row holder. The constructor looks up each view by
 * resource id and stores it in the holder's fields. unbind() nulls those fields and can run only
 * once.
 */
package com.quaratra.demeanor.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;

/**
 * The target is held only until unbind() so the holder's views can be released together.
 */
public class CartListAdapter$CartGoodItemViewHolder_ViewBinding implements Unbinder {
  private CartListAdapter.CartGoodItemViewHolder target;

  public CartListAdapter$CartGoodItemViewHolder_ViewBinding(
      CartListAdapter.CartGoodItemViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the layout lacks the id or the view has another
    // type, so a layout change that drops one of these ids breaks holder creation.
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.item_cart_cb, "field 'cbCheck'", CheckBox.class);
    target.rlRecyclerView = Utils.findRequiredViewAsType(source, R.id.rl_recyclerview_content, "field 'rlRecyclerView'", RelativeLayout.class);
    target.rlNoMore = Utils.findRequiredViewAsType(source, R.id.frag_cart_rl_nomore, "field 'rlNoMore'", RelativeLayout.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", RecyclerView.class);
    target.tvHospName = Utils.findRequiredViewAsType(source, R.id.refound_detial_tv_normal_states, "field 'tvHospName'", TextView.class);
    target.tvCart = Utils.findRequiredViewAsType(source, R.id.frag_cart_tv6, "field 'tvCart'", TextView.class);
  }

  @Override
  public void unbind() {
    CartListAdapter.CartGoodItemViewHolder target = this.target;
    // A second unbind() finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbCheck = null;
    target.rlRecyclerView = null;
    target.rlNoMore = null;
    target.gridView = null;
    target.tvHospName = null;
    target.tvCart = null;
  }
}
