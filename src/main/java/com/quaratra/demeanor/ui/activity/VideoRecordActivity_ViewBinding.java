/*
 * Binds twelve views of VideoRecordActivity's layout into its fields with ButterKnife and sets no
 * click listeners. The one-argument constructor searches the window's decor view. unbind nulls the
 * same twelve fields and may run only once.
 */
package com.quaratra.demeanor.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.view.videoCustom.DrawableRadioButton2;
import com.quaratra.demeanor.view.videoCustom.RecordProgressView;
import com.quaratra.demeanor.view.videoCustom.VideoRecordBtnView;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class VideoRecordActivity_ViewBinding implements Unbinder {
  private VideoRecordActivity target;

  /**
   * The activity's content view must be set before this runs, since lookups start at the decor
   * view.
   */
  public VideoRecordActivity_ViewBinding(VideoRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoRecordActivity_ViewBinding(VideoRecordActivity target, View source) {
    this.target = target;

    target.mVideoRecordBtnView = Utils.findRequiredViewAsType(source, R.id.record_btn_view, "field 'mVideoRecordBtnView'", VideoRecordBtnView.class);
    // mRecordView, mGroup1 to mGroup4 and mBtnNext are bound as plain View with no type check,
    // unlike the typed lookups around them.
    target.mRecordView = Utils.findRequiredView(source, R.id.record_view, "field 'mRecordView'");
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", TXCloudVideoView.class);
    target.mRecordProgressView = Utils.findRequiredViewAsType(source, R.id.record_progress_view, "field 'mRecordProgressView'", RecordProgressView.class);
    target.mBtnFlash = Utils.findRequiredViewAsType(source, R.id.btn_flash, "field 'mBtnFlash'", DrawableRadioButton2.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", ViewGroup.class);
    target.mGroup1 = Utils.findRequiredView(source, R.id.group_1, "field 'mGroup1'");
    target.mGroup2 = Utils.findRequiredView(source, R.id.group_2, "field 'mGroup2'");
    target.mGroup3 = Utils.findRequiredView(source, R.id.group_3, "field 'mGroup3'");
    target.mGroup4 = Utils.findRequiredView(source, R.id.group_4, "field 'mGroup4'");
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mBtnNext = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext'");
  }

  /**
   * Throws IllegalStateException on a second call because target was already cleared.
   */
  @Override
  public void unbind() {
    VideoRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoRecordBtnView = null;
    target.mRecordView = null;
    target.mVideoView = null;
    target.mRecordProgressView = null;
    target.mBtnFlash = null;
    target.mRoot = null;
    target.mGroup1 = null;
    target.mGroup2 = null;
    target.mGroup3 = null;
    target.mGroup4 = null;
    target.mTime = null;
    target.mBtnNext = null;
  }
}
