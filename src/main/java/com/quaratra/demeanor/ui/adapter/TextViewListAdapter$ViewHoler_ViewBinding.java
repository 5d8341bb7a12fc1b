/*
 * Wires a TextViewListAdapter.ViewHoler to its item_text_list row. The constructor fills six
 * holder fields (rank, head image, content, centre number, vote button, vote count) by id and
 * type, and unbind nulls all of them. A missing id or a view of another type makes
 * findRequiredViewAsType throw at construction, so layout and fields must agree.
 */
package com.quaratra.demeanor.ui.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;
import com.quaratra.praise.RoundedImageView.RoundedImageView;

public class TextViewListAdapter$ViewHoler_ViewBinding implements Unbinder {
  private TextViewListAdapter.ViewHoler target;

  @UiThread
  public TextViewListAdapter$ViewHoler_ViewBinding(TextViewListAdapter.ViewHoler target,
      View source) {
    this.target = target;

    target.tvListNum = Utils.findRequiredViewAsType(source, R.id.tv_list_num, "field 'tvListNum'", TextView.class);
    // The view at iv_head_img must be a RoundedImageView or a subclass for this cast to succeed.
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_head_img, "field 'ivHeadImg'", RoundedImageView.class);
    target.textListContent = Utils.findRequiredViewAsType(source, R.id.text_list_content, "field 'textListContent'", TextView.class);
    target.tvCenterListNum = Utils.findRequiredViewAsType(source, R.id.tv_center_list_num, "field 'tvCenterListNum'", TextView.class);
    target.btnCenterListVote = Utils.findRequiredViewAsType(source, R.id.btn_center_list_vote, "field 'btnCenterListVote'", TextView.class);
    target.tvCenterListVote = Utils.findRequiredViewAsType(source, R.id.tv_center_list_vote, "field 'tvCenterListVote'", TextView.class);
  }

  @Override
  public void unbind() {
    TextViewListAdapter.ViewHoler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind throws instead of nulling the fields again.
    this.target = null;

    target.tvListNum = null;
    target.ivHeadImg = null;
    target.textListContent = null;
    target.tvCenterListNum = null;
    target.btnCenterListVote = null;
    target.tvCenterListVote = null;
  }
}
