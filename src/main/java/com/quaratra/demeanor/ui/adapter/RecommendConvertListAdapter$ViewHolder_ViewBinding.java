/*
 * Fills the five view fields of RecommendConvertListAdapter's holder from the item view by id and
 * clears them again on unbind. Each lookup requires the view to exist and to have the given type,
 * and the field name is passed for the failure message.
 */
package com.quaratra.demeanor.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;

public class RecommendConvertListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and serves as the marker that the bindings are still
   * live.
   */
  private RecommendConvertListAdapter.ViewHolder target;

  public RecommendConvertListAdapter$ViewHolder_ViewBinding(RecommendConvertListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ItemImg = Utils.findRequiredViewAsType(source, R.id.mine_item_img, "field 'ItemImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tvContent'", TextView.class);
    target.tvPic = Utils.findRequiredViewAsType(source, R.id.tv_item_recommend_pic, "field 'tvPic'", TextView.class);
    target.tvMarketPic = Utils.findRequiredViewAsType(source, R.id.home_hot_tv_market_pic, "field 'tvMarketPic'", TextView.class);
  }

  @Override
  public void unbind() {
    RecommendConvertListAdapter.ViewHolder target = this.target;
    // A second unbind call throws here, since the target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ItemImg = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvPic = null;
    target.tvMarketPic = null;
  }
}
