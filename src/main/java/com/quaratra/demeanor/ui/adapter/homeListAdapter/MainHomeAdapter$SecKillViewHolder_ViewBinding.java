/*
 * Attaches the recommendation list and the "more" text view of a
 * MainHomeAdapter.SecKillViewHolder, and clears both on unbind. A second unbind throws.
 */
package com.quaratra.demeanor.ui.adapter.homeListAdapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;

public class MainHomeAdapter$SecKillViewHolder_ViewBinding implements Unbinder {
    private MainHomeAdapter.SecKillViewHolder target;

    public MainHomeAdapter$SecKillViewHolder_ViewBinding(MainHomeAdapter.SecKillViewHolder target, View source) {
        this.target = target;

        // The field name differs from the id it is looked up by. Each lookup throws if the view is
        // missing or is of another class.
        target.recommRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recommRecyclerView'", RecyclerView.class);
        target.rlMore = Utils.findRequiredViewAsType(source, R.id.home_seckill_rl_more, "field 'rlMore'", TextView.class);
    }

    @Override
    public void unbind() {
        MainHomeAdapter.SecKillViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recommRecyclerView = null;
        target.rlMore = null;
    }
}
