/*
 * Builds tabs from an adapter of Buttons plus a list of titles. It checks that an index set before
 * the titles is selected when the tabs are built, and that building does not call the listener. It
 * also checks that a click selects a tab, deselects the old one and reports the clicked tab's
 * title.
 */
package com.melnodex.widget.scrolltabview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScrollableTabViewTest {

    @Test
    public void clickingATabSelectsItAndReportsItsTitle() {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ScrollableTabView tabs = new ScrollableTabView(activity, null);
        tabs.setAdapter(new TabAdapter() {
            public View getView(int position) {
                return new Button(activity);
            }
        });
        final List<String> selected = new ArrayList<String>();
        tabs.setOnRefreshListener(new onRefreshListener() {
            public void onTabSelect(String tabName) {
                selected.add(tabName);
            }
        });
        // Set before the titles exist, and it still takes effect once setTabTitles builds the
        // tabs.
        tabs.setSelectedIndex(1);
        tabs.setTabTitles(Arrays.asList("今天", "明天", "后天"));
        assertTrue(tabs.getTabViews().get(1).isSelected());
        assertEquals(0, selected.size());

        // Clicking the third tab reports its title, "后天", once. The selection then moves from tab
        // 1 to tab 2.
        tabs.getTabViews().get(2).performClick();
        assertEquals(Arrays.asList("后天"), selected);
        assertTrue(tabs.getTabViews().get(2).isSelected());
        assertFalse(tabs.getTabViews().get(1).isSelected());
    }
}
