/*
 * Connects each view field of a MineCollectionAdapter.CollectionViewHolder to the matching child
 * of its inflated row, and later releases those fields. The constructor looks up every field by
 * resource id and expected class and keeps the holder in target. unbind nulls the same fourteen
 * fields and the target reference, so a binding can be cleared only once.
 */
package com.quaratra.demeanor.ui.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;
import com.quaratra.praise.RoundedImageView.RoundedImageView;

public class MineCollectionAdapter$CollectionViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; set to null by unbind, which is how a second unbind
   * call is detected.
   */
  private MineCollectionAdapter.CollectionViewHolder target;

  @UiThread
  public MineCollectionAdapter$CollectionViewHolder_ViewBinding(MineCollectionAdapter.CollectionViewHolder target,
      View source) {
    // The holder is kept before any lookup, so unbind can later reach the same object.
    this.target = target;

    // Utils.findRequiredViewAsType fails with an exception naming the quoted field if the id is
    // absent from source or the view is not of the given class, so the row layout must contain
    // every id below with a matching type.
    target.tvOp = Utils.findRequiredViewAsType(source, R.id.item_mine_collection_tvop, "field 'tvOp'", TextView.class);
    target.rlAll = Utils.findRequiredViewAsType(source, R.id.mine_collection_rl_all, "field 'rlAll'", RelativeLayout.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.item_mine_collection_iv, "field 'iv'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_mine_collection_title, "field 'tvTitle'", TextView.class);
    target.tvHospTitle = Utils.findRequiredViewAsType(source, R.id.item_mine_collection_hosp, "field 'tvHospTitle'", TextView.class);
    target.tvStoreDel = Utils.findRequiredViewAsType(source, R.id.item_mine_collection_del, "field 'tvStoreDel'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.item_mine_collection_price, "field 'tvPrice'", TextView.class);
    target.tvBespeak = Utils.findRequiredViewAsType(source, R.id.item_mine_collection_bespeak, "field 'tvBespeak'", TextView.class);
    target.rlVideoItem = Utils.findRequiredViewAsType(source, R.id.mine_collection_video_all, "field 'rlVideoItem'", RelativeLayout.class);
    // Both the video thumbnail and the hospital head must be RoundedImageView in the layout, not a
    // plain ImageView.
    target.videoItem = Utils.findRequiredViewAsType(source, R.id.mine_collect_item_imgs, "field 'videoItem'", RoundedImageView.class);
    target.ivHospHead = Utils.findRequiredViewAsType(source, R.id.item_collet_hosp_head, "field 'ivHospHead'", RoundedImageView.class);
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tvVideoTitle'", TextView.class);
    target.tvVideoHosp = Utils.findRequiredViewAsType(source, R.id.tv_my_info_video_hosp, "field 'tvVideoHosp'", TextView.class);
    target.tvVideoDel = Utils.findRequiredViewAsType(source, R.id.tv_my_collet_video_del, "field 'tvVideoDel'", TextView.class);
  }

  @Override
  public void unbind() {
    MineCollectionAdapter.CollectionViewHolder target = this.target;
    // A second unbind call reaches this check and throws, because the first call already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each assignment drops the holder's reference to a view; the order of these assignments does
    // not matter.
    target.tvOp = null;
    target.rlAll = null;
    target.iv = null;
    target.tvTitle = null;
    target.tvHospTitle = null;
    target.tvStoreDel = null;
    target.tvPrice = null;
    target.tvBespeak = null;
    target.rlVideoItem = null;
    target.videoItem = null;
    target.ivHospHead = null;
    target.tvVideoTitle = null;
    target.tvVideoHosp = null;
    target.tvVideoDel = null;
  }
}
