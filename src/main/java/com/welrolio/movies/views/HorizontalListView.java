/*
 * Shows a ListAdapter's items as a horizontally scrolling row, and does all placement in onLayout.
 * The touch and gesture listeners built in the constructor are given this view, while handleDown
 * and handleFling stop and start the scroller. Each onLayout moves from currentScrollX to
 * targetScrollX, or to the scroller's position during a fling. It drops children that left the
 * view into recycledViews, adds new ones on either side and lays them out edge to edge.
 * handleDataChanged only flags a rebuild that onLayout does while keeping the scroll position;
 * handleDataInvalidated goes back to the start at once.
 */
package com.welrolio.movies.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.LinkedList;
import java.util.Queue;

/**
 * 横向列表: lays its adapter's views out in a row, scrolls and flings them, and recycles the views
 * that leave the row.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

	public interface OnScrollStateChangedListener {
		public enum ScrollState {
			SCROLL_STATE_IDLE, SCROLL_STATE_TOUCH_SCROLL, SCROLL_STATE_FLING
		}

		public void onScrollStateChanged(ScrollState scrollState);
	}

	/**
	 * Views taken off the row are handed back to the adapter one at a time as convertView, without
	 * regard to view type.
	 */
	private final Queue<View> recycledViews = new LinkedList<View>();

	ListAdapter adapter;
	/** Adapter position of the first child. */
	int firstVisibleIndex;
	private int lastVisibleIndex = -1;
	private int currentScrollX;
	int targetScrollX;
	/**
	 * Stays Integer.MAX_VALUE, meaning unknown, until the last adapter item has been laid out.
	 */
	private int maxScrollX = Integer.MAX_VALUE;
	/** Left edge of the first child, relative to currentScrollX. */
	private int displayOffset;
	private boolean dataChanged;
	boolean touchBlocked;
	View.OnClickListener clickListener;
	final GestureDetector gestureDetector;
	private final Scroller scroller;
	private final HorizontalListDataSetObserver dataObserver = new HorizontalListDataSetObserver(this);
	private OnScrollStateChangedListener scrollStateListener;
	private OnScrollStateChangedListener.ScrollState scrollState = OnScrollStateChangedListener.ScrollState.SCROLL_STATE_IDLE;

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context);
		gestureDetector = new GestureDetector(context, new HorizontalListViewGestureListener(this, (byte) 0));
		setOnTouchListener(new HorizontalListTouchListener(this));
	}

	/**
	 * Puts the row back at its start with an unknown scroll limit; removing children and recycled
	 * views is left to the caller.
	 */
	static void resetAdapterState(HorizontalListView view) {
		view.firstVisibleIndex = 0;
		view.lastVisibleIndex = -1;
		view.currentScrollX = 0;
		view.targetScrollX = 0;
		view.displayOffset = 0;
		view.maxScrollX = Integer.MAX_VALUE;
	}

	void clearRecycler() {
		recycledViews.clear();
	}

	final void handleDataChanged() {
		dataChanged = true;
	}

	final void handleDataInvalidated() {
		resetAdapterState(this);
		removeAllViewsInLayout();
	}

	@Override
	public ListAdapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(ListAdapter newAdapter) {
		// The old adapter is unregistered first, so its changes no longer reach this view.
		if (adapter != null) {
			adapter.unregisterDataSetObserver(dataObserver);
		}
		adapter = newAdapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(dataObserver);
		}
		resetAdapterState(this);
		clearRecycler();
		removeAllViewsInLayout();
		requestLayout();
	}

	public void bindAdapter(ListAdapter newAdapter) {
		setAdapter(newAdapter);
	}

	@Override
	public View getSelectedView() {
		return null;
	}

	@Override
	public void setSelection(int position) {
	}

	@Override
	public int getFirstVisiblePosition() {
		return firstVisibleIndex;
	}

	@Override
	public int getLastVisiblePosition() {
		return lastVisibleIndex;
	}

	/** AdapterView refuses click listeners, so the view keeps it for taps beside the items. */
	@Override
	public void setOnClickListener(View.OnClickListener listener) {
		clickListener = listener;
	}

	public void setOnScrollStateChangedListener(OnScrollStateChangedListener listener) {
		scrollStateListener = listener;
	}

	final void setCurrentScrollState(OnScrollStateChangedListener.ScrollState state) {
		// The listener hears only real changes, while the new state is stored every time.
		if (state != scrollState && scrollStateListener != null) {
			scrollStateListener.onScrollStateChanged(state);
		}
		scrollState = state;
	}

	final void disallowParentIntercept(boolean disallow) {
		if (getParent() != null) {
			getParent().requestDisallowInterceptTouchEvent(disallow);
		}
	}

	/** Keeps a drag inside the row: past either end the target stops at the end. */
	final void updateEdge(int distance) {
		// Clamps targetScrollX into 0..maxScrollX: with a limit of 300, 350 becomes 300 and -10
		// becomes 0. An unknown limit only holds the left end.
		if (targetScrollX < 0 || (maxScrollX != Integer.MAX_VALUE && targetScrollX > maxScrollX)) {
			targetScrollX = Math.max(0, Math.min(targetScrollX, maxScrollX));
		}
	}

	/** Index of the child under the point, or -1. */
	final int getChildIndex(int x, int y) {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
				return i;
			}
		}
		return -1;
	}

	final void resetTouchState() {
		disallowParentIntercept(false);
	}

	final boolean handleDown(MotionEvent e) {
		// A tap that stops a fling is not also an item tap.
		touchBlocked = !scroller.isFinished();
		scroller.forceFinished(true);
		setCurrentScrollState(OnScrollStateChangedListener.ScrollState.SCROLL_STATE_IDLE);
		return true;
	}

	final boolean handleFling(float velocityX) {
		// Flings from targetScrollX with the velocity negated, since a finger moving right scrolls
		// back toward 0, within 0 to maxScrollX. requestLayout starts the layout pass that reads
		// the scroller.
		scroller.fling(targetScrollX, 0, (int) -velocityX, 0, 0,
				maxScrollX == Integer.MAX_VALUE ? Integer.MAX_VALUE : maxScrollX, 0, 0);
		setCurrentScrollState(OnScrollStateChangedListener.ScrollState.SCROLL_STATE_FLING);
		requestLayout();
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			// Ending a touch clears the tap block and lets the parent intercept again; the idle
			// state waits while a fling is still running.
			touchBlocked = false;
			resetTouchState();
			if (scroller.isFinished()) {
				setCurrentScrollState(OnScrollStateChangedListener.ScrollState.SCROLL_STATE_IDLE);
			}
		}
		return super.onTouchEvent(event);
	}

	/** Adds the view of the position at index (-1: the end), measured. */
	private View obtainView(int position, int index) {
		// A recycled view, if any, is offered as convertView; poll gives null when the queue is
		// empty.
		View child = adapter.getView(position, recycledViews.poll(), this);
		LayoutParams params = child.getLayoutParams();
		if (params == null) {
			params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		}
		addViewInLayout(child, index, params, true);
		child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
				MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST));
		return child;
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (adapter == null) {
			return;
		}
		if (dataChanged) {
			// The children are rebuilt from position 0 and shifted left by the old scroll, so the
			// same part of the row stays in view.
			int scrollX = currentScrollX;
			resetAdapterState(this);
			removeAllViewsInLayout();
			targetScrollX = scrollX;
			dataChanged = false;
		}
		if (scroller.computeScrollOffset()) {
			// During a fling the scroller's current x replaces the drag target.
			targetScrollX = scroller.getCurrX();
		}
		targetScrollX = Math.max(0, Math.min(targetScrollX, maxScrollX));
		// dx is how far the children move: going from 100 to a target of 160 gives -60, a shift of
		// 60 pixels to the left.
		int dx = currentScrollX - targetScrollX;
		currentScrollX = targetScrollX;

		// Drop the children that left the row on either side.
		while (getChildCount() > 0 && getChildAt(0).getRight() + dx <= 0) {
			View child = getChildAt(0);
			// The next child becomes first, so the row's left edge moves right by this width.
			displayOffset += child.getMeasuredWidth();
			recycledViews.offer(child);
			removeViewInLayout(child);
			firstVisibleIndex++;
		}
		// Children whose left edge would start past the right side are dropped the same way, and
		// lastVisibleIndex follows them.
		while (getChildCount() > 0 && getChildAt(getChildCount() - 1).getLeft() + dx >= getWidth()) {
			View child = getChildAt(getChildCount() - 1);
			recycledViews.offer(child);
			removeViewInLayout(child);
			lastVisibleIndex--;
		}
		if (getChildCount() == 0) {
			// With no children left, the right fill starts again at firstVisibleIndex.
			lastVisibleIndex = firstVisibleIndex - 1;
		}
		displayOffset += dx;

		// Fill the row on the right, then on the left.
		int edge = displayOffset;
		// edge ends at the right edge of the last child.
		for (int i = 0; i < getChildCount(); i++) {
			edge += getChildAt(i).getMeasuredWidth();
		}
		while (edge < getWidth() && lastVisibleIndex + 1 < adapter.getCount()) {
			lastVisibleIndex++;
			edge += obtainView(lastVisibleIndex, -1).getMeasuredWidth();
			if (lastVisibleIndex == adapter.getCount() - 1) {
				// Known once the last item is placed: scroll 0, edge 900 and width 480 give a
				// limit of 420, and a row narrower than the view gives 0.
				maxScrollX = Math.max(0, currentScrollX + edge - getWidth());
			}
		}
		// Children go in at index 0 while a gap remains left of the first one.
		while (displayOffset > 0 && firstVisibleIndex > 0) {
			firstVisibleIndex--;
			displayOffset -= obtainView(firstVisibleIndex, 0).getMeasuredWidth();
		}

		int childLeft = displayOffset;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// Children sit edge to edge from displayOffset, top-aligned at 0.
			child.layout(childLeft, 0, childLeft + child.getMeasuredWidth(), child.getMeasuredHeight());
			childLeft += child.getMeasuredWidth();
		}

		// Another pass is scheduled through HorizontalListLayoutRunnable while the scroller runs;
		// once it stops, a fling state falls back to idle.
		if (!scroller.isFinished()) {
			post(new HorizontalListLayoutRunnable(this));
		} else if (scrollState == OnScrollStateChangedListener.ScrollState.SCROLL_STATE_FLING) {
			setCurrentScrollState(OnScrollStateChangedListener.ScrollState.SCROLL_STATE_IDLE);
		}
	}

	@Override
	protected LayoutParams generateDefaultLayoutParams() {
		// Children without their own parameters fill the height and wrap their width.
		return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
	}
}
