/*
 * Base fragment whose onCreateView inflates the layout from initLayoutId, binds its views with
 * ButterKnife and fetches the UserUtils instance. It then runs init, main and initData in that
 * order and keeps the inflated root in mRootView.
 */
package com.quaratra.demeanor.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quaratra.demeanor.utils.UserUtils;

import butterknife.ButterKnife;

/** 首页视频类Fragment的基类 */
public abstract class AbsFragment extends Fragment {
    protected Context mContext;
    protected View mRootView;
    protected UserUtils mUtils;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored in onAttach, so it is already set when onCreateView runs the subclass hooks.
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(initLayoutId(), container, false);
        ButterKnife.bind(this, mRootView);
        mUtils = UserUtils.getInstance();
        // The hooks run after binding, so they can use bound fields and mUtils.
        init();
        main();
        initData();
        return mRootView;
    }

    protected abstract int initLayoutId();

    protected abstract void main();

    protected void init() {
    }

    protected void initData() {
    }
}
