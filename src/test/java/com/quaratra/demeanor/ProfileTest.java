/*
 * Checks another user's profile, the fans and follows lists and the match list against the test
 * backend; it reads who follows whom from the backend state's "follows" array. Each test saves a
 * uid, starts MainActivity and opens the screen through IntentUtils as the app does. It then takes
 * the started activity with next() and uses settle() and advance() to deliver answers and lay out
 * rows. Clicks are enabled through VideoTabTest before every test.
 */
package com.quaratra.demeanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.quaratra.demeanor.ui.activity.MyFansListActivity;
import com.quaratra.demeanor.ui.activity.OtherInfoActivity;
import com.quaratra.demeanor.ui.activity.myGameListActivity;
import com.quaratra.demeanor.utils.IntentUtils;
import com.quaratra.demeanor.utils.UserUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Other users' profiles and the fans and follows lists. */
public class ProfileTest extends AppTest {

    @Before
    public void clicks() throws Exception {
        VideoTabTest.enableClicks();
    }

    /**
     * Scans the follow pairs in one direction only: true when user follows other, so a follow back
     * is a separate pair.
     */
    private boolean follows(String user, String other) {
        for (JsonElement e : backend.state().getAsJsonArray("follows")) {
            if (e.getAsJsonObject().get("userId").getAsString().equals(user)
                    && e.getAsJsonObject().get("followUserId").getAsString().equals(other)) return true;
        }
        return false;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void profileShowsInfoWorksAndFollowsThenOpensFans() {
        // User 1 views user 2, whom user 1 already follows; that is why the button starts as 已关注
        // with 1粉丝.
        UserUtils.getInstance().saveUid("1");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        IntentUtils.IntentToOtherInfoView(main, "1", "2");  // as the feeds open it
        OtherInfoActivity profile = next(main, OtherInfoActivity.class);
        // Settling and advancing run twice, so requests started by the first answers are delivered
        // as well.
        settle();
        advance(50);
        settle();
        advance(50);
        assertEquals("小橙", text(profile, R.id.tv_mine_nickname));
        assertEquals("1粉丝", text(profile, R.id.tv_fan));
        assertEquals("+已关注", text(profile, R.id.mine_to_info));
        // The works list is the pager's first child view rather than a view found by id.
        RecyclerView works = (RecyclerView) ((ViewPager) profile.findViewById(R.id.autofitviewpager)).getChildAt(0);
        assertEquals(2, works.getAdapter().getItemCount());
        assertEquals("海边的晚霞", ((TextView) works.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());

        profile.findViewById(R.id.mine_to_info).performClick();  // unfollow
        settle();
        // Unfollowing updates the backend pair, the button and the fan count with no reload.
        assertFalse(follows("1", "2"));
        assertEquals("+关注", text(profile, R.id.mine_to_info));
        assertEquals("0粉丝", text(profile, R.id.tv_fan));

        // tv_attention opens the follows list; tv_fan opens the fans list in the next test.
        profile.findViewById(R.id.tv_attention).performClick();
        MyFansListActivity list = next(profile, MyFansListActivity.class);
        assertEquals("关注列表", text(list, R.id.title_tv));
    }

    @Test
    public void profileShowsLikedVideosFansAndOpensMatches() throws Exception {
        // User 3 views user 2; adding a like by user 2 on participant 102 first gives the 喜欢 tab
        // exactly one entry.
        UserUtils.getInstance().saveUid("3");
        // Gson's JsonParser accepts this lenient form with unquoted keys and single quotes.
        backend.state().getAsJsonArray("videoLikes").add(new com.google.gson.JsonParser().parse("{userId:'2',participantId:'102'}"));
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        IntentUtils.IntentToOtherInfoView(main, "3", "2");
        OtherInfoActivity profile = next(main, OtherInfoActivity.class);
        ViewPager pager = profile.findViewById(R.id.autofitviewpager);
        pager.setCurrentItem(2);  // 喜欢
        settle();
        advance(50);
        // The liked list is the root view of the adapter's fragment at index 2.
        RecyclerView liked = (RecyclerView) ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(2).getView();
        assertEquals(1, liked.getAdapter().getItemCount());
        assertEquals("街舞大赛初赛", ((TextView) liked.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());

        profile.findViewById(R.id.tv_fan).performClick();
        assertEquals("粉丝列表", text(next(profile, MyFansListActivity.class), R.id.title_tv));
        // Called again before the second click on the same profile.
        VideoTabTest.enableClicks();
        profile.findViewById(R.id.mine_tv_to_game).performClick();
        myGameListActivity games = next(profile, myGameListActivity.class);
        settle();
        advance(50);
        RecyclerView list = games.findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());  // user 3 entered 校园歌唱大赛 only
        assertEquals("校园歌唱大赛", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
    }

    /** My fans (type 0) or follows (1), loaded. */
    private RecyclerView myList(String type) {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        IntentUtils.IntentToFans(main, type, null, "1");  // as the mine tab opens it
        MyFansListActivity list = next(main, MyFansListActivity.class);
        // Advancing 600 ms lets the list's delayed first load start before settle() delivers it.
        advance(600);
        settle();
        advance(50);
        return list.findViewById(R.id.xrecyclerView);
    }

    private static TextView button(RecyclerView list, int row) {
        return list.getChildAt(row + 1).findViewById(R.id.btn_follow);  // row 0 is the refresh header
    }

    @Test
    public void followBackAFanAndUnfollowFromMyFollows() {
        UserUtils.getInstance().saveUid("1");
        // User 1's first fan is user 3; following back turns 回关 into 互相关注 and adds the 1 to 3
        // pair.
        RecyclerView fans = myList("0");
        assertEquals("回关", button(fans, 0).getText().toString());
        button(fans, 0).performClick();
        settle();
        advance(50);
        assertTrue(follows("1", "3"));
        assertEquals("互相关注", button(fans, 0).getText().toString());

        // User 1's first followed user is 2; unfollowing removes that pair and the button reads
        // 关注.
        RecyclerView followed = myList("1");
        assertEquals("已关注", button(followed, 0).getText().toString());
        button(followed, 0).performClick();
        settle();
        advance(50);
        assertFalse(follows("1", "2"));
        assertEquals("关注", button(followed, 0).getText().toString());
    }
}
