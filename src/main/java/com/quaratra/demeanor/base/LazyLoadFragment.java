/*
 * Base fragment that builds its view in onCreateView (initView, then initData) and calls lazyLoad
 * whenever the view exists and the user-visible hint is true. Both onResume and setUserVisibleHint
 * check these two conditions, so lazyLoad can run many times in the fragment's life.
 */
package com.quaratra.demeanor.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quaratra.demeanor.utils.UserUtils;

import butterknife.ButterKnife;

/** 懒加载Fragment:页面可见时才加载数据(每次变为可见都调用lazyLoad:切到该页、回到该页面) */
public abstract class LazyLoadFragment extends Fragment {
    protected UserUtils mUtils;
    private boolean isViewCreated;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(setContentView(), container, false);
        ButterKnife.bind(this, view);
        mUtils = UserUtils.getInstance();
        initView();
        initData();
        // Set only after initView and initData, so lazyLoad never runs before them; a hint that
        // arrives earlier is skipped and checked again at the next onResume.
        isViewCreated = true;
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        tryLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryLoad();
    }

    private void tryLoad() {
        // getUserVisibleHint is true unless something sets it false, so a fragment outside a pager
        // loads on every onResume.
        if (isViewCreated && getUserVisibleHint()) {
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
    }

    protected abstract int setContentView();

    protected abstract void lazyLoad();

    protected abstract void initView();

    protected abstract void initData();
}
