/*
 * Binds the settlement screen's views onto fields of a SettlementGoodsActivitys instance and sends
 * clicks on five of them to its single onViewClicked handler. The constructor looks up each view
 * by resource id under the source view and casts it to the field's type. For each clickable view
 * it also keeps a private reference, so unbind can later detach the listener. unbind clears every
 * bound field and listener and works once per binding; a second call throws IllegalStateException.
 */
package com.quaratra.demeanor.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;

/*结算界面*/
public class SettlementGoodsActivitys_ViewBinding implements Unbinder {

    /**
     * Held until unbind, which sets it to null so that a repeated unbind is detected.
     */
    private SettlementGoodsActivitys target;

    /**
     * Clickable views are kept here only so unbind can remove their listeners.
     */
    private View tvBuyView;
    private View tvUserNameView;
    private View tvNewAddView;
    private View fragCartTvSolveView;
    private View tvAfterTodayMoreView;

    public SettlementGoodsActivitys_ViewBinding(SettlementGoodsActivitys target) {
        // The window's decor view is the lookup root, so the activity's content view must be set
        // before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public SettlementGoodsActivitys_ViewBinding(final SettlementGoodsActivitys target, View source) {
        this.target = target;

        // findRequiredView throws if the id is absent under source, so every id here must exist in
        // the inflated layout; the quoted text only names the field in that error.
        target.viewHead = Utils.findRequiredView(source, R.id.frag_home_v_head, "field 'viewHead'");
        View view;
        view = Utils.findRequiredView(source, R.id.tv_buy_, "field 'tvBuy' and method 'onViewClicked'");
        target.tvBuy = Utils.castView(view, R.id.tv_buy_, "field 'tvBuy'", TextView.class);
        tvBuyView = view;
        // The debouncing listener ignores a click that follows another too quickly. It passes the
        // clicked view on, so onViewClicked can tell the five views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName' and method 'onViewClicked'");
        target.tvUserName = Utils.castView(view, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        tvUserNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view=Utils.findRequiredView(source,R.id.tv_new_add,"field 'tvNewAdd' and method 'onViewClicked'");
        target.tvNewAdd=Utils.castView(view,R.id.tv_new_add,"field 'tvNewAdd'",TextView.class);
        tvNewAddView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvUserInfoName = Utils.findRequiredViewAsType(source, R.id.tv_user_info_name, "field 'tvUserInfoName'", TextView.class);
        target.tvUserInfoPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_info_phone, "field 'tvUserInfoPhone'", TextView.class);
        target.tvAltogether = Utils.findRequiredViewAsType(source, R.id.tv_altogether, "field 'tvAltogether'", TextView.class);
        target.shoppingCatTotal = Utils.findRequiredViewAsType(source, R.id.shopping_cat_total, "field 'shoppingCatTotal'", TextView.class);
        view = Utils.findRequiredView(source, R.id.frag_cart_tv_solve, "field 'fragCartTvSolve' and method 'onViewClicked'");
        target.fragCartTvSolve = Utils.castView(view, R.id.frag_cart_tv_solve, "field 'fragCartTvSolve'", TextView.class);
        fragCartTvSolveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.fragCartRlMoney = Utils.findRequiredViewAsType(source, R.id.frag_cart_rl_money, "field 'fragCartRlMoney'", RelativeLayout.class);
        target.goodRecyclerView = Utils.findRequiredViewAsType(source, R.id.goodRecyclerView, "field 'goodRecyclerView'", RecyclerView.class);
       // Only a click listener is bound for this view; the activity gets no field for it.
       view= Utils.findRequiredView(source, R.id.tv_after_today_more, "method 'onViewClicked'");
       tvAfterTodayMoreView=view;
       view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    @Override
    public void unbind() {
        SettlementGoodsActivitys target = this.target;
        // target was cleared by the first unbind, so this catches a second call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewHead = null;
        target.tvBuy = null;
        target.tvUserName = null;
        target.tvNewAdd = null;
        target.tvUserInfoName = null;
        target.tvUserInfoPhone = null;
        target.tvAltogether = null;
        target.shoppingCatTotal = null;
        target.fragCartTvSolve = null;
        target.fragCartRlMoney = null;
        target.goodRecyclerView = null;

        // Removing the listeners means the views no longer hold these anonymous listeners, which
        // capture the activity.
        tvBuyView.setOnClickListener(null);
        tvBuyView = null;
        tvUserNameView.setOnClickListener(null);
        tvUserNameView = null;
        tvNewAddView.setOnClickListener(null);
        tvNewAddView = null;
        fragCartTvSolveView.setOnClickListener(null);
        fragCartTvSolveView = null;
        tvAfterTodayMoreView.setOnClickListener(null);
        tvAfterTodayMoreView = null;
    }
}
