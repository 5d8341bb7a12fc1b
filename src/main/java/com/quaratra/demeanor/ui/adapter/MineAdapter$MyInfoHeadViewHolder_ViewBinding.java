/*
 * Connects MineAdapter.MyInfoHeadViewHolder to its header layout. The constructor looks up eleven
 * views by id in source and assigns them to the holder. unbind sets the same eleven fields back to
 * null, so the holder no longer refers to those views.
 */
package com.quaratra.demeanor.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;
import com.quaratra.praise.RoundedImageView.RoundedImageView;

public class MineAdapter$MyInfoHeadViewHolder_ViewBinding implements Unbinder {
    private MineAdapter.MyInfoHeadViewHolder target;

    public MineAdapter$MyInfoHeadViewHolder_ViewBinding(MineAdapter.MyInfoHeadViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view has another class. ivHeadImg must be
        // a RoundedImageView, and the next two must be TextViews.
        target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_myinfo_head_img, "field 'ivHeadImg'", RoundedImageView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_my_info_nickname, "field 'tvNickname'", TextView.class);
        target.tvMyId = Utils.findRequiredViewAsType(source, R.id.tv_my_info_id, "field 'tvMyId'", TextView.class);

        target.tvCommission = Utils.findRequiredViewAsType(source, R.id.tv_coupon_commission, "field 'tvCommission'", TextView.class);
        // tvPic here reads tv_account_pic, not the tv_item_recommend_pic id that the item binders
        // use for their tvPic.
        target.tvPic = Utils.findRequiredViewAsType(source, R.id.tv_account_pic, "field 'tvPic'", TextView.class);

        target.tvCouponNum = Utils.findRequiredViewAsType(source, R.id.tv_coupon_num, "field 'tvCouponNum'", TextView.class);

        target.tvFriend = Utils.findRequiredViewAsType(source, R.id.tv_my_info_friend, "field 'tvFriend'", TextView.class);

        // The last four fields are bound as RelativeLayout, so those ids must be RelativeLayouts
        // in the header layout.
        target.rlMy = Utils.findRequiredViewAsType(source, R.id.rl_my, "field 'rlMy'", RelativeLayout.class);
        target.rlMyWallet = Utils.findRequiredViewAsType(source, R.id.rl_mine_wallet, "field 'rlMyWallet'", RelativeLayout.class);
        target.rlMyCommission = Utils.findRequiredViewAsType(source, R.id.rl_mine_commission, "field 'rlMyCommission'", RelativeLayout.class);
        target.rlMyJudge = Utils.findRequiredViewAsType(source, R.id.rl_mine_judge, "field 'rlMyJudge'", RelativeLayout.class);

    }

    @Override
    public void unbind() {
        MineAdapter.MyInfoHeadViewHolder target = this.target;
        // unbind works only once: a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is nulled here. A new binding needs a matching
        // line.
        target.ivHeadImg = null;
        target.tvNickname = null;
        target.tvMyId = null;

        target.tvCommission = null;
        target.tvPic = null;

        target.tvCouponNum = null;

        target.tvFriend = null;

        target.rlMy = null;
        target.rlMyWallet = null;
        target.rlMyCommission = null;
        target.rlMyJudge = null;

    }
}
