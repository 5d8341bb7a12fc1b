/*
 * Binds the twenty view fields of the hospital header holder to views found by id under a root
 * view, and sets them back to null on unbind. The constructor must run first, with the header
 * row's root, because each lookup requires its view to exist with the stated class. unbind
 * releases the holder reference first, then every field, and throws on a second call.
 */
package com.quaratra.demeanor.ui.adapter.hospDetailsAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;
import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.praise.view.StarBar;

import zhoujian.flexbox.widget.TagFlowLayout;

public class HospDtailMainAdapter$HospContentViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled and later cleared; null after unbind, which marks the bindings
   * as released.
   */
  private HospDtailMainAdapter.HospContentViewHolder target;

  public HospDtailMainAdapter$HospContentViewHolder_ViewBinding(
      HospDtailMainAdapter.HospContentViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another class throws IllegalStateException with the quoted field
    // name, so an edited header layout fails here rather than with a null field during binding.
    target.itemHospImg = Utils.findRequiredViewAsType(source, R.id.item_hosp_img, "field 'itemHospImg'", RoundedImageView.class);
    target.tvHospName = Utils.findRequiredViewAsType(source, R.id.tv_hosp_name, "field 'tvHospName'", TextView.class);
    // The field mStar is bound to the view with id judge_show_rating; field names and ids do not
    // always match, so changes must follow the id.
    target.mStar = Utils.findRequiredViewAsType(source, R.id.judge_show_rating, "field 'mStar'", StarBar.class);
    target.tvJudgeNum = Utils.findRequiredViewAsType(source, R.id.tv_judge_num, "field 'tvJudgeNum'", TextView.class);
    target.tvHospProve = Utils.findRequiredViewAsType(source, R.id.tv_hosp_prove, "field 'tvHospProve'", TextView.class);
    target.tvConsumeNum = Utils.findRequiredViewAsType(source, R.id.tv_consume_num, "field 'tvConsumeNum'", TextView.class);
    target.tvProjectNum = Utils.findRequiredViewAsType(source, R.id.tv_project_num, "field 'tvProjectNum'", TextView.class);
    target.tvPhysicianNum = Utils.findRequiredViewAsType(source, R.id.tv_physician_num, "field 'tvPhysicianNum'", TextView.class);
    // The resource id keeps its trailing underscore; the lookup needs that exact name.
    target.llHospNum = Utils.findRequiredViewAsType(source, R.id.ll_hosp_num_, "field 'llHospNum'", LinearLayout.class);
    target.tvEstablishedTitle = Utils.findRequiredViewAsType(source, R.id.tv_established_title, "field 'tvEstablishedTitle'", TextView.class);
    target.tvTreatmentRoomNum = Utils.findRequiredViewAsType(source, R.id.tv_Treatment_room_num, "field 'tvTreatmentRoomNum'", TextView.class);
    target.tvHospArea = Utils.findRequiredViewAsType(source, R.id.tv_hosp_area, "field 'tvHospArea'", TextView.class);
    target.tvOperatingRoomNum = Utils.findRequiredViewAsType(source, R.id.tv_operating_room_num, "field 'tvOperatingRoomNum'", TextView.class);
    target.tvHospDepartmentContent = Utils.findRequiredViewAsType(source, R.id.tv_hosp_department_content, "field 'tvHospDepartmentContent'", TextView.class);
    target.tvHospIntroduceContent = Utils.findRequiredViewAsType(source, R.id.tv_hosp_introduce_content, "field 'tvHospIntroduceContent'", TextView.class);
    target.tvHospAddInfo = Utils.findRequiredViewAsType(source, R.id.tv_hosp_add_info, "field 'tvHospAddInfo'", TextView.class);
    target.ivPractisingLicense = Utils.findRequiredViewAsType(source, R.id.iv_practising_license, "field 'ivPractisingLicense'", ImageView.class);
    target.ivHospitalEnvironment = Utils.findRequiredViewAsType(source, R.id.iv_hospital_environment, "field 'ivHospitalEnvironment'", ImageView.class);
    target.llExpandMerge = Utils.findRequiredViewAsType(source, R.id.ll_expand_merge, "field 'llExpandMerge'", LinearLayout.class);
    // The tag area is bound under the id flow, and its class must be TagFlowLayout or the cast
    // inside the lookup fails.
    target.mFlow = Utils.findRequiredViewAsType(source, R.id.flow, "field 'mFlow'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    HospDtailMainAdapter.HospContentViewHolder target = this.target;
    // Guard against a second unbind: the holder reference is dropped on the first call, so null
    // here means the fields were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here; a field added to one list must be added
    // to the other, or the view stays referenced after unbind.
    target.itemHospImg = null;
    target.tvHospName = null;
    target.mStar = null;
    target.tvJudgeNum = null;
    target.tvHospProve = null;
    target.tvConsumeNum = null;
    target.tvProjectNum = null;
    target.tvPhysicianNum = null;
    target.llHospNum = null;
    target.tvEstablishedTitle = null;
    target.tvTreatmentRoomNum = null;
    target.tvHospArea = null;
    target.tvOperatingRoomNum = null;
    target.tvHospDepartmentContent = null;
    target.tvHospIntroduceContent = null;
    target.tvHospAddInfo = null;
    target.ivPractisingLicense = null;
    target.ivHospitalEnvironment = null;
    target.llExpandMerge = null;
    target.mFlow = null;
  }
}
