/*
 * Connects myWithdrawsActivity to its layout. The constructor looks up the activity's view fields
 * by id and gives nine views debounced click listeners that all call the one onViewClicked, which
 * has to branch on the view id. Four of those clickable views are also stored in activity fields,
 * and each of the nine is also kept here so unbind can detach it. unbind clears thirteen activity
 * fields, removes all nine listeners and throws if called again.
 */
package com.quaratra.demeanor.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;

public class myWithdrawsActivity_ViewBinding implements Unbinder {
    private myWithdrawsActivity target;
    /**
     * One reference for each clickable view, named after its layout id, kept only so unbind can
     * remove that view's listener.
     */
    private View view_title_rl_back;
    private View view_tv_withdraw_pic_ss;
    private View view_btn_withdraw_pic;
    private View view_tv_withdraw_accuount_change;
    private View view_tv_withdraw_records;
    private View view_rl_wechat;
    private View view_rl_alipay;
    /**
     * view_rl_alipay and view_rl_alipay_ hold two different views whose ids differ only by the
     * trailing underscore; only the underscored one is also the activity's rlAlipay field.
     */
    private View view_rl_alipay_;
    private View view_title_rl_next;

    /**
     * Searches the decor view, so the content layout must be set before construction, and it
     * touches views, so it belongs on the main thread.
     */
    public myWithdrawsActivity_ViewBinding(myWithdrawsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public myWithdrawsActivity_ViewBinding(final myWithdrawsActivity target, View source) {
        this.target = target;

        View view;
        target.tvWithdrawPicAll = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_pic_all, "field 'tvWithdrawPicAll'", TextView.class);
        // Field and id names differ here (etPic is ed_pic), so renaming either side means editing
        // this lookup string.
        target.etPic = Utils.findRequiredViewAsType(source, R.id.ed_pic, "field 'etPic'", EditText.class);
        // tvWithdrawPic_ binds tv_withdraw_pic while the button below uses btn_withdraw_pic; the
        // two ids must stay distinct for both lookups to find the right view.
        target.tvWithdrawPic_ = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_pic, "field 'tvWithdrawPic_'", TextView.class);
        target.tvWithdrawAccuount = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_accuount, "field 'tvWithdrawAccuount'", TextView.class);
        target.tvAliPayUseName = Utils.findRequiredViewAsType(source, R.id.tv_aliPay_username, "field 'tvAliPayUseName'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'mRecyclerView'", RecyclerView.class);
        target.ivChooseCorner1 = Utils.findRequiredViewAsType(source, R.id.iv_choose_corner1, "field 'ivChooseCorner1'", ImageView.class);
        // ivChooseCorner2 maps to iv_choose_corner1_, the underscored form of the first corner's
        // id.
        target.ivChooseCorner2 = Utils.findRequiredViewAsType(source, R.id.iv_choose_corner1_, "field 'ivChooseCorner2'", ImageView.class);
        target.tvWithDrawContent = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_content, "field 'tvWithDrawContent'", TextView.class);
        // Each click-only view is found, stored here for unbind, then given a listener; the lookup
        // throws if the id is missing.
        view = Utils.findRequiredView(source, R.id.title_rl_back, "method 'onViewClicked'");
        view_title_rl_back = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_withdraw_pic_ss, "method 'onViewClicked'");
        view_tv_withdraw_pic_ss = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // For views that are both fields and click targets, the same lookup is cast to the field
        // type, so a type mismatch throws before the listener is attached.
        view = Utils.findRequiredView(source, R.id.btn_withdraw_pic, "field 'btnWithdrawPic' and method 'onViewClicked'");
        target.btnWithdrawPic = Utils.castView(view, R.id.btn_withdraw_pic, "field 'btnWithdrawPic'", TextView.class);
        view_btn_withdraw_pic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_withdraw_accuount_change, "field 'tvAccuountChange' and method 'onViewClicked'");
        target.tvAccuountChange = Utils.castView(view, R.id.tv_withdraw_accuount_change, "field 'tvAccuountChange'", TextView.class);
        view_tv_withdraw_accuount_change = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_withdraw_records, "method 'onViewClicked'");
        view_tv_withdraw_records = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_wechat, "field 'rlWechat' and method 'onViewClicked'");
        target.rlWechat = Utils.castView(view, R.id.rl_wechat, "field 'rlWechat'", RelativeLayout.class);
        view_rl_wechat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_alipay, "method 'onViewClicked'");
        view_rl_alipay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // rl_alipay_ becomes the rlAlipay field, while rl_alipay above is only a click target.
        view = Utils.findRequiredView(source, R.id.rl_alipay_, "field 'rlAlipay' and method 'onViewClicked'");
        target.rlAlipay = Utils.castView(view, R.id.rl_alipay_, "field 'rlAlipay'", RelativeLayout.class);
        view_rl_alipay_ = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Last of the nine listeners; each passes the tapped view to onViewClicked.
        view = Utils.findRequiredView(source, R.id.title_rl_next, "method 'onViewClicked'");
        view_title_rl_next = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        myWithdrawsActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All thirteen view fields are cleared here, including the four that are also click
        // targets.
        target.tvWithdrawPicAll = null;
        target.etPic = null;
        target.tvWithdrawPic_ = null;
        target.btnWithdrawPic = null;
        target.tvWithdrawAccuount = null;
        target.tvAccuountChange = null;
        target.tvAliPayUseName = null;
        target.mRecyclerView = null;
        target.ivChooseCorner1 = null;
        target.ivChooseCorner2 = null;
        target.rlAlipay = null;
        target.rlWechat = null;
        target.tvWithDrawContent = null;

        // Each listener is removed and its holder cleared, so no view keeps a listener that still
        // reaches the activity through the captured target.
        view_title_rl_back.setOnClickListener(null);
        view_title_rl_back = null;
        view_tv_withdraw_pic_ss.setOnClickListener(null);
        view_tv_withdraw_pic_ss = null;
        view_btn_withdraw_pic.setOnClickListener(null);
        view_btn_withdraw_pic = null;
        view_tv_withdraw_accuount_change.setOnClickListener(null);
        view_tv_withdraw_accuount_change = null;
        view_tv_withdraw_records.setOnClickListener(null);
        view_tv_withdraw_records = null;
        view_rl_wechat.setOnClickListener(null);
        view_rl_wechat = null;
        view_rl_alipay.setOnClickListener(null);
        view_rl_alipay = null;
        view_rl_alipay_.setOnClickListener(null);
        view_rl_alipay_ = null;
        view_title_rl_next.setOnClickListener(null);
        view_title_rl_next = null;
    }
}
