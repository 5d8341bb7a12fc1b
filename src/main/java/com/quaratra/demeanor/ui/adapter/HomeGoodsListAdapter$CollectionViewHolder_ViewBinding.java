/*
 * Resolves the eight views of a goods-list row for HomeGoodsListAdapter's CollectionViewHolder by
 * resource id, assigns them to the holder's package-visible fields, and clears them all on unbind.
 * The holder's constructor calls ButterKnife.bind, which builds this binding, so these fields are
 * set before the constructor's own code reads iv.
 */
package com.quaratra.demeanor.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;

public class HomeGoodsListAdapter$CollectionViewHolder_ViewBinding implements Unbinder {
   private HomeGoodsListAdapter.CollectionViewHolder target;

   /**
    * Every lookup is required, so an item layout missing any of these ids throws while the holder
    * is being built.
    */
   public HomeGoodsListAdapter$CollectionViewHolder_ViewBinding(HomeGoodsListAdapter.CollectionViewHolder target,View source) { this.target = target;
      target.tvOp = Utils.findRequiredViewAsType(source, R.id.goods_list_tv_op, "field 'tvOp'", TextView.class);
      target.tvHospName = Utils.findRequiredViewAsType(source, R.id.tv_good_list_hosp_name, "field 'tvHospName'", TextView.class);
      target.tvTitle = Utils.findRequiredViewAsType(source, R.id.goods_list_tv_title, "field 'tvTitle'", TextView.class);
      target.tvPrice = Utils.findRequiredViewAsType(source, R.id.goods_list_tv_price, "field 'tvPrice'", TextView.class);
      target.tvJudge = Utils.findRequiredViewAsType(source, R.id.goods_list_tv_judge, "field 'tvJudge'", TextView.class);
      target.tvHot = Utils.findRequiredViewAsType(source, R.id.goods_list_tv_hot, "field 'tvHot'", TextView.class);
      // iv must be found here because the holder resizes it right after binding.
      target.iv = Utils.findRequiredViewAsType(source, R.id.goods_list_iv, "field 'iv'", ImageView.class);
      target.tvReturn = Utils.findRequiredViewAsType(source, R.id.goods_list_tv_return, "field 'tvReturn'", TextView.class); }

   @Override
   public void unbind() {
      HomeGoodsListAdapter.CollectionViewHolder target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Target is cleared first so a second unbind fails fast.
      this.target = null;
      target.tvOp = null;
      target.tvHospName = null;
      target.tvTitle = null;
      target.tvPrice = null;
      target.tvJudge = null;
      target.tvHot = null;
      target.iv = null;
      target.tvReturn = null;
   }
}
