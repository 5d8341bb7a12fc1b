/*
 * Finds the twelve view fields of a cart item holder by id in the row's inflated view and assigns
 * them. These run from the select checkbox and product image, through the title, price and count
 * texts, to the quantity controls. All of them are set to null on unbind.
 */
package com.quaratra.demeanor.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;

public class CartGoodItemAdapter$CartItemViewHolder_ViewBinding implements Unbinder {
  private CartGoodItemAdapter.CartItemViewHolder target;

  /**
   * Each lookup throws when source has no view with that id, or when the view found is not of the
   * requested class; the quoted field name is used only in that message.
   */
  public CartGoodItemAdapter$CartItemViewHolder_ViewBinding(
      CartGoodItemAdapter.CartItemViewHolder target, View source) {
    this.target = target;

    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.item_cart_cb, "field 'cbCheck'", CheckBox.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.item_cart_iv, "field 'iv'", ImageView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.item_cart_state, "field 'tvState'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_cart_title, "field 'tvTitle'", TextView.class);
    target.tvStyle = Utils.findRequiredViewAsType(source, R.id.item_cart_style, "field 'tvStyle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.item_cart_price, "field 'tvPrice'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.item_cart_num, "field 'tvNum'", TextView.class);
    // viewMask is looked up as a plain View, so any view type under that id is accepted.
    target.viewMask = Utils.findRequiredView(source, R.id.view_masking, "field 'viewMask'");
    target.llManage = Utils.findRequiredViewAsType(source, R.id.item_cart_ll, "field 'llManage'", LinearLayout.class);
    target.tvMinus = Utils.findRequiredViewAsType(source, R.id.item_cart_minus, "field 'tvMinus'", TextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.item_cart_add, "field 'tvAdd'", TextView.class);
    target.tvChangeNum = Utils.findRequiredViewAsType(source, R.id.item_cart_changeNum, "field 'tvChangeNum'", TextView.class);
  }

  @Override
  public void unbind() {
    CartGoodItemAdapter.CartItemViewHolder target = this.target;
    // target is cleared before the fields are nulled, so calling unbind twice throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbCheck = null;
    target.iv = null;
    target.tvState = null;
    target.tvTitle = null;
    target.tvStyle = null;
    target.tvPrice = null;
    target.tvNum = null;
    target.viewMask = null;
    target.llManage = null;
    target.tvMinus = null;
    target.tvAdd = null;
    target.tvChangeNum = null;
  }
}
