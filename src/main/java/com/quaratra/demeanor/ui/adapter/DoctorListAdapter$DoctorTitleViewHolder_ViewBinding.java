/*
 * Binds the header row of the doctor list onto a DoctorListAdapter.DoctorTitleViewHolder and later
 * releases it. The constructor looks up twelve required views in source by id: a rounded avatar, a
 * star bar, an image, several text views and one plain divider view. It stores each in the holder
 * field of the same name. unbind nulls every field that the constructor set, so the holder stops
 * referencing the row's views.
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
import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.praise.view.StarBar;

public class DoctorListAdapter$DoctorTitleViewHolder_ViewBinding implements Unbinder {
  private DoctorListAdapter.DoctorTitleViewHolder target;

  @UiThread
  public DoctorListAdapter$DoctorTitleViewHolder_ViewBinding(
      DoctorListAdapter.DoctorTitleViewHolder target, View source) {
    this.target = target;

    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_myinfo_head_img, "field 'ivHeadImg'", RoundedImageView.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
    target.tvDoctorNum = Utils.findRequiredViewAsType(source, R.id.tv_doctor_num, "field 'tvDoctorNum'", TextView.class);
    target.tvDoctorJudge = Utils.findRequiredViewAsType(source, R.id.tv_doctor_Judge, "field 'tvDoctorJudge'", TextView.class);
    target.tvReservation = Utils.findRequiredViewAsType(source, R.id.tv_reservation, "field 'tvReservation'", TextView.class);
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProject'", TextView.class);
    target.tvGoodAt = Utils.findRequiredViewAsType(source, R.id.tv_good_at, "field 'tvGoodAt'", TextView.class);
    target.mStar = Utils.findRequiredViewAsType(source, R.id.judge_show_rating, "field 'mStar'", StarBar.class);
    target.tvAdvisory = Utils.findRequiredViewAsType(source, R.id.tv_advisory, "field 'tvAdvisory'", TextView.class);
    target.ivtvDetail = Utils.findRequiredViewAsType(source, R.id.iv_doctor_detail, "field 'ivtvDetail'", ImageView.class);
    // The divider is only needed as a View, so it is looked up without a type check.
    target.viewLine1 = Utils.findRequiredView(source, R.id.view_line_1, "field 'viewLine1'");
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorListAdapter.DoctorTitleViewHolder target = this.target;
    // target is cleared before the fields, so any later call to unbind fails here instead of
    // touching a released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These assignments must mirror the constructor's list; a field left out here keeps its view
    // reachable after unbind.
    target.ivHeadImg = null;
    target.tvDoctorName = null;
    target.tvDoctorNum = null;
    target.tvDoctorJudge = null;
    target.tvReservation = null;
    target.tvProject = null;
    target.tvGoodAt = null;
    target.mStar = null;
    target.tvAdvisory = null;
    target.ivtvDetail = null;
    target.viewLine1 = null;
    target.tvAll = null;
  }
}
