/*
 * Looks up seven views of the review section (title, tvAll, avatar, name, content and the two
 * RelativeLayouts rlJudge and rlNullJudge) and assigns them to JudgeViewHolder. unbind undoes
 * this.
 */
package com.quaratra.demeanor.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;
import com.quaratra.praise.RoundedImageView.RoundedImageView;

public class GoodsDetailContentAdapter$JudgeViewHolder_ViewBinding implements Unbinder {
  private GoodsDetailContentAdapter.JudgeViewHolder target;

  public GoodsDetailContentAdapter$JudgeViewHolder_ViewBinding(GoodsDetailContentAdapter.JudgeViewHolder target, View source) {
    this.target = target;

    // R.id.tv_title and R.id.tv_content are the same ids the recommended-goods binding uses.
    // Lookups search only inside this holder's own source view, so the shared ids do not clash.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rlJudge = Utils.findRequiredViewAsType(source, R.id.rl_judge, "field 'rlJudge'", RelativeLayout.class);
    target.rlNullJudge = Utils.findRequiredViewAsType(source, R.id.rl_null_judge, "field 'rlNullJudge'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GoodsDetailContentAdapter.JudgeViewHolder target = this.target;
    // A null target means unbind has already run, and the exception stops the views being released
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvAll = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvContent = null;
    target.rlJudge = null;
    target.rlNullJudge = null;
  }
}
