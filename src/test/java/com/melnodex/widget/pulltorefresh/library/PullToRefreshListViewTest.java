/*
 * Drives the pull-to-refresh list with synthetic touch events and direct scroll callbacks. setUp
 * gives it three rows, counts refresh and last-item callbacks in refreshes and loads, and lays it
 * out at 480x800 so the touch code has sizes to work with. drag presses at y=10 and moves down in
 * 20-pixel steps to the target, and release lifts the finger. The tests then check the resulting
 * State and the load-more footer.
 */
package com.melnodex.widget.pulltorefresh.library;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PullToRefreshListViewTest {

    private PullToRefreshListView view;
    private int refreshes;
    /**
     * Counters start at zero for every test because JUnit makes a new instance each time.
     */
    private int loads;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new PullToRefreshListView(activity);
        view.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1,
                new String[] {"a", "b", "c"}));
        view.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh() {
                refreshes++;
            }
        });
        view.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                loads++;
            }
        });
        activity.setContentView(view);
        // The view is measured and laid out by hand so it has its size as soon as setUp returns.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }

    private void drag(float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        // The many small moves let the view follow the pull step by step instead of jumping in one
        // move.
        for (float y = 10; y < toY; y += 20) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        // The loop stops below toY, so this move lands exactly on the target. For toY 600, the
        // loop moves through 10 to 590 and then to 600.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, toY, 0));
    }

    private void release() {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 0, 0));
    }

    @Test
    public void pullPastTheHeaderRefreshesUntilComplete() {
        // A 590-pixel pull goes past the refresh threshold.
        drag(600);
        assertEquals(PullToRefreshBase.State.RELEASE_TO_REFRESH, view.getState());
        release();
        assertEquals(PullToRefreshBase.State.REFRESHING, view.getState());
        assertEquals(1, refreshes);
        // While refreshing, the header stays open, which shows as a negative scrollY.
        assertEquals(true, view.getScrollY() < 0);

        // Completing the refresh returns the state to RESET and scrolls back to 0.
        view.onRefreshComplete();
        assertEquals(PullToRefreshBase.State.RESET, view.getState());
        assertEquals(0, view.getScrollY());
    }

    @Test
    public void shortPullOrDisabledModeDoesNotRefresh() {
        // A 50-pixel pull stays below the threshold, so releasing resets the view without calling
        // onRefresh.
        drag(60);
        assertEquals(PullToRefreshBase.State.PULL_TO_REFRESH, view.getState());
        release();
        assertEquals(PullToRefreshBase.State.RESET, view.getState());

        // With the mode DISABLED, even a 590-pixel pull leaves the state at RESET, and refreshes
        // stays 0 for the whole test.
        view.setMode(PullToRefreshBase.Mode.DISABLED);
        drag(600);
        release();
        assertEquals(PullToRefreshBase.State.RESET, view.getState());
        assertEquals(0, refreshes);
    }

    @Test
    public void reachingTheEndLoadsMoreOnlyWhileEnabledInBothMode() {
        ListView list = view.getRefreshableView();
        // With load-more not yet enabled, an idle scroll does not call the last-item listener.
        view.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        assertEquals(0, loads);

        // Enabling load-more adds one footer view to the list.
        view.setLoadMoreEnabled(true);
        assertEquals(1, list.getFooterViewsCount());
        // First item 0, 4 visible out of 4 in total puts the last item in view. The idle state
        // that follows calls the listener once.
        view.onScroll(list, 0, 4, 4);
        view.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        assertEquals(1, loads);

        // After switching to PULL_FROM_START, the same idle state no longer loads more.
        view.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        view.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        assertEquals(1, loads);

        // The footer count stays at 1 after this status change.
        view.setLoadMoreStatus(false, true);
        assertEquals(1, list.getFooterViewsCount());
    }
}
