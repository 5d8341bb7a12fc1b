/*
 * ButterKnife binding for ConvertGoodsDetailContentAdapter.GoodRecommendItemViewHolder. The
 * constructor assigns its image, price, market price and title views from the item view by id, and
 * unbind nulls them and drops the holder.
 */
package com.quaratra.demeanor.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;

public class ConvertGoodsDetailContentAdapter$GoodRecommendItemViewHolder_ViewBinding implements Unbinder {
  private ConvertGoodsDetailContentAdapter.GoodRecommendItemViewHolder target;

  @UiThread
  public ConvertGoodsDetailContentAdapter$GoodRecommendItemViewHolder_ViewBinding(ConvertGoodsDetailContentAdapter.GoodRecommendItemViewHolder target, View source) {
    this.target = target;

    // The lookup throws, naming the field, if the id is absent from source or the view is not an
    // ImageView. The same applies to each following line with its own type.
    target.ItemImg = Utils.findRequiredViewAsType(source, R.id.ItemImg, "field 'ItemImg'", ImageView.class);
    target.tvPic = Utils.findRequiredViewAsType(source, R.id.tv_pic, "field 'tvPic'", TextView.class);
    target.tvMarketPic = Utils.findRequiredViewAsType(source, R.id.tv_market_pic, "field 'tvMarketPic'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConvertGoodsDetailContentAdapter.GoodRecommendItemViewHolder target = this.target;
    // Only one unbind is allowed; a second one throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ItemImg = null;
    target.tvPic = null;
    target.tvMarketPic = null;
    target.tvTitle = null;
  }
}
