/*
 * Finds the five views of a video search row inside its inflated root view, stores them on the row
 * holder, and clears them again on unbind. Each lookup uses findRequiredViewAsType, which fails
 * when an id is missing or the view has a different type, so the row layout must contain every
 * listed id with a matching view class. Binding happens once in the constructor; unbind may then
 * run once.
 */
package com.quaratra.demeanor.ui.adapter.homeListAdapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class VideoSearchListAdapter$GiftListViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; unbind sets it to null, and that null is how a second unbind
   * is detected.
   */
  private VideoSearchListAdapter.GiftListViewHolder target;

  @UiThread
  public VideoSearchListAdapter$GiftListViewHolder_ViewBinding(
      VideoSearchListAdapter.GiftListViewHolder target, View source) {
    this.target = target;

    target.tvGoodTitle = Utils.findRequiredViewAsType(source, R.id.tv_good_title, "field 'tvGoodTitle'", TextView.class);
    target.tvGoodDetail = Utils.findRequiredViewAsType(source, R.id.tv_good_content, "field 'tvGoodDetail'", TextView.class);
    target.tvHospName = Utils.findRequiredViewAsType(source, R.id.tv_good_list_hosp_name, "field 'tvHospName'", TextView.class);
    target.ivFollowImg = Utils.findRequiredViewAsType(source, R.id.mine_item_img, "field 'ivFollowImg'", RoundedImageView.class);
    // ivHead is cast to a RoundedImageView class from a different package than ivFollowImg, so the
    // two image fields are not interchangeable.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.item_partake_shop_img, "field 'ivHead'", com.quaratra.praise.RoundedImageView.RoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoSearchListAdapter.GiftListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the holder is released even while its view fields are still
    // being reset.
    this.target = null;

    target.tvGoodTitle = null;
    target.tvGoodDetail = null;
    target.tvHospName = null;
    target.ivFollowImg = null;
    target.ivHead = null;
  }
}
