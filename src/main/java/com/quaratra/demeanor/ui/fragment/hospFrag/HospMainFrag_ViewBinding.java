/*
 * Binds the views of a HospMainFrag layout to the fragment's fields. Clicks on three of those
 * views go to the fragment's shared onViewClicked. The constructor must run once against the
 * inflated root. unbind later nulls every field and removes the three listeners. A second unbind
 * call throws, because the first one clears target.
 */
package com.quaratra.demeanor.ui.fragment.hospFrag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quaratra.demeanor.R;
import com.quaratra.praise.view.ProgressLayout;
import com.quaratra.praise.view.StarBar;

public class HospMainFrag_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null target is how a second unbind detects that the bindings were
   * already released.
   */
  private HospMainFrag target;

  /**
   * Kept so unbind can remove the click listener set on the R.id.image view. The two fields below
   * do the same for the project and physician counts.
   */
  private View viewImage;

  private View viewTvProjectNum;

  private View viewTvPhysicianNum;

  /**
   * source must be the root that contains every id looked up here. ButterKnife's findRequiredView
   * throws IllegalStateException for a missing id, and the description string becomes part of that
   * error.
   */
  @UiThread
  public HospMainFrag_ViewBinding(final HospMainFrag target, View source) {
    this.target = target;

    View view;
    // This view is both a field and a click source, so it is looked up once. It is then cast for
    // mImageView and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.image, "field 'mImageView' and method 'onViewClicked'");
    target.mImageView = Utils.castView(view, R.id.image, "field 'mImageView'", ImageView.class);
    viewImage = view;
    // DebouncingOnClickListener ignores further clicks until the previous one has been handled on
    // the main thread. A fast double tap therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flHospTitleContent = Utils.findRequiredViewAsType(source, R.id.fl_hosp_title_content, "field 'flHospTitleContent'", RelativeLayout.class);
    target.practRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_qualification, "field 'practRecyclerView'", RecyclerView.class);
    target.environmentRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_environment, "field 'environmentRecyclerView'", RecyclerView.class);
    target.llExpandMerge = Utils.findRequiredViewAsType(source, R.id.ll_expand_merge, "field 'llExpandMerge'", LinearLayout.class);
    // Kept as a plain View because no specific type is requested for R.id.head_hosp.
    target.viewHead = Utils.findRequiredView(source, R.id.head_hosp, "field 'viewHead'");
    target.llId = Utils.findRequiredViewAsType(source, R.id.rl_id, "field 'llId'", RelativeLayout.class);
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgressLayout'", ProgressLayout.class);
    target.tvHospIntroduceContent = Utils.findRequiredViewAsType(source, R.id.tv_hosp_introduce_content, "field 'tvHospIntroduceContent'", TextView.class);
    target.tvEstablishedTitle = Utils.findRequiredViewAsType(source, R.id.tv_established_title, "field 'tvEstablishedTitle'", TextView.class);
    target.tvTreatmentRoomNum = Utils.findRequiredViewAsType(source, R.id.tv_treatment_room_num, "field 'tvTreatmentRoomNum'", TextView.class);
    target.tvHospArea = Utils.findRequiredViewAsType(source, R.id.tv_hosp_area, "field 'tvHospArea'", TextView.class);
    target.tvOperatingRoomNum = Utils.findRequiredViewAsType(source, R.id.tv_operating_room_num, "field 'tvOperatingRoomNum'", TextView.class);
    target.tvHospDepartmentContent = Utils.findRequiredViewAsType(source, R.id.tv_hosp_department_content, "field 'tvHospDepartmentContent'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'mRecyclerView'", XRecyclerView.class);
    target.tvHospName = Utils.findRequiredViewAsType(source, R.id.tv_hosp_name, "field 'tvHospName'", TextView.class);
    target.tvConsumeNum = Utils.findRequiredViewAsType(source, R.id.tv_consume_num, "field 'tvConsumeNum'", TextView.class);
    // Same pattern as the image view. tvProjectNum and tvPhysicianNum hold text and also forward
    // clicks to the shared onViewClicked, which receives the clicked view so it can branch on its
    // id.
    view = Utils.findRequiredView(source, R.id.tv_project_num, "field 'tvProjectNum' and method 'onViewClicked'");
    target.tvProjectNum = Utils.castView(view, R.id.tv_project_num, "field 'tvProjectNum'", TextView.class);
    viewTvProjectNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_physician_num, "field 'tvPhysicianNum' and method 'onViewClicked'");
    target.tvPhysicianNum = Utils.castView(view, R.id.tv_physician_num, "field 'tvPhysicianNum'", TextView.class);
    viewTvPhysicianNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining fields are lookups only and get no listener.
    target.mStar = Utils.findRequiredViewAsType(source, R.id.ivStar, "field 'mStar'", StarBar.class);
    target.tvJudgeNum = Utils.findRequiredViewAsType(source, R.id.tv_judge_num, "field 'tvJudgeNum'", TextView.class);
    target.itemHospImg = Utils.findRequiredViewAsType(source, R.id.item_hosp_img, "field 'itemHospImg'", ImageView.class);
  }

  /**
   * Must be called before the fragment's views are discarded. Calling it twice throws, since
   * target is already null after the first call.
   */
  @Override
  @CallSuper
  public void unbind() {
    HospMainFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first, so the binding counts as released even if one of the calls below
    // fails.
    this.target = null;

    // Nulling each field stops the fragment from holding views of a layout that no longer exists.
    target.mImageView = null;
    target.flHospTitleContent = null;
    target.practRecyclerView = null;
    target.environmentRecyclerView = null;
    target.llExpandMerge = null;
    target.viewHead = null;
    target.llId = null;
    target.mProgressLayout = null;
    target.tvHospIntroduceContent = null;
    target.tvEstablishedTitle = null;
    target.tvTreatmentRoomNum = null;
    target.tvHospArea = null;
    target.tvOperatingRoomNum = null;
    target.tvHospDepartmentContent = null;
    target.mRecyclerView = null;
    target.tvHospName = null;
    target.tvConsumeNum = null;
    target.tvProjectNum = null;
    target.tvPhysicianNum = null;
    target.mStar = null;
    target.tvJudgeNum = null;
    target.itemHospImg = null;

    // The anonymous listeners capture target, so they are removed from the saved views. Otherwise
    // the views would keep the fragment reachable.
    viewImage.setOnClickListener(null);
    viewImage = null;
    viewTvProjectNum.setOnClickListener(null);
    viewTvProjectNum = null;
    viewTvPhysicianNum.setOnClickListener(null);
    viewTvPhysicianNum = null;
  }
}
