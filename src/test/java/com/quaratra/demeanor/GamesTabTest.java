/*
 * Tests MainActivity's games tab and the full match list it links to, and holds the static view
 * helpers that GameDetailTest imports. until() steps the looper frame by frame until a condition
 * holds. all() collects views of one class depth-first. text() finds a shown view by exact text.
 * row() climbs from a view to its RecyclerView row. gamesTab() combines these to open the tab and
 * scroll until a known entry appears. The tests then read the banner, the match types and the
 * entries, and check the intents sent to the player, the match list and the match detail.
 */
package com.quaratra.demeanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaratra.demeanor.entity.VideoListBean;
import com.quaratra.demeanor.ui.activity.GameDetailActivity;
import com.quaratra.demeanor.ui.activity.MoreGameListActivity;
import com.quaratra.demeanor.ui.activity.VideoPlayActivity;
import com.quaratra.demeanor.ui.adapter.holder.GoodListCategoryView;
import com.quaratra.praise.bannerviewpager.otherbannerviewpager.MZBannerView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.Robolectric;

public class GamesTabTest extends AppTest {

    /** Runs the looper and draws frames (a pending layout holds back the answers) until the condition holds. */
    static void until(BooleanSupplier condition) {
        waitFor(() -> {
            // Each poll moves time on by 16 before reading the condition, so posted work and a
            // pending layout run first.
            advance(16);
            return condition.getAsBoolean();
        });
    }

    /** The views under root of the given class, in tree order. */
    static <T extends View> List<T> all(View root, Class<T> type, List<T> found) {
        // Pre-order: a view is added before its children, which gives tree order, and the root
        // itself counts when it matches.
        if (type.isInstance(root)) found.add(type.cast(root));
        if (root instanceof ViewGroup) {
            // The recursion passes the same found list down, so all matches collect in one list.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) all(((ViewGroup) root).getChildAt(i), type, found);
        }
        return found;
    }

    static <T extends View> List<T> all(View root, Class<T> type) {
        // A fresh list on each call, so results never carry over between calls.
        return all(root, type, new ArrayList<T>());
    }

    /** The shown text view with this text. */
    static TextView text(View root, String text) {
        for (TextView tv : all(root, TextView.class)) {
            // The first match in tree order wins. A view with the right text inside a hidden
            // branch is skipped.
            if (text.equals(tv.getText().toString()) && tv.isShown()) return tv;
        }
        // Failing with the missing text puts it in the assertion message.
        throw new AssertionError("no text " + text);
    }

    /** Scrolls the list down a little (to bring the lower rows in); always true. */
    static boolean scroll(RecyclerView list) {
        // Moves 100 down per call. Returning true lets callers chain it with && so the scroll
        // happens before the real check in every poll.
        list.scrollBy(0, 100);
        return true;
    }

    /** The list row (a RecyclerView's child) that holds the view. */
    static View row(View view) {
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        // Precondition: the view sits inside a RecyclerView. The climb stops at the child whose
        // parent is the list, which is the row, not the list.
        return view;
    }

    /** MainActivity with the games tab open and its lists loaded. */
    static Activity gamesTab() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab is found by its label text inside the tab bar and switched by clicking that text
        // view.
        text(main.findViewById(R.id.main_tab_bar), "赛事").performClick();
        RecyclerView list = main.findViewById(R.id.xrecyclerView);
        // The dance entry 舞蹈天鹅湖 lies below the fold, so the list scrolls every frame until some
        // TextView, shown or not, carries it.
        until(() -> scroll(list) && all(main.getWindow().getDecorView(), TextView.class).stream()
                .anyMatch(t -> "舞蹈天鹅湖".equals(t.getText().toString())));
        return main;
    }

    @Test
    public void gamesTabShowsBannerTypesAndEntriesAndPlaysAnEntry() {
        com.google.gson.JsonObject vote = new com.google.gson.JsonObject();
        vote.addProperty("userId", "3");
        vote.addProperty("participantId", "101");
        // A vote by user 3 for entry 101, which makes that entry's row show 1票.
        backend.state().getAsJsonArray("votes").add(vote);
        Activity main = gamesTab();
        assertTrue(backend.requests().containsAll(java.util.Arrays.asList("/app/match/matchIndex", "/app/match/getParticipantList")));
        View root = main.getWindow().getDecorView();
        text(root, "舞蹈");
        text(root, "歌唱");
        // The first category view in tree order is the 舞蹈 type's row, where the entry is looked
        // up.
        GoodListCategoryView dance = all(root, GoodListCategoryView.class).get(0);
        text(row(text(dance, "舞蹈天鹅湖")), "1票");
        row(text(dance, "舞蹈天鹅湖")).performClick();  // the entry of match type 舞蹈
        ((RecyclerView) main.findViewById(R.id.xrecyclerView)).scrollToPosition(0);
        advance(50);
        MZBannerView banner = all(root, MZBannerView.class).get(0);
        // The banner pager's count is kept far above the banner count for looping, and the integer
        // division by 100 turns it back into 2 banners.
        assertEquals(2, all(banner, ViewPager.class).get(0).getAdapter().getCount() / 100);  // 2 banners, looping
        // The click came before the scroll and banner checks, but the started intent stays queued
        // until it is read here.
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        ArrayList<VideoListBean> list = play.getParcelableArrayListExtra("userBean");
        // videoPosition indexes the list passed to the player, and the item there must be entry
        // 101, the row clicked.
        assertEquals("101", list.get(play.getIntExtra("videoPosition", -1)).participantId);
    }

    @Test
    public void moreOpensTheFullMatchList() {
        Activity main = gamesTab();
        ((RecyclerView) main.findViewById(R.id.xrecyclerView)).scrollToPosition(0);  // the flash-sale row, scrolled away
        advance(50);
        TextView moreButton = main.findViewById(R.id.home_seckill_rl_more);
        assertEquals("更多", moreButton.getText().toString());
        moreButton.performClick();
        MoreGameListActivity more = next(main, MoreGameListActivity.class);
        until(() -> all(more.getWindow().getDecorView(), TextView.class).stream().anyMatch(t -> "校园歌唱大赛".equals(t.getText().toString())));
        text(more.getWindow().getDecorView(), "1人参与");
        RecyclerView list = more.findViewById(R.id.xrecyclerView);
        // The holder at adapter position 1 is read, so that row must already be bound. Its state
        // button, labelled 查看, opens match 1.
        TextView open = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.pay_header_state);
        assertEquals("查看", open.getText().toString());
        open.performClick();
        Intent detail = shadowOf(more).getNextStartedActivity();
        assertEquals(GameDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("matchId"));
    }
}
