/*
 * Binds and clears the two views of a TransactionListAdapter row holder. The constructor finds the
 * layout and the label by id and fails with a message naming the field if either is missing or has
 * the wrong type. unbind sets both fields to null and drops the target.
 */
package com.quaratra.demeanor.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;

public class TransactionListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private TransactionListAdapter.ItemViewHolder target;

  public TransactionListAdapter$ItemViewHolder_ViewBinding(TransactionListAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.shopDetail = Utils.findRequiredViewAsType(source, R.id.frag_mine_shop_detail, "field 'shopDetail'", RelativeLayout.class);
    target.tvGoldPic = Utils.findRequiredViewAsType(source, R.id.tv_gold_pic, "field 'tvGoldPic'", TextView.class);
  }

  @Override
  public void unbind() {
    TransactionListAdapter.ItemViewHolder target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopDetail = null;
    target.tvGoldPic = null;
  }
}
