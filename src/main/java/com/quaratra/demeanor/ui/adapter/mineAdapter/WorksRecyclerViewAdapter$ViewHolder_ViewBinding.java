/*
 * Binds and releases the view fields of a WorksRecyclerViewAdapter.ViewHolder. The constructor
 * finds each of nine child views in the row's source view by id and assigns it to the matching
 * holder field. unbind clears those fields again, and it may run only once for each binding.
 */
package com.quaratra.demeanor.ui.adapter.mineAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;
import com.quaratra.praise.RoundedImageView.RoundedImageView;

public class WorksRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind; null afterwards marks the bindings as cleared.
   */
  private WorksRecyclerViewAdapter.ViewHolder target;

  public WorksRecyclerViewAdapter$ViewHolder_ViewBinding(WorksRecyclerViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from the source view or the view has
    // another type; the quoted field name is used in that error.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", RoundedImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvWorksContent = Utils.findRequiredViewAsType(source, R.id.tv_works_content, "field 'tvWorksContent'", TextView.class);
    target.viewVideoPreview = Utils.findRequiredViewAsType(source, R.id.view_video_preview, "field 'viewVideoPreview'", RoundedImageView.class);
    target.tvWorksTime = Utils.findRequiredViewAsType(source, R.id.tv_works_time, "field 'tvWorksTime'", TextView.class);
    target.tvWorksShare = Utils.findRequiredViewAsType(source, R.id.tv_works_share, "field 'tvWorksShare'", TextView.class);
    target.tvWorksPinlun = Utils.findRequiredViewAsType(source, R.id.tv_works_pinlun, "field 'tvWorksPinlun'", TextView.class);
    target.tvWorksZan = Utils.findRequiredViewAsType(source, R.id.tv_works_zan, "field 'tvWorksZan'", TextView.class);
    target.ivZan = Utils.findRequiredViewAsType(source, R.id.img_zan, "field 'ivZan'", ImageView.class);
  }

  @Override
  public void unbind() {
    WorksRecyclerViewAdapter.ViewHolder target = this.target;
    // A second unbind throws here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.tvNickName = null;
    target.tvWorksContent = null;
    target.viewVideoPreview = null;
    target.tvWorksTime = null;
    target.tvWorksShare = null;
    target.tvWorksPinlun = null;
    target.tvWorksZan = null;
    target.ivZan = null;
  }
}
