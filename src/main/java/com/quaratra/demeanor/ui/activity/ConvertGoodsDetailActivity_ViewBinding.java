/*
 * Binds ConvertGoodsDetailActivity's annotated fields and its click handler to views found under a
 * source view. Each required view is looked up by id and cast to the field's type. Three clickable
 * views get debounced listeners that forward to target.onClick. unbind reverses this once: it
 * clears the fields and detaches the listeners.
 */
package com.quaratra.demeanor.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ConvertGoodsDetailActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which is what makes a second unbind throw.
     */
    private ConvertGoodsDetailActivity target;

    /**
     * The clickable views are kept so unbind can detach their listeners.
     */
    private View view2131296404;
    private View view2131296681;
    private View view2131296682;

    @UiThread
    public ConvertGoodsDetailActivity_ViewBinding(ConvertGoodsDetailActivity target) {
        // The window's decor view serves as the root, so lookups search the activity's whole view
        // tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConvertGoodsDetailActivity_ViewBinding(final ConvertGoodsDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, and its message includes the description
        // string.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_good_detail_title, "field 'tvTitle'", TextView.class);
        target.vHead = Utils.findRequiredView(source, R.id.frag_home_v_head, "field 'vHead'");
        target.rlGoodTopTablayout = Utils.findRequiredViewAsType(source, R.id.rl_toolbar_all, "field 'rlGoodTopTablayout'", RelativeLayout.class);
        target.imReturn = Utils.findRequiredViewAsType(source, R.id.im_return, "field 'imReturn'", ImageView.class);
        // One lookup serves both the field and the click handler.
        view = Utils.findRequiredView(source, R.id.btn_go_convert, "field 'btnGoConvert' and method 'onClick'");
        target.btnGoConvert = Utils.castView(view, R.id.btn_go_convert, "field 'btnGoConvert'", TextView.class);
        view2131296404 = view;
        // DebouncingOnClickListener drops rapid repeat clicks before forwarding to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_content, "field 'mRecyclerView'", XRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.goods_detial_rl_return, "method 'onClick'");
        view2131296681 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.goods_detial_rl_share, "method 'onClick'");
        view2131296682 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ConvertGoodsDetailActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.vHead = null;
        target.rlGoodTopTablayout = null;
        target.imReturn = null;
        target.btnGoConvert = null;
        target.mRecyclerView = null;

        // Listeners are removed so the views no longer hold references to the activity.
        view2131296404.setOnClickListener(null);
        view2131296404 = null;
        view2131296681.setOnClickListener(null);
        view2131296681 = null;
        view2131296682.setOnClickListener(null);
        view2131296682 = null;
    }
}
