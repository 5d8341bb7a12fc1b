/*
 * Butter Knife binding for a game entry card holder: the constructor assigns the avatar, the entry
 * image and four text views from the card layout to the holder, and unbind releases them along
 * with the target.
 */
package com.quaratra.demeanor.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;
import com.quaratra.praise.RoundedImageView.RoundedImageView;

public class GameDetailAdapter$GoodRecommendItemViewHolder_ViewBinding implements Unbinder {
  private GameDetailAdapter.GoodRecommendItemViewHolder target;

  public GameDetailAdapter$GoodRecommendItemViewHolder_ViewBinding(
      GameDetailAdapter.GoodRecommendItemViewHolder target, View source) {
    this.target = target;

    target.itemPartakeShopImg = Utils.findRequiredViewAsType(source, R.id.item_partake_shop_img, "field 'itemPartakeShopImg'", RoundedImageView.class);
    // ItemImg comes from mine_item_img and tvPic from tv_item_recommend_pic; the view types must
    // match, and item_partake_shop_img must be a RoundedImageView.
    target.ItemImg = Utils.findRequiredViewAsType(source, R.id.mine_item_img, "field 'ItemImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tvContent'", TextView.class);
    target.tvPic = Utils.findRequiredViewAsType(source, R.id.tv_item_recommend_pic, "field 'tvPic'", TextView.class);
    target.tvHospitalName = Utils.findRequiredViewAsType(source, R.id.tv_item_recommend_hospital_name, "field 'tvHospitalName'", TextView.class);
  }

  @Override
  public void unbind() {
    GameDetailAdapter.GoodRecommendItemViewHolder target = this.target;
    // A second unbind throws here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemPartakeShopImg = null;
    target.ItemImg = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvPic = null;
    target.tvHospitalName = null;
  }
}
