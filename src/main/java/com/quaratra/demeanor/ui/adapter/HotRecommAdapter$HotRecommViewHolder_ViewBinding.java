/*
 * Connects a HotRecommAdapter.HotRecommViewHolder to the six views of its row: the constructor
 * looks each view up by id and stores it in the holder's field, and unbind clears those fields
 * again. ButterKnife.bind in the holder's constructor finds this class by the holder's binary
 * class name plus _ViewBinding, so renaming either class breaks that lookup at run time.
 */
package com.quaratra.demeanor.ui.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;

public class HotRecommAdapter$HotRecommViewHolder_ViewBinding implements Unbinder {
  private HotRecommAdapter.HotRecommViewHolder target;

  @UiThread
  public HotRecommAdapter$HotRecommViewHolder_ViewBinding(HotRecommAdapter.HotRecommViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view has another
    // type, and the quoted field name appears in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.home_hot_tv_title1, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.home_hot_tv_content1, "field 'tvContent'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.home_hot_iv1, "field 'iv'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.home_hot_tv_price1, "field 'tvPrice'", TextView.class);
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.home_hot_tv_stock, "field 'tvStock'", TextView.class);
    target.hotlll = Utils.findRequiredViewAsType(source, R.id.home_hot_ll1, "field 'hotlll'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HotRecommAdapter.HotRecommViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.iv = null;
    target.tvPrice = null;
    target.tvStock = null;
    target.hotlll = null;
  }
}
