/*
 * Fragment whose initLayoutId override returns 0 to BaseFragment.
 */
package com.quaratra.demeanor.ui.fragment;

import com.quaratra.demeanor.base.BaseFragment;

public class CurrentLocationFragment extends BaseFragment {
    @Override
    public int initLayoutId() {
        return 0;
    }
}
