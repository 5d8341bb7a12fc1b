/*
 * Looks up the views of a video row by resource id and stores them in a
 * HomeGoodListAdapter.ItemListViewHolder. The views are title, content, pic text, nickname, vote
 * count, main image and a rounded avatar. unbind nulls them all and may run only once.
 */
package com.quaratra.demeanor.ui.adapter.homeListAdapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;
import com.quaratra.praise.RoundedImageView.RoundedImageView;

public class HomeGoodListAdapter$ItemListViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder; null means the bindings were already cleared.
   */
  private HomeGoodListAdapter.ItemListViewHolder target;

  @UiThread
  public HomeGoodListAdapter$ItemListViewHolder_ViewBinding(
      HomeGoodListAdapter.ItemListViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view's class differs from the requested one.
    target.tvGoodTitle = Utils.findRequiredViewAsType(source, R.id.tv_good_title, "field 'tvGoodTitle'", TextView.class);
    target.tvGoodDetail = Utils.findRequiredViewAsType(source, R.id.tv_good_content, "field 'tvGoodDetail'", TextView.class);
    target.tvGoodPic = Utils.findRequiredViewAsType(source, R.id.tv_good_pic, "field 'tvGoodPic'", TextView.class);
    target.tvHospName = Utils.findRequiredViewAsType(source, R.id.tv_good_list_hosp_name, "field 'tvHospName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_my_info_follow_num, "field 'tvNum'", TextView.class);
    target.ivFollowImg = Utils.findRequiredViewAsType(source, R.id.mine_item_img, "field 'ivFollowImg'", ImageView.class);
    // The avatar must be the custom rounded image view class.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.item_partake_shop_img, "field 'ivHead'", RoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeGoodListAdapter.ItemListViewHolder target = this.target;
    // A repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoodTitle = null;
    target.tvGoodDetail = null;
    target.tvGoodPic = null;
    target.tvHospName = null;
    target.tvNum = null;
    target.ivFollowImg = null;
    target.ivHead = null;
  }
}
