/*
 * Attaches the views of one goods row in an order list to the fields of
 * GoodOrderItemAdapter.CostViewHolder by finding each one by id in the given root view, and sets
 * those fields back to null on unbind.
 */
package com.quaratra.demeanor.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;

public class GoodOrderItemAdapter$CostViewHolder_ViewBinding implements Unbinder {
  private GoodOrderItemAdapter.CostViewHolder target;

  public GoodOrderItemAdapter$CostViewHolder_ViewBinding(GoodOrderItemAdapter.CostViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field when the id is missing or the view
    // is of another type.
    target.iv = Utils.findRequiredViewAsType(source, R.id.item_settle_iv1, "field 'iv'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.item_settle_price, "field 'tvPrice'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_settle_title, "field 'tvTitle'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.item_settle_num, "field 'tvNum'", TextView.class);
    target.tvStyle = Utils.findRequiredViewAsType(source, R.id.item_settle_style, "field 'tvStyle'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodOrderItemAdapter.CostViewHolder target = this.target;
    // A binding can be undone only once: target is cleared first, so a second unbind finds it null
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.tvPrice = null;
    target.tvTitle = null;
    target.tvNum = null;
    target.tvStyle = null;
  }
}
