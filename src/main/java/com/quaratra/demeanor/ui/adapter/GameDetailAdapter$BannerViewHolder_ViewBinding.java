/*
 * Butter Knife binding for the game detail header holder: the constructor finds each required view
 * in the inflated header and assigns it to the matching holder field, and unbind nulls all sixteen
 * fields and clears the stored target.
 */
package com.quaratra.demeanor.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.controller.SDAvatarListLayout;
import com.quaratra.praise.view.WrapContentGridView;

public class GameDetailAdapter$BannerViewHolder_ViewBinding implements Unbinder {
  private GameDetailAdapter.BannerViewHolder target;

  /**
   * findRequiredViewAsType throws if an id is missing from the layout or its view is not of the
   * given class, so the header layout must contain every id below with the matching type.
   */
  public GameDetailAdapter$BannerViewHolder_ViewBinding(GameDetailAdapter.BannerViewHolder target,
      View source) {
    this.target = target;

    target.ivGameTopBg = Utils.findRequiredViewAsType(source, R.id.iv_game_top_bg, "field 'ivGameTopBg'", ImageView.class);
    target.tvGameTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_game_top_title, "field 'tvGameTopTitle'", TextView.class);
    target.tvGameTopContent = Utils.findRequiredViewAsType(source, R.id.tv_game_top_content, "field 'tvGameTopContent'", TextView.class);
    target.tvGameTopDate = Utils.findRequiredViewAsType(source, R.id.tv_game_top_date, "field 'tvGameTopDate'", TextView.class);
    target.tvGameTopPartake = Utils.findRequiredViewAsType(source, R.id.tv_game_top_partake, "field 'tvGameTopPartake'", TextView.class);
    target.tvGameTimes = Utils.findRequiredViewAsType(source, R.id.tv_game_times, "field 'tvGameTimes'", TextView.class);
    // gridView is typed as WrapContentGridView, so the layout must declare that class for the type
    // check to pass.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", WrapContentGridView.class);
    target.tvGameTopAddress = Utils.findRequiredViewAsType(source, R.id.tv_game_top_address, "field 'tvGameTopAddress'", TextView.class);
    target.tvGameTopAddresss = Utils.findRequiredViewAsType(source, R.id.tv_game_top_addresss, "field 'tvGameTopAddresss'", TextView.class);
    target.tvGameTopProple = Utils.findRequiredViewAsType(source, R.id.tv_game_top_prople, "field 'tvGameTopProple'", TextView.class);
    target.tvGameTopProples = Utils.findRequiredViewAsType(source, R.id.tv_game_top_proples, "field 'tvGameTopProples'", TextView.class);
    target.tvGameTopPartake2 = Utils.findRequiredViewAsType(source, R.id.tv_game_top_partake_2, "field 'tvGameTopPartake2'", TextView.class);
    // From here the field names do not follow the ids: tvRule is tv_game_top_rule, tvGroup is
    // tv_game_top_partake_3, tvGroupNum is tv_game_top_partake_1 and avatarLayout1 is
    // SDaListLayout; the quoted strings name the fields for the error message.
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_game_top_rule, "field 'tvRule'", TextView.class);
    target.tvGroup = Utils.findRequiredViewAsType(source, R.id.tv_game_top_partake_3, "field 'tvGroup'", TextView.class);
    target.tvGroupNum = Utils.findRequiredViewAsType(source, R.id.tv_game_top_partake_1, "field 'tvGroupNum'", TextView.class);
    target.avatarLayout1 = Utils.findRequiredViewAsType(source, R.id.SDaListLayout, "field 'avatarLayout1'", SDAvatarListLayout.class);
  }

  @Override
  public void unbind() {
    GameDetailAdapter.BannerViewHolder target = this.target;
    // Because target is nulled before the fields, any second unbind call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGameTopBg = null;
    target.tvGameTopTitle = null;
    target.tvGameTopContent = null;
    target.tvGameTopDate = null;
    target.tvGameTopPartake = null;
    target.tvGameTimes = null;
    target.gridView = null;
    target.tvGameTopAddress = null;
    target.tvGameTopAddresss = null;
    target.tvGameTopProple = null;
    target.tvGameTopProples = null;
    target.tvGameTopPartake2 = null;
    target.tvRule = null;
    target.tvGroup = null;
    target.tvGroupNum = null;
    target.avatarLayout1 = null;
  }
}
