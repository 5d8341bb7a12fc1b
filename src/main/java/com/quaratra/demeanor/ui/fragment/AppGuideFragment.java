/*
 * Shows one guide page: the position from getInstance selects a background image and an overlay
 * image from two parallel resource arrays.
 */
package com.quaratra.demeanor.ui.fragment;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.BaseFragment;
import com.quaratra.demeanor.base.Constant;

/** 引导页的一页: 底图 appGuideRes1 + 文字图 appGuideRes2 */
public class AppGuideFragment extends BaseFragment {

    @BindView(R.id.imgView)
    ImageView imageView;
    @BindView(R.id.imgViews)
    ImageView imageViews;

    /**
     * The position is stored in the arguments so it survives fragment recreation.
     */
    public static AppGuideFragment getInstance(int position) {
        AppGuideFragment fragment = new AppGuideFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_app_guide;
    }

    @Override
    protected void initView() {
        // Arguments exist only when the fragment is built through getInstance; position must be a
        // valid index in both appGuideRes1 and appGuideRes2.
        int position = getArguments().getInt("position");
        imageView.setImageResource(Constant.appGuideRes1[position]);
        imageViews.setImageResource(Constant.appGuideRes2[position]);
    }
}
