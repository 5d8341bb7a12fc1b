/*
 * Binds the single image view of one row onto an EnvirmentImageViewListAdapter.ImagerViewHolder.
 * The constructor requires an ImageView with id iv_img in source, and unbind releases it once.
 */
package com.quaratra.demeanor.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;

public class EnvirmentImageViewListAdapter$ImagerViewHolder_ViewBinding implements Unbinder {
  private EnvirmentImageViewListAdapter.ImagerViewHolder target;

  @UiThread
  public EnvirmentImageViewListAdapter$ImagerViewHolder_ViewBinding(
      EnvirmentImageViewListAdapter.ImagerViewHolder target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnvirmentImageViewListAdapter.ImagerViewHolder target = this.target;
    // A repeated unbind throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
  }
}
