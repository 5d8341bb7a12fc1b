/*
 * Connects sixteen view fields of a MineConvertOrderListAdapter.ItemViewHolder to the children of
 * one order row: the goods grid, the shop header, the order number and state, the total and count,
 * and the bottom buttons and layouts. The constructor looks up each field by id and expected class
 * and keeps the holder. unbind nulls the same sixteen fields and the target, so it can run only
 * once per binding.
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
import com.quaratra.praise.view.WrapContentGridView;

public class MineConvertOrderListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; nulled by unbind to mark the binding as cleared.
   */
  private MineConvertOrderListAdapter.ItemViewHolder target;

  @UiThread
  public MineConvertOrderListAdapter$ItemViewHolder_ViewBinding(MineConvertOrderListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // The grid must be declared as WrapContentGridView in the row layout; otherwise this lookup
    // fails with an exception naming gridView.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", WrapContentGridView.class);
    target.shopDetail = Utils.findRequiredViewAsType(source, R.id.frag_mine_shop_detail, "field 'shopDetail'", RelativeLayout.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.frag_mine_shop_name, "field 'shopName'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.image_store_more, "field 'ivMore'", ImageView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.frag_mine_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.pay_header_state, "field 'tvState'", TextView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.order_bottom_check, "field 'tvOrder'", TextView.class);
    target.tvConvert = Utils.findRequiredViewAsType(source, R.id.order_bottom_convert, "field 'tvConvert'", TextView.class);
    // tvTotal and tvNum take the pay_bottom_total and pay_bottom_num views.
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.pay_bottom_total, "field 'tvTotal'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.pay_bottom_num, "field 'tvNum'", TextView.class);
    // tvBottomRight is bound to the pay_bottom_pay id and tvBottomLeft to pay_bottom_check, so
    // field names and ids do not share wording here.
    target.tvBottomRight = Utils.findRequiredViewAsType(source, R.id.pay_bottom_pay, "field 'tvBottomRight'", TextView.class);
    target.tvBottomLeft = Utils.findRequiredViewAsType(source, R.id.pay_bottom_check, "field 'tvBottomLeft'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.pay_bottom_ll, "field 'llBottom'", LinearLayout.class);
    target.tvButtom = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tvButtom'", TextView.class);
    // The id rl_no_order_ ends in an underscore and must match the layout exactly for the lookup
    // to succeed.
    target.rlNoOrder = Utils.findRequiredViewAsType(source, R.id.rl_no_order_, "field 'rlNoOrder'", RelativeLayout.class);
    target.llOrderItem = Utils.findRequiredViewAsType(source, R.id.ll_order_item, "field 'llOrderItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MineConvertOrderListAdapter.ItemViewHolder target = this.target;
    // A second unbind call reaches this check and throws, because the first call already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views; the order of these
    // assignments does not matter.
    target.gridView = null;
    target.shopDetail = null;
    target.shopName = null;
    target.ivMore = null;
    target.tvOrderNum = null;
    target.tvState = null;
    target.tvOrder = null;
    target.tvConvert = null;
    target.tvTotal = null;
    target.tvNum = null;
    target.tvBottomRight = null;
    target.tvBottomLeft = null;
    target.llBottom = null;
    target.tvButtom = null;
    target.rlNoOrder = null;
    target.llOrderItem = null;
  }
}
