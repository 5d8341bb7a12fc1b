/*
 * Connects VideoPublishActivity to its layout using ButterKnife's helper calls. The constructor
 * finds each view under the given root, assigns the activity's fields, and routes clicks on tv_1,
 * tv_2 and exit_app to onViewClicked through debouncing listeners. unbind undoes all of this once
 * and throws if called a second time.
 */
package com.quaratra.demeanor.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class VideoPublishActivity_ViewBinding implements Unbinder {
  private VideoPublishActivity target;

  private View viewExitApp;

  private View viewTv1;

  private View viewTv2;

  /**
   * Uses the window's decor view as the root, so the layout must already be set on the activity.
   */
  public VideoPublishActivity_ViewBinding(VideoPublishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoPublishActivity_ViewBinding(final VideoPublishActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and castView fail with an exception naming the field if the id is missing
    // or the view has the wrong type.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_input_message, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_1, "field 'tvHide' and method 'onViewClicked'");
    target.tvHide = Utils.castView(view, R.id.tv_1, "field 'tvHide'", TextView.class);
    viewTv1 = view;
    // The debouncing listener drops taps that come too quickly after the previous one, so a double
    // tap on the next button does not upload twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_2, "field 'tvOvert' and method 'onViewClicked'");
    target.tvOvert = Utils.castView(view, R.id.tv_2, "field 'tvOvert'", TextView.class);
    viewTv2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTXCloudVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mTXCloudVideoView'", TXCloudVideoView.class);
    // exit_app has no field, only a click handler; its view is kept in viewExitApp so unbind can
    // remove the listener.
    view = Utils.findRequiredView(source, R.id.exit_app, "method 'onViewClicked'");
    viewExitApp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    VideoPublishActivity target = this.target;
    // target is nulled first, so a second unbind call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.tvHide = null;
    target.tvOvert = null;
    target.mTXCloudVideoView = null;

    viewTv1.setOnClickListener(null);
    viewTv1 = null;
    viewTv2.setOnClickListener(null);
    viewTv2 = null;
    viewExitApp.setOnClickListener(null);
    viewExitApp = null;
  }
}
