/*
 * Fragment that gives layout id 0 to BaseFragment through initLayoutId.
 */
package com.quaratra.demeanor.ui.fragment;

import com.quaratra.demeanor.base.BaseFragment;

public class AttentionListFrag extends BaseFragment {
    @Override
    public int initLayoutId() {
        return 0;
    }
}
