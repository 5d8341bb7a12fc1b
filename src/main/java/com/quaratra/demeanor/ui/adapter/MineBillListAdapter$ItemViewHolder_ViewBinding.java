/*
 * Binds the icon, title, time and amount views of a bill list row holder by id, then nulls all
 * four on unbind. Each lookup is required, so a layout missing any of these ids fails when the
 * holder is built, and the error names the field.
 */
package com.quaratra.demeanor.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;

public class MineBillListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private MineBillListAdapter.ItemViewHolder target;

  @UiThread
  public MineBillListAdapter$ItemViewHolder_ViewBinding(MineBillListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.ivBillIcon = Utils.findRequiredViewAsType(source, R.id.iv_bill_icon_, "field 'ivBillIcon'", ImageView.class);
    target.tvBillTitleName = Utils.findRequiredViewAsType(source, R.id.tv_bill_title_name, "field 'tvBillTitleName'", TextView.class);
    target.tvBillTime = Utils.findRequiredViewAsType(source, R.id.tv_bill_time, "field 'tvBillTime'", TextView.class);
    target.tvBillePic = Utils.findRequiredViewAsType(source, R.id.tv_bille_pic, "field 'tvBillePic'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineBillListAdapter.ItemViewHolder target = this.target;
    // target doubles as the bound flag: null means unbind already ran, and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBillIcon = null;
    target.tvBillTitleName = null;
    target.tvBillTime = null;
    target.tvBillePic = null;
  }
}
