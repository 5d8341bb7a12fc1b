/*
 * Binds the six views of a cash coupon row holder by id and nulls them on unbind: amount, sign,
 * title, bottom text and two icons. Every lookup is required, so a layout without one of these ids
 * makes the constructor throw with the field name in its message.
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

public class MineCashCouponAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MineCashCouponAdapter.MyViewHolder target;

  @UiThread
  public MineCashCouponAdapter$MyViewHolder_ViewBinding(MineCashCouponAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvCouponPic = Utils.findRequiredViewAsType(source, R.id.tv_coupon_pic, "field 'tvCouponPic'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_coupon_sign, "field 'tvSign'", TextView.class);
    target.tvCouponTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_coupon_title2, "field 'tvCouponTitle2'", TextView.class);
    target.payBottomUse = Utils.findRequiredViewAsType(source, R.id.pay_bottom_use, "field 'payBottomUse'", TextView.class);
    // The field ivDongjie is bound to the view id iv_jiedong, and the error message string uses
    // the field name.
    target.ivDongjie = Utils.findRequiredViewAsType(source, R.id.iv_jiedong, "field 'ivDongjie'", ImageView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCashCouponAdapter.MyViewHolder target = this.target;
    // unbind works only once: it clears this.target first, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCouponPic = null;
    target.tvSign = null;
    target.tvCouponTitle2 = null;
    target.payBottomUse = null;
    target.ivDongjie = null;
    target.ivIcon = null;
  }
}
