/*
 * Checks MainActivity's tab bar and the fragments it puts in main_container, first on a fresh
 * start and then after the activity is rebuilt from saved state. A fragment counts as a tab's page
 * when its id is main_container, and as shown when it is also visible.
 */
package com.quaratra.demeanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MainActivityTest extends AppTest {

    /** The tab bar shows the joined tabs in page order; each tab, clicked, shows its fragment and hides the rest. */
    @Test
    public void eachTabOpensItsFragment() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        LinearLayout bar = main.findViewById(R.id.main_tab_bar);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < bar.getChildCount(); i++) titles.add(((TextView) bar.getChildAt(i)).getText().toString());
        assertEquals(Arrays.asList("首页", "视频", "赛事", "购物车", "我的", "柚币商城"), titles);
        // Clicking from the last tab back to the first visits every tab; after each click exactly
        // one container fragment may be visible.
        for (int i = bar.getChildCount() - 1; i >= 0; i--) {
            bar.getChildAt(i).performClick();
            settle();
            assertTrue(bar.getChildAt(i).isSelected());
            int shown = 0;
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                shown += f.getId() == R.id.main_container && f.isVisible() ? 1 : 0;
            }
            assertEquals("one tab shows at a time", 1, shown);
        }
    }

    @Test
    public void aRecreatedActivityKeepsOneFragmentPerOpenedTab() {
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        Bundle state = new Bundle();
        // Saves state and takes the activity down to destroy, as the system does before recreating
        // it; the second controller is set up from that same bundle.
        first.saveInstanceState(state).pause().stop().destroy();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup(state);
        settle();
        int added = 0, shown = 0;
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            // Only the first tab was opened before saving, so a restore that also added a fresh
            // first-tab fragment would count two here.
            added += f != null && f.getId() == R.id.main_container ? 1 : 0;
            shown += f != null && f.getId() == R.id.main_container && f.isVisible() ? 1 : 0;
        }
        assertEquals("only 首页 was opened", 1, added);
        assertEquals(1, shown);
    }
}
