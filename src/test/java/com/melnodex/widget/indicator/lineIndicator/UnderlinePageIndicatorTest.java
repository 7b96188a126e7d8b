/*
 * Links two TextView labels to a two-page ViewPager through UnderlinePageIndicator. It checks that
 * the selected text colour follows the current page in both directions: a page change recolours
 * the labels, and clicking a label switches the page.
 */
package com.melnodex.widget.indicator.lineIndicator;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class UnderlinePageIndicatorTest {

    @Test
    public void labelsFollowThePagerAndSwitchIt() {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        // A minimal adapter where each page view is also its own key object.
        pager.setAdapter(new PagerAdapter() {
            public int getCount() {
                return 2;
            }

            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(activity);
                container.addView(page);
                return page;
            }

            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        TextView showing = new TextView(activity);
        TextView upcoming = new TextView(activity);
        UnderlinePageIndicator indicator = new UnderlinePageIndicator(activity, null);
        indicator.setSelectedTextColor(0xFF0000FF);
        indicator.setUnselectedTextColor(0xFF888888);
        // Label order matches page order, so the first label stands for page 0.
        indicator.setLabels(Arrays.asList(showing, upcoming));
        indicator.setViewPager(pager);
        // Right after setViewPager, page 0's label already shows the selected colour.
        assertEquals(0xFF0000FF, showing.getCurrentTextColor());
        assertEquals(0xFF888888, upcoming.getCurrentTextColor());

        // Without smooth scrolling, the page change reaches the indicator before the next assert.
        pager.setCurrentItem(1, false);
        assertEquals(0xFF888888, showing.getCurrentTextColor());
        assertEquals(0xFF0000FF, upcoming.getCurrentTextColor());

        // Clicking a label selects its page, and the colours move back with it.
        showing.performClick();
        assertEquals(0, pager.getCurrentItem());
        assertEquals(0xFF0000FF, showing.getCurrentTextColor());
    }
}
