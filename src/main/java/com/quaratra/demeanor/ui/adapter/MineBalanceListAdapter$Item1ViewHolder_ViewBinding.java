/*
 * Binds the three view fields of a balance-row holder to views looked up by id in the row's
 * inflated view, and nulls them again on unbind. The constructor fills the target, and unbind
 * clears it a single time.
 */
package com.quaratra.demeanor.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;

public class MineBalanceListAdapter$Item1ViewHolder_ViewBinding implements Unbinder {
  private MineBalanceListAdapter.Item1ViewHolder target;

  @UiThread
  public MineBalanceListAdapter$Item1ViewHolder_ViewBinding(
      MineBalanceListAdapter.Item1ViewHolder target, View source) {
    this.target = target;

    target.shopDetail = Utils.findRequiredViewAsType(source, R.id.frag_mine_shop_detail, "field 'shopDetail'", RelativeLayout.class);
    target.tvGoldPic = Utils.findRequiredViewAsType(source, R.id.tv_gold_pic, "field 'tvGoldPic'", TextView.class);
    target.tvGoldPics = Utils.findRequiredViewAsType(source, R.id.tv_gold_pics, "field 'tvGoldPics'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineBalanceListAdapter.Item1ViewHolder target = this.target;
    // A second unbind finds target already null and throws here, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopDetail = null;
    target.tvGoldPic = null;
    target.tvGoldPics = null;
  }
}
