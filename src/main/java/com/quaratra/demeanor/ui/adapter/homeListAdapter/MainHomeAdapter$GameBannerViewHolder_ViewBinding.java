/*
 * Attaches the banner view of a MainHomeAdapter.GameBannerViewHolder from its row layout and
 * clears it on unbind. A second unbind throws.
 */
package com.quaratra.demeanor.ui.adapter.homeListAdapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;
import com.quaratra.praise.bannerviewpager.otherbannerviewpager.MZBannerView;

public class MainHomeAdapter$GameBannerViewHolder_ViewBinding implements Unbinder {
    private MainHomeAdapter.GameBannerViewHolder target;

    public MainHomeAdapter$GameBannerViewHolder_ViewBinding(MainHomeAdapter.GameBannerViewHolder target, View source) {
        this.target = target;

        // Throws if the layout has no view with this id or that view is not an MZBannerView.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", MZBannerView.class);
    }

    @Override
    public void unbind() {
        MainHomeAdapter.GameBannerViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banner = null;
    }
}
