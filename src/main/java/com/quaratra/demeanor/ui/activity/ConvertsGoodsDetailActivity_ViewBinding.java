/*
 * Butter Knife binding for the detail activity. The constructor looks up each required view in the
 * source, casts it to the field's type and assigns it to the activity. It also attaches debouncing
 * click listeners that send the convert, return and share views to onClick, keeping those views so
 * unbind can detach them. unbind clears the fields and listeners, and may run only once.
 */
package com.quaratra.demeanor.ui.activity;

import android.support.annotation.CallSuper;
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

public class ConvertsGoodsDetailActivity_ViewBinding implements Unbinder {
  private ConvertsGoodsDetailActivity target;

  private View btnGoConvertView;
  private View goodsDetialRlReturnView;
  private View goodsDetialRlShareView;

  @UiThread
  public ConvertsGoodsDetailActivity_ViewBinding(ConvertsGoodsDetailActivity target) {
    // Binds against the window's decor view when no source view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConvertsGoodsDetailActivity_ViewBinding(final ConvertsGoodsDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_good_detail_title, "field 'tvTitle'", TextView.class);
    target.vHead = Utils.findRequiredView(source, R.id.frag_home_v_head, "field 'vHead'");
    target.imReturn = Utils.findRequiredViewAsType(source, R.id.im_return, "field 'imReturn'", ImageView.class);
    target.rlGoodTopTablayout = Utils.findRequiredViewAsType(source, R.id.rl_toolbar_all, "field 'rlGoodTopTablayout'", RelativeLayout.class);
    // One lookup serves both the btnGoConvert field and its click handler.
    view = Utils.findRequiredView(source, R.id.btn_go_convert, "field 'btnGoConvert' and method 'onClick'");
    target.btnGoConvert = Utils.castView(view, R.id.btn_go_convert, "field 'btnGoConvert'", TextView.class);
    btnGoConvertView = view;
    // The debouncing listener ignores further clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_content, "field 'mRecyclerView'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.goods_detial_rl_return, "method 'onClick'");
    goodsDetialRlReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_detial_rl_share, "method 'onClick'");
    goodsDetialRlShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConvertsGoodsDetailActivity target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.vHead = null;
    target.imReturn = null;
    target.rlGoodTopTablayout = null;
    target.btnGoConvert = null;
    target.mRecyclerView = null;

    // Detaching listeners stops the views from holding references back to the activity.
    btnGoConvertView.setOnClickListener(null);
    btnGoConvertView = null;
    goodsDetialRlReturnView.setOnClickListener(null);
    goodsDetialRlReturnView = null;
    goodsDetialRlShareView.setOnClickListener(null);
    goodsDetialRlShareView = null;
  }
}
