/*
 * Wires the views of a recommended-goods row onto the fields of GoodRecommendItemViewHolder by id,
 * and unbind releases them again.
 */
package com.quaratra.demeanor.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;

public class GoodsDetailContentAdapter$GoodRecommendItemViewHolder_ViewBinding implements Unbinder {
  private GoodsDetailContentAdapter.GoodRecommendItemViewHolder target;

  public GoodsDetailContentAdapter$GoodRecommendItemViewHolder_ViewBinding(GoodsDetailContentAdapter.GoodRecommendItemViewHolder target, View source) {
    this.target = target;

    // Each lookup goes through Butter Knife's findRequiredViewAsType, which throws an exception
    // naming the quoted field if the id is absent from source or the view is not of the given
    // class.
    target.ItemImg = Utils.findRequiredViewAsType(source, R.id.ItemImg, "field 'ItemImg'", ImageView.class);
    target.tvPic = Utils.findRequiredViewAsType(source, R.id.tv_pic, "field 'tvPic'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvHospitalName = Utils.findRequiredViewAsType(source, R.id.tv_hospital_name, "field 'tvHospitalName'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodsDetailContentAdapter.GoodRecommendItemViewHolder target = this.target;
    // Clearing target before nulling the fields makes a second unbind call throw instead of
    // quietly repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ItemImg = null;
    target.tvPic = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvHospitalName = null;
  }
}
