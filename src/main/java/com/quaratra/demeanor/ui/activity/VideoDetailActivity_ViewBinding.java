/*
 * Wires VideoDetailActivity to its layout: the constructor looks up six required views by id into
 * the activity's fields and gives the collect view a debounced click listener that forwards to
 * onViewClicked. unbind undoes this by clearing those fields and removing the listener, and it can
 * succeed only once.
 */
package com.quaratra.demeanor.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class VideoDetailActivity_ViewBinding implements Unbinder {
  private VideoDetailActivity target;

  /**
   * Kept only so unbind can remove the listener; the activity has no field for this view.
   */
  private View llCollectView;

  @UiThread
  public VideoDetailActivity_ViewBinding(VideoDetailActivity target) {
    // Searches the whole decor view, so the activity's content layout must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoDetailActivity_ViewBinding(final VideoDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is missing or the view has another
    // type.
    target.etInput = Utils.findRequiredViewAsType(source, R.id.etInput, "field 'etInput'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.goodsDetialTvIntegral = Utils.findRequiredViewAsType(source, R.id.goods_detial_tv_integral, "field 'goodsDetialTvIntegral'", TextView.class);
    target.goodsVideoMsg = Utils.findRequiredViewAsType(source, R.id.goods_video_msg, "field 'goodsVideoMsg'", ImageView.class);
    target.goodsVideoTvNum = Utils.findRequiredViewAsType(source, R.id.goods_video_tv_num, "field 'goodsVideoTvNum'", TextView.class);
    target.goodsVideoLike1 = Utils.findRequiredViewAsType(source, R.id.goods_video_like1, "field 'goodsVideoLike1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_collect, "method 'onViewClicked'");
    llCollectView = view;
    // The debouncing listener ignores repeat taps that come before it enables itself again, so a
    // burst of taps reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoDetailActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInput = null;
    target.mRecyclerView = null;
    target.goodsDetialTvIntegral = null;
    target.goodsVideoMsg = null;
    target.goodsVideoTvNum = null;
    target.goodsVideoLike1 = null;

    llCollectView.setOnClickListener(null);
    llCollectView = null;
  }
}
