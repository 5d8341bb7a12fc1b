/*
 * ButterKnife binding for GoodsDetailContentAdapter.BannerViewHolder. The constructor finds
 * nineteen required views by id in the item view and stores each on the holder. unbind nulls every
 * one of them and drops the holder. Unlike the binding for
 * ConvertGoodsDetailContentAdapter.BannerViewHolder, it also binds tvNumber, tvHot, tvFee,
 * tvSoldMoon and tvReturn, binds no tvMarketPic, and carries no UiThread or CallSuper annotations.
 */
package com.quaratra.demeanor.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.view.CustomBanner.CustomRollPagerView;

public class GoodsDetailContentAdapter$BannerViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It becomes null after unbind, which marks the bindings as cleared.
   */
  private GoodsDetailContentAdapter.BannerViewHolder target;

  public GoodsDetailContentAdapter$BannerViewHolder_ViewBinding(GoodsDetailContentAdapter.BannerViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type, and the
    // message names the field. A layout lacking any of these nineteen ids fails here while the
    // holder is being built.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.m_banner, "field 'mBanner'", CustomRollPagerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tvHot'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.llCollect = Utils.findRequiredViewAsType(source, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    target.tvSoldMoon = Utils.findRequiredViewAsType(source, R.id.tv_sold_moon, "field 'tvSoldMoon'", TextView.class);
    target.tvReturn = Utils.findRequiredViewAsType(source, R.id.tv_return, "field 'tvReturn'", TextView.class);
    target.tvPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'tvPrice1'", TextView.class);
    target.tvNow = Utils.findRequiredViewAsType(source, R.id.tv_now, "field 'tvNow'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.llTag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'llTag'", LinearLayout.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    target.rlShow = Utils.findRequiredViewAsType(source, R.id.rl_show, "field 'rlShow'", RelativeLayout.class);
    target.rlPic = Utils.findRequiredViewAsType(source, R.id.rl_pic, "field 'rlPic'", RelativeLayout.class);
    target.tvsecPrice = Utils.findRequiredViewAsType(source, R.id.tv_sec_price, "field 'tvsecPrice'", TextView.class);
    target.tvrecent = Utils.findRequiredViewAsType(source, R.id.tv_recent, "field 'tvrecent'", TextView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    GoodsDetailContentAdapter.BannerViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is dropped before the fields are reset through the local copy.
    this.target = null;

    target.mBanner = null;
    target.tvTitle = null;
    target.tvNumber = null;
    target.tvHot = null;
    target.tvIntegral = null;
    target.llCollect = null;
    target.tvFee = null;
    target.tvSoldMoon = null;
    target.tvReturn = null;
    target.tvPrice1 = null;
    target.tvNow = null;
    target.tvAll = null;
    target.llTag = null;
    target.ivCollect = null;
    target.rlShow = null;
    target.rlPic = null;
    target.tvsecPrice = null;
    target.tvrecent = null;
    target.pb = null;
  }
}
