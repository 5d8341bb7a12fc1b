/*
 * Tests VideoPlayActivity opened from a row on the games tab. The first page plays, scrolling to
 * the next page moves the player there, and liking stores a video like. Pages are RecyclerView
 * items. page finds the VideoPlayWrap of the holder at an adapter position, and playing checks
 * that its container holds a VideoPlayView first. row, text, gamesTab, until and all come from
 * GamesTabTest.
 */
package com.quaratra.demeanor;

import static com.quaratra.demeanor.GamesTabTest.row;
import static com.quaratra.demeanor.GamesTabTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaratra.demeanor.ui.activity.VideoPlayActivity;
import com.quaratra.demeanor.utils.UserUtils;
import com.quaratra.demeanor.view.VideoPlayView;
import com.quaratra.demeanor.view.VideoPlayWrap;

import org.junit.Test;

/** The full-screen player (VideoPlayActivity) opened from a list of entries. */
public class VideoPlayTest extends AppTest {

    /** The page at position, and whether the one player is on it. */
    private static VideoPlayWrap page(RecyclerView pages, int position) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // calling this before layout throws.
        return pages.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.video_play_wrap);
    }

    private static boolean playing(VideoPlayWrap wrap) {
        ViewGroup container = wrap.findViewById(R.id.container);
        return container.getChildCount() > 0 && container.getChildAt(0) instanceof VideoPlayView;
    }

    @Test
    public void playFromTheGamesTabSwipeToTheNextAndLikeIt() {
        UserUtils.getInstance().saveUid("1");
        Activity main = GamesTabTest.gamesTab();
        // Waits until a shown text view reads the row's title, so the row exists before it is
        // clicked.
        GamesTabTest.until(() -> GamesTabTest.all(main.getWindow().getDecorView(), TextView.class).stream()
                .anyMatch(t -> "天空之城".equals(t.getText().toString()) && t.isShown()));  // the 歌唱 row's answer too
        row(text(main.getWindow().getDecorView(), "天空之城")).performClick();  // 歌唱: 天空之城, 小星星
        VideoPlayActivity play = next(main, VideoPlayActivity.class);
        settle();
        advance(50);
        RecyclerView pages = play.findViewById(R.id.video_play_rv);
        assertEquals("天空之城", ((TextView) page(pages, 0).findViewById(R.id.tv_video_content)).getText().toString());
        assertTrue(playing(page(pages, 0)));

        // Scrolls and then waits, so that page 1 becomes the first fully visible item and takes
        // over the player.
        pages.smoothScrollToPosition(1);  // swipe up
        advance(1000);
        settle();
        assertEquals(1, ((LinearLayoutManager) pages.getLayoutManager()).findFirstCompletelyVisibleItemPosition());
        VideoPlayWrap next = page(pages, 1);
        assertEquals("小星星", ((TextView) next.findViewById(R.id.tv_video_content)).getText().toString());
        assertTrue(playing(next));

        next.findViewById(R.id.iv_video_like).performClick();
        settle();
        assertEquals("1", ((TextView) next.findViewById(R.id.tv_like_num)).getText().toString());
        // Matches the stored like as a substring of the array's JSON, so it only passes if userId
        // is written before participantId.
        assertTrue(backend.state().getAsJsonArray("videoLikes").toString().contains("{\"userId\":\"1\",\"participantId\":\"102\"}"));
    }
}
