/*
 * Binds GoodsDetailsActivity's views and clicks with ButterKnife. The constructor fills seven
 * fields by id, then attaches a debouncing listener to five views, all forwarding to the single
 * target.onClick, which can tell them apart only through the view it receives. unbind nulls the
 * fields, then detaches each listener and drops its view. goods_detial_rl_like is looked up twice:
 * once as the rlLike field and once as a click view.
 */
package com.quaratra.demeanor.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quaratra.demeanor.R;

public class GoodsDetailsActivity_ViewBinding implements Unbinder {
  private GoodsDetailsActivity target;

  /**
   * These views are held only so unbind can remove the listeners attached to them.
   */
  private View viewGoodsDetialBuy;
  private View viewGoodsDetialRlcart;
  private View viewGoodsDetialRlLike;
  private View viewGoodsDetialAdd;
  private View viewGoodsDetialRlReturn;

  public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsDetailsActivity_ViewBinding(final GoodsDetailsActivity target, View source) {
    this.target = target;

    // Field lookups come first; a missing id or a wrong class throws IllegalStateException quoting
    // the field name.
    target.btnBuy = Utils.findRequiredViewAsType(source, R.id.goods_detial_btn_buy, "field 'btnBuy'", Button.class);
    target.vHead = Utils.findRequiredView(source, R.id.goods_detail_head_v, "field 'vHead'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.goods_detial_tv_title, "field 'tvTitle'", TextView.class);
    target.rlGoodTopTablayout = Utils.findRequiredViewAsType(source, R.id.goods_detial_rl_top_tablayout, "field 'rlGoodTopTablayout'", RelativeLayout.class);
    target.imReturn = Utils.findRequiredViewAsType(source, R.id.goods_detial_im_return, "field 'imReturn'", ImageView.class);
    target.rlLike = Utils.findRequiredViewAsType(source, R.id.goods_detial_rl_like, "field 'rlLike'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.goods_detial_rv_content, "field 'mRecyclerView'", XRecyclerView.class);
    // Click-only views use findRequiredView with a method description, so a missing id names
    // onClick in the error.
    viewGoodsDetialBuy = Utils.findRequiredView(source, R.id.goods_detial_buy, "method 'onClick'");
    // Each listener captures the final target, so the view keeps a reference to the activity until
    // unbind clears it.
    viewGoodsDetialBuy.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern as above: the cart view forwards to onClick, and the debouncing drops repeat
    // taps until the first is dispatched.
    viewGoodsDetialRlcart = Utils.findRequiredView(source, R.id.goods_detial_rlcart, "method 'onClick'");
    viewGoodsDetialRlcart.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The same view as rlLike, so a tap on rlLike also reaches onClick through this listener.
    viewGoodsDetialRlLike = Utils.findRequiredView(source, R.id.goods_detial_rl_like, "method 'onClick'");
    viewGoodsDetialRlLike.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound only for its click; there is no field for this view, so the activity reaches it only
    // through onClick's argument.
    viewGoodsDetialAdd = Utils.findRequiredView(source, R.id.goods_detial_add, "method 'onClick'");
    viewGoodsDetialAdd.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    viewGoodsDetialRlReturn = Utils.findRequiredView(source, R.id.goods_detial_rl_return, "method 'onClick'");
    viewGoodsDetialRlReturn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsDetailsActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared before the listeners; the order between the two groups does not matter,
    // since each step only drops references.
    target.btnBuy = null;
    target.vHead = null;
    target.tvTitle = null;
    target.rlGoodTopTablayout = null;
    target.imReturn = null;
    target.rlLike = null;
    target.mRecyclerView = null;

    // Each listener is set to null before its view reference is dropped, so no view keeps
    // forwarding clicks to the unbound activity.
    viewGoodsDetialBuy.setOnClickListener(null);
    viewGoodsDetialBuy = null;
    viewGoodsDetialRlcart.setOnClickListener(null);
    viewGoodsDetialRlcart = null;
    viewGoodsDetialRlLike.setOnClickListener(null);
    viewGoodsDetialRlLike = null;
    viewGoodsDetialAdd.setOnClickListener(null);
    viewGoodsDetialAdd = null;
    viewGoodsDetialRlReturn.setOnClickListener(null);
    viewGoodsDetialRlReturn = null;
  }
}
