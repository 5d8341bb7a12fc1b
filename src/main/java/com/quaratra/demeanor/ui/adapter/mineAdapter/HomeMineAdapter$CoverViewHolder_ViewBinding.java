/*
 * Binds the cover holder's background ImageView to the view with id img_mine_background when
 * constructed, and sets it back to null on unbind. A second unbind throws IllegalStateException
 * because the first one clears target.
 */
package com.quaratra.demeanor.ui.adapter.mineAdapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;

public class HomeMineAdapter$CoverViewHolder_ViewBinding implements Unbinder {
  private HomeMineAdapter.CoverViewHolder target;

  public HomeMineAdapter$CoverViewHolder_ViewBinding(HomeMineAdapter.CoverViewHolder target,
      View source) {
    this.target = target;

    target.ivBackGround = Utils.findRequiredViewAsType(source, R.id.img_mine_background, "field 'ivBackGround'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeMineAdapter.CoverViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackGround = null;
  }
}
