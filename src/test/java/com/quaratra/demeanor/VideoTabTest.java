/*
 * Tests MainActivity's video tab. Feed page 0 lists followed authors with Tiktok4Adapter, and feed
 * page 1 shows recommended videos with Tiktok2Adapter. The tests cover the login and empty states,
 * likes, comments with replies and comment likes, and sharing. videoTab builds MainActivity, keeps
 * its controller, clicks the 视频 tab and returns the root view of the feed fragment at the asked
 * page. current and page find the holder of the current pager item. Assertions check both the
 * views and the backend's arrays.
 */
package com.quaratra.demeanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import com.dueeeke.videoplayer.player.VideoView;
import com.google.gson.JsonObject;
import com.quaratra.demeanor.ui.activity.LoginActivity;
import com.quaratra.demeanor.ui.adapter.Tiktok2Adapter;
import com.quaratra.demeanor.utils.UserUtils;
import com.quaratra.demeanor.view.Dialog.CustomShareDialog;
import com.quaratra.demeanor.widget.controller.dialog.InputTextMsgDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import onekeyshare.OnekeyShare;

/** The video tab (page 1): the followed and recommended feeds, likes and comments. */
public class VideoTabTest extends AppTest {
    /**
     * Holds the latest MainActivity built by videoTab. The followed-feed test pauses and resumes
     * it after logging in, then expects the followed videos.
     */
    private ActivityController<MainActivity> controller;

    /** ButterKnife's click debounce is a static flag, re-enabled by a post that a test may leave unrun. */
    @Before
    public void clicks() throws Exception {
        enableClicks();
    }

    static void enableClicks() throws Exception {
        // The field is private and static, so it is opened by reflection and set with a null
        // instance. If the field is not found, every test fails in @Before.
        java.lang.reflect.Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** MainActivity with the video tab shown on the given feed page (0 followed, 1 recommended). */
    private View videoTab(int feed) {
        // Each call builds a new MainActivity and overwrites controller; likeAndUnlikeAVideo calls
        // this twice, so the field ends up holding the second one.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        tab(main, "视频");
        ViewPager pager = main.findViewById(R.id.viewPagers);
        pager.setCurrentItem(feed);
        advance(50);  // a frame: the pagers lay out their pages
        settle();
        advance(50);
        // Asks the adapter for the fragment at that page; its view is the feed root that all the
        // helpers search.
        return ((Fragment) pager.getAdapter().instantiateItem(pager, feed)).getView();
    }

    private static void tab(MainActivity main, String name) {
        LinearLayout tabs = main.findViewById(R.id.main_tab_bar);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // Clicks every tab whose text equals name; if no tab has that text, nothing happens
            // and no error is raised.
            if (name.contentEquals(((TextView) tabs.getChildAt(i)).getText())) tabs.getChildAt(i).performClick();
        }
    }

    /** The current page of a feed: its holder (Tiktok2Adapter's, or Tiktok4Adapter's for the followed feed). */
    private static Object current(View feed) {
        ViewPager vvp = feed.findViewById(R.id.vvp);
        for (int i = 0; i < vvp.getChildCount(); i++) {
            Object holder = vvp.getChildAt(i).getTag();
            // Holders of both adapters carry mPosition. A tag of any other type throws
            // ClassCastException here.
            int position = holder instanceof Tiktok2Adapter.ViewHolder ? ((Tiktok2Adapter.ViewHolder) holder).mPosition
                    : ((com.quaratra.demeanor.ui.adapter.Tiktok4Adapter.ViewHolder) holder).mPosition;
            if (position == vvp.getCurrentItem()) return holder;
        }
        throw new AssertionError("no page " + vvp.getCurrentItem());
    }

    private static Tiktok2Adapter.ViewHolder page(View feed) {
        return (Tiktok2Adapter.ViewHolder) current(feed);
    }

    private static boolean playing(Tiktok2Adapter.ViewHolder holder) {
        View child = holder.mPlayerContainer.getChildAt(0);
        return child instanceof VideoView && ((VideoView) child).isPlaying();
    }

    @Test
    public void recommendedFeedShowsAndPlaysEachVideo() {
        View feed = videoTab(1);
        Tiktok2Adapter.ViewHolder first = page(feed);
        assertEquals("小橙", first.tvVideoNickName.getText().toString());
        assertEquals("海边的晚霞", first.mTitle.getText().toString());
        assertEquals("0", first.mLikeNum.getText().toString());
        assertTrue(playing(first));

        ((ViewPager) feed.findViewById(R.id.vvp)).setCurrentItem(2);
        settle();
        Tiktok2Adapter.ViewHolder last = page(feed);
        assertEquals("清晨的太极", last.mTitle.getText().toString());
        assertEquals("1", last.mLikeNum.getText().toString());
        assertEquals("1", last.mEvaluateNum.getText().toString());
        assertTrue(playing(last));
        assertFalse(playing(first));
        // Moving to the last of the three pages makes the feed ask for more, so the index request
        // is made exactly twice.
        assertEquals(2, backend.requests().stream().filter("/app/appHomePage/index"::equals).count());  // next page asked
    }

    @Test
    public void followedFeedAsksToLogInThenShowsFollowedAuthors() {
        View feed = videoTab(0);
        assertEquals(View.VISIBLE, feed.findViewById(R.id.rl_no_login).getVisibility());
        assertEquals("你还没有登录", ((TextView) feed.findViewById(R.id.tv_text_1)).getText().toString());
        feed.findViewById(R.id.tv_login).performClick();
        // The feed view's context is the hosting activity, which is why the cast is valid and next
        // can check what it started.
        next((Activity) feed.getContext(), LoginActivity.class);

        MainActivity main = controller.get();  // log in from the 我的 tab, then back to the 视频 tab
        tab(main, "我的");
        settle();
        main.findViewById(R.id.mine_to_info).performClick();
        LoginActivity login = LoginTest.shown(next(main, LoginActivity.class));
        LoginTest.type(login, R.id.et_account, "13800000001");
        LoginTest.type(login, R.id.et_pwd, "123456");
        LoginTest.click(login, R.id.btn_login);
        // Pausing and resuming MainActivity after login must hide the login panel and fill the
        // followed feed with two videos.
        controller.pause().resume();
        tab(main, "视频");
        settle();
        advance(50);
        assertEquals(View.GONE, feed.findViewById(R.id.rl_no_login).getVisibility());
        assertEquals(2, ((ViewPager) feed.findViewById(R.id.vvp)).getAdapter().getCount());
        assertEquals("海边的晚霞", ((com.quaratra.demeanor.ui.adapter.Tiktok4Adapter.ViewHolder) current(feed)).mTitle.getText().toString());
    }

    @Test
    public void shareOpensThePanelAndHandsTheLinkToTheShareService() {
        UserUtils.getInstance().saveUid("1");
        // lastShared is static, so it is cleared to make sure only this test's share is checked.
        OnekeyShare.lastShared = null;
        page(videoTab(1)).ivShare.performClick();
        advance(50);
        CustomShareDialog share = (CustomShareDialog) ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        RecyclerView items = share.findViewById(R.id.dialog_share_rv);
        assertEquals("下载, 朋友圈, 微信好友, QQ好友: no 删除 here", 4, items.getAdapter().getItemCount());
        // 朋友圈 closes the panel and shares the current video's link with the WechatMoments
        // platform.
        items.getChildAt(1).performClick();  // 朋友圈
        assertFalse(share.isShowing());
        assertEquals("http://video.demo-server.example/upload/video/103.mp4", OnekeyShare.lastShared.get("url"));
        assertEquals("WechatMoments", OnekeyShare.lastShared.get("platform"));
    }

    @Test
    public void followedFeedWithNobodyFollowedSaysSo() {
        UserUtils.getInstance().saveUid("3");  // follows nobody
        View feed = videoTab(0);
        assertEquals(View.VISIBLE, feed.findViewById(R.id.rl_no_login).getVisibility());
        assertEquals("暂无关注人动态", ((TextView) feed.findViewById(R.id.tv_text_1)).getText().toString());
    }

    @Test
    public void followedFeedCommentsShowAndTakeAReply() {
        UserUtils.getInstance().saveUid("1");
        View feed = videoTab(0);
        ViewPager vvp = feed.findViewById(R.id.vvp);
        vvp.setCurrentItem(1);  // 清晨的太极: one comment
        settle();
        ((com.quaratra.demeanor.ui.adapter.Tiktok4Adapter.ViewHolder) current(feed)).ivEvaluate.performClick();
        settle();
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_bottomsheet_rv_lists);
        advance(50);
        assertEquals("动作很标准", ((TextView) list.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        // Clicking a comment's rl_group turns the next send into a reply. The reply is stored
        // second, with parentCommentId 1, the first comment's id.
        list.getChildAt(0).findViewById(R.id.rl_group).performClick();
        send("谢谢");
        JsonObject reply = backend.state().getAsJsonArray("comments").get(1).getAsJsonObject();
        assertEquals("谢谢", reply.get("commentContent").getAsString());
        assertEquals(1, reply.get("parentCommentId").getAsInt());
    }

    /**
     * Counts the videoLikes records whose participantId is video. The array must already exist in
     * the state.
     */
    private long likes(String video) {
        long n = 0;
        for (com.google.gson.JsonElement e : backend.state().getAsJsonArray("videoLikes")) {
            if (e.getAsJsonObject().get("participantId").getAsString().equals(video)) n++;
        }
        return n;
    }

    @Test
    public void likeAndUnlikeAVideo() {
        View feed = videoTab(1);
        // While logged out, the like button opens LoginActivity and stores nothing.
        page(feed).mTikTokView.findViewById(R.id.iv_video_like).performClick();  // logged out
        next((Activity) feed.getContext(), LoginActivity.class);
        assertEquals(0, likes("103"));

        UserUtils.getInstance().saveUid("1");
        // The tab is built again after saving uid 1, so that the new feed loads as a logged-in
        // user.
        Tiktok2Adapter.ViewHolder page = page(videoTab(1));
        View like = page.mTikTokView.findViewById(R.id.iv_video_like);
        like.performClick();
        settle();
        assertEquals("1", page.mLikeNum.getText().toString());
        assertEquals(1, likes("103"));

        // A second click on the same button removes the record and sets the count back to 0.
        like.performClick();
        settle();
        assertEquals("0", page.mLikeNum.getText().toString());
        assertEquals(0, likes("103"));
    }

    /**
     * Types into the latest dialog and sends, so an InputTextMsgDialog must already be open.
     */
    private static void send(String text) {
        InputTextMsgDialog input = (InputTextMsgDialog) ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_input_message)).setText(text);
        input.findViewById(R.id.tv_send).performClick();
        settle();
    }

    @Test
    public void readPostReplyAndLikeComments() {
        UserUtils.getInstance().saveUid("1");
        View feed = videoTab(1);
        ((ViewPager) feed.findViewById(R.id.vvp)).setCurrentItem(2);  // 清晨的太极: one comment
        settle();
        Tiktok2Adapter.ViewHolder page = page(feed);
        page.ivEvaluate.performClick();
        settle();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        RecyclerView list = sheet.findViewById(R.id.dialog_bottomsheet_rv_lists);
        advance(50);
        assertEquals("动作很标准", ((TextView) list.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());

        sheet.findViewById(R.id.rl_comment).performClick();
        // Whitespace only: the dialog stays open and no saveComment request goes out.
        send("  ");
        assertTrue("an empty comment is not sent", ShadowDialog.getLatestDialog().isShowing());
        assertFalse(backend.requests().contains("/app/appHomePage/saveComment"));
        send("好看");
        advance(50);
        assertEquals("2", page.mEvaluateNum.getText().toString());

        list.getChildAt(0).findViewById(R.id.rl_group).performClick();  // reply to the first comment
        send("谢谢");
        advance(50);
        // Three rows: the first comment, the new reply directly under it, and 好看. The reply is at
        // index 2 in the backend, after 好看, which was stored first.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("谢谢", ((TextView) list.getChildAt(1).findViewById(R.id.tv_content)).getText().toString());
        JsonObject reply = backend.state().getAsJsonArray("comments").get(2).getAsJsonObject();
        assertEquals(1, reply.get("parentCommentId").getAsInt());

        // Liking the first comment shows 1 and stores a single commentLikes record.
        list.getChildAt(0).findViewById(R.id.ll_like).performClick();
        settle();
        advance(50);
        assertEquals("1", ((TextView) list.getChildAt(0).findViewById(R.id.tv_like_num)).getText().toString());
        assertEquals(1, backend.state().getAsJsonArray("commentLikes").size());
    }
}
