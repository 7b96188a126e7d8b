/*
 * Turns gesture-detector callbacks into calls on a HorizontalListView, reading and writing that
 * view's fields directly. Down and fling events are handed to the view. A scroll moves the view's
 * target scroll position and asks for a new layout. Long presses and confirmed taps are mapped
 * from touch coordinates to a child index, then to an adapter position, before the item listeners
 * run.
 */
package com.welrolio.movies.views;

import android.view.GestureDetector;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

final class HorizontalListViewGestureListener extends GestureDetector.SimpleOnGestureListener {

	private HorizontalListView hlv;

	/**
	 * Private, so callers go through the package-level constructor below, whose byte argument is
	 * ignored.
	 */
	private HorizontalListViewGestureListener(HorizontalListView hlv) {
		this.hlv = hlv;
	}

	HorizontalListViewGestureListener(HorizontalListView hlv, byte unused) {
		this(hlv);
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return this.hlv.handleDown(e);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

		// Only the horizontal velocity is passed on; both events and the vertical velocity are
		// ignored.
		return this.hlv.handleFling(velocityX);
	}
	/**
	 * 长按
	 */
	@Override
	public void onLongPress(MotionEvent e) {
		// Touch state is reset before the hit test, so it happens whether or not an item is under
		// the finger.
		this.hlv.resetTouchState();

		final int i = this.hlv.getChildIndex((int) e.getX(), (int) e.getY());
		if (i >= 0 && !hlv.touchBlocked)
		{
			final View child = this.hlv.getChildAt(i);
			final AdapterView.OnItemLongClickListener listener = this.hlv.getOnItemLongClickListener();
			if (listener != null)
			{
				// The child index counts from the first visible child, so adding firstVisibleIndex
				// gives the adapter position: child 2 with firstVisibleIndex 10 reports item 12.
				final long posId = this.hlv.adapter.getItemId(i + this.hlv.firstVisibleIndex);
				final boolean callOutput = listener.onItemLongClick(this.hlv, child, i + this.hlv.firstVisibleIndex, posId);
				// Haptic feedback fires only when the listener reports that it handled the long
				// press.
				if (callOutput)
				{
					this.hlv.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
				}
			}
		}

	}

	/**
	 * 滑动
	 */
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		// Parents are told not to intercept before anything else, so the drag stays with this
		// view.
		this.hlv.disallowParentIntercept(true);
		this.hlv.setCurrentScrollState(HorizontalListView.OnScrollStateChangedListener.ScrollState.SCROLL_STATE_TOUCH_SCROLL);
		this.hlv.resetTouchState();
		// The target moves by the truncated distance, while updateEdge gets the rounded one: 2.6
		// adds 2 here but passes 3.
		this.hlv.targetScrollX += (int) distanceX;

		this.hlv.updateEdge(Math.round(distanceX));

		// The layout request lets the new target position take effect, and returning true consumes
		// the scroll.
		this.hlv.requestLayout();
		return true;
	}
	
	/**
	 * 单击
	 */
	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		this.hlv.resetTouchState();
		final AdapterView.OnItemClickListener listener = this.hlv.getOnItemClickListener();
		final int i = this.hlv.getChildIndex((int) e.getX(), (int) e.getY());
		if (i >= 0 && !this.hlv.touchBlocked)
		{
			final View child = this.hlv.getChildAt(i);
			final int postion = i + this.hlv.firstVisibleIndex;
			if (listener != null)
			{
				listener
						.onItemClick(this.hlv, child, postion, this.hlv.adapter.getItemId(postion));
				// Returns true only when an item listener handled the tap.
				return true;
			}

		}
		// Reached when no child was hit, touch is blocked, or no item listener is set; the
		// view-wide click listener then runs unless touch is blocked, and false is returned either
		// way.
		if ((this.hlv.clickListener != null) && (!this.hlv.touchBlocked))
		{
			this.hlv.clickListener.onClick(this.hlv);
		}
		return false;
	}

}
