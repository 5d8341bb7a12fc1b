/*
 * Connects a TextViewAdapter.ViewHoler to its row: the constructor finds text_num as a TextView
 * and stores it on the holder, and unbind clears that field once.
 */
package com.quaratra.demeanor.ui.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;

public class TextViewAdapter$ViewHoler_ViewBinding implements Unbinder {
  private TextViewAdapter.ViewHoler target;

  @UiThread
  public TextViewAdapter$ViewHoler_ViewBinding(TextViewAdapter.ViewHoler target, View source) {
    this.target = target;

    target.textNum = Utils.findRequiredViewAsType(source, R.id.text_num, "field 'textNum'", TextView.class);
  }

  @Override
  public void unbind() {
    TextViewAdapter.ViewHoler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the field makes any second unbind fail the check above with
    // IllegalStateException.
    this.target = null;

    target.textNum = null;
  }
}
