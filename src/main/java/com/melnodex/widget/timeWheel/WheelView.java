/*
 * Draws numeric adapter items in fixed-height rows with the current item centred, and moves
 * between items by drag, fling or animated setCurrentItem. Drags and flings both feed pixel deltas
 * into doScroll, which accumulates scrollingOffset and changes currentItem whenever a whole row is
 * crossed. A Scroller supplies the deltas for flings and animations through computeScroll. When
 * movement ends, justify snaps to the nearest row and resets the offset. Changed, scroll and click
 * listeners are notified from these paths.
 */
package com.melnodex.widget.timeWheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.melnodex.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 上下滚动选择数字的滚轮，中间一项为当前项。
 */
public class WheelView extends View {

	/** 显示的项数 */
	private static final int VISIBLE_ITEMS = 5;

	private NumericWheelAdapter adapter;
	private int currentItem;
	/** 当前项相对中间位置的偏移 */
	int scrollingOffset;
	/**
	 * True from the first drag or fling until justify, so start and finish listeners fire once per
	 * gesture.
	 */
	private boolean scrolling;
	/** true时scroller是甩动，false时是setCurrentItem的动画 */
	private boolean flinging;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final int itemHeight;
	private final Drawable centerDrawable;
	private final Scroller scroller;
	/**
	 * The Scroller reports absolute positions starting at 0, so computeScroll takes each delta
	 * against this last reading.
	 */
	private int lastScrollY;
	private final GestureDetector gestureDetector;

	private List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
	private List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();
	private List<OnWheelClickedListener> clickingListeners = new ArrayList<OnWheelClickedListener>();

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = getResources().getDisplayMetrics().density;
		paint.setTextSize(20 * density);
		paint.setTextAlign(Paint.Align.CENTER);
		itemHeight = (int) (40 * density);
		centerDrawable = getResources().getDrawable(R.drawable.wheel_val);
		setBackgroundResource(R.drawable.wheel_bg);
		scroller = new Scroller(context);
		gestureDetector = new GestureDetector(context, new WheelGestureListener());
		// Long press is disabled so a slow, held drag is not taken as a long press.
		gestureDetector.setIsLongpressEnabled(false);
	}

	public final void setAdapter(NumericWheelAdapter adapter) {
		this.adapter = adapter;
		refresh();
	}

	public final void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public final void addScrollingListener(OnWheelScrollListener listener) {
		scrollingListeners.add(listener);
	}

	public final void addClickingListener(OnWheelClickedListener listener) {
		clickingListeners.add(listener);
	}

	public final int getCurrentItem() {
		return currentItem;
	}

	public final void setCurrentItem(int index) {
		setCurrentItem(index, false);
	}

	/**
	 * 设置当前项，超出范围的取最近的一项；animated为true时从原来的位置滚过去。
	 */
	public final void setCurrentItem(int index, boolean animated) {
		if (adapter == null || adapter.getItemsCount() == 0) {
			return;
		}
		// Out-of-range indexes clamp; e.g. with 24 items, index 30 selects 23.
		index = Math.max(0, Math.min(index, adapter.getItemsCount() - 1));
		if (index == currentItem) {
			return;
		}
		if (animated) {
			// 当前项立即改变，画面从原来的位置滚过去
			scrollingOffset = (index - currentItem) * itemHeight;
			// With flinging false, computeScroll subtracts deltas instead of passing them to
			// doScroll, so the current item doesn't move a second time.
			flinging = false;
			lastScrollY = 0;
			scroller.startScroll(0, 0, 0, scrollingOffset);
		}
		currentItem = index;
		for (OnWheelChangedListener listener : changingListeners) {
			listener.onChanged();
		}
		invalidate();
	}

	/** 重新绘制，换了数据后调用 */
	public final void refresh() {
		// Keeps currentItem in range after the adapter shrinks; an empty adapter gives 0.
		if (adapter != null && currentItem >= adapter.getItemsCount()) {
			currentItem = Math.max(0, adapter.getItemsCount() - 1);
		}
		requestLayout();
		invalidate();
	}

	/** 按移动距离滚动，越过整项就换当前项，到两端为止 */
	final void doScroll(int delta) {
		scrollingOffset += delta;
		// Integer division truncates toward zero, so only whole rows count; e.g. itemHeight 40,
		// currentItem 5, offset 90 gives 2 rows, target 3 and 10 left over.
		int items = scrollingOffset / itemHeight;
		int target = Math.max(0, Math.min(currentItem - items, adapter.getItemsCount() - 1));
		int moved = currentItem - target;
		// Only the rows actually moved are removed, so when the target clamps at an end the excess
		// stays in the offset for the cap below.
		scrollingOffset -= moved * itemHeight;
		// 两端之外最多拉出半项
		if (target == 0 && scrollingOffset > itemHeight / 2) {
			scrollingOffset = itemHeight / 2;
		} else if (target == adapter.getItemsCount() - 1 && scrollingOffset < -itemHeight / 2) {
			scrollingOffset = -itemHeight / 2;
		}
		// setCurrentItem without animation leaves scrollingOffset alone, so the leftover stays on
		// screen.
		if (moved != 0) {
			setCurrentItem(target, false);
		} else {
			invalidate();
		}
	}

	/** 松手后对齐到最近的一项，滚动结束 */
	private void justify() {
		// Beyond half a row, the move to the neighbour is completed by scrolling the rest of the
		// row; e.g. offset 25 of 40 scrolls 15 more and selects the item above. Otherwise the
		// wheel snaps back.
		if (Math.abs(scrollingOffset) > itemHeight / 2) {
			doScroll(scrollingOffset > 0 ? itemHeight - scrollingOffset : -itemHeight - scrollingOffset);
		}
		// After doScroll the offset is already 0 unless clamped at an end, so this also pulls back
		// any overshoot past an end.
		scrollingOffset = 0;
		if (scrolling) {
			scrolling = false;
			for (OnWheelScrollListener listener : scrollingListeners) {
				listener.onScrollingFinished();
			}
		}
		invalidate();
	}

	private void startScrolling() {
		if (!scrolling) {
			scrolling = true;
			for (OnWheelScrollListener listener : scrollingListeners) {
				listener.onScrollingStarted();
			}
		}
	}

	@Override
	public void computeScroll() {
		// Each frame reads the scroller's new y; justify runs on the frame that finishes it, and
		// later calls do nothing because computeScrollOffset then returns false.
		if (scroller.computeScrollOffset()) {
			int delta = scroller.getCurrY() - lastScrollY;
			lastScrollY = scroller.getCurrY();
			if (flinging) {
				doScroll(delta);
			} else {
				// Animation mode only unwinds the offset that setCurrentItem set; the item has
				// already changed.
				scrollingOffset -= delta;
			}
			if (scroller.isFinished()) {
				justify();
			} else {
				postInvalidate();
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Preferred size is two rows wide and five rows tall; resolveSize lets the parent's spec
		// override it.
		setMeasuredDimension(resolveSize(itemHeight * 2, widthMeasureSpec),
				resolveSize(itemHeight * VISIBLE_ITEMS, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int center = getHeight() / 2;
		centerDrawable.setBounds(0, center - itemHeight / 2, getWidth(), center + itemHeight / 2);
		centerDrawable.draw(canvas);
		if (adapter == null) {
			return;
		}
		// Ascent is negative, so subtracting half of ascent plus descent lowers the baseline until
		// the text is vertically centred on the row.
		float baseline = center + scrollingOffset - (paint.ascent() + paint.descent()) / 2;
		// Runs one row past the five visible on each side, from -3 to 3, so rows partly shifted in
		// by the offset are drawn.
		for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
			int index = currentItem + i;
			if (index >= 0 && index < adapter.getItemsCount()) {
				paint.setColor(i == 0 ? 0xFF000000 : 0xFF888888);
				canvas.drawText(adapter.getItemText(index), getWidth() / 2f, baseline + i * itemHeight, paint);
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (adapter == null || !isEnabled()) {
			return true;
		}
		gestureDetector.onTouchEvent(event);
		// The detector runs first, so a fling started by this UP has already started the scroller;
		// a plain release snaps at once, while a fling snaps when it ends in computeScroll.
		if (event.getAction() == MotionEvent.ACTION_UP && scroller.isFinished()) {
			justify();
		}
		return true;
	}

	private final class WheelGestureListener extends GestureDetector.SimpleOnGestureListener {

		@Override
		public boolean onDown(MotionEvent e) {
			// A new touch stops any fling or animation, so the finger takes over from the current
			// offset.
			scroller.forceFinished(true);
			return true;
		}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
			startScrolling();
			// distanceY is old minus new y, so it is negated: dragging down gives a positive delta
			// and moves toward lower items.
			doScroll((int) -distanceY);
			return true;
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			startScrolling();
			flinging = true;
			lastScrollY = 0;
			// Positions start at 0 and the limits are huge, so in practice only doScroll's
			// clamping at the ends stops a fling.
			scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
			invalidate();
			return true;
		}

		@Override
		public boolean onSingleTapUp(MotionEvent e) {
			// Rows from the centre, rounded; e.g. height 200, itemHeight 40, tap at y 170 gives
			// round(1.75) = 2, so currentItem + 2.
			int item = currentItem + Math.round((e.getY() - getHeight() / 2f) / itemHeight);
			// Taps on the current row or outside the items are ignored; listeners learn the item,
			// but the wheel itself does not move.
			if (item != currentItem && item >= 0 && item < adapter.getItemsCount()) {
				for (OnWheelClickedListener listener : clickingListeners) {
					listener.onItemClicked(WheelView.this, item);
				}
			}
			return true;
		}
	}
}
