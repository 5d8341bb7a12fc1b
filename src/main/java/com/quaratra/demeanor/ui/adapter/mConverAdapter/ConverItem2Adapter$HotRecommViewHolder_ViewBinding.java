/*
 * Fills the six view fields of a ConverItem2Adapter.HotRecommViewHolder from its item layout by
 * resource id, and clears them again on unbind. ButterKnife.bind in the holder's constructor finds
 * this class from the holder's binary name and runs this constructor. The holder can therefore use
 * hotlll and iv only after that call.
 */
package com.quaratra.demeanor.ui.adapter.mConverAdapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;

public class ConverItem2Adapter$HotRecommViewHolder_ViewBinding implements Unbinder {
  private ConverItem2Adapter.HotRecommViewHolder target;

  @UiThread
  public ConverItem2Adapter$HotRecommViewHolder_ViewBinding(ConverItem2Adapter.HotRecommViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: if a view is missing from the layout or has another type,
    // ButterKnife throws an error that names the quoted field.
    target.tvMarketPic = Utils.findRequiredViewAsType(source, R.id.home_hot_tv_market_pic, "field 'tvMarketPic'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.home_hot_tv_title1, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.home_hot_tv_content1, "field 'tvContent'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.home_hot_iv1, "field 'iv'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.home_hot_tv_price1, "field 'tvPrice'", TextView.class);
    target.hotlll = Utils.findRequiredViewAsType(source, R.id.home_hot_ll1, "field 'hotlll'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConverItem2Adapter.HotRecommViewHolder target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMarketPic = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.iv = null;
    target.tvPrice = null;
    target.hotlll = null;
  }
}
