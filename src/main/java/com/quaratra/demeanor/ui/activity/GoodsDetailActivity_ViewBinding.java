/*
 * Binds eight GoodsDetailActivity views to its fields with ButterKnife, attaches no click
 * handlers, and clears the fields in unbind. When only the activity is given, lookup starts at the
 * window's decor view.
 */
package com.quaratra.demeanor.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quaratra.demeanor.R;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  private GoodsDetailActivity target;

  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is absent or the view is
    // of another class, so a layout mismatch fails here rather than later.
    target.rlReturn = Utils.findRequiredViewAsType(source, R.id.goods_detial_rl_return, "field 'rlReturn'", RelativeLayout.class);
    target.rlLike = Utils.findRequiredViewAsType(source, R.id.goods_detial_rlcart, "field 'rlLike'", RelativeLayout.class);
    // vHead stays a plain View, so its type is not checked.
    target.vHead = Utils.findRequiredView(source, R.id.goods_detial_v_title_bg, "field 'vHead'");
    target.btnBuy = Utils.findRequiredViewAsType(source, R.id.goods_detial_buy, "field 'btnBuy'", Button.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_detial_title, "field 'tvTitle'", TextView.class);
    target.rlGoodTopTablayout = Utils.findRequiredViewAsType(source, R.id.goods_detial_rl_top, "field 'rlGoodTopTablayout'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.goods_detial_rcy, "field 'mRecyclerView'", XRecyclerView.class);
    target.imReturn = Utils.findRequiredViewAsType(source, R.id.goods_detial_im_back, "field 'imReturn'", ImageView.class);
  }

  @Override
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // Guards against a second unbind, which would find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the bound views.
    target.rlReturn = null;
    target.rlLike = null;
    target.vHead = null;
    target.btnBuy = null;
    target.tvTitle = null;
    target.rlGoodTopTablayout = null;
    target.mRecyclerView = null;
    target.imReturn = null;
  }
}
