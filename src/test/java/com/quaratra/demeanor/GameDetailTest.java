/*
 * Drives the match detail screen against the backend's JSON state, which each test edits before
 * opening the screen by adding a vote, participants, a match without groups or another user's
 * entry. The detail helper starts the screen with only a matchId extra and returns once a given
 * text shows in the window, so later checks run on loaded data. The join helper saves a uid, taps
 * the join button and picks a place in the group dialog's grid. Tests then press the dialog's
 * confirm button and read toasts, started intents and the backend's recorded requests.
 */
package com.quaratra.demeanor;

import static com.quaratra.demeanor.GamesTabTest.all;
import static com.quaratra.demeanor.GamesTabTest.text;
import static com.quaratra.demeanor.GamesTabTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quaratra.demeanor.ui.activity.GameDetailActivity;
import com.quaratra.demeanor.ui.activity.LoginActivity;
import com.quaratra.demeanor.utils.UserUtils;
import com.quaratra.demeanor.widget.controller.dialog.RecommendCustomDialog;
import com.tencent.tiktok.record.RecordVideoActivity;
import com.tencent.tiktok.record.bean.MusicBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class GameDetailTest extends AppTest {

    /** The match detail with the intent the match lists send (IntentUtils.IntentToGame), loaded. */
    private GameDetailActivity detail(String matchId, String entryTitle) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameDetailActivity.class).putExtra("matchId", matchId);
        GameDetailActivity detail = Robolectric.buildActivity(GameDetailActivity.class, intent).setup().get();
        android.support.v7.widget.RecyclerView list = detail.findViewById(R.id.goods_detial_rl_recyclerview);
        // Returns only after the given text is found in the window, so callers pass a text that
        // the loaded screen shows. aMatchWithoutGroupsShowsItsDetail passes the group header
        // because that match has no entries to wait for.
        until(() -> GamesTabTest.scroll(list) && hasText(detail, entryTitle));
        return detail;
    }

    private static boolean hasText(android.app.Activity activity, String text) {
        // Compares the whole text of each TextView under the activity's decor view, so a partial
        // match does not count. Text inside a dialog, which has its own window, does not count
        // either.
        return all(activity.getWindow().getDecorView(), TextView.class).stream().anyMatch(t -> text.equals(t.getText().toString()));
    }

    /** The group dialog once shown and laid out. */
    private RecommendCustomDialog groupDialog() {
        // An older dialog or a hidden one keeps the wait going; the cast below relies on this
        // check.
        until(() -> ShadowDialog.getLatestDialog() instanceof RecommendCustomDialog && ShadowDialog.getLatestDialog().isShowing());
        advance(100);
        return (RecommendCustomDialog) ShadowDialog.getLatestDialog();
    }

    /** Logs in, taps 我要参赛 and picks the group at this place of the dialog's grid. */
    private RecommendCustomDialog join(GameDetailActivity detail, int group) {
        // The uid must be saved before the click. With no uid the same click opens login instead,
        // as loggedOutJoinOpensLogin checks.
        UserUtils.getInstance().saveUid("1");
        detail.findViewById(R.id.goods_detial_add).performClick();
        RecommendCustomDialog dialog = groupDialog();
        GridView grid = dialog.getDialogGridView();
        // Builds the item's view from the adapter instead of taking a laid-out child, so the click
        // works even if the grid has no children yet. The group index serves as both position and
        // id.
        grid.performItemClick(grid.getAdapter().getView(group, null, grid), group, group);
        return dialog;
    }

    @Test
    public void detailShowsInfoGroupsAndEntriesAndAGroupListsItsOwn() {
        // A vote on participant 101, added before the screen opens, gives the "1票" count asserted
        // below.
        JsonObject vote = new JsonObject();
        vote.addProperty("userId", "3");
        vote.addProperty("participantId", "101");
        backend.state().getAsJsonArray("votes").add(vote);
        GameDetailActivity detail = detail("1", "舞蹈天鹅湖");
        android.view.View root = detail.getWindow().getDecorView();
        text(root, "少儿舞蹈大赛");
        text(root, "1人参与");
        text(root, "1票");
        // The first GridView in the window is the group strip.
        GridView groups = all(root, GridView.class).get(0);
        assertEquals(3, groups.getCount());  // 全部, 幼儿组, 少年组
        // Place 2 is the last group. getChildAt is safe to use here because detail() has already
        // waited for the screen to load.
        groups.performItemClick(groups.getChildAt(2), 2, 2);
        until(() -> hasText(detail, "暂无参赛作品"));  // 少年组 has no entries yet
        // Pins the data the click relies on: the second grouping of the first match, shown at
        // place 2 after 全部, has id 12.
        assertEquals("12", backend.state().getAsJsonArray("matches").get(0).getAsJsonObject()
                .getAsJsonArray("grouping").get(1).getAsJsonObject().get("groupingId").getAsString());
    }

    @Test
    public void aMatchWithoutGroupsShowsItsDetail() {
        // deepCopy keeps the new match apart from match 1, so removing its grouping leaves match
        // 1's groups as they were.
        JsonObject match = backend.state().getAsJsonArray("matches").get(0).getAsJsonObject().deepCopy();
        match.addProperty("matchId", "9");
        match.remove("grouping");
        backend.state().getAsJsonArray("matches").add(match);
        detail("9", "组别成员(共0组)");
    }

    @Test
    public void aGroupChosenAfterLoadingMoreListsItsFirstPage() {
        for (int i = 1; i <= 11; i++) {  // 12 entries in 幼儿组: two pages of 10
            JsonObject entry = new JsonObject();
            // Ids run 201 to 211 and titles 作品1 to 作品11. The last one added, 作品11, is the one
            // expected on the group's first page.
            entry.addProperty("participantId", String.valueOf(200 + i));
            entry.addProperty("userId", "5");
            entry.addProperty("matchId", "1");
            entry.addProperty("groupingId", "11");
            entry.addProperty("participantTitle", "作品" + i);
            backend.state().getAsJsonArray("participants").add(entry);
        }
        GameDetailActivity detail = detail("1", "舞蹈天鹅湖");  // scrolled down to the oldest: page 2 loaded
        android.support.v7.widget.RecyclerView list = detail.findViewById(R.id.goods_detial_rl_recyclerview);
        // Scrolling back to the top before switching groups means the wait below proves that
        // choosing a group starts again at page 1 rather than keeping the page reached by
        // scrolling.
        list.scrollToPosition(0);
        advance(50);
        GridView groups = all(detail.getWindow().getDecorView(), GridView.class).get(0);
        groups.performItemClick(groups.getChildAt(1), 1, 1);  // 幼儿组
        settle();
        until(() -> GamesTabTest.scroll(list) && hasText(detail, "作品11"));  // its newest entry, on page 1
    }

    @Test
    public void joiningChecksTheMatchAndOpensTheRecorder() {
        GameDetailActivity detail = detail("1", "舞蹈天鹅湖");
        RecommendCustomDialog dialog = join(detail, 0);
        // The dialog's grid has no 全部 place. Place 0 is grouping 11, the id the recorder intent
        // carries below, and its content shows the age range.
        assertEquals("3-6岁", dialog.getContent().getText().toString());
        dialog.getUpdate().performClick();
        // The recorder starts only after the checkMatch request has been made and the dialog has
        // closed.
        until(() -> backend.requests().contains("/app/match/checkMatch") && !dialog.isShowing());
        Intent record = shadowOf(detail).getNextStartedActivity();
        assertEquals(RecordVideoActivity.class.getName(), record.getComponent().getClassName());
        assertEquals("1", record.getStringExtra("VIDEO_MATCHID"));
        assertEquals("11", record.getStringExtra("VIDEO_GROUPINGID"));
        assertTrue(((MusicBean) record.getSerializableExtra("MusicBean")).getLocalPath().endsWith("music.mp3"));
    }

    @Test
    public void loggedOutJoinOpensLogin() {
        GameDetailActivity detail = detail("1", "舞蹈天鹅湖");
        detail.findViewById(R.id.goods_detial_add).performClick();
        until(() -> true);
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void joiningIsRefusedWithoutAGroupWhenFullOrEnteredAndWhenTheMatchIsOver() {
        JsonObject entry = new JsonObject();  // someone fills 少年组 (1 place)
        entry.addProperty("participantId", "104");
        entry.addProperty("userId", "5");
        entry.addProperty("matchId", "1");
        // Entry 104 takes the single place of grouping 12.
        entry.addProperty("groupingId", "12");
        backend.state().getAsJsonArray("participants").add(entry);
        GameDetailActivity detail = detail("1", "舞蹈天鹅湖");
        UserUtils.getInstance().saveUid("1");
        detail.findViewById(R.id.goods_detial_add).performClick();
        RecommendCustomDialog dialog = groupDialog();
        // With no group picked yet, confirming only shows a toast.
        dialog.getUpdate().performClick();
        assertEquals("请选择参赛的小组", ShadowToast.getTextOfLatestToast());

        GridView grid = dialog.getDialogGridView();
        // Place 1 is grouping 12, which entry 104 already fills.
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        dialog.getUpdate().performClick();
        until(() -> "该组别人数已满".equals(ShadowToast.getTextOfLatestToast()));

        // This entry object is the one added to the participants array, so editing it here changes
        // the state that the next check reads.
        entry.addProperty("userId", "1");  // that entry is mine: one entry per match
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        dialog.getUpdate().performClick();
        until(() -> "您已参加过该赛事".equals(ShadowToast.getTextOfLatestToast()));
        // A refused join keeps the dialog open and starts no activity.
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(detail).getNextStartedActivity());

        // Match 2 is over. Its join button is disabled, so this refusal needs no click.
        GameDetailActivity over = detail("2", "小星星");
        assertFalse(over.findViewById(R.id.goods_detial_add).isEnabled());
    }
}
