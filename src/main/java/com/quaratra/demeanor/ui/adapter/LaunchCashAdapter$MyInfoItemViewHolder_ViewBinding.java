/*
 * Connects LaunchCashAdapter.MyInfoItemViewHolder to its five TextViews: title, status, amount,
 * failure reason and application time. The constructor looks each one up by id as a TextView, and
 * unbind nulls them again. ButterKnife.bind in the holder finds this class through the holder's
 * binary name plus _ViewBinding.
 */
package com.quaratra.demeanor.ui.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;

public class LaunchCashAdapter$MyInfoItemViewHolder_ViewBinding implements Unbinder {
  private LaunchCashAdapter.MyInfoItemViewHolder target;

  @UiThread
  public LaunchCashAdapter$MyInfoItemViewHolder_ViewBinding(LaunchCashAdapter.MyInfoItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or holds a different view type, and the error
    // message names the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_info_title, "field 'tvTitle'", TextView.class);
    target.tvItemStatus = Utils.findRequiredViewAsType(source, R.id.tv_item_status, "field 'tvItemStatus'", TextView.class);
    target.tvItemPic = Utils.findRequiredViewAsType(source, R.id.tv_item_pic, "field 'tvItemPic'", TextView.class);
    target.tvItemInfoHeadings = Utils.findRequiredViewAsType(source, R.id.tv_item_info_headings, "field 'tvItemInfoHeadings'", TextView.class);
    target.tvHeading = Utils.findRequiredViewAsType(source, R.id.tv_item_info_heading, "field 'tvHeading'", TextView.class);
  }

  @Override
  public void unbind() {
    LaunchCashAdapter.MyInfoItemViewHolder target = this.target;
    // A second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvItemStatus = null;
    target.tvItemPic = null;
    target.tvItemInfoHeadings = null;
    target.tvHeading = null;
  }
}
