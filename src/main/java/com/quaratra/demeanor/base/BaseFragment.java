/*
 * Base fragment whose onCreateView inflates initLayoutId, binds views with ButterKnife, fetches
 * UserUtils, and then calls the optional hooks init, initView, initListener and initData in that
 * order. onDestroyView releases the bindings. It also passes the status-bar and shadow helpers
 * through from BaseActivity.
 */
package com.quaratra.demeanor.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quaratra.demeanor.utils.UserUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment extends Fragment {
    protected UserUtils mUtils;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(initLayoutId(), container, false);
        // The Unbinder is kept so onDestroyView can clear the bound fields; after the view is
        // destroyed, code in the fragment must not touch them.
        unbinder = ButterKnife.bind(this, view);
        mUtils = UserUtils.getInstance();
        init();
        initView();
        initListener();
        initData();
        return view;
    }

    protected abstract int initLayoutId();

    protected void init() {
    }

    protected void initView() {
    }

    protected void initListener() {
    }

    protected void initData() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) unbinder.unbind();
    }

    protected void setToolBarColor(Activity activity, boolean dark) {
        BaseActivity.setToolBarColor(activity, dark);
    }

    protected void showShadow(View view) {
        // Same 2 dp elevation as BaseActivity.showShadow.
        view.setElevation(getResources().getDisplayMetrics().density * 2);
    }
}
