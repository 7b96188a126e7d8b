/*
 * A ListView with a pull-down header and a stretchable footer. Touch moves grow the header's
 * visible height or the footer's bottom margin. On release, resetHeaderHeight or resetFooterHeight
 * starts a 400 ms Scroller animation, and computeScroll applies each frame to whichever part
 * scrollTarget names. The list registers itself as its own scroll listener and forwards events to
 * the caller's listener, which also gets onXScroll when it implements OnXScrollListener.
 */
package com.alipay.android.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import com.alipay.android.app.util.ResUtils;

import unnamed.ListLayoutListener;

public class CustomListView extends ListView implements OnScrollListener {
	/**
	 * -1 means no touch is being tracked; onTouchEvent seeds it from the first event it sees.
	 */
	private float lastY = -1f;
	private Scroller scroller;
	private OnScrollListener scrollListener;
	private CustomListViewHeader header;
	private RelativeLayout headerContent;
	private CustomListViewFooter footer;
	private boolean enablePullRefresh = true;
	private boolean refreshing = false;
	/**
	 * Cached from onScroll and compared with the last visible position to tell when the end of the
	 * list is on screen.
	 */
	private int totalItemCount;
	/**
	 * A value of 0 makes computeScroll animate the header height, and 1 makes it animate the
	 * footer margin.
	 */
	private int scrollTarget;
	private int refreshHeight;
	private boolean footerAdded = false;

	public CustomListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initWithContext(context);
	}

	public CustomListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initWithContext(context);
	}

	public static int setRefreshHeight(CustomListView view, int refreshHeight) {
		view.refreshHeight = refreshHeight;
		return refreshHeight;
	}

	public static RelativeLayout getHeaderContent(CustomListView view) {
		return view.headerContent;
	}

	private void initWithContext(Context context) {
		scroller = new Scroller(context, new DecelerateInterpolator());

		// Calls super directly because the override below only stores the caller's listener.
		super.setOnScrollListener(this);

		header = new CustomListViewHeader(context);
		headerContent = (RelativeLayout) header.findViewById(ResUtils.getId("xlistview_header_content"));
		header.findViewById(ResUtils.getId("xlistview_header_time"));
		addHeaderView(header);

		footer = new CustomListViewFooter(context);

		header.getViewTreeObserver().addOnGlobalLayoutListener(new ListLayoutListener(this));
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			if (scrollTarget == 0) {
				header.setVisibleHeight(scroller.getCurrY());
			} else {
				footer.setBottomMargin(scroller.getCurrY());
			}
			postInvalidate();
			notifyXScroll();
		}
		super.computeScroll();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		this.totalItemCount = totalItemCount;
		if (scrollListener != null) {
			scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollListener != null) {
			scrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (lastY == -1) {
			lastY = ev.getRawY();
		}
		
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			final float deltaY = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			if (getFirstVisiblePosition() == 0
					&& (header.getVisibleHeight() > 0 || deltaY > 0)) {
				// Dividing by 1.8 damps the pull: a 90 px finger move adds 50 px of header.
				float headerHeight = deltaY / 1.8f;
				header.setVisibleHeight((int) headerHeight + header.getVisibleHeight());
				if (enablePullRefresh && !refreshing) {
					if (header.getVisibleHeight() > refreshHeight) {
						header.setState(1); // ready
					} else {
						header.setState(0); // normal
					}
				}
				setSelection(0); // scroll to top each time
				notifyXScroll();
			} else if (getLastVisiblePosition() == totalItemCount - 1
					&& (footer.getBottomMargin() > 0 || deltaY < 0)) {
				// deltaY is negative when dragging up, so negating it makes the margin grow.
				float footerHeight = -deltaY / 1.8f;
				int bottomMargin = (int)footerHeight + footer.getBottomMargin();
				footer.setBottomMargin(bottomMargin);
			}
			break;
		default:
			// Any action other than down or move, such as up or cancel, ends the gesture.
			lastY = -1; // reset

			if (getFirstVisiblePosition() == 0) {
				// invoke refresh
				if (enablePullRefresh && header.getVisibleHeight() > refreshHeight) {
					// A release beyond refreshHeight enters the refreshing state before the header
					// is animated back.
					refreshing = true;
					header.setState(2); // refreshing
				}
				resetHeaderHeight();
			} else if(getLastVisiblePosition() == totalItemCount - 1){
				resetFooterHeight();
			}
			break;
		}
		return super.onTouchEvent(ev);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// Adds the footer once, before the adapter is attached, so repeated setAdapter calls do
		// not stack footers.
		if (footerAdded == false) {
			footerAdded = true;
			addFooterView(footer);
		}
		super.setAdapter(adapter);
	}

	private void resetHeaderHeight() {
		int height = header.getVisibleHeight();
		if (height == 0)
			return;
		// while refreshing, a header not taller than the refresh height stays put
		if (refreshing && height <= refreshHeight)
			return;
		// 此处决定刷新视图距离顶部的距离
		if (refreshing && height > refreshHeight) {
			height = refreshHeight;
		} else {
			height = 0;
		}
		scrollTarget = 0;
		// Example: while refreshing, a 150 px header with refreshHeight 100 animates by -50 and
		// rests at 100; otherwise the header collapses to 0.
		scroller.startScroll(0, header.getVisibleHeight(), 0, height - header.getVisibleHeight(), 400);
		invalidate();
	}

	private void resetFooterHeight() {
		int height = footer.getBottomMargin();
		// A zero or negative margin needs no animation.
		if (height <= 0) return;
		scrollTarget = 1;
		scroller.startScroll(0, footer.getBottomMargin(),0, -height, 400);
		invalidate();	
	}

	@Override
	public void setOnScrollListener(OnScrollListener l) {
		// Stored rather than passed to super, so the list keeps receiving its own callbacks and
		// forwards them from onScroll and onScrollStateChanged.
		scrollListener = l;
	}

	private void notifyXScroll() {
		if (scrollListener instanceof CustomListView.OnXScrollListener) {
			((CustomListView.OnXScrollListener) scrollListener).onXScroll();
		}
	}

	public abstract interface OnXScrollListener
	  extends AbsListView.OnScrollListener
	{
	  public abstract void onXScroll();
	}
}
