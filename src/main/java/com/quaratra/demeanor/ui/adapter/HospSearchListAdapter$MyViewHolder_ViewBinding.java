/*
 * Connects the eighteen view fields of the search result holder to one inflated row layout. The
 * layout covers both the project panel and the doctor panel, so the adapter can switch between
 * them per row. unbind nulls the same fields and can run only once.
 */
package com.quaratra.demeanor.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;
import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.praise.view.StarBar;

public class HospSearchListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private HospSearchListAdapter.MyViewHolder target;

  @UiThread
  public HospSearchListAdapter$MyViewHolder_ViewBinding(HospSearchListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Both panels are looked up for every row, so the layout must contain all eighteen ids even
    // though only one panel is shown. Any missing or mistyped view throws with its field name.
    target.rlProject = Utils.findRequiredViewAsType(source, R.id.rl_project_item, "field 'rlProject'", RelativeLayout.class);
    target.rlDoctor = Utils.findRequiredViewAsType(source, R.id.rl_doctor_item, "field 'rlDoctor'", RelativeLayout.class);
    // The view in the layout must be a RoundedImageView from the praise library, or this checked
    // lookup fails.
    target.itemDoctorImg = Utils.findRequiredViewAsType(source, R.id.item_doctor_img, "field 'itemDoctorImg'", RoundedImageView.class);
    target.tvDoctorProve = Utils.findRequiredViewAsType(source, R.id.tv_doctor_prove, "field 'tvDoctorProve'", TextView.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
    target.tvDoctorRank = Utils.findRequiredViewAsType(source, R.id.tv_doctor_rank, "field 'tvDoctorRank'", TextView.class);
    target.tvDoctorHosp = Utils.findRequiredViewAsType(source, R.id.tv_doctor_hosp, "field 'tvDoctorHosp'", TextView.class);
    target.tvJuli = Utils.findRequiredViewAsType(source, R.id.tv_juli, "field 'tvJuli'", TextView.class);
    target.tvBespoke = Utils.findRequiredViewAsType(source, R.id.tv_bespoke, "field 'tvBespoke'", TextView.class);
    // StarBar is the widget that the adapter later drives through setStarCount and setStarMark.
    target.mStar = Utils.findRequiredViewAsType(source, R.id.judge_show_rating, "field 'mStar'", StarBar.class);
    target.labelRecyclerView = Utils.findRequiredViewAsType(source, R.id.labelRecyclerView, "field 'labelRecyclerView'", RecyclerView.class);
    target.labelTwoRecyclerView = Utils.findRequiredViewAsType(source, R.id.labelRecyclerView2, "field 'labelTwoRecyclerView'", RecyclerView.class);
    target.itemPartakeShopImg = Utils.findRequiredViewAsType(source, R.id.item_partake_shop_img, "field 'itemPartakeShopImg'", RoundedImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_info_title, "field 'tvTitle'", TextView.class);
    target.tvHeading = Utils.findRequiredViewAsType(source, R.id.tv_item_info_heading, "field 'tvHeading'", TextView.class);
    target.tvPic = Utils.findRequiredViewAsType(source, R.id.tv_item_recommend_pic, "field 'tvPic'", TextView.class);
    // tvPic2 is the view that the adapter draws with a strike-through.
    target.tvPic2 = Utils.findRequiredViewAsType(source, R.id.tv_item_recommend_outmoded_pic, "field 'tvPic2'", TextView.class);
    target.tvItemBuy = Utils.findRequiredViewAsType(source, R.id.tv_item_buy, "field 'tvItemBuy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HospSearchListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first turns a repeated unbind into the IllegalStateException above instead
    // of a silent second pass.
    this.target = null;

    // Nulling every field drops the holder's references to the row's views; these fields read as
    // null afterwards.
    target.rlProject = null;
    target.rlDoctor = null;
    target.itemDoctorImg = null;
    target.tvDoctorProve = null;
    target.tvDoctorName = null;
    target.tvDoctorRank = null;
    target.tvDoctorHosp = null;
    target.tvJuli = null;
    target.tvBespoke = null;
    target.mStar = null;
    target.labelRecyclerView = null;
    target.labelTwoRecyclerView = null;
    target.itemPartakeShopImg = null;
    target.tvTitle = null;
    target.tvHeading = null;
    target.tvPic = null;
    target.tvPic2 = null;
    target.tvItemBuy = null;
  }
}
