/*
 * ButterKnife binding for ConvertGoodsDetailContentAdapter.HospitalInfoViewHolder. It assigns two
 * required TextViews, tvTaxes and tvDesc, from the item view by id, and unbind nulls both.
 */
package com.quaratra.demeanor.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;

public class ConvertGoodsDetailContentAdapter$HospitalInfoViewHolder_ViewBinding implements Unbinder {
  private ConvertGoodsDetailContentAdapter.HospitalInfoViewHolder target;

  @UiThread
  public ConvertGoodsDetailContentAdapter$HospitalInfoViewHolder_ViewBinding(ConvertGoodsDetailContentAdapter.HospitalInfoViewHolder target, View source) {
    this.target = target;

    target.tvTaxes = Utils.findRequiredViewAsType(source, R.id.tv_taxes, "field 'tvTaxes'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConvertGoodsDetailContentAdapter.HospitalInfoViewHolder target = this.target;
    // A repeated unbind throws. The first unbind sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTaxes = null;
    target.tvDesc = null;
  }
}
