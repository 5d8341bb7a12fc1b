/*
 * Fills the five view fields of the video item holder from its inflated layout when
 * ButterKnife.bind runs. On unbind it nulls them all, so the holder stops referencing those views.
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

public class HomeVideoListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeVideoListAdapter.ViewHolder target;

  @UiThread
  public HomeVideoListAdapter$ViewHolder_ViewBinding(HomeVideoListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires its id to exist in the layout with the stated widget type; the first
    // mismatch throws and leaves the later fields unset.
    target.tvGoodTitle = Utils.findRequiredViewAsType(source, R.id.tv_good_title, "field 'tvGoodTitle'", TextView.class);
    target.tvGoodDetail = Utils.findRequiredViewAsType(source, R.id.tv_good_content, "field 'tvGoodDetail'", TextView.class);
    target.tvGoodPic = Utils.findRequiredViewAsType(source, R.id.tv_good_pic, "field 'tvGoodPic'", TextView.class);
    target.tvHospName = Utils.findRequiredViewAsType(source, R.id.tv_good_list_hosp_name, "field 'tvHospName'", TextView.class);
    target.ivFollowImg = Utils.findRequiredViewAsType(source, R.id.mine_item_img, "field 'ivFollowImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeVideoListAdapter.ViewHolder target = this.target;
    // Once target is null the bindings are already gone, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoodTitle = null;
    target.tvGoodDetail = null;
    target.tvGoodPic = null;
    target.tvHospName = null;
    target.ivFollowImg = null;
  }
}
