/*
 * Shows a goods item's comments in pages of 20, with pull-to-refresh and load-more. The goods id
 * comes from the intent. Each request sends the offset held in the offset field, and onSuccess
 * either replaces or appends rows and then stores the offset the server returned. The progress
 * view covers the loading, empty, no-network and failure states, and its retry callbacks start
 * again from requestInitialData.
 */
package com.welrolio.movies.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.melnodex.utils.AppUtils;
import com.melnodex.widget.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener;
import com.melnodex.widget.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.melnodex.widget.pulltorefresh.library.PullToRefreshListView;
import com.welrolio.movies.R;
import com.welrolio.movies.adapter.AllCommentListAdapter;
import com.welrolio.movies.core.ApiRequestListener;
import com.welrolio.movies.core.AppApi;
import com.welrolio.movies.core.AppApi.Action;
import com.welrolio.movies.entity.Comment;
import com.welrolio.movies.entity.CommentList;
import com.welrolio.movies.utils.ConstantValues;
import com.welrolio.movies.views.ProgressBarView;
import com.welrolio.movies.views.ProgressBarView.ProgressBarViewClickListener;

import java.util.ArrayList;
import java.util.List;

public class CommentContentListActivity extends BaseActivity implements
		View.OnClickListener, OnLastItemVisibleListener, OnRefreshListener<ListView>,
		ApiRequestListener, ProgressBarViewClickListener {

	private TextView backButton;
	private PullToRefreshListView listView;
	private AllCommentListAdapter commentAdapter;
	private ProgressBarView progressView;
	private String goodsId;
	private List<Comment> comments = new ArrayList<Comment>();
	/**
	 * Holds, as text, the offset the server last returned; "0" means start from the first page.
	 */
	private String offset = "0";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.comment_content_list_layout);
		backButton = (TextView) findViewById(R.id.common_back);
		listView = (PullToRefreshListView) findViewById(R.id.listview);
		progressView = (ProgressBarView) findViewById(R.id.progressbarview);

		commentAdapter = new AllCommentListAdapter(this);
		listView.setAdapter(commentAdapter);
		listView.setOnRefreshListener((OnRefreshListener<ListView>) this);
		progressView.setClickListener(this);
		backButton.setOnClickListener(this);
		listView.setOnLastItemVisibleListener((OnLastItemVisibleListener) this);
		requestInitialData();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.common_back:
			finish();
			break;

		default:
			break;
		}

	}

	@Override
	public final void onLastItemVisible() {
		// Sends the stored offset, so the next page follows the last one received.
		requestComments(goodsId);
	}

	@Override
	public final void onRefresh() {
		// Resetting to "0" makes the next reply replace the adapter contents instead of appending
		// to them.
		offset = "0";
		comments.clear();
		requestComments(goodsId);

	}

	@Override
	public void onSuccess(Action action, Object obj) {
		if (progressView.getVisibility() == View.VISIBLE) {
			progressView.reset();
		}
		switch (action) {
		case GOODS_COMMNET_LIST_JSON:
			listView.onRefreshComplete();
			if (obj instanceof CommentList) {
				CommentList list = (CommentList) obj;
				if (list != null) {
					if (list.getItems().size() > 0) {
						// Rows are replaced when the local offset is "0" or the server's offset is
						// "0" or "20". For example, a first page returning "20" replaces the rows,
						// while a later page returning "40" is appended.
						if (("0".equals(offset)) || ("0".equals(list.getOffset())
								|| ("20".equals(list.getOffset())))) {
							commentAdapter.setComments(list.getItems(), list);
						} else {
							commentAdapter.appendComments(list.getItems());
						}
						String countString = list.getCount();
						String offsetString = list.getOffset();
						try {
							// Load-more stays on while the total count exceeds the returned
							// offset. Count 45 with offset 40 enables it, while count 45 with
							// offset 60 disables it. A non-numeric value skips both this step and
							// the offset update.
							if (Integer.parseInt(countString) > Integer
									.parseInt(offsetString)) {
								listView.setLoadMoreEnabled(true);
							} else {
								listView.setLoadMoreEnabled(false);
							}
							offset = offsetString;
						} catch (Exception e) {

						}
					} else{
						// An empty page shows the empty view, even when it answers a load-more
						// request.
						progressView.showEmpty("暂无评价", "随便逛逛");
					}
				} else{
					progressView.showEmpty("暂无数据", "随便逛逛");
				}
			} else{
				progressView.showEmpty("暂无数据", "随便逛逛");
			}
			break;
		default:
			break;
		}

	}

	@Override
	public void onError(Action action, Object object) {
		if (progressView.getVisibility() == View.VISIBLE) {
			progressView.reset();
		}
		switch (action) {
		case GOODS_COMMNET_LIST_JSON:
			listView.onRefreshComplete();
			listView.onRefreshComplete();
			progressView.showFailure(getString(R.string.my_order_empty), "点击重试");
			break;
		default:
			break;
		}
	}

	private void requestInitialData() {
		progressView.showLoading("");
		if (!AppUtils.isNetworkAvailable(this)) {
			progressView
					.showNoNetwork("网络连接失败，点击重试", "点击重试");
			return;
		}
		// Without a goods_id extra, no request is made and the loading view stays on screen.
		if (getIntent() != null && getIntent().getStringExtra("goods_id") != null) {
			goodsId = getIntent().getStringExtra("goods_id");
			requestComments(goodsId);
		}

	}

	private void requestComments(String id) {
		// The page size is fixed at "20", which matches the "20" offset treated as a first page in
		// onSuccess.
		AppApi.getGoodsCommentList(this, this, id, offset, "20");
	}

	@Override
	public void loadFailure() {
		requestInitialData();

	}

	@Override
	public void loadFailureNoNet() {
		requestInitialData();
	}

	@Override
	public void loadDataEmpty() {
		// Stores 1 under ConstantValues.CURJUMP in the static curJump map, then closes this
		// screen.
		ConstantValues.curJump.put(ConstantValues.CURJUMP, 1);
		finish();

	}

}
