package com.melnodex.widget.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.melnodex.R;

/**
 * 可下拉刷新的ListView。打开加载更多后列表底部显示加载中，滚到底部停下时通知OnLastItemVisibleListener；
 * 全部加载完后可在底部显示已加载全部。
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> implements AbsListView.OnScrollListener {

	private OnLastItemVisibleListener lastItemVisibleListener;
	private AbsListView.OnScrollListener scrollListener;
	private ISteepListener steepListener;
	private boolean lastItemVisible;
	private boolean loadMoreEnabled;
	private View loadMoreFooter;
	private View loadAllFooter;

	public PullToRefreshListView(Context context) {
		this(context, null);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		refreshableView.setOnScrollListener(this);
		// The list's own header row, as the pull header was in the list: its rows count from 1.
		refreshableView.addHeaderView(new View(context), null, false);
		loadMoreFooter = LayoutInflater.from(context).inflate(R.layout.footer, refreshableView, false);
		loadAllFooter = LayoutInflater.from(context).inflate(R.layout.footer_load_all, refreshableView, false);
	}

	@Override
	protected ListView createRefreshableView(Context context, AttributeSet attrs) {
		return new ListView(context);
	}

	public final void setAdapter(ListAdapter adapter) {
		refreshableView.setAdapter(adapter);
	}

	public final void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		refreshableView.setOnItemClickListener(listener);
	}

	public final void setOnScrollListener(AbsListView.OnScrollListener listener) {
		this.scrollListener = listener;
	}

	public final void setOnLastItemVisibleListener(OnLastItemVisibleListener listener) {
		this.lastItemVisibleListener = listener;
	}

	public final void setSteepListener(ISteepListener listener) {
		this.steepListener = listener;
	}

	/** 是否还有下一页：有则底部显示加载中，滚到底部时加载更多 */
	public final void setLoadMoreEnabled(boolean enabled) {
		setLoadMoreStatus(enabled, false);
	}

	/**
	 * @param enabled 是否还有下一页
	 * @param allLoaded 是否在底部显示已加载全部
	 */
	public final void setLoadMoreStatus(boolean enabled, boolean allLoaded) {
		loadMoreEnabled = enabled;
		showFooter(loadMoreFooter, enabled);
		showFooter(loadAllFooter, allLoaded);
	}

	private void showFooter(View footer, boolean show) {
		refreshableView.removeFooterView(footer);
		if (show) {
			refreshableView.addFooterView(footer, null, false);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		lastItemVisible = totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount;
		if (scrollListener != null) {
			scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == SCROLL_STATE_IDLE && lastItemVisible && loadMoreEnabled && mode == Mode.BOTH
				&& lastItemVisibleListener != null) {
			lastItemVisibleListener.onLastItemVisible();
		}
		if (scrollListener != null) {
			scrollListener.onScrollStateChanged(view, scrollState);
		}
	}
}
