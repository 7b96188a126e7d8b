/*
 * Shows the user's messages in a pull-to-refresh list, paged 20 at a time by a string offset that
 * each list reply updates, and lets the user select rows in an edit mode and delete them with one
 * request. A ProgressBarView overlays the list for loading, empty, no-network and maintenance
 * states, and while it is visible edit mode cannot be entered. Listener objects built with this
 * activity are attached for item clicks, refresh, load-more and retry. Replies arrive in onSuccess
 * and onError keyed by action; list replies either replace or append adapter items depending on
 * the offset.
 */
package com.welrolio.movies.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnodex.utils.ShowMessage;
import com.melnodex.utils.ShowProgressDialog;
import com.melnodex.widget.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener;
import com.melnodex.widget.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.melnodex.widget.pulltorefresh.library.PullToRefreshListView;
import com.welrolio.movies.R;
import com.welrolio.movies.adapter.MessageListAdapter;
import com.welrolio.movies.core.ApiRequestListener;
import com.welrolio.movies.core.AppApi;
import com.welrolio.movies.core.AppApi.Action;
import com.welrolio.movies.core.ResponseErrorMessage;
import com.welrolio.movies.entity.LetterList;
import com.welrolio.movies.entity.LetterListInfo;
import com.welrolio.movies.entity.Response;
import com.welrolio.movies.utils.RecordUtils;
import com.welrolio.movies.views.ProgressBarView;
import com.welrolio.movies.views.ProgressBarView.ProgressBarViewClickListener;

public class MessageCenterActivity extends BaseActivity implements
		OnClickListener, ApiRequestListener {
	private TextView titleView;
	private ImageView backView;
	private ImageView editView;
	private TextView cancelView;
	private RelativeLayout deleteBar;
	private PullToRefreshListView listView;
	MessageListAdapter adapter;
	ProgressBarView progressView;
	/**
	 * Paging cursor sent with each list request; "0" marks a first page, and each list reply
	 * overwrites it when the reply's count and offset both parse as integers.
	 */
	String offset = "0";

	private OnItemClickListener itemClickListener = new MessageItemClickListener(
			this);
	private OnRefreshListener<ListView> refreshListener = new MessageCenterRefreshListener(
			this);

	private OnLastItemVisibleListener lastItemListener = new MessageCenterLoadMoreListener(
			this);

	private ProgressBarViewClickListener retryListener = new MessageCenterEmptyViewListener(
			this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_message_center);

		RecordUtils.onEvent(this, "my_msg_center");

		titleView = (TextView) findViewById(R.id.title_textview);
		backView = (ImageView) findViewById(R.id.back_imageview);
		editView = (ImageView) findViewById(R.id.edit_imageview_right);
		cancelView = (TextView) findViewById(R.id.cancel_textview);
		listView = (PullToRefreshListView) findViewById(R.id.message_listview);

		adapter = new MessageListAdapter(this);

		listView.setAdapter(adapter);

		listView.setOnItemClickListener(itemClickListener);
		listView.setOnRefreshListener(refreshListener);
		listView.setOnLastItemVisibleListener(lastItemListener);
		deleteBar = (RelativeLayout) findViewById(R.id.delete_bar);

		progressView = (ProgressBarView) findViewById(R.id.progress_view);
		progressView.setClickListener(retryListener);
		progressView.showLoading(getString(R.string.loading));

		titleView.setText("消息中心");
		backView.setVisibility(View.VISIBLE);
		backView.setImageResource(R.drawable.icon_back);

		editView.setVisibility(View.VISIBLE);
		cancelView.setText("取消");
		cancelView.setTextColor(getResources()
				.getColor(R.color.color_3785dfff));

		editView.setImageResource(R.drawable.selector_bar_edit);
		backView.setOnClickListener(this);
		editView.setOnClickListener(this);

		cancelView.setOnClickListener(this);

		deleteBar.setOnClickListener(this);

		loadMessages();
	
	}

	private void toggleEditMode() {
		// Leaving edit mode always works; entering is refused while the progress view is visible,
		// so a loading, empty or error overlay cannot be switched into editing.
		if (adapter.editMode) {
			cancelView.setVisibility(View.GONE);
			editView.setVisibility(View.VISIBLE);

			setEditState(View.GONE);

		} else {
			if (progressView.getVisibility() != View.VISIBLE) {
				cancelView.setVisibility(View.VISIBLE);
				editView.setVisibility(View.GONE);
				setEditState(View.VISIBLE);

			}

		}
	}

	/**
	 * Keeps adapter.editMode, the rows' edit controls and the delete bar in step; any value other
	 * than VISIBLE turns edit mode off, and the value itself is applied to the delete bar.
	 */
	private void setEditState(int visible) {
		if (visible == View.VISIBLE) {
			adapter.editMode = true;
			adapter.setAllVisibility(View.VISIBLE);
		} else {
			adapter.editMode = false;
			adapter.setAllVisibility(View.GONE);
		}
		deleteBar.setVisibility(visible);
	}

	// loadMore 为 false 时从第一页开始加载
	void requestMessages(boolean loadMore) {
		// Resetting to "0" makes onSuccess treat the reply as a first page and replace the items
		// instead of appending.
		if (!loadMore) {
			offset = "0";
		}
		AppApi.getLetterList(this, this, mSession.getUserId(), offset, "20");
	}

	private void loadMessages() {
		// Uses the current offset without resetting it, so a retry repeats the last requested page
		// while the overlay shows loading.
		progressView.setVisibility(View.VISIBLE);
		progressView.showLoading(getString(R.string.loading));
		AppApi.getLetterList(this, this, mSession.getUserId(), offset, "20");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		RecordUtils.onPageEnd("MessageCenterActivity");
		RecordUtils.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		RecordUtils.onPageStart("MessageCenterActivity");
		RecordUtils.onResume(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_imageview:
			RecordUtils.onEvent(this, "my_msg_center_back");
			finish();
			break;
		case R.id.edit_imageview_right:
			RecordUtils.onEvent(this, "my_msg_center_edit");
			toggleEditMode();
			break;
		case R.id.cancel_textview:
			RecordUtils.onEvent(this, "my_msg_center_edit");
			toggleEditMode();
			break;
		case R.id.delete_bar:
			RecordUtils.onEvent(this, "my_msg_center_delete");
			deleteMessage();
			break;
		case R.id.btn_try_again:
			RecordUtils.onEvent(this, "my_msg_nonet_refresh");
			loadMessages();
			break;
		}
	}

	private void deleteMessage() {
		// Without a selection only a prompt is shown and no request is sent.
		if (adapter.selectedList == null || adapter.selectedList.size() == 0) {
			ShowMessage.show(this, "请选择消息");
			return;
		}

		String ids = "";
		String type = "";
		// Builds parallel comma-joined strings: for selected rows with id 5 and type 1, then id 9
		// and type 2, ids becomes "5,9" and type "1,2", so position i in each refers to the same
		// message.
		for (int i = 0; i < adapter.selectedList.size(); i++) {

			LetterList letterList = adapter.selectedList.get(i);
			if (i == 0) {
				ids = letterList.getId();
				type = letterList.getType();
			} else {
				ids += "," + letterList.getId();
				type += "," + letterList.getType();
			}
		}
		// The blocking dialog is dismissed by both onSuccess and onError for DEL_LETTER_JSON.
		ShowProgressDialog.show(this, "处理中,请稍候");
		AppApi.deleteLetter(this, this, mSession.getUserId(), ids,
				type);
	}

	@Override
	public void onError(Action action, Object object) {
		// For list errors the refresh spinner is stopped and the overlay reset first. A structured
		// error with code "3003" switches to the no-network view and returns before any toast;
		// otherwise its message, or a generic text when empty, is shown. A plain object is matched
		// by its string: "3003" shows no-network, "3001" the maintenance text, anything else
		// nothing.
		switch (action) {
		case GET_LETTER_LIST_JSON:
			listView.onRefreshComplete();
			if (progressView.getVisibility() == View.VISIBLE) {
				progressView.reset();
			}
			if (object instanceof ResponseErrorMessage) {
				ResponseErrorMessage message = (ResponseErrorMessage) object;

				if ("3003".equals(message.getCode())) {

					progressView.setVisibility(View.VISIBLE);
					progressView.showNoNetwork(
							getString(R.string.error_no_network),
							getString(R.string.tip_check_network));

					return;
				}
				if ("".equals(message.getMessage())) {
					ShowMessage.show(this, "获取数据失败");
				} else {
					ShowMessage.show(this, message.getMessage());
				}
			} else {
				if (null != object && ("3003").equals(object.toString())) {

					progressView.setVisibility(View.VISIBLE);
					progressView.showNoNetwork(
							getString(R.string.error_no_network),
							getString(R.string.tip_check_network));

				}else if (null != object && ("3001").equals(object.toString())) {

					progressView.setVisibility(View.VISIBLE);
					progressView.showNoNetwork(
							getString(R.string.tip_maintenance),
							getString(R.string.tip_check_network));

				}
			}
			break;
		case DEL_LETTER_JSON:
			ShowProgressDialog.dismiss();
			if (object instanceof ResponseErrorMessage) {
				ResponseErrorMessage message = (ResponseErrorMessage) object;
				if ("".equals(message.getMessage())) {
					ShowMessage.show(this, "操作失败");
				} else {
					ShowMessage.show(this, message.getMessage());
				}
			}
			break;
		}

	}

	@Override
	public void onSuccess(Action action, Object object) {
		// Any success clears a visible overlay before the action is examined.
		if (progressView.getVisibility() == View.VISIBLE) {
			progressView.reset();
		}
		switch (action) {
		case GET_LETTER_LIST_JSON:
			listView.onRefreshComplete();
			ShowProgressDialog.dismiss();
			if (object instanceof LetterListInfo) {
				LetterListInfo letterInfo = (LetterListInfo) object;

				// A reply counts as a first page when the request offset was "0" or the reply's
				// offset is "0" or "20"; items are then replaced and unreadCount is read from
				// newcount, falling back to 0 if it does not parse. Otherwise rows are appended: a
				// request sent with offset "20" whose reply reports "40" appends.
				if ("0".equals(offset) || "0".equals(letterInfo.getOffset())
						|| "20".equals(letterInfo.getOffset())) {
					try {
						adapter.unreadCount = Integer.parseInt(letterInfo
								.getNewcount());
					} catch (Exception ex) {
						adapter.unreadCount = 0;
					}
					adapter.setItems(letterInfo.getLetter_list());
				} else {
					adapter.addItems(letterInfo.getLetter_list());
				}
				// An empty adapter hides the list and shows the empty-state overlay in its place.
				if (adapter.getCount() == 0) {
					progressView.showEmpty("暂时没有消息噢", "随便逛逛");
					progressView.setVisibility(View.VISIBLE);
					listView.setVisibility(View.GONE);
				} else {
					listView.setVisibility(View.VISIBLE);
				}

				String count = letterInfo.getCount();
				String offset = letterInfo.getOffset();
				try {
					// Load more stays enabled while count exceeds the reply's offset: count 45
					// with offset 40 enables it, 40 with 40 disables it. If either string fails to
					// parse, the flag and the stored cursor both stay as they were.
					int mcount = Integer.parseInt(count);
					int moffset = Integer.parseInt(offset);
					listView.setLoadMoreEnabled(mcount > moffset);
					// The local offset shadows the field, so this.offset is needed to store the
					// cursor.
					this.offset = offset;
				} catch (Exception ex) {
				}

			}
			break;
		case DEL_LETTER_JSON:
			ShowProgressDialog.dismiss();
			if (object instanceof Response) {
				Response response = (Response) object;

				// Failure is shown whenever ret is not "10000", using msg when it is not empty. A
				// "10000" reply takes the success path: leave edit mode, then remove the selected rows.
				if (!"10000".equals(response.getRet())) {
					ShowMessage.show(this, "".equals(response.getMsg()) ? "删除失败"
							: response.getMsg());
				} else {
					ShowMessage.show(this, response.getMsg());
					toggleEditMode();
					adapter.removeSelected();

					// Load more is switched off after a delete; the next list reply sets it again
					// from its count and offset.
					listView.setLoadMoreEnabled(false);
					if (adapter.getCount() == 0) {
						progressView.showEmpty("暂时没有消息噢", "随便逛逛");
						progressView.setVisibility(View.VISIBLE);
						listView.setVisibility(View.GONE);
					}
				}
			}
		}

	}
}
