/*
 * Fills and clears the label text and selection background fields of
 * GameHorizontalAdapter.ViewHolder; unbind nulls them and its target, so a second call throws.
 */
package com.quaratra.demeanor.ui.adapter.homeListAdapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;

public class GameHorizontalAdapter$ViewHolder_ViewBinding implements Unbinder {
    private GameHorizontalAdapter.ViewHolder target;

    public GameHorizontalAdapter$ViewHolder_ViewBinding(GameHorizontalAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or has another view type, citing the field name
        // in the message.
        target.tvDoctorLabel = Utils.findRequiredViewAsType(source, R.id.tv_doctor_label, "field 'tvDoctorLabel'", TextView.class);
        target.rlSelectBg = Utils.findRequiredViewAsType(source, R.id.rl_select_bg, "field 'rlSelectBg'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        GameHorizontalAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDoctorLabel = null;
        target.rlSelectBg = null;
    }
}
