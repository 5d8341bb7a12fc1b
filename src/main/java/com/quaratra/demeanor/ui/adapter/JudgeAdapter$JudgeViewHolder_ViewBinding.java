/*
 * Connects JudgeAdapter.JudgeViewHolder to its nine row views: avatar, name, date, text, score,
 * the image strip and its three image slots. The constructor looks each one up by id and casts it
 * to the field's type, and unbind nulls them all. ButterKnife.bind in the holder finds this class
 * by the holder's binary name plus _ViewBinding.
 */
package com.quaratra.demeanor.ui.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;
import com.quaratra.praise.RoundedImageView.RoundedImageView;

public class JudgeAdapter$JudgeViewHolder_ViewBinding implements Unbinder {
  private JudgeAdapter.JudgeViewHolder target;

  @UiThread
  public JudgeAdapter$JudgeViewHolder_ViewBinding(JudgeAdapter.JudgeViewHolder target, View source) {
    this.target = target;

    // The avatar view must be a RoundedImageView in the layout, not just an ImageView, or the
    // typed lookup throws.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.goods_judge_iv, "field 'ivHeader'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.goods_judge_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.goods_judge_date, "field 'tvDate'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.goods_judge_content, "field 'tvContent'", TextView.class);
    target.tvStyle = Utils.findRequiredViewAsType(source, R.id.goods_judge_style, "field 'tvStyle'", TextView.class);
    target.llJudge = Utils.findRequiredViewAsType(source, R.id.goods_judge_ll, "field 'llJudge'", LinearLayout.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.goods_judge_iv1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.goods_judge_iv2, "field 'iv2'", ImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.goods_judge_iv3, "field 'iv3'", ImageView.class);
  }

  @Override
  public void unbind() {
    JudgeAdapter.JudgeViewHolder target = this.target;
    // Throws on a second unbind, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.tvName = null;
    target.tvDate = null;
    target.tvContent = null;
    target.tvStyle = null;
    target.llJudge = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
  }
}
