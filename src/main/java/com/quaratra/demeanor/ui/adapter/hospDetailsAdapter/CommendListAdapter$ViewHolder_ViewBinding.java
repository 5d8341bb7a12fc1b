/*
 * Finds the five views of a recommended goods row inside its root view, stores them on the holder,
 * and clears them on unbind. findRequiredViewAsType fails when an id is missing or has another
 * view type, so the row layout must provide every id listed here. unbind can succeed only once,
 * because target is nulled on the first call.
 */
package com.quaratra.demeanor.ui.adapter.hospDetailsAdapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;

public class CommendListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; null after unbind, which makes a repeated unbind throw
   * IllegalStateException.
   */
  private CommendListAdapter.ViewHolder target;

  @UiThread
  public CommendListAdapter$ViewHolder_ViewBinding(CommendListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mineItemImg = Utils.findRequiredViewAsType(source, R.id.mine_item_img, "field 'mineItemImg'", ImageView.class);
    target.tvGoodContent = Utils.findRequiredViewAsType(source, R.id.tv_good_content, "field 'tvGoodContent'", TextView.class);
    target.tvGoodPic = Utils.findRequiredViewAsType(source, R.id.tv_good_pic, "field 'tvGoodPic'", TextView.class);
    // These two fields are required here even though CommendListAdapter's bind never writes to
    // them, so the layout still has to include both ids.
    target.tvGoodListHospName = Utils.findRequiredViewAsType(source, R.id.tv_good_list_hosp_name, "field 'tvGoodListHospName'", TextView.class);
    target.tvMyInfoFollowNum = Utils.findRequiredViewAsType(source, R.id.tv_my_info_follow_num, "field 'tvMyInfoFollowNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommendListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mineItemImg = null;
    target.tvGoodContent = null;
    target.tvGoodPic = null;
    target.tvGoodListHospName = null;
    target.tvMyInfoFollowNum = null;
  }
}
