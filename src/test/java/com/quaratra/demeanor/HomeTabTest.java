/*
 * Tests the home tab's two video feeds and what a viewer does on them: follow, gifts and top-up,
 * votes, sharing, and opening the author or search. feed() builds MainActivity, pages its
 * ViewPager to the followed (0) or recommended (1) feed and returns that fragment's view.
 * playing() then picks the row whose player container has a child. click() climbs to a clickable
 * parent and lets the looper settle. Results are read back from the backend's JSON state, the
 * latest toast or the latest dialog. HomeFragment.curPage is static, so it is reset before each
 * test. Repeated clicks on a feed sleep a real second first.
 */
package com.quaratra.demeanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaratra.demeanor.ui.activity.LoginActivity;
import com.quaratra.demeanor.ui.activity.OtherInfoActivity;
import com.quaratra.demeanor.ui.activity.SearchActivity;
import com.quaratra.demeanor.ui.activity.SelectionGameActivity;
import com.quaratra.demeanor.ui.fragment.HomeFragment;
import com.quaratra.demeanor.utils.UserUtils;
import com.quaratra.demeanor.view.Dialog.CustomShareDialog;
import com.quaratra.demeanor.view.Dialog.HomeGiftListDialog;
import com.quaratra.demeanor.view.Dialog.HomeGoldListDialog;
import com.quaratra.demeanor.view.Dialog.PayTypeDialog;
import com.quaratra.demeanor.view.VideoPlayWrap;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import onekeyshare.OnekeyShare;

/** The home tab (page 0, HomeFragment): its followed and recommended feeds and what a viewer does there. */
public class HomeTabTest extends AppTest {
    /**
     * Set by feed(); later steps read started activities from it and find its pager and search
     * button.
     */
    private MainActivity main;

    @Before
    public void firstStart() {
        // The static page would otherwise carry over from an earlier test in the same process, so
        // each test starts on the recommended feed.
        HomeFragment.curPage = 1;  // as the process starts: the recommended feed first
    }

    /** MainActivity on its first tab (首页), on the given feed page (0 followed, 1 recommended). */
    private View feed(int page) {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.viewpager);
        advance(50);  // a frame: the pager lays out the recommended feed and the followed one beside it
        // The page switch comes after the first layout, when both feed pages exist side by side.
        pager.setCurrentItem(page);
        advance(50);
        settle();
        advance(50);
        return ((Fragment) pager.getAdapter().instantiateItem(pager, page)).getView();
    }

    /** The page of the feed that plays: the one holding the player. */
    private static VideoPlayWrap playing(View feed) {
        RecyclerView list = feed.findViewById(R.id.video_play_rv);
        for (int i = 0; i < list.getChildCount(); i++) {
            VideoPlayWrap wrap = list.getChildAt(i).findViewById(R.id.video_play_wrap);
            // Only the playing page has a child in its player container, so the first row with
            // one, in child order, is taken.
            if (((ViewGroup) wrap.findViewById(R.id.container)).getChildCount() > 0) return wrap;
        }
        throw new AssertionError("nothing plays");
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Clicks the view showing this text, or its nearest clickable parent. */
    private static void click(View root, String label) {
        View v = find(root, label);
        if (v == null) throw new AssertionError("no " + label);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        // The climb stops at the first ancestor with a click listener, so a label inside a
        // clickable button or row clicks that parent.
        v.performClick();
        settle();
        advance(50);
    }

    /** The feeds take one click a second (by the wall clock). */
    private static void aSecondLater() throws InterruptedException {
        // The sleep blocks the test thread for a real second, since advancing the looper does not
        // move the wall clock.
        Thread.sleep(1000);
    }

    private static View find(View v, String label) {
        // Depth-first search that returns the first exact match, or null. Unlike click(), it does
        // not fail when nothing matches, so it also serves absence checks.
        if (v instanceof TextView && label.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static <T extends Dialog> T dialog(Class<T> type) {
        advance(50);
        Dialog d = ShadowDialog.getLatestDialog();
        // Only the latest dialog is checked, so an earlier dialog still showing cannot satisfy the
        // assertion.
        assertTrue(type.getSimpleName() + " shows", type.isInstance(d) && d.isShowing());
        return type.cast(d);
    }

    private static String toast() {
        // String.valueOf turns a missing toast into the string "null", so equality checks do not
        // throw.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    private JsonObject user(String id) {
        for (JsonElement e : backend.state().getAsJsonArray("users")) {
            // The first record in the users array with this id is returned.
            if (e.getAsJsonObject().get("userId").getAsString().equals(id)) return e.getAsJsonObject();
        }
        throw new AssertionError("no user " + id);
    }

    @Test
    public void recommendedFeedShowsTheVideos() {
        VideoPlayWrap page = playing(feed(1));
        assertEquals("小橙", text(page, R.id.tv_vidoe_nickname));
        assertEquals("天空之城", text(page, R.id.tv_video_content));
        assertEquals("0", text(page, R.id.comment));
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_video_pk).getVisibility());  // an entry of a match
    }

    @Test
    public void followedFeedAsksToLogInThenShowsFollowedAuthors() {
        View feed = feed(0);
        assertEquals(View.VISIBLE, feed.findViewById(R.id.rl_no_login).getVisibility());
        assertEquals("登录账号，查看你关注的精彩内容", text(feed, R.id.tv_text_2));
        feed.findViewById(R.id.tv_login).performClick();
        next(main, LoginActivity.class);

        UserUtils.getInstance().saveUid("1");  // logged in, follows 小橙; back to the followed feed
        ViewPager pager = main.findViewById(R.id.viewpager);
        // Paging away and back makes the followed feed reload with the uid that is now saved.
        pager.setCurrentItem(1);
        advance(50);
        pager.setCurrentItem(0);
        advance(50);
        settle();
        advance(50);
        // After logging in, the followed feed lists 2 videos and plays 小橙's.
        assertEquals(2, ((RecyclerView) feed.findViewById(R.id.video_play_rv)).getAdapter().getItemCount());
        assertEquals("小橙", text(playing(feed), R.id.tv_vidoe_nickname));
    }

    private boolean follows(String userId, String other) {
        for (JsonElement e : backend.state().getAsJsonArray("follows")) {
            JsonObject f = e.getAsJsonObject();
            // A follow is a (userId, followUserId) record, and any matching record counts.
            if (f.get("userId").getAsString().equals(userId) && f.get("followUserId").getAsString().equals(other)) return true;
        }
        return false;
    }

    @Test
    public void followAndUnfollowTheAuthor() throws Exception {
        // User 3 watches the recommended feed's playing video, whose author is user 2 according to
        // the follows checks below.
        UserUtils.getInstance().saveUid("3");
        VideoPlayWrap page = playing(feed(1));
        assertTrue(page.findViewById(R.id.tv_video_about).isShown());
        click(page, "+关注");
        assertEquals("关注成功", toast());
        assertTrue(follows("3", "2"));
        assertFalse("followed: +关注 no longer shows", page.findViewById(R.id.tv_video_about).isShown());

        // Without the one-second wait, the second click would fall inside the feed's
        // one-click-per-second limit and the unfollow would not happen.
        aSecondLater();
        click(page, "+关注");
        assertEquals("已取消关注", toast());
        assertFalse(follows("3", "2"));
        assertTrue(page.findViewById(R.id.tv_video_about).isShown());
    }

    @Test
    public void giveGiftsThenTopUpWithoutPaying() throws Exception {
        UserUtils.getInstance().saveUid("1");  // 500 柚币
        VideoPlayWrap page = playing(feed(1));
        page.findViewById(R.id.iv_video_liwu).performClick();
        settle();
        HomeGiftListDialog gifts = dialog(HomeGiftListDialog.class);
        // The gift dialog shows user 1's balance of 500 before any gift.
        assertEquals("500", gifts.getTvPic().getText().toString());
        click(gifts.getWindow().getDecorView(), "10柚币");
        assertFalse(gifts.isShowing());
        // 500 - 10 = 490: the gift is charged once and a single reward record is written.
        assertEquals("490", user("1").get("goldCoin").getAsString());
        assertEquals(1, backend.state().getAsJsonArray("rewards").size());

        topUp(page, "微信");  // the WeChat SDK finds no WeChat: nothing is paid
        topUp(page, "支付宝");
        waitFor(() -> "支付失败".equals(toast()));  // Alipay's stand-in answers unpaid
        JsonArray topUps = backend.state().getAsJsonArray("coinRecharges");
        // Both payment attempts leave a recharge record, the first with payType 0, and neither is
        // marked paid, so the balance stays at 490.
        assertEquals(2, topUps.size());
        assertEquals("0", topUps.get(0).getAsJsonObject().get("payType").getAsString());  // WeChat's
        for (JsonElement t : topUps) assertFalse(t.getAsJsonObject().get("paid").getAsBoolean());
        assertEquals("490", user("1").get("goldCoin").getAsString());
    }

    /** A gift too dear: the top-up list opens, and its first package is paid the given way. */
    private void topUp(VideoPlayWrap page, String way) throws Exception {
        aSecondLater();
        page.findViewById(R.id.iv_video_liwu).performClick();
        settle();
        // 1000 is more than the 490 left, so the gift is refused with a toast and the top-up list
        // opens instead.
        click(dialog(HomeGiftListDialog.class).getWindow().getDecorView(), "1000柚币");
        assertEquals("柚币不足,请充值", toast());
        HomeGoldListDialog amounts = dialog(HomeGoldListDialog.class);
        ((RecyclerView) amounts.findViewById(R.id.dialog_gold_rv)).getChildAt(0).performClick();  // 6 元, 60 柚币
        PayTypeDialog pay = dialog(PayTypeDialog.class);
        // The first package's price shows as ¥6 in the pay dialog.
        assertEquals("¥6", pay.getTvPic().getText().toString());
        click(pay.getWindow().getDecorView(), way);
        // Confirming starts the payment in whichever way was clicked just above.
        pay.getBtnFinish().performClick();
        settle();
    }

    @Test
    public void voteForTheEntryOfAVideo() {
        UserUtils.getInstance().saveUid("1");
        // The pk icon shows on a video that is a match entry; clicking it opens the vote page for
        // that entry.
        playing(feed(1)).findViewById(R.id.iv_video_pk).performClick();
        SelectionGameActivity vote = next(main, SelectionGameActivity.class);
        settle();
        assertEquals("校园歌唱大赛", text(vote.getWindow().getDecorView(), R.id.title_tv));
        assertEquals("0", text(vote.getWindow().getDecorView(), R.id.tv_votes_num));
        RecyclerView group = vote.findViewById(R.id.myRecyclerView);
        assertEquals("{102=true, 103=true}", voteButtons(group));  // the group's entries: none voted for yet

        // The page's main button votes for its own entry, the one whose id tv_num shows.
        vote.findViewById(R.id.tv_vote_btn).performClick();
        settle();
        assertEquals("1", text(vote.getWindow().getDecorView(), R.id.tv_votes_num));
        assertEquals(1, backend.state().getAsJsonArray("votes").size());
        String own = text(vote.getWindow().getDecorView(), R.id.tv_num);
        // The row of the page's own entry now has its button disabled, and the other row stays
        // enabled.
        assertEquals(own.equals("102") ? "{102=false, 103=true}" : "{102=true, 103=false}", voteButtons(group));

        for (int i = 0; i < group.getChildCount(); i++) {  // the other entry, from its row
            if (group.getChildAt(i).findViewById(R.id.btn_center_list_vote).isEnabled()) {
                group.getChildAt(i).findViewById(R.id.btn_center_list_vote).performClick();
            }
        }
        settle();
        assertEquals(2, backend.state().getAsJsonArray("votes").size());
        // With both entries voted for, both row buttons are disabled.
        assertEquals("{102=false, 103=false}", voteButtons(group));

        vote.findViewById(R.id.tv_vote_btn).performClick();  // one vote each
        settle();
        // A second vote is refused by toast, and the count stays at 1.
        assertEquals("您已经投过票了", toast());
        assertEquals("1", text(vote.getWindow().getDecorView(), R.id.tv_votes_num));
    }

    /** The vote page's group list: each entry's id and whether its 投票 button is enabled. */
    private static String voteButtons(RecyclerView group) {
        advance(50);
        // A TreeMap sorts by entry id, so the resulting string does not depend on row order.
        java.util.Map<String, Boolean> buttons = new java.util.TreeMap<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            View row = group.getChildAt(i);
            // Every row's button must read 投票, whether it is enabled or not.
            assertEquals("投票", text(row, R.id.btn_center_list_vote));
            buttons.put(text(row, R.id.tv_center_list_num), row.findViewById(R.id.btn_center_list_vote).isEnabled());
        }
        return buttons.toString();
    }

    @Test
    public void aVoteOnAMissingEntryShowsTheMessage() {
        UserUtils.getInstance().saveUid("1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectionGameActivity.class)
                .putExtra("participantId", "999");
        Activity vote = Robolectric.buildActivity(SelectionGameActivity.class, intent).setup().get();
        settle();
        // Participant 999 is not in the backend, so the vote is refused and no vote record is
        // written.
        vote.findViewById(R.id.tv_vote_btn).performClick();
        settle();
        assertEquals("作品不存在", toast());
        assertEquals(0, backend.state().getAsJsonArray("votes").size());
    }

    @Test
    public void shareHandsTheLinkToTheShareService() {
        UserUtils.getInstance().saveUid("1");
        // Cleared first, so a share left over from an earlier test cannot pass the checks below.
        OnekeyShare.lastShared = null;
        playing(feed(1)).findViewById(R.id.btn_share).performClick();
        CustomShareDialog share = dialog(CustomShareDialog.class);
        assertEquals(null, find(share.getWindow().getDecorView(), "删除"));  // only the player of my works offers it
        click(share.getWindow().getDecorView(), "微信好友");
        assertFalse(share.isShowing());
        // The shared url is the video file of entry 103, the recommended feed's playing video,
        // with the platform name passed beside it.
        assertEquals("http://video.demo-server.example/upload/video/103.mp4", OnekeyShare.lastShared.get("url"));
        assertEquals("Wechat", OnekeyShare.lastShared.get("platform"));
    }

    @Test
    public void avatarOpensTheAuthorAndSearchOpensSearch() {
        UserUtils.getInstance().saveUid("1");
        playing(feed(1)).findViewById(R.id.item_partake_shop_img).performClick();
        OtherInfoActivity author = next(main, OtherInfoActivity.class);
        // The avatar opens the author's page with user 2's id.
        assertEquals("2", author.getIntent().getStringExtra("otherUserId"));

        // The search button belongs to MainActivity, not to the feed.
        main.findViewById(R.id.btn_search).performClick();
        next(main, SearchActivity.class);
    }
}
