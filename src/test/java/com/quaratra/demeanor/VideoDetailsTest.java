/*
 * Checks the full-screen pager of a class's videos. Swiping moves playback to the new page. The
 * like and comment buttons on a page update its counts and the backend's videoLikes, comments and
 * commentLikes arrays. The current page is found through the ViewHolder that each pager child
 * carries as its tag, matched against the current item rather than the child index. Comments go
 * through a bottom sheet that opens an InputTextMsgDialog, and each step reads the newest dialog.
 */
package com.quaratra.demeanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dueeeke.videoplayer.player.VideoView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaratra.demeanor.entity.HomeDataBean;
import com.quaratra.demeanor.ui.activity.VideoDetailsActivity;
import com.quaratra.demeanor.ui.adapter.TiktokAdapter;
import com.quaratra.demeanor.utils.IntentUtils;
import com.quaratra.demeanor.utils.UserUtils;
import com.quaratra.demeanor.widget.controller.dialog.InputTextMsgDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** A class's videos full screen (VideoDetailsActivity): swipe, like and comment there. */
public class VideoDetailsTest extends AppTest {

    private static TiktokAdapter.ViewHolder page(ViewPager vvp) {
        for (int i = 0; i < vvp.getChildCount(); i++) {
            // Every child's tag must be a TiktokAdapter.ViewHolder, or the cast fails.
            TiktokAdapter.ViewHolder holder = (TiktokAdapter.ViewHolder) vvp.getChildAt(i).getTag();
            if (holder.mPosition == vvp.getCurrentItem()) return holder;
        }
        // Fails when no laid-out child holds the current position, for example if the pager has
        // not laid out since setCurrentItem.
        throw new AssertionError("no page " + vvp.getCurrentItem());
    }

    private static boolean playing(TiktokAdapter.ViewHolder holder) {
        // Only the first child of the player container is checked. A page with no VideoView there
        // counts as not playing.
        View child = holder.mPlayerContainer.getChildAt(0);
        return child instanceof VideoView && ((VideoView) child).isPlaying();
    }

    /** Logged in, the first class's videos as the home page opens them. */
    private static VideoDetailsActivity classVideos() {
        UserUtils.getInstance().saveUid("1");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A classify bean with only nice_id "1" is enough to open the video list.
        IntentUtils.IntentToVideoList(main, new Gson().fromJson("{\"nice_id\":\"1\"}", HomeDataBean.NiceclassifyBean.class));
        VideoDetailsActivity videos = next(main, VideoDetailsActivity.class);
        settle();
        advance(600);
        return videos;
    }

    @Test
    public void swipeLikeAndCommentInAClassOfVideos() {
        ViewPager vvp = classVideos().findViewById(R.id.vvp);
        assertEquals(3, vvp.getAdapter().getCount());
        assertEquals("海边的晚霞", page(vvp).mTitle.getText().toString());
        assertTrue(playing(page(vvp)));

        vvp.setCurrentItem(1);
        advance(50);
        TiktokAdapter.ViewHolder second = page(vvp);
        assertEquals("街舞大赛初赛", second.mTitle.getText().toString());
        assertTrue(playing(second));

        second.mTikTokView.findViewById(R.id.iv_video_like).performClick();
        settle();
        assertEquals("1", second.mLikeNum.getText().toString());
        // Reading get(1) means the state already holds one like before the click. The new like
        // must be for participant 102.
        JsonObject like = backend.state().getAsJsonArray("videoLikes").get(1).getAsJsonObject();
        assertEquals("102", like.get("participantId").getAsString());

        second.mTikTokView.findViewById(R.id.iv_video_evaluate).performClick();
        settle();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.rl_comment).performClick();
        InputTextMsgDialog input = (InputTextMsgDialog) ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_input_message)).setText("加油");
        input.findViewById(R.id.tv_send).performClick();
        settle();
        assertEquals("1", second.mEvaluateNum.getText().toString());
        int comments = 0;
        // Counts only the comments on participant 102, so comments already held for other videos
        // do not affect the total.
        for (JsonElement c : backend.state().getAsJsonArray("comments")) {
            if (c.getAsJsonObject().get("participantId").getAsString().equals("102")) comments++;
        }
        assertEquals(1, comments);
    }

    @Test
    public void likeAndReplyToACommentInTheSheet() {
        ViewPager vvp = classVideos().findViewById(R.id.vvp);
        vvp.setCurrentItem(2);  // 清晨的太极: one comment
        advance(50);
        page(vvp).mTikTokView.findViewById(R.id.iv_video_evaluate).performClick();
        settle();
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_bottomsheet_rv_lists);
        advance(50);
        assertEquals("动作很标准", ((TextView) list.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        // A like on a comment in the sheet goes to commentLikes, which must hold exactly one entry
        // afterwards.
        list.getChildAt(0).findViewById(R.id.ll_like).performClick();
        settle();
        advance(50);
        assertEquals("1", ((TextView) list.getChildAt(0).findViewById(R.id.tv_like_num)).getText().toString());
        assertEquals(1, backend.state().getAsJsonArray("commentLikes").size());

        list.getChildAt(0).findViewById(R.id.rl_group).performClick();  // reply to that comment
        InputTextMsgDialog input = (InputTextMsgDialog) ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_input_message)).setText("学到了");
        input.findViewById(R.id.tv_send).performClick();
        settle();
        JsonObject reply = backend.state().getAsJsonArray("comments").get(1).getAsJsonObject();
        assertEquals("学到了", reply.get("commentContent").getAsString());
        // The reply is the second comment, and it points at the first one through parentCommentId
        // 1.
        assertEquals(1, reply.get("parentCommentId").getAsInt());
    }
}
