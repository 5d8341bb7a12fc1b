package com.quaratra.demeanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quaratra.demeanor.view.VideoPlayWrap;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The home tab (page 0): its followed and recommended feeds and what a viewer does there. */
public class HomeTabTest extends AppTest {
    private MainActivity main;

    /** MainActivity on its first tab (首页), on the given feed page (0 followed, 1 recommended). */
    private View feed(int page) {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.viewpager);
        pager.setCurrentItem(page);
        advance(50);
        settle();
        advance(50);
        return ((Fragment) pager.getAdapter().instantiateItem(pager, page)).getView();
    }

    /** The page of the feed that plays. */
    private static VideoPlayWrap wrap(View feed) {
        RecyclerView list = feed.findViewById(R.id.video_play_rv);
        for (int i = 0; i < list.getChildCount(); i++) {
            VideoPlayWrap wrap = list.getChildAt(i).findViewById(R.id.video_play_wrap);
            if (wrap.findViewById(R.id.container) != null && ((android.view.ViewGroup) wrap.findViewById(R.id.container)).getChildCount() > 0) return wrap;
        }
        throw new AssertionError("nothing plays among " + list.getChildCount());
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void recommendedFeedShowsTheVideos() {
        VideoPlayWrap page = wrap(feed(1));
        assertEquals("小橙", text(page, R.id.tv_vidoe_nickname));
        assertEquals("晚霞", text(page, R.id.tv_video_content));
        System.out.println("COUNTS " + text(page, R.id.tv_like_num) + "/" + text(page, R.id.comment) + "/" + text(page, R.id.tv_evaluate_liwu) + "/" + text(page, R.id.share) + " about=" + page.findViewById(R.id.tv_video_about).getVisibility());
        System.out.println("REQ " + backend.requests());
        assertEquals("0", text(page, R.id.comment));
    }
}
