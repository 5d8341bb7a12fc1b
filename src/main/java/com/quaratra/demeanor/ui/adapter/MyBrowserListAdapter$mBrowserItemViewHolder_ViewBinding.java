/*
 * Connects each view field of MyBrowserListAdapter.mBrowserItemViewHolder to its view in an
 * inflated row layout, and later releases them, as ButterKnife's Unbinder for that holder. The
 * constructor fills all fifteen fields from the source view, and unbind clears them together with
 * the stored holder reference; unbind may be called only once per instance.
 */
package com.quaratra.demeanor.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;

public class MyBrowserListAdapter$mBrowserItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private MyBrowserListAdapter.mBrowserItemViewHolder target;

  public MyBrowserListAdapter$mBrowserItemViewHolder_ViewBinding(
      MyBrowserListAdapter.mBrowserItemViewHolder target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class; if the view
    // is absent or of another type, Utils throws IllegalStateException with a message naming the
    // field through the quoted string, so a layout lacking any of these ids fails here.
    target.rlVideoContent = Utils.findRequiredViewAsType(source, R.id.rl_video_content, "field 'rlVideoContent'", RelativeLayout.class);
    target.mineVideoImg = Utils.findRequiredViewAsType(source, R.id.mine_video_img, "field 'mineVideoImg'", ImageView.class);
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
    target.ivVideoDel = Utils.findRequiredViewAsType(source, R.id.iv_video_del, "field 'ivVideoDel'", ImageView.class);
    // Field name and id name differ here; the id decides which view is bound.
    target.ivConverDel = Utils.findRequiredViewAsType(source, R.id.iv_conver_good_del, "field 'ivConverDel'", ImageView.class);
    target.ivGoodDel = Utils.findRequiredViewAsType(source, R.id.iv_good_del, "field 'ivGoodDel'", ImageView.class);
    target.mineItemImg = Utils.findRequiredViewAsType(source, R.id.mine_item_img, "field 'mineItemImg'", ImageView.class);
    target.rlConverContent = Utils.findRequiredViewAsType(source, R.id.rl_conver_content, "field 'rlConverContent'", RelativeLayout.class);
    target.tvConverTitle = Utils.findRequiredViewAsType(source, R.id.tv_conver_title, "field 'tvConverTitle'", TextView.class);
    target.tvItemConverPic = Utils.findRequiredViewAsType(source, R.id.tv_item_conver_pic, "field 'tvItemConverPic'", TextView.class);
    target.homeHotTvMarketPic = Utils.findRequiredViewAsType(source, R.id.home_hot_tv_market_pic, "field 'homeHotTvMarketPic'", TextView.class);
    target.rlGoodsContent = Utils.findRequiredViewAsType(source, R.id.rl_goods_content, "field 'rlGoodsContent'", RelativeLayout.class);
    target.tvPic = Utils.findRequiredViewAsType(source, R.id.tv_item_recommend_pic, "field 'tvPic'", TextView.class);
    target.tvHospitalName = Utils.findRequiredViewAsType(source, R.id.tv_item_recommend_hospital_name, "field 'tvHospitalName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MyBrowserListAdapter.mBrowserItemViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above catches any later call.
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
    target.rlVideoContent = null;
    target.mineVideoImg = null;
    target.tvVideoTitle = null;
    target.ivVideoDel = null;
    target.ivConverDel = null;
    target.ivGoodDel = null;
    target.mineItemImg = null;
    target.rlConverContent = null;
    target.tvConverTitle = null;
    target.tvItemConverPic = null;
    target.homeHotTvMarketPic = null;
    target.rlGoodsContent = null;
    target.tvPic = null;
    target.tvHospitalName = null;
    target.tvTitle = null;
  }
}
