/*
 * Fills the four view fields of an ImageViewHolder from the item view when constructed, and nulls
 * them again on unbind so the holder stops referencing those views.
 */
package com.quaratra.demeanor.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;

public class HomeFragAdapter$ImageViewHolder_ViewBinding implements Unbinder {
   private HomeFragAdapter.ImageViewHolder target;

   /**
    * Every lookup is required: a missing id under source makes ButterKnife throw, naming the field
    * in quotes.
    */
   public HomeFragAdapter$ImageViewHolder_ViewBinding(HomeFragAdapter.ImageViewHolder target,View source) { this.target = target;
      target.ivSeckill = Utils.findRequiredViewAsType(source, R.id.iv_seckill, "field 'ivSeckill'", ImageView.class);
      target.ivSignIn = Utils.findRequiredViewAsType(source, R.id.iv_sign_in, "field 'ivSignIn'", ImageView.class);
      target.ivNeckTicket = Utils.findRequiredViewAsType(source, R.id.iv_neck_ticket, "field 'ivNeckTicket'", ImageView.class);
      target.tvChange = Utils.findRequiredViewAsType(source, R.id.tv_change_, "field 'tvChange'", TextView.class); }

   @Override
   public void unbind() {
      HomeFragAdapter.ImageViewHolder target = this.target;
      // A second unbind finds target already null and throws instead of silently passing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;
      target.ivSeckill = null;
      target.ivSignIn = null;
      target.ivNeckTicket = null;
      target.tvChange = null;
   }
}
