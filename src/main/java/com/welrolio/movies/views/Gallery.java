/*
 * Shows an adapter's items in a row kept centred on the selected one, and moves that row by touch.
 * The gesture detector turns drags into trackMotionScroll calls and flings into
 * GalleryFlingRunnable. After each move, children past the edges go to the recycler, new ones are
 * added, and the child nearest the middle becomes the selection. When a touch ends with no fling
 * running, scrollIntoSlots snaps the selection to the middle. runPendingLayout rebuilds the row
 * from the selected item outwards, taking old views from the recycler before asking the adapter.
 */
package com.welrolio.movies.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * 横向画廊: a row of the adapter's views with the selected one in the middle; it scrolls with the
 * finger, flings, snaps the nearest item to the middle, and a tap selects and clicks an item.
 */
public class Gallery extends AbsSpinner {

	/** 吸附到中间的动画时长 */
	int animationDuration = 400;
	/** The row runs left to right. */
	boolean isRtl = false;
	/**
	 * Adapter position under the last ACTION_DOWN, or INVALID_POSITION when it hit no child; a tap
	 * acts only on a valid position.
	 */
	int downTouchPosition = INVALID_POSITION;
	/**
	 * Set when a scroll reaches the first or last item, and cleared by prepareLayout.
	 */
	boolean shouldStopFling;
	/**
	 * True from a drag or fling until updateGallery runs; meanwhile children are not re-marked as
	 * selected.
	 */
	private boolean suppressSelectionChanged;
	private int spacing;
	private final GalleryFlingRunnable flingRunnable = new GalleryFlingRunnable(this);
	private final GestureDetector gestureDetector;

	public Gallery(Context context, AttributeSet attrs) {
		super(context, attrs);
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				flingRunnable.stop();
				downTouchPosition = pointToPosition((int) e.getX(), (int) e.getY());
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				getParent().requestDisallowInterceptTouchEvent(true);
				suppressSelectionChanged = true;
				// distanceX is the old x minus the new x, so negating it moves the row with the
				// finger.
				trackMotionScroll((int) -distanceX);
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				suppressSelectionChanged = true;
				flingRunnable.fling((int) -velocityX);
				return true;
			}

			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				if (downTouchPosition >= 0) {
					scrollToPosition(downTouchPosition);
					View child = getChildAt(downTouchPosition - firstPosition);
					performItemClick(child, downTouchPosition, adapter.getItemId(downTouchPosition));
					return true;
				}
				return false;
			}
		});
	}

	public void setSpacing(int spacing) {
		this.spacing = spacing;
	}

	/** 每次滚动前: the fling may go on. */
	static void prepareLayout(Gallery gallery) {
		gallery.shouldStopFling = false;
	}

	/** 滚动停下后: selection changes are reported again. */
	static void updateGallery(Gallery gallery) {
		gallery.suppressSelectionChanged = false;
	}

	@Override
	void selectionChanged() {
		if (!suppressSelectionChanged) {
			super.selectionChanged();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean handled = gestureDetector.onTouchEvent(event);
		int action = event.getAction();
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			// A running fling is left to finish; otherwise the selection snaps to the middle.
			if (flingRunnable.scroller.isFinished()) {
				scrollIntoSlots();
			}
		}
		return handled;
	}

	private int pointToPosition(int x, int y) {
		// The search runs from the last child down, so the later child wins where two overlap.
		for (int i = getChildCount() - 1; i >= 0; i--) {
			View child = getChildAt(i);
			if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
				return firstPosition + i;
			}
		}
		return INVALID_POSITION;
	}

	private int getCenterOfGallery() {
		// Middle of the padded area: width 480 with padding 20 left and 40 right gives 420 / 2 +
		// 20 = 230.
		return (getWidth() - getPaddingLeft() - getPaddingRight()) / 2 + getPaddingLeft();
	}

	private static int getCenterOfView(View view) {
		return view.getLeft() + view.getWidth() / 2;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		runPendingLayout();
	}

	/** Lays the row out again around the selected item. */
	void runPendingLayout() {
		// Without an adapter, items or a measured width there is nothing to place, so the row is
		// emptied.
		if (adapter == null || itemCount == 0 || getWidth() == 0) {
			removeAllViewsInLayout();
			return;
		}
		if (dataChanged) {
			dataChanged = false;
			recycler.clearScrap();
			removeAllViewsInLayout();
		}
		if (selectedPosition < 0) {
			setSelectedPositionInt(0);
		}
		// Clamps a selection left past the end of a shrunken adapter: with 5 items, position 7
		// becomes 4.
		if (selectedPosition >= itemCount) {
			setSelectedPositionInt(itemCount - 1);
		}
		// Current children go to the scrap by position, so makeAndAddView can reuse them instead
		// of asking the adapter.
		for (int i = 0; i < getChildCount(); i++) {
			recycler.addScrapView(firstPosition + i, getChildAt(i));
		}
		detachAllViewsFromParent();
		firstPosition = selectedPosition;
		View selected = makeAndAddView(selectedPosition, 0, 0, true);
		// Puts the selected child's centre on the gallery centre before the rest is filled
		// outwards from it.
		int left = getCenterOfGallery() - selected.getMeasuredWidth() / 2;
		selected.offsetLeftAndRight(left - selected.getLeft());
		fillToGalleryLeft();
		fillToGalleryRight();
		recycler.clearScrap();
		selectionChanged();
		invalidate();
	}

	/** Adds the view of the position with its left (or right, when fromLeft is false) edge at x. */
	private View makeAndAddView(int position, int index, int x, boolean fromLeft) {
		View child = recycler.getScrapView(position);
		if (child == null) {
			child = adapter.getView(position, null, this);
		}
		LayoutParams params = child.getLayoutParams();
		if (params == null) {
			params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		}
		addViewInLayout(child, index, params, true);
		// Width is unconstrained and height is at most the gallery's, and the child is then
		// centred vertically: height 200 with a child of 150 gives top 25.
		child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
				MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST));
		int width = child.getMeasuredWidth();
		int left = fromLeft ? x : x - width;
		int top = (getHeight() - child.getMeasuredHeight()) / 2;
		child.layout(left, top, left + width, top + child.getMeasuredHeight());
		return child;
	}

	private void fillToGalleryLeft() {
		View first = getChildAt(0);
		int right = first.getLeft() - spacing;
		// Each new child goes in at index 0 with its right edge at right, until the padded left
		// edge is covered or position 0 is reached.
		while (right > getPaddingLeft() && firstPosition > 0) {
			firstPosition--;
			right = makeAndAddView(firstPosition, 0, right, false).getLeft() - spacing;
		}
	}

	private void fillToGalleryRight() {
		View last = getChildAt(getChildCount() - 1);
		int left = last.getRight() + spacing;
		// This is the position after the last child, since children hold consecutive positions
		// from firstPosition.
		int position = firstPosition + getChildCount();
		while (left < getWidth() - getPaddingRight() && position < itemCount) {
			left = makeAndAddView(position, -1, left, true).getRight() + spacing;
			position++;
		}
	}

	/** Moves the row by deltaX pixels, stopping with the first or last item in the middle. */
	void trackMotionScroll(int deltaX) {
		if (getChildCount() == 0) {
			return;
		}
		boolean toLeft = deltaX < 0;
		int limit = getLimitedMotionScrollAmount(toLeft, deltaX);
		if (limit != deltaX) {
			// Reached an end: the fling stops there.
			GalleryFlingRunnable.forceFinish(flingRunnable);
			shouldStopFling = true;
		}
		for (int i = getChildCount() - 1; i >= 0; i--) {
			getChildAt(i).offsetLeftAndRight(limit);
		}
		// Views that left the row are kept for reuse.
		while (getChildCount() > 1 && getChildAt(0).getRight() < getPaddingLeft()) {
			View child = getChildAt(0);
			recycler.addScrapView(firstPosition, child);
			detachViewFromParent(0);
			firstPosition++;
		}
		// Both drop loops keep at least one child, so the fill steps still have a reference edge.
		// Dropping from the right leaves firstPosition unchanged.
		while (getChildCount() > 1 && getChildAt(getChildCount() - 1).getLeft() > getWidth() - getPaddingRight()) {
			int index = getChildCount() - 1;
			recycler.addScrapView(firstPosition + index, getChildAt(index));
			detachViewFromParent(index);
		}
		fillToGalleryLeft();
		fillToGalleryRight();
		recycler.clearScrap();
		setSelectionToCenterChild();
		invalidate();
	}

	private int getLimitedMotionScrollAmount(boolean toLeft, int deltaX) {
		// Moving left (deltaX < 0) is limited by the last item and moving right by the first. When
		// that item has no child on screen, the move is not limited.
		int edgePosition = toLeft ? itemCount - 1 : 0;
		View edge = getChildAt(edgePosition - firstPosition);
		if (edge == null) {
			return deltaX;
		}
		int distance = getCenterOfGallery() - getCenterOfView(edge);
		if (toLeft) {
			// distance is negative while the last item's centre is right of the middle: a centre
			// of 230 and an item centre of 250 give -20, so a deltaX of -50 is cut to -20.
			return distance >= 0 ? 0 : Math.max(distance, deltaX);
		}
		return distance <= 0 ? 0 : Math.min(distance, deltaX);
	}

	/** The item nearest the middle becomes the selected one. */
	private void setSelectionToCenterChild() {
		int center = getCenterOfGallery();
		int best = selectedPosition;
		int bestDistance = Integer.MAX_VALUE;
		for (int i = 0; i < getChildCount(); i++) {
			int distance = Math.abs(getCenterOfView(getChildAt(i)) - center);
			// The strict comparison keeps the leftmost of two equally near children.
			if (distance < bestDistance) {
				bestDistance = distance;
				best = firstPosition + i;
			}
		}
		if (best != selectedPosition) {
			setSelectedPositionInt(best);
			checkSelectionChanged();
		}
	}

	/** 吸附: moves the selected item into the middle. */
	void scrollIntoSlots() {
		View selected = getChildAt(selectedPosition - firstPosition);
		if (selected == null) {
			return;
		}
		int offset = getCenterOfGallery() - getCenterOfView(selected);
		// When already centred no scroll is needed, so GalleryAutoScrollRunnable is posted to run
		// after this pass.
		if (offset != 0) {
			flingRunnable.smoothScrollBy(offset);
		} else {
			post(new GalleryAutoScrollRunnable(this));
		}
	}

	private void scrollToPosition(int position) {
		View child = getChildAt(position - firstPosition);
		// An item without a child on screen is not scrolled to.
		if (child != null) {
			flingRunnable.smoothScrollBy(getCenterOfGallery() - getCenterOfView(child));
		}
	}
}
