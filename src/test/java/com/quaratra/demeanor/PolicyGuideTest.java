package com.quaratra.demeanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaratra.demeanor.ui.activity.AppGuideActivity;
import com.quaratra.demeanor.ui.activity.PolicyAty;
import com.quaratra.demeanor.utils.UserUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

/** 隐私政策 -> 同意 -> 引导页 (三页, 最后一页 立即体验) -> 首页. Nothing in the app starts PolicyAty: the host does. */
public class PolicyGuideTest extends AppTest {

    @Test
    public void agreeShowsTheGuideThenMain() {
        PolicyAty refused = Robolectric.buildActivity(PolicyAty.class).setup().get();
        refused.findViewById(R.id.ll_agree).performClick();
        assertTrue("不同意 closes the policy", refused.isFinishing());

        PolicyAty policy = Robolectric.buildActivity(PolicyAty.class).setup().get();
        assertEquals("隐私政策", ((TextView) policy.findViewById(R.id.title_tv)).getText().toString());
        assertEquals("https://www.policy-site.example/yszc.html", shadowOf(policy.<android.webkit.WebView>findViewById(R.id.web)).getLastLoadedUrl());
        advance(16);
        policy.findViewById(R.id.tv_agree).performClick();
        assertTrue(policy.isFinishing());

        AppGuideActivity guide = next(policy, AppGuideActivity.class);
        assertFalse("the guide is shown once", UserUtils.getInstance().getIsFirstDirect());
        ViewPager pager = guide.findViewById(R.id.mViewPager);
        assertEquals(3, pager.getAdapter().getCount());
        ImageView first = pager.getChildAt(0).findViewById(R.id.imgView);
        assertEquals(R.mipmap.guide_1_1, shadowOf(first.getDrawable()).getCreatedFromResId());
        View toMain = guide.findViewById(R.id.tv_to_main);
        assertEquals(View.GONE, toMain.getVisibility());
        pager.setCurrentItem(2);
        assertEquals(View.VISIBLE, toMain.getVisibility());
        advance(16);
        toMain.performClick();
        assertTrue(guide.isFinishing());
        next(guide, MainActivity.class);
    }
}
