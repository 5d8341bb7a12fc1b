/*
 * Shows a swipeable run of guide pages and then opens the main screen. initView records through
 * mUtils that the guide has been shown, builds one AppGuideFragment per entry of
 * Constant.appGuideRes1 and hands them to a FragmentPagerAdapter. A page listener shows the
 * go-to-main text only on the third page, and tapping it starts MainActivity and closes this
 * activity. The view fields are set by the binding class before initView runs.
 */
package com.quaratra.demeanor.ui.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.quaratra.demeanor.MainActivity;
import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.BaseActivity;
import com.quaratra.demeanor.base.Constant;
import com.quaratra.demeanor.ui.fragment.AppGuideFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class AppGuideActivity extends BaseActivity {

    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.tv_to_main)
    TextView tvGoMain;
    List<Integer> imgRes;
    List<Integer> imgRess;

    @Override
    protected void initView() {
        // Stored as soon as the guide opens, so it holds even if the user leaves before reaching
        // the last page.
        mUtils.saveIsFirstDirect(false);
        imgRes = new ArrayList<>();
        imgRess = new ArrayList<>();

        imgRes.clear();
        imgRess.clear();

        imgRes.addAll(Arrays.asList(Constant.appGuideRes1));
        imgRess.addAll(Arrays.asList(Constant.appGuideRes2));

        // Built before the adapter is created because MyAdapter keeps this list and reads it in
        // getItem.
        fragmentList = new ArrayList<>();
        // Each index i gets AppGuideFragment.getInstance(i), so fragment count equals the length
        // of appGuideRes1.
        for (int i = 0; i < imgRes.size(); i++) {
            fragmentList.add(AppGuideFragment.getInstance(i));
        }
        mViewPager.setAdapter(new MyAdapter(getSupportFragmentManager(), imgRes, fragmentList));

        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only index 2, the third page, shows the button; with three guide images that is
                // the last page.
                if (position == 2)
                    tvGoMain.setVisibility(View.VISIBLE);
                else
                    tvGoMain.setVisibility(View.GONE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_app_guide;
    }

    List<Fragment> fragmentList;

    @OnClick(R.id.tv_to_main)
    public void onViewClicked() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing keeps Back from returning to the guide after MainActivity opens.
        finish();
        // Called after startActivity and finish so the slide animation applies to this switch.
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    private class MyAdapter extends FragmentPagerAdapter {

        List<Integer> imgRes;
        List<Fragment> fragmentList;

        public MyAdapter(FragmentManager fm, List<Integer> imgRes, List<Fragment> fragmentList) {
            super(fm);
            this.imgRes = imgRes;
            this.fragmentList = fragmentList;
        }


        @Override
        public Fragment getItem(int i) {
            return fragmentList.get(i);
        }

        @Override
        public int getCount() {
            // The count comes from imgRes while items come from fragmentList; both lists must stay
            // the same length or getItem would go out of range.
            return imgRes.size();
        }

    }
}
