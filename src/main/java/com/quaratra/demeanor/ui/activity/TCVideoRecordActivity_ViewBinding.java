/*
 * Finds the record screen's views under a root view, assigns them to the activity's fields, and
 * sends clicks on seven of them to the activity's single onViewClicked handler. The constructor
 * does all the binding at once. unbind reverses it by clearing the activity's view fields and
 * removing each click listener. The seven stored click views exist only so unbind can reach those
 * listeners. unbind can succeed once, because a second call finds target already cleared and
 * throws.
 */
package com.quaratra.demeanor.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.view.ComposeRecordBtn;
import com.quaratra.demeanor.view.RecordProgressView;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class TCVideoRecordActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets this to null, and that is how a repeated unbind is detected.
   */
  private TCVideoRecordActivity target;

  /**
   * Kept only so unbind can detach its listener. The other six click-view fields below follow the
   * same pattern.
   */
  private View composeRecordBtnClickView;

  private View backLLClickView;

  private View maskClickView;

  private View btnConfirmClickView;

  private View btnDeleteLastPartClickView;

  private View btnTorchClickView;

  private View btnSwitchCameraClickView;

  /**
   * Binds against the activity's window decor view, so every ID below must already be in the
   * layout the activity has set before this runs.
   */
  public TCVideoRecordActivity_ViewBinding(TCVideoRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its ID is missing. The typed lookups also throw if the view is
   * of the wrong class. The quoted string names the field or method for that error message.
   * Because binding runs top to bottom, a failure leaves the fields bound before it already
   * assigned.
   */
  public TCVideoRecordActivity_ViewBinding(final TCVideoRecordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.compose_record_btn, "field 'mComposeRecordBtn' and method 'onViewClicked'");
    // Click targets are found first and then cast, so one view reference can be assigned to the
    // activity field and also kept for listener removal.
    target.mComposeRecordBtn = Utils.castView(view, R.id.compose_record_btn, "field 'mComposeRecordBtn'", ComposeRecordBtn.class);
    composeRecordBtnClickView = view;
    // DebouncingOnClickListener drops a click that comes in quick succession after another one
    // before calling doClick. Every bound button calls the same target.onViewClicked, which must
    // tell them apart by view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_ll, "field 'backLL' and method 'onViewClicked'");
    target.backLL = Utils.castView(view, R.id.back_ll, "field 'backLL'", LinearLayout.class);
    backLLClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mask, "field 'mMaskLayout' and method 'onViewClicked'");
    target.mMaskLayout = Utils.castView(view, R.id.mask, "field 'mMaskLayout'", FrameLayout.class);
    maskClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no listener use findRequiredViewAsType, which finds and casts in one step.
    target.mTvFilter = Utils.findRequiredViewAsType(source, R.id.record_tv_filter, "field 'mTvFilter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mIvConfirm' and method 'onViewClicked'");
    target.mIvConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mIvConfirm'", ImageView.class);
    btnConfirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", TXCloudVideoView.class);
    target.mProgressTime = Utils.findRequiredViewAsType(source, R.id.progress_time, "field 'mProgressTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_delete_last_part, "field 'mIvDeleteLastPart' and method 'onViewClicked'");
    target.mIvDeleteLastPart = Utils.castView(view, R.id.btn_delete_last_part, "field 'mIvDeleteLastPart'", ImageView.class);
    btnDeleteLastPartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvScale = Utils.findRequiredViewAsType(source, R.id.iv_scale, "field 'mIvScale'", ImageView.class);
    target.mIvScaleMask = Utils.findRequiredViewAsType(source, R.id.iv_scale_mask, "field 'mIvScaleMask'", ImageView.class);
    target.mIvAspectSelectFirst = Utils.findRequiredViewAsType(source, R.id.iv_scale_first, "field 'mIvAspectSelectFirst'", ImageView.class);
    target.mIvAspectSelectSecond = Utils.findRequiredViewAsType(source, R.id.iv_scale_second, "field 'mIvAspectSelectSecond'", ImageView.class);
    target.mIvAspectSelectThird = Utils.findRequiredViewAsType(source, R.id.iv_scale_third, "field 'mIvAspectSelectThird'", ImageView.class);
    target.mRlAspect = Utils.findRequiredViewAsType(source, R.id.layout_aspect, "field 'mRlAspect'", RelativeLayout.class);
    target.mRlAspectSelect = Utils.findRequiredViewAsType(source, R.id.layout_aspect_select, "field 'mRlAspectSelect'", RelativeLayout.class);
    target.mIvMusic = Utils.findRequiredViewAsType(source, R.id.btn_music_pannel, "field 'mIvMusic'", ImageView.class);
    target.mIvMusicMask = Utils.findRequiredViewAsType(source, R.id.iv_music_mask, "field 'mIvMusicMask'", ImageView.class);
    target.mIvBeauty = Utils.findRequiredViewAsType(source, R.id.btn_beauty, "field 'mIvBeauty'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_torch, "field 'mIvTorch' and method 'onViewClicked'");
    target.mIvTorch = Utils.castView(view, R.id.btn_torch, "field 'mIvTorch'", ImageView.class);
    btnTorchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecordRelativeLayout = Utils.findRequiredViewAsType(source, R.id.record_layout, "field 'mRecordRelativeLayout'", RelativeLayout.class);
    target.mRecordProgressView = Utils.findRequiredViewAsType(source, R.id.record_progress_view, "field 'mRecordProgressView'", RecordProgressView.class);
    // The switch-camera button gets a listener but no activity field, so unbind only has its
    // listener to clear.
    view = Utils.findRequiredView(source, R.id.btn_switch_camera, "method 'onViewClicked'");
    btnSwitchCameraClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local and nulls the field before clearing anything, so a second call hits
    // the null check and throws instead of running twice.
    TCVideoRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields stops the activity from keeping references to views after unbinding.
    target.mComposeRecordBtn = null;
    target.backLL = null;
    target.mMaskLayout = null;
    target.mTvFilter = null;
    target.mIvConfirm = null;
    target.mVideoView = null;
    target.mProgressTime = null;
    target.mIvDeleteLastPart = null;
    target.mIvScale = null;
    target.mIvScaleMask = null;
    target.mIvAspectSelectFirst = null;
    target.mIvAspectSelectSecond = null;
    target.mIvAspectSelectThird = null;
    target.mRlAspect = null;
    target.mRlAspectSelect = null;
    target.mIvMusic = null;
    target.mIvMusicMask = null;
    target.mIvBeauty = null;
    target.mIvTorch = null;
    target.mRecordRelativeLayout = null;
    target.mRecordProgressView = null;

    // Each listener is an anonymous class that captures target. Removing it stops the views from
    // holding the activity, and nulling the stored field drops this binder's hold on the view.
    composeRecordBtnClickView.setOnClickListener(null);
    composeRecordBtnClickView = null;
    backLLClickView.setOnClickListener(null);
    backLLClickView = null;
    maskClickView.setOnClickListener(null);
    maskClickView = null;
    btnConfirmClickView.setOnClickListener(null);
    btnConfirmClickView = null;
    btnDeleteLastPartClickView.setOnClickListener(null);
    btnDeleteLastPartClickView = null;
    btnTorchClickView.setOnClickListener(null);
    btnTorchClickView = null;
    btnSwitchCameraClickView.setOnClickListener(null);
    btnSwitchCameraClickView = null;
  }
}
