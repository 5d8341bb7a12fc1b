/*
 * Covers the single video detail screen and the lists that lead to it, for user 1, who is logged
 * in before each test. Tests seed the backend's collections and browseRecords arrays, open the
 * collections screen, and follow clicks into history or the detail. They compare row texts and the
 * arrays after collecting, commenting or clearing. The list helper creates a missing array, so
 * reading before any seeding gives an empty array rather than null.
 */
package com.quaratra.demeanor;

import static com.quaratra.demeanor.WalletTest.click;
import static com.quaratra.demeanor.WalletTest.laidOut;
import static com.quaratra.demeanor.WalletTest.open;
import static com.quaratra.demeanor.WalletTest.shown;
import static com.quaratra.demeanor.WalletTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.quaratra.demeanor.ui.activity.GoodsDetailActivity;
import com.quaratra.demeanor.ui.activity.LoginActivity;
import com.quaratra.demeanor.ui.activity.MineBrowseActivity;
import com.quaratra.demeanor.ui.activity.MyHistoryListActivity;
import com.quaratra.demeanor.ui.activity.VideoDetailActivity;
import com.quaratra.demeanor.utils.IntentUtils;
import com.quaratra.demeanor.utils.UserUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** A video's detail page (VideoDetailActivity), reached from my collections and browse history (user 1). */
public class VideoDetailTest extends AppTest {

    @Before
    public void login() {
        UserUtils.getInstance().saveUid("1");
    }

    private JsonArray list(String key) {
        if (!backend.state().has(key)) backend.state().add(key, new JsonArray());
        return backend.state().getAsJsonArray(key);
    }

    private boolean has(String key, String json) {
        for (JsonElement e : list(key)) {
            // Matches by Gson element equality with the parsed string. Key order does not matter,
            // but every field and value must match. The values are strings, so "1" would not match
            // 1.
            if (e.equals(new JsonParser().parse(json))) return true;
        }
        return false;
    }

    /** The list loaded (it refreshes half a second after it opens), laid out. */
    private static RecyclerView loaded(RecyclerView list) {
        advance(600);
        shown();
        return laidOut(list);
    }

    @Test
    public void historyListsGoodsAndVideosOpensAVideoAndClears() {
        // toType "1" is goods and "0" is a video, as the clicks below show. The rows list the
        // video before the goods, the reverse of the insert order.
        list("browseRecords").add(new JsonParser().parse("{userId:'1',toType:'1',toId:'101'}"));
        list("browseRecords").add(new JsonParser().parse("{userId:'1',toType:'0',toId:'103'}"));
        MineBrowseActivity collections = open(MineBrowseActivity.class);  // 我的 -> 收藏
        assertEquals("足迹", text(collections.getWindow().getDecorView(), R.id.title_tv_next));
        assertTrue(collections.findViewById(R.id.title_tv_next).isShown());
        click(collections, R.id.title_tv_next);
        MyHistoryListActivity history = next(collections, MyHistoryListActivity.class);
        RecyclerView rows = loaded(history.findViewById(R.id.xrecyclerView));
        View screen = history.getWindow().getDecorView();
        assertEquals("1", text(screen, R.id.tv_collet_goods_num));
        assertEquals("1", text(screen, R.id.tv_collet_video_num));
        assertEquals("天空之城", text(rows.getChildAt(1), R.id.tv_video_title));  // row 0 is the refresh header
        assertEquals("水光针补水套餐", text(rows.getChildAt(2), R.id.tv_comment_title));

        rows.getChildAt(1).performClick();
        assertEquals("103", next(history, VideoDetailActivity.class).getIntent().getStringExtra("videoId"));
        rows.getChildAt(2).performClick();  // goods (toType 1) open the goods detail
        assertEquals("101", next(history, GoodsDetailActivity.class).getIntent().getStringExtra("goodsId"));

        click(history, R.id.tv_all_clear);
        settle();  // the deletion answered: the list refreshes
        loaded(rows);
        // Clearing empties the whole array, and the empty list hides the RecyclerView behind the
        // empty-state text.
        assertEquals(0, list("browseRecords").size());
        assertEquals("暂无记录，快去逛逛吧", text(screen, R.id.praise_progress_state_text));
        assertEquals(View.GONE, rows.getVisibility());
    }

    @Test
    public void detailShowsCommentsAndGoodsCollectsCommentsAndLandsInHistory() {
        // collectionType "4" marks a video here. Row 1 of the collections list, after the header
        // row, opens its detail.
        list("collections").add(new JsonParser().parse("{userId:'1',collectionType:'4',collectionNum:'101'}"));
        MineBrowseActivity collections = open(MineBrowseActivity.class);  // 我的 -> 收藏
        loaded(collections.findViewById(R.id.xrecyclerView)).getChildAt(1).performClick();
        VideoDetailActivity detail = next(collections, VideoDetailActivity.class);
        shown();
        View screen = detail.getWindow().getDecorView();
        RecyclerView rows = laidOut(detail.findViewById(R.id.mRecyclerView));
        assertEquals("舞蹈天鹅湖", text(rows.getChildAt(1), R.id.tv_video_name));
        assertEquals("清晨的太极", text(rows.getChildAt(1), R.id.tv_video_tips));
        assertEquals("动作很标准", text(rows.getChildAt(2), R.id.tv_comment_content));
        assertEquals("水光针补水套餐", text(rows.getChildAt(3), R.id.tv_title));
        assertEquals("1", text(screen, R.id.goods_video_tv_num));
        assertEquals("1", text(screen, R.id.goods_detial_tv_integral));
        // Opening the detail while logged in records a visit with toType "0" for video 101.
        assertTrue(has("browseRecords", "{userId:'1',toType:'0',toId:'101'}"));

        click(detail, R.id.ll_collect);  // collected: uncollect
        settle();
        assertEquals(0, list("collections").size());
        // A second click collects the video again and recreates the same record.
        click(detail, R.id.ll_collect);
        settle();
        assertTrue(has("collections", "{userId:'1',collectionType:'4',collectionNum:'101'}"));

        // The header row's comment button opens the input, and finishing the edit with
        // IME_ACTION_DONE sends the comment.
        rows.getChildAt(1).findViewById(R.id.tv_video_comment).performClick();
        EditText input = detail.findViewById(R.id.etInput);
        input.setText("好看");
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        shown();
        // The new comment appears as row 3, after the header and the one existing comment, and the
        // input is cleared.
        assertEquals("好看", text(laidOut(rows).getChildAt(3), R.id.tv_comment_content));
        assertEquals("", input.getText().toString());
    }

    @Test
    public void loggedOutTheDetailAsksToLogInToCollectAndKeepsNoVisit() {
        // An empty uid counts as logged out.
        UserUtils.getInstance().saveUid("");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Opens the detail through IntentUtils from a started main screen, the way the app's other
        // screens do.
        IntentUtils.IntentToVideoDetail(main, "101");
        VideoDetailActivity detail = next(main, VideoDetailActivity.class);
        shown();
        assertEquals("0", text(detail.getWindow().getDecorView(), R.id.goods_video_tv_num));
        click(detail, R.id.ll_collect);
        next(detail, LoginActivity.class);
        // Without a login, neither a collection nor a visit is recorded.
        assertEquals(0, list("collections").size());
        assertEquals(0, list("browseRecords").size());
    }
}
