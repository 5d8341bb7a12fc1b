package com.quaratra.demeanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Helpers of the shop tests: the main screen's cart tab, list rows, texts and the stand-in's records. */
@Config(qualifiers = "w400dp-h3000dp")
public abstract class ShopTest extends AppTest {

    /** MainActivity (as the splash opens it) with the cart tab shown. */
    protected MainActivity cartTab() {
        // Built without the launcher intent. The cart tab is found by its label, so if the label
        // changes, no tab is clicked and the current tab stays shown.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup tabs = main.findViewById(R.id.main_tab_bar);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if ("购物车".equals(((TextView) tabs.getChildAt(i)).getText().toString())) tabs.getChildAt(i).performClick();
        }
        show();
        return main;
    }

    /** Waits for the network, then lays the screen out (frames are paused otherwise). */
    protected static void show() {
        // The first settle lets pending requests answer. The 300 ms of frames lays the screen out.
        // The second settle answers requests that the layout started.
        settle();
        advance(300);
        settle();
        advance(100);
    }

    /** The row views of a list, in order (laid out only). */
    protected static List<View> rows(RecyclerView list) {
        List<View> rows = new ArrayList<>();
        // Two positions past the item count are also tried, so rows shifted by a header or footer
        // are still reached. Positions without a laid-out holder give null and are skipped.
        for (int i = 0; i < list.getAdapter().getItemCount() + 2; i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForLayoutPosition(i);
            if (holder != null) rows.add(holder.itemView);
        }
        return rows;
    }

    /** The first row (of a list inside v) whose texts contain text. */
    protected static View row(View v, String text) {
        // The match is a substring of the row's joined texts. Inside a matching row, a nested
        // list's matching row is returned in place of the outer row.
        if (v instanceof RecyclerView) {
            for (View row : rows((RecyclerView) v)) {
                if (texts(row).contains(text)) {
                    View inner = row(row, text);
                    return inner != null ? inner : row;
                }
            }
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = row(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The text view under v that shows exactly text. */
    protected static View label(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = label(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** All shown texts under v, joined by "|". */
    protected static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        // Hidden and gone views are skipped along with their children, so texts() and assertShows
        // see only what is shown.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
        }
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    protected static void click(Activity a, int id) {
        click(a.getWindow().getDecorView(), id);
    }

    protected static void click(View v, int id) {
        View target = v.findViewById(id);
        assertNotNull("view " + v.getResources().getResourceEntryName(id), target);
        target.performClick();
        // Without the 20 ms frame, a second click straight after this one would be dropped.
        advance(20);   // ButterKnife takes one click per frame
    }

    protected JsonArray records(String key) {
        return backend.state().has(key) ? backend.state().getAsJsonArray(key) : new JsonArray();
    }

    /** The records of key whose field is value. */
    protected List<JsonObject> records(String key, String field, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : records(key)) {
            // Records without the field are skipped. Values are compared as strings, so a number 1
            // matches "1".
            if (e.getAsJsonObject().has(field) && e.getAsJsonObject().get(field).getAsString().equals(value)) {
                found.add(e.getAsJsonObject());
            }
        }
        return found;
    }

    protected static void assertShows(View v, String text) {
        assertTrue("shows " + text + " in " + texts(v), texts(v).contains(text));
    }

    protected static void assertCount(int expected, List<?> list) {
        assertEquals(list.toString(), expected, list.size());
    }
}
