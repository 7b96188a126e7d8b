/*
 * Shows a paged list of orders fetched by AppApi.getOrderList with status "3", 20 per page.
 * onViewCreated requests the first page unless rows are already held. Pull-to-refresh, the
 * no-network retry and activity results set cursor to "0" and call reloadOrders(), while reaching
 * the last row requests the page at the saved cursor. onSuccess reads the refreshing and
 * loadingMore flags to decide whether the reply replaces or extends the rows. Both result
 * callbacks switch the screen between the list and the ProgressBarView's loading, empty and error
 * states.
 */
package com.welrolio.movies.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.melnodex.utils.LogUtils;
import com.melnodex.widget.pulltorefresh.library.PullToRefreshBase;
import com.melnodex.widget.pulltorefresh.library.PullToRefreshListView;
import com.welrolio.movies.R;
import com.welrolio.movies.adapter.PaiedOrderListAdapter;
import com.welrolio.movies.core.ApiRequestListener;
import com.welrolio.movies.core.AppApi;
import com.welrolio.movies.entity.OrderItem;
import com.welrolio.movies.entity.OrdersList;
import com.welrolio.movies.utils.ConstantValues;
import com.welrolio.movies.utils.RecordUtils;
import com.welrolio.movies.views.ProgressBarView;

import java.util.ArrayList;
import java.util.List;

public class PaidOrderUnusedFragment extends BaseFragment implements ApiRequestListener, View.OnClickListener,
		PullToRefreshBase.OnLastItemVisibleListener, PullToRefreshBase.OnRefreshListener<ListView>,
		ProgressBarView.ProgressBarViewClickListener {

	private PullToRefreshListView listView;
	private PaiedOrderListAdapter adapter;
	/**
	 * Offset sent by both reloads and next-page requests. It starts at "0" and is replaced by the
	 * offset in each successful reply.
	 */
	private String cursor = "0";
	private List<OrderItem> orderItems = new ArrayList<OrderItem>();
	private ProgressBarView progressBarView;
	private OrdersList ordersList;
	/**
	 * Order status filter sent with every request from this fragment.
	 */
	private String orderStatus = "3";
	/**
	 * Set by reloadOrders() until the reply arrives, so onSuccess clears the old rows first.
	 */
	private boolean refreshing = false;
	/**
	 * Set while a next-page request is pending, so only one is in flight at a time.
	 */
	private boolean loadingMore = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
		View view = layoutInflater.inflate(R.layout.movies_order_my_paid_list_fragment, viewGroup, false);

		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		listView = (PullToRefreshListView) view.findViewById(R.id.listview);
		progressBarView = (ProgressBarView) view.findViewById(R.id.prog_boxoffice);

		// The adapter survives view recreation, so rows loaded earlier are reattached rather than
		// fetched again.
		if (adapter == null) {
			adapter = new PaiedOrderListAdapter(getActivity());
			adapter.setItems(orderItems);
		}

		listView.setAdapter(adapter);

		listView.setOnRefreshListener((PullToRefreshBase.OnRefreshListener) this);
		listView.setOnLastItemVisibleListener((PullToRefreshBase.OnLastItemVisibleListener) this);
		listView.setOnItemClickListener(new PaidOrderUnusedItemClickListener(this));
		// Held rows are just redrawn. With none, the list is hidden under a loading indicator and
		// the first page is requested.
		if (orderItems.size() > 0) {
			adapter.notifyDataSetChanged();
		} else {
			progressBarView.showLoading(getString(R.string.order_loading_tip));
			progressBarView.setClickListener(this);
			listView.setVisibility(View.INVISIBLE);
			AppApi.getOrderList(getActivity(), this, cursor, orderStatus, "20");
		}
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void onSuccess(AppApi.Action m, Object result) {
		if (progressBarView.getVisibility() == View.VISIBLE) {
			progressBarView.reset();
		}
		listView.onRefreshComplete();
		listView.setVisibility(View.VISIBLE);
		switch (m) {
			case ORDER_ORDERLIST_JSON:
				if (result instanceof OrdersList) {
					ordersList = (OrdersList) result;
					if (ordersList != null) {
						String count = ordersList.getCount();
						cursor = ordersList.getOffset();
						String pagesize = ordersList.getPage_size();
						// The page size is only parsed, not stored, so a non-numeric value throws
						// NumberFormatException.
						Integer.parseInt(pagesize);
						int i_cursor = Integer.parseInt(cursor);
						int i_count = Integer.parseInt(count);
						List<OrderItem> orderitems = ordersList.getOrders();
						// A refresh drops the old rows. A page loaded by onLastItemVisible() is appended to them.
						if (refreshing) {
							adapter.clear();
							refreshing = false;
						} else if (loadingMore) {
							loadingMore = false;
						}

						adapter.addItems(orderitems);
						// more orders remain on the server only while the offset is below the total
						if (i_cursor < i_count) {
							// For example, offset "40" below count "55" keeps load-more on, while
							// offset "55" with count "55" turns it off.
							listView.setLoadMoreEnabled(true);
						} else {
							listView.setLoadMoreEnabled(false);
						}
						// Zero orders from the server show the empty view only if the adapter also
						// has no rows.
						if (i_count == 0) {
							if (adapter != null && adapter.getCount() == 0) {
								listView.setVisibility(View.INVISIBLE);
								progressBarView.setVisibility(View.VISIBLE);
								progressBarView.showEmpty(getActivity().getString(R.string.string_unusedorder_empty),
										getActivity().getString(R.string.paid_btn_to_entertainment));
							}
						}
					}

				}
				break;
			default:
				break;
		}

	}

	@Override
	public void loadFailureNoNet() {
		// Retry from the no-network view, resetting cursor before the reload because
		// reloadOrders() sends cursor.
		cursor = "0";
		reloadOrders();
	}

	@Override
	public void loadFailure() {
	}

	@Override
	public void loadDataEmpty() {
		// Empty-view button: puts 1 under ConstantValues.CURJUMP in curJump, then finishes the
		// host activity.
		ConstantValues.curJump.put(ConstantValues.CURJUMP, 1);
		getActivity().finish();
	}

	@Override
	public void onError(AppApi.Action m, Object result) {
		if (progressBarView.getVisibility() == View.VISIBLE) {
			progressBarView.reset();
		}
		listView.onRefreshComplete();
		// Cleared first, so a failed next-page request does not block the next one.
		loadingMore = false;
		switch (m) {
			case ORDER_ORDERLIST_JSON:

				// Loaded rows stay and the error is only logged. Without rows, an error view with
				// a reload button takes the list's place.
				if (orderItems != null && orderItems.size() != 0) {
					LogUtils.logError("PaidOrderUnusedFragment");
					loadingMore = false;
					refreshing = false;
				} else {
					listView.setVisibility(View.INVISIBLE);
					progressBarView.setVisibility(View.VISIBLE);
					progressBarView.showNoNetwork("\u8ba2\u5355\u83b7\u53d6\u5931\u8d25", getString(R.string.string_reload_network));
				}
				break;
			case NETWORK_FAILED:
				// A network failure always swaps the list for the network-error view.
				listView.setVisibility(View.INVISIBLE);
				progressBarView.setVisibility(View.VISIBLE);
				progressBarView.showNoNetwork(getActivity().getString(R.string.string_neterror),
						getActivity().getString(R.string.string_reload_network));
				break;
			default:
				break;
		}

	}

	@Override
	public final void onLastItemVisible() {
		// Requests the page after the current cursor, unless one is already pending. The flag is
		// set first, so the response is appended.
		if (loadingMore) {
			return;
		}
		loadingMore = true;
		AppApi.getOrderList(getActivity(), this, cursor, orderStatus, "20");
		listView.setLoadMoreEnabled(true);
	}

	@Override
	public final void onRefresh() {

		// Must be reset before reloadOrders(), which requests the page at cursor.
		cursor = "0";
		reloadOrders();

	}

	/**
	 * Sends the current cursor, so each caller sets it to "0" first; otherwise a reload would
	 * start mid-list. Load-more stays off until onSuccess compares the returned offset with the
	 * count.
	 */
	private void reloadOrders() {
		refreshing = true;
		AppApi.getOrderList(getActivity(), this, cursor, orderStatus, "20");
		listView.setVisibility(View.VISIBLE);
		listView.setLoadMoreEnabled(false);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Result code 1 under request code 0 or 1 reloads from the start, and other pairs are
		// ignored.
		if (requestCode == 0 && resultCode == 1) {
			cursor = "0";
			reloadOrders();
		} else if (requestCode == 1 && resultCode == 1) {
			cursor = "0";
			reloadOrders();
		}
	}

	@Override
	public final String getLogTag() {
		return "M_My_Payment_List_Unspend";
	}

	@Override
	public void onPause() {
		// Page timing uses getLogTag() for both the start in onResume and the end here.
		RecordUtils.onPageEnd(getLogTag());
		RecordUtils.onPause(getActivity());
		super.onPause();
	}

	@Override
	public void onResume() {
		RecordUtils.onPageStart(getLogTag());
		RecordUtils.onResume(getActivity());
		super.onResume();
	}
}
