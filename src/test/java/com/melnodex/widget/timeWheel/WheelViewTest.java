/*
 * Drives WheelView with raw touch events on a numeric adapter, recording the changed, scrolling
 * and click callbacks in events in order. wheel() lays it out 200 wide with an unspecified height,
 * so the wheel chooses its own height. The tests treat a fifth of that height as one item.
 */
package com.melnodex.widget.timeWheel;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WheelViewTest {

    /**
     * A fresh list for each test, since JUnit makes a new instance per test.
     */
    private final List<String> events = new ArrayList<String>();

    private WheelView wheel() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WheelView wheel = new WheelView(activity, null);
        // Values are formatted with "%02d", and the last test shows that the current item ranges
        // from 0 to 23.
        wheel.setAdapter(new NumericWheelAdapter(activity, 23, "%02d"));
        wheel.addChangingListener(new OnWheelChangedListener() {
            public void onChanged() {
                events.add("changed");
            }
        });
        wheel.addScrollingListener(new OnWheelScrollListener() {
            public void onScrollingStarted() {
                events.add("started");
            }

            public void onScrollingFinished() {
                events.add("finished");
            }
        });
        wheel.addClickingListener(new OnWheelClickedListener() {
            public void onItemClicked(WheelView w, int itemIndex) {
                events.add("clicked " + itemIndex);
            }
        });
        wheel.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        wheel.layout(0, 0, 200, wheel.getMeasuredHeight());
        return wheel;
    }

    private static void touch(View view, int action, float y, long time) {
        // onTouchEvent is called directly, bypassing dispatch. The down time is 0, and the time
        // passed in sets each event's timestamp.
        view.onTouchEvent(MotionEvent.obtain(0, time, action, 100, y, 0));
    }

    @Test
    public void draggingUpTwoItemsSelectsTheValueTwoFurtherOn() {
        WheelView wheel = wheel();
        int item = wheel.getMeasuredHeight() / 5;
        long t = SystemClock.uptimeMillis();
        touch(wheel, MotionEvent.ACTION_DOWN, 300, t);
        // Steps of 10 pixels spaced 200 ms apart, plus a 500 ms hold before lifting, keep the
        // gesture slow. Dragging up by two item heights from item 0 lands on item 2.
        for (int dy = 10; dy <= 2 * item; dy += 10) {
            t += 200;
            touch(wheel, MotionEvent.ACTION_MOVE, 300 - dy, t);
        }
        t += 500;
        touch(wheel, MotionEvent.ACTION_MOVE, 300 - 2 * item, t);
        touch(wheel, MotionEvent.ACTION_UP, 300 - 2 * item, t + 500);

        assertEquals(2, wheel.getCurrentItem());
        assertEquals("started", events.get(0));
        assertEquals("finished", events.get(events.size() - 1));
        // Exactly two callbacks fall between started and finished.
        assertEquals(4, events.size());
    }

    @Test
    public void tapBelowTheMiddleClicksTheNextItemAndValuesStayInRange() {
        WheelView wheel = wheel();
        int item = wheel.getMeasuredHeight() / 5;
        long t = SystemClock.uptimeMillis();
        // A tap one item height below the middle reports a click on index 1, the item after the
        // current item 0.
        touch(wheel, MotionEvent.ACTION_DOWN, wheel.getMeasuredHeight() / 2 + item, t);
        touch(wheel, MotionEvent.ACTION_UP, wheel.getMeasuredHeight() / 2 + item, t + 50);
        assertEquals("[clicked 1]", events.toString());

        // Values outside the range are clamped: 99 becomes 23 and -5 becomes 0.
        wheel.setCurrentItem(99, true);
        assertEquals(23, wheel.getCurrentItem());
        wheel.setCurrentItem(-5);
        assertEquals(0, wheel.getCurrentItem());
    }
}
