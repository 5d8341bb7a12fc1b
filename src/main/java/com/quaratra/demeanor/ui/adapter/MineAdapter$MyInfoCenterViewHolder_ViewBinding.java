/*
 * Binds the fields of MineAdapter.MyInfoCenterViewHolder to views in its layout and releases them
 * again. The constructor looks up each view id in source and assigns it to the holder, and unbind
 * sets the same fields back to null so the holder stops referring to the views. The fields form
 * groups: two single TextViews, a set of order entries, a run of tv_content TextViews, a
 * BGABanner, an UpDownViewSwitcher and a plain view_null view.
 */
package com.quaratra.demeanor.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;
import com.quaratra.praise.bannerviewpager.BGABanner;
import com.quaratra.praise.view.UpDownViewSwitcher;

public class MineAdapter$MyInfoCenterViewHolder_ViewBinding implements Unbinder {
    private MineAdapter.MyInfoCenterViewHolder target;

    /**
     * source is the view searched for every id. target is stored so that unbind can clear the same
     * holder later.
     */
    public MineAdapter$MyInfoCenterViewHolder_ViewBinding(MineAdapter.MyInfoCenterViewHolder target, View source) {
        this.target = target;

        // A missing id, or a view of another class, makes the lookup throw an error naming the
        // field from the quoted text. The layout must therefore contain every id bound below.
        target.tvContentAll = Utils.findRequiredViewAsType(source, R.id.tv_content_all, "field 'tvContentAll'", TextView.class);

        target.tv1 = Utils.findRequiredViewAsType(source, R.id.frag_mine_tv1, "field 'tv1'", TextView.class);

        // The pay, send, get and judge entries each bind a TextView together with the
        // RelativeLayout of the matching frag_mine_order id.
        target.fragMineTvPayNum = Utils.findRequiredViewAsType(source, R.id.frag_mine_tv_pay_num, "field 'fragMineTvPayNum'", TextView.class);
        target.fragMineOrderPay = Utils.findRequiredViewAsType(source, R.id.frag_mine_order_pay, "field 'fragMineOrderPay'", RelativeLayout.class);

        target.fragMineTvSendNum = Utils.findRequiredViewAsType(source, R.id.frag_mine_tv_send_num, "field 'fragMineTvSendNum'", TextView.class);
        target.fragMineOrderSend = Utils.findRequiredViewAsType(source, R.id.frag_mine_order_send, "field 'fragMineOrderSend'", RelativeLayout.class);

        target.fragMineTvGetNum = Utils.findRequiredViewAsType(source, R.id.frag_mine_tv_get_num, "field 'fragMineTvGetNum'", TextView.class);
        target.fragMineOrderGet = Utils.findRequiredViewAsType(source, R.id.frag_mine_order_get, "field 'fragMineOrderGet'", RelativeLayout.class);

        target.fragMineTvJudgeNum = Utils.findRequiredViewAsType(source, R.id.frag_mine_tv_judge_num, "field 'fragMineTvJudgeNum'", TextView.class);
        target.fragMineOrderJudge = Utils.findRequiredViewAsType(source, R.id.frag_mine_order_judge, "field 'fragMineOrderJudge'", RelativeLayout.class);

        // The refund entry binds only its RelativeLayout, with no TextView beside it.
        target.fragMineOrderRefund = Utils.findRequiredViewAsType(source, R.id.frag_mine_order_refund, "field 'fragMineOrderRefund'", RelativeLayout.class);

        // Ten TextViews follow. Each field is named after its tv_content id except tvServices,
        // which reads tv_content_services.
        target.tvContentBT = Utils.findRequiredViewAsType(source, R.id.tv_content_bt, "field 'tvContentBT'", TextView.class);
        target.tvContentSY = Utils.findRequiredViewAsType(source, R.id.tv_content_sy, "field 'tvContentSY'", TextView.class);
        target.tvContentZD = Utils.findRequiredViewAsType(source, R.id.tv_content_zd, "field 'tvContentZD'", TextView.class);
        target.tvContentRZ = Utils.findRequiredViewAsType(source, R.id.tv_content_rz, "field 'tvContentRZ'", TextView.class);
        target.tvContentXJQ = Utils.findRequiredViewAsType(source, R.id.tv_content_xjq, "field 'tvContentXJQ'", TextView.class);
        target.tvContentSC1 = Utils.findRequiredViewAsType(source, R.id.tv_content_sc1, "field 'tvContentSC1'", TextView.class);
        target.tvContentSC2 = Utils.findRequiredViewAsType(source, R.id.tv_content_sc2, "field 'tvContentSC2'", TextView.class);
        target.tvContentDZ = Utils.findRequiredViewAsType(source, R.id.tv_content_dz, "field 'tvContentDZ'", TextView.class);
        target.tvContentAbout = Utils.findRequiredViewAsType(source, R.id.tv_content_about, "field 'tvContentAbout'", TextView.class);
        target.tvServices = Utils.findRequiredViewAsType(source, R.id.tv_content_services, "field 'tvServices'", TextView.class);

        // The banner and the switcher are bound as their library widget classes, so the layout
        // must use those classes at these ids.
        target.banner = Utils.findRequiredViewAsType(source, R.id.mine_banner, "field 'banner'", BGABanner.class);
        target.viewSwitcher = Utils.findRequiredViewAsType(source, R.id.home_view_switcher, "field 'viewSwitcher'", UpDownViewSwitcher.class);

        // findRequiredView checks only that the id exists, so ViewNull is a plain View with no
        // class check.
        target.ViewNull = Utils.findRequiredView(source, R.id.view_null, "field 'ViewNull'");
    }

    @Override
    public void unbind() {
        MineAdapter.MyInfoCenterViewHolder target = this.target;
        // unbind works only once: after the first call target is null and a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are cleared in the same groups they were bound in. Any field added to the
        // constructor needs its own null assignment here, or the holder keeps that view.
        target.tvContentAll = null;

        target.tv1 = null;

        target.fragMineTvPayNum = null;
        target.fragMineOrderPay = null;

        target.fragMineTvSendNum = null;
        target.fragMineOrderSend = null;

        target.fragMineTvGetNum = null;
        target.fragMineOrderGet = null;

        target.fragMineTvJudgeNum = null;
        target.fragMineOrderJudge = null;

        target.fragMineOrderRefund = null;

        target.tvContentBT = null;
        target.tvContentSY = null;
        target.tvContentZD = null;
        target.tvContentRZ = null;
        target.tvContentXJQ = null;
        target.tvContentSC1 = null;
        target.tvContentSC2 = null;
        target.tvContentDZ = null;
        target.tvContentAbout = null;
        target.tvServices = null;

        target.banner = null;
        target.viewSwitcher = null;

        target.ViewNull = null;

    }
}
