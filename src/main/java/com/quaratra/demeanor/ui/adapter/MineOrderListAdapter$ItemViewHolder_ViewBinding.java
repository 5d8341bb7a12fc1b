/*
 * Binds sixteen views of an order card onto MineOrderListAdapter.ItemViewHolder: the goods grid,
 * shop image, name and detail area, the more icon, counts, total, state, the bottom row with its
 * buttons, rlNoOrder with its button, and llOrderItem. unbind clears them all. A holder is bound
 * once after inflation, and unbind may be called only once.
 */
package com.quaratra.demeanor.ui.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;
import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.praise.view.WrapContentGridView;

public class MineOrderListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private MineOrderListAdapter.ItemViewHolder target;

  @UiThread
  public MineOrderListAdapter$ItemViewHolder_ViewBinding(MineOrderListAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // Each line fails fast with the quoted field name if its id is missing from source or has
    // another type. Every one of these sixteen ids must therefore exist in the inflated layout.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", WrapContentGridView.class);
    target.shopIv = Utils.findRequiredViewAsType(source, R.id.shop_iv, "field 'shopIv'", RoundedImageView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.shopDetail = Utils.findRequiredViewAsType(source, R.id.rl_shop_detail, "field 'shopDetail'", RelativeLayout.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvConvert = Utils.findRequiredViewAsType(source, R.id.tv_convert, "field 'tvConvert'", TextView.class);
    target.tvBottomLeft = Utils.findRequiredViewAsType(source, R.id.tv_bottom_left, "field 'tvBottomLeft'", TextView.class);
    target.tvBottomRight = Utils.findRequiredViewAsType(source, R.id.tv_bottom_right, "field 'tvBottomRight'", TextView.class);
    target.rlNoOrder = Utils.findRequiredViewAsType(source, R.id.rl_no_order, "field 'rlNoOrder'", RelativeLayout.class);
    target.tvButtom = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tvButtom'", TextView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.llOrderItem = Utils.findRequiredViewAsType(source, R.id.ll_order_item, "field 'llOrderItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MineOrderListAdapter.ItemViewHolder target = this.target;
    // Nulling target first turns a repeated unbind into an IllegalStateException. After that,
    // every field is reset so the holder no longer references the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
    target.shopIv = null;
    target.shopName = null;
    target.shopDetail = null;
    target.ivMore = null;
    target.tvNum = null;
    target.tvTotal = null;
    target.tvState = null;
    target.llBottom = null;
    target.tvConvert = null;
    target.tvBottomLeft = null;
    target.tvBottomRight = null;
    target.rlNoOrder = null;
    target.tvButtom = null;
    target.tvOrder = null;
    target.llOrderItem = null;
  }
}
