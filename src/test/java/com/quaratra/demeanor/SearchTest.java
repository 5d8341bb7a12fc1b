/*
 * Tests search: opening it from the games tab, the hot searches, keyword results and the saved
 * history. search() opens SearchActivity and waits for the hot searches. searchFor() types a
 * keyword, submits it through the keyboard's search action and builds the result activity from the
 * intent the search page started. Results and rows are found by their visible text through the
 * GamesTabTest helpers. The history in UserUtils is checked as one string of keyword#, entries.
 */
package com.quaratra.demeanor;

import static com.quaratra.demeanor.GamesTabTest.all;
import static com.quaratra.demeanor.GamesTabTest.row;
import static com.quaratra.demeanor.GamesTabTest.text;
import static com.quaratra.demeanor.GamesTabTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.quaratra.demeanor.ui.activity.GameDetailActivity;
import com.quaratra.demeanor.ui.activity.HomeSearchListActivity;
import com.quaratra.demeanor.ui.activity.SearchActivity;
import com.quaratra.demeanor.ui.activity.VideoPlayActivity;
import com.quaratra.demeanor.utils.UserUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class SearchTest extends AppTest {

    private static boolean shows(Activity activity, String text) {
        // True when any TextView under the window shows exactly this text; a partial match does
        // not count.
        return all(activity.getWindow().getDecorView(), TextView.class).stream().anyMatch(t -> text.equals(t.getText().toString()));
    }

    /** The search page with the hot searches loaded. */
    private static SearchActivity search() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)).setup().get();
        // 少儿舞蹈大赛 is among the hot searches, so its appearance marks the list as loaded.
        until(() -> shows(search, "少儿舞蹈大赛"));
        return search;
    }

    /** Types the keyword and presses the keyboard's search key: the result page opens. */
    private static HomeSearchListActivity searchFor(SearchActivity search, String keyword) {
        EditText input = search.findViewById(R.id.search_modify_et);
        input.setText(keyword);
        // onEditorAction with IME_ACTION_SEARCH fires the editor action listener as the keyboard's
        // search key would.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search page only starts the intent; Robolectric does not launch it, so the result
        // activity is built from that intent here.
        Intent intent = shadowOf(search).getNextStartedActivity();
        assertEquals(keyword, intent.getStringExtra("searchTag"));
        return Robolectric.buildActivity(HomeSearchListActivity.class, intent).setup().get();
    }

    @Test
    public void hotSearchesShowAndAKeywordListsMatchingVideosAndMatches() {
        Activity main = GamesTabTest.gamesTab();
        main.findViewById(R.id.iv_game_search).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        SearchActivity search = search();
        RecyclerView hot = search.findViewById(R.id.recyclerView);
        assertEquals("校园歌唱大赛", ((TextView) hot.getChildAt(0).findViewById(R.id.tv_item_info_title)).getText().toString());
        text(hot, "参与人数 2");  // the most entered match first

        HomeSearchListActivity result = searchFor(search, "舞蹈");
        // The keyword is saved to the history as soon as it is submitted.
        assertEquals("舞蹈#,", UserUtils.getInstance().getSearchHistory());
        until(() -> shows(result, "舞蹈天鹅湖") && shows(result, "少儿舞蹈大赛"));
        // Videos and matches whose titles lack 舞蹈 are left out.
        assertTrue(!shows(result, "小星星") && !shows(result, "校园歌唱大赛"));

        // Clicking a video's row starts VideoPlayActivity.
        row(text(result.getWindow().getDecorView(), "舞蹈天鹅湖")).performClick();
        Intent play = shadowOf(result).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        View match = row(text(result.getWindow().getDecorView(), "少儿舞蹈大赛"));
        // On a match row, pay_header_state is what opens GameDetailActivity, with the match id as
        // a string extra.
        match.findViewById(R.id.pay_header_state).performClick();
        Intent detail = shadowOf(result).getNextStartedActivity();
        assertEquals(GameDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("matchId"));
    }

    @Test
    public void emptyKeywordListsEverythingUnsavedAndAHotSearchOpensItsMatch() {
        SearchActivity search = search();
        HomeSearchListActivity result = searchFor(search, "");
        // An empty keyword is not saved; a null or an empty history are both accepted.
        assertEquals("", UserUtils.getInstance().getSearchHistory() == null ? "" : UserUtils.getInstance().getSearchHistory());
        // With no keyword, videos from both matches appear.
        until(() -> shows(result, "舞蹈天鹅湖") && shows(result, "小星星") && shows(result, "天空之城"));

        // The search page still works after starting the result page; its hot search row opens the
        // match.
        row(text(search.getWindow().getDecorView(), "少儿舞蹈大赛")).performClick();
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(GameDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("matchId"));
    }

    @Test
    public void aKeywordInsideAnEarlierOneKeepsBothInTheHistory() {
        SearchActivity search = search();
        searchFor(search, "少儿舞蹈");
        searchFor(search, "舞蹈");
        // The second keyword is contained in the first, yet both are kept, in the order they were
        // searched.
        assertEquals("少儿舞蹈#,舞蹈#,", UserUtils.getInstance().getSearchHistory());
    }
}
