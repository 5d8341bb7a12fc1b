/*
 * Attaches the seven views of one address row to the fields of GoodsAddrAdapter.MyViewHolder by
 * finding each one by id in the given root view, and sets them all back to null on unbind.
 */
package com.quaratra.demeanor.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;

public class GoodsAddrAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private GoodsAddrAdapter.MyViewHolder target;

  public GoodsAddrAdapter$MyViewHolder_ViewBinding(GoodsAddrAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field when the id is absent or the view
    // has the wrong type; cbCheck must be a CheckBox and the other six must be TextViews.
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'userPhone'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'address'", TextView.class);
    target.defaultV = Utils.findRequiredViewAsType(source, R.id.tv_set_default, "field 'defaultV'", TextView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.goods_addr_edit, "field 'edit'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.goods_addr_delete, "field 'delete'", TextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'username'", TextView.class);
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.item_cart_cb, "field 'cbCheck'", CheckBox.class);
  }

  @Override
  public void unbind() {
    GoodsAddrAdapter.MyViewHolder target = this.target;
    // Clearing target before the fields means a repeated unbind finds null and throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userPhone = null;
    target.address = null;
    target.defaultV = null;
    target.edit = null;
    target.delete = null;
    target.username = null;
    target.cbCheck = null;
  }
}
