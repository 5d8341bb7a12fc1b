/*
 * Finds the shop name text, the shop icon and the nested list in a settlement shop row, and stores
 * them in the holder's fields. On unbind it nulls them again. Each lookup fails at bind time if
 * the id is absent or the view is of another type. A second unbind throws because the target is
 * already cleared.
 */
package com.quaratra.demeanor.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;
import com.quaratra.praise.RoundedImageView.RoundedImageView;

public class SettlementCartAdapter$CostViewHolder_ViewBinding implements Unbinder {
  private SettlementCartAdapter.CostViewHolder target;

  public SettlementCartAdapter$CostViewHolder_ViewBinding(SettlementCartAdapter.CostViewHolder target,
      View source) {
    this.target = target;

    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.refound_detial_tv_normal_states, "field 'tvShopName'", TextView.class);
    target.ivShopIcon = Utils.findRequiredViewAsType(source, R.id.frag_mine_login_iv, "field 'ivShopIcon'", RoundedImageView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SettlementCartAdapter.CostViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShopName = null;
    target.ivShopIcon = null;
    target.gridView = null;
  }
}
