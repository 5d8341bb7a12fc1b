/*
 * Binds the twelve views of the hospital-information row (shop image, text fields, a WebView, a
 * StarBar, the phone icon and the consult layout) from the inflated source view onto
 * HospitalInfoViewHolder, and releases them in unbind. The constructor has to run once per holder
 * before its fields are read. After unbind the holder's view fields are null and this binder
 * cannot be used again.
 */
package com.quaratra.demeanor.ui.adapter;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;
import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.praise.view.StarBar;

public class GoodsDetailContentAdapter$HospitalInfoViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder whose fields are filled. It is held only until unbind sets it to null, and
   * that null also serves as the already-unbound flag.
   */
  private GoodsDetailContentAdapter.HospitalInfoViewHolder target;

  public GoodsDetailContentAdapter$HospitalInfoViewHolder_ViewBinding(GoodsDetailContentAdapter.HospitalInfoViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name when R.id.item_partake_shop_img is
    // missing from source or is not a RoundedImageView. A layout change therefore surfaces here at
    // bind time rather than as a later null dereference.
    target.itemPartakeShopImg = Utils.findRequiredViewAsType(source, R.id.item_partake_shop_img, "field 'itemPartakeShopImg'", RoundedImageView.class);
    target.tvHospitalTitle = Utils.findRequiredViewAsType(source, R.id.tv_hospital_title, "field 'tvHospitalTitle'", TextView.class);
    target.tvHospitalAptitude = Utils.findRequiredViewAsType(source, R.id.tv_hospital_aptitude, "field 'tvHospitalAptitude'", TextView.class);
    target.tvHospitalGrade = Utils.findRequiredViewAsType(source, R.id.tv_hospital_grade, "field 'tvHospitalGrade'", TextView.class);
    target.tvHospitalConsult = Utils.findRequiredViewAsType(source, R.id.tv_hospital_consult, "field 'tvHospitalConsult'", TextView.class);
    target.tvHospitalLabel = Utils.findRequiredViewAsType(source, R.id.tv_hospital_label, "field 'tvHospitalLabel'", TextView.class);
    target.tvHospitalLoc = Utils.findRequiredViewAsType(source, R.id.tv_hospital_loc, "field 'tvHospitalLoc'", TextView.class);
    target.tvHospitalTelephone = Utils.findRequiredViewAsType(source, R.id.tv_hospital_telephone, "field 'tvHospitalTelephone'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    target.mStar = Utils.findRequiredViewAsType(source, R.id.star, "field 'mStar'", StarBar.class);
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    target.rlHospitalConsult = Utils.findRequiredViewAsType(source, R.id.rl_hospital_consult, "field 'rlHospitalConsult'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GoodsDetailContentAdapter.HospitalInfoViewHolder target = this.target;
    // The target is read into a local and the field is then nulled. A second unbind fails with
    // "Bindings already cleared.", while this call still uses the local to clear all twelve
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemPartakeShopImg = null;
    target.tvHospitalTitle = null;
    target.tvHospitalAptitude = null;
    target.tvHospitalGrade = null;
    target.tvHospitalConsult = null;
    target.tvHospitalLabel = null;
    target.tvHospitalLoc = null;
    target.tvHospitalTelephone = null;
    target.mWebView = null;
    target.mStar = null;
    target.ivPhone = null;
    target.rlHospitalConsult = null;
  }
}
