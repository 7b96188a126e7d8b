/*
 * Shows the user's unpaid orders as a paged pull-to-refresh list and lets the user delete an order
 * or reopen it for payment. loadOrders requests 20 orders starting at offset. onSuccess appends
 * the page, stores the server's offset for the next request, and sets hasMore by comparing that
 * offset with the total count. Reaching the last row loads the next page. Pull-to-refresh, the
 * no-network retry and a return from payment all restart at offset "0", which makes onSuccess
 * clear the adapter first. After each non-empty page, a message is posted to handler one second
 * later; onDestroy and onRefresh remove pending ones.
 */
package com.welrolio.movies.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.melnodex.utils.LogUtils;
import com.melnodex.utils.ShowMessage;
import com.melnodex.widget.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener;
import com.melnodex.widget.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.melnodex.widget.pulltorefresh.library.PullToRefreshListView;
import com.welrolio.movies.R;
import com.welrolio.movies.adapter.UnpaiedOrderListNewAdapter;
import com.welrolio.movies.adapter.UnpaiedOrderListNewAdapter.DelCallBack;
import com.welrolio.movies.adapter.UnpaiedOrderListNewAdapter.ToGetMoiveOrderBack;
import com.welrolio.movies.core.ApiRequestListener;
import com.welrolio.movies.core.AppApi;
import com.welrolio.movies.core.AppApi.Action;
import com.welrolio.movies.core.ResponseErrorMessage;
import com.welrolio.movies.entity.OrderItem;
import com.welrolio.movies.entity.OrdersList;
import com.welrolio.movies.entity.movie.MoiveOrderPay;
import com.welrolio.movies.entity.movie.OrderDetail;
import com.welrolio.movies.utils.ConstantValues;
import com.welrolio.movies.utils.RecordUtils;
import com.welrolio.movies.views.ProgressBarView;
import com.welrolio.movies.views.ProgressBarView.ProgressBarViewClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**************************************************************************
 * 未支付电影订单列表页面
 **************************************************************************/
public class UnpaiedOrderListActivity extends BaseActivity implements View.OnClickListener, OnLastItemVisibleListener,
		OnRefreshListener<ListView>, DelCallBack, ToGetMoiveOrderBack,
		ApiRequestListener, ProgressBarViewClickListener {

	private TextView titleView; // 标题
	private ImageView backButton; // 返回按钮
	private ImageView actionImage;
	private PullToRefreshListView listView;// 界面列表
	private ProgressBarView progressBar;
	/**
	 * Wraps orderItems. onActivityResult replaces both with fresh instances together, so they must
	 * be swapped as a pair.
	 */
	UnpaiedOrderListNewAdapter adapter;
	Context context;
	private OrderDetail orderDetail;
	/**
	 * Sent as the paging offset. "0" marks a first page, which onSuccess uses to clear existing
	 * rows. After each page it is replaced by the offset the server returns.
	 */
	private String offset = "0"; // 偏移量
	/**
	 * Order status filter passed with every list request; it stays "1" here.
	 */
	private String status = "1";
	List<OrderItem> orderItems = new ArrayList<OrderItem>();// 获取的订单Item
	private List<OrderItem> fetchedOrders = new ArrayList<OrderItem>();
	private OrdersList ordersList;
	private String tradeNo;// 取消订单需要
	private String orderType;// 取消订单需要
	/**
	 * Adapter index of the order awaiting deletion. delOrder sets it, and the cancel success
	 * branch uses it.
	 */
	private int position;
	/**
	 * Becomes false once the server's offset reaches its count; loadOrders then turns load-more
	 * off instead of sending a request.
	 */
	private boolean hasMore = true;
	/**
	 * Chooses whether loadOrders shows the full-screen progress view. It is cleared after any
	 * success and by pull-to-refresh.
	 */
	private boolean showLoading = true;
	/**
	 * True while a list request is in flight, so onLastItemVisible does not start a second one.
	 */
	private boolean loadingOrders = false;
	/**
	 * What code the handler's delayed message uses; removeLoadMessages cancels pending messages by
	 * this id.
	 */
	final static int HANDLER_MESSAGE_ID = 1;

	final Handler handler = new UnpaidCountdownHandler(this);

	/**
	 * Requests the page at the current offset with a page size of "20". When no pages remain, it
	 * only disables load-more.
	 */
	private void loadOrders() {

		if (showLoading) {
			progressBar.setVisibility(View.VISIBLE);
		} else {
			progressBar.setVisibility(View.GONE);
		}

		if (hasMore) {
			loadingOrders = true;
			AppApi.getOrderList(this, this, offset, status, "20");
		} else {
			listView.setLoadMoreEnabled(false);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.top_title_back_btn:
			finish();
			break;
		case R.id.order_detail_to_refund:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_order_list);
		context = this;
		titleView = (TextView) findViewById(R.id.top_title_text);
		backButton = (ImageView) findViewById(R.id.top_title_back_btn);
		actionImage = (ImageView) findViewById(R.id.top_title_action_btn);
		listView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		progressBar = (ProgressBarView) findViewById(R.id.progress_bar_view);
		progressBar.findViewById(R.id.order_detail_to_refund);
		titleView.setText("待付款订单");
		titleView.setTextColor(getResources().getColor(R.color.top_title_text));
		backButton.setVisibility(View.VISIBLE);
		actionImage.setVisibility(View.GONE);

		progressBar.showLoading(getString(R.string.loading_text));
		progressBar.setClickListener(this);
		// The list stays hidden behind the loading view until a list request succeeds.
		listView.setVisibility(View.INVISIBLE);
		backButton.setImageResource(R.drawable.selector_top_back);

		// This activity is passed as two of the adapter's arguments; it implements both
		// DelCallBack and ToGetMoiveOrderBack.
		adapter = new UnpaiedOrderListNewAdapter(this, orderItems, this, this);
		listView.setAdapter(adapter);

		backButton.setOnClickListener(this);
		listView.setOnRefreshListener((OnRefreshListener<ListView>) this);
		listView.setOnLastItemVisibleListener((OnLastItemVisibleListener) this);
		loadOrders();
	}

	private void removeLoadMessages() {
		handler.removeMessages(HANDLER_MESSAGE_ID);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops any pending delayed message so it is not delivered after the activity is
		// destroyed.
		removeLoadMessages();
	}

	@Override
	public void onError(Action action, Object data) {
		// Cancel and detail requests never set loadingOrders, so only other failures clear it.
		// Without this reset, a failed page request would keep onLastItemVisible from loading
		// again.
		if (action != Action.ORDER_CANCEL_ORDER_JSON && action != Action.MOVIE_GET_FILM_ORDER_DETAIL_JSON) {
			loadingOrders = false;
		}
		switch (action) {
		case ORDER_ORDERLIST_JSON:
		    if (data instanceof ResponseErrorMessage) {
                // Server code 530 shows the empty state with a reload prompt; any other server
                // error shows the failure view.
                if (((ResponseErrorMessage) data).getCode() == 530) {
                	listView.setVisibility(View.INVISIBLE);
    				progressBar.setVisibility(View.VISIBLE);
                    progressBar.showEmpty(getString(R.string.order_not_exist_text),getString(R.string.reload_data_text));
                } else {
                	listView.setVisibility(View.INVISIBLE);
    				progressBar.setVisibility(View.VISIBLE);
                    progressBar.showFailure("订单获取失败",getString(R.string.networ_error_text));
                }
            } else {
            	listView.setVisibility(View.INVISIBLE);
				progressBar.setVisibility(View.VISIBLE);
                progressBar.showFailure("订单获取失败",getString(R.string.networ_error_text));
            }
            break;
		case ORDER_CANCEL_ORDER_JSON:
			// A failed delete only shows a message and leaves the list unchanged.
			ShowMessage.show(mContext, "对不起，订单删除失败");
			break;
		case MOVIE_GET_FILM_ORDER_DETAIL_JSON:
			listView.setVisibility(View.INVISIBLE);
			progressBar.setVisibility(View.VISIBLE);
			progressBar.showFailure("订单获取失败", context.getString(R.string.networ_error_text));
			break;
		case NETWORK_FAILED:
			listView.setVisibility(View.INVISIBLE);
			progressBar.setVisibility(View.VISIBLE);
			progressBar.showFailure(context.getString(R.string.loading_net_error_text), context.getString(R.string.networ_error_text));
			break;
		default:
			listView.setVisibility(View.INVISIBLE);
			progressBar.setVisibility(View.VISIBLE);
			progressBar.showFailure("订单获取失败", getString(R.string.networ_error_text));
			break;
		}
	};

	@Override
	public void onSuccess(Action action, Object data) {
		// These steps run for every action, before the switch. An offset of "0" means the reply is
		// a first page, so earlier rows are cleared before it is appended.
		progressBar.setVisibility(View.GONE);
		if ("0".equals(offset)) {
			adapter.clearOrders();
		}
		showLoading = false;
		listView.onRefreshComplete();
		switch (action) {
		case ORDER_ORDERLIST_JSON:
			loadingOrders = false;
			listView.setVisibility(View.VISIBLE);
			listView.onRefreshComplete();
			if (data instanceof OrdersList) {
				listView.setLoadMoreEnabled(false);
				listView.onRefreshComplete();
				ordersList = (OrdersList) data;
				if (ordersList == null || "".equals(ordersList)) {
					listView.setVisibility(View.GONE);
					progressBar.setVisibility(View.VISIBLE);
					progressBar.showEmpty(getString(R.string.order_not_exist_text),getString(R.string.reload_data_text));
					return;
				}
				String str = ordersList.getOffset();
				// This local offset shadows the field; the field is updated below from the same
				// string.
				int offset = 0;
				if (str != null && !"".equals(str)) {
					offset = Integer.valueOf(str);
				}
				String strCount = ordersList.getCount();
				int count = 0;
				if (strCount != null && !"".equals(strCount)) {
					count = Integer.valueOf(strCount);
				}

				// Example: offset "40" with count "35" ends paging, while offset "20" with count
				// "35" keeps it going. A missing or empty value counts as 0, so if both are
				// missing, paging ends.
				if (offset >= count) {
					hasMore = false;
				} else {
					hasMore = true;
				}
				listView.setLoadMoreEnabled(hasMore);
				fetchedOrders = ordersList.getOrders();
				// The server's offset string becomes the next request's offset unchanged.
				this.offset = ordersList.getOffset();
				if (fetchedOrders == null || fetchedOrders.size() <= 0) {
					listView.onRefreshComplete();
					// An empty page shows the empty state only when nothing is listed at all, so
					// an empty later page keeps the rows already loaded.
					if (adapter.getCount() == 0) {
						listView.setVisibility(View.GONE);
						progressBar.setVisibility(View.VISIBLE);
						progressBar.showEmpty(getString(R.string.order_not_exist_text),getString(R.string.reload_data_text));
					}
				} else {
					adapter.addOrders(fetchedOrders);
					listView.onRefreshComplete();
					if (orderItems != null && orderItems.size() >= 0
							&& fetchedOrders != null && fetchedOrders.size() > 0) {
						// Posted one second after rows are added; removeLoadMessages cancels it on
						// refresh and on destroy.
						Message message = this.handler.obtainMessage(HANDLER_MESSAGE_ID);
						handler.sendMessageDelayed(message, 1000);
					}
					listView.onRefreshComplete();
				}
			}
			break;
		case ORDER_CANCEL_ORDER_JSON:
			listView.setClickable(true);
			// Removes the row at the index delOrder stored, then shows the empty state if no rows
			// remain.
			if (adapter.getCount() >= position) {
				adapter.removeOrder(position);
			}
			if (adapter.getCount() == 0) {
				listView.setVisibility(View.GONE);
				progressBar.setVisibility(View.VISIBLE);
				progressBar.showEmpty(getString(R.string.order_not_exist_text),getString(R.string.reload_data_text));
			}
			break;
		case MOVIE_GET_FILM_ORDER_DETAIL_JSON:
			if (data instanceof OrderDetail) {
				orderDetail = (OrderDetail) data;
				if (orderDetail != null) {
					// Builds the payment summary from the detail's trade number, film, cinema,
					// schedule, seats and total fee. Film, cinema and section must be non-null
					// here.
					MoiveOrderPay orderPay = new MoiveOrderPay(orderDetail.getTrade_no(), 
							orderDetail.getFilm().getFilmName(), 
							orderDetail.getCinema().getCinemaName(), 
							orderDetail.getSchedule(), orderDetail.getSection().getSeats(), orderDetail.getTotal_fee());
					orderPay.setExpire_time(orderDetail.getExpire_time());
					orderPay.setService_time(orderDetail.getService_time());
					// A non-empty youhuiquan list forces is_coupon to 1; otherwise the detail's
					// own flag is copied.
					if (orderDetail.getYouhuiquan() != null && orderDetail.getYouhuiquan().size() > 0) {
						orderPay.setIs_coupon(1);
					} else {
						orderPay.setIs_coupon(orderDetail.getIs_coupon());
					}
					Intent intent = new Intent(this, SubmitMovieOrderActivity.class);
					intent.putExtra("check_buy_extra", orderPay);
					intent.putExtra("fr", "unpaidOrder");
					// Request code 555 links the payment screen's return to the reload in
					// onActivityResult.
					startActivityForResult(intent, 555);
				} else {
					ShowMessage.show(context, "订单数据为空");
				}
			}
			break;
		default:
			listView.setVisibility(View.INVISIBLE);
			progressBar.setVisibility(View.VISIBLE);
			progressBar.showFailure("订单获取失败", getString(R.string.networ_error_text));
			break;
		}
	};

	@Override
	public final void onLastItemVisible() {
		// Guards against overlapping requests when the last row is reported visible again while a
		// page is still loading.
		if (hasMore && !loadingOrders) {
			loadOrders();
		}
	}

	@Override
	public void delOrder(int position, String tradeNo, String otype) {
		this.position = position;
		this.tradeNo = tradeNo;
		this.orderType = otype;
		LogUtils.logError("--- btn  --" + tradeNo);
		AlertDialog.Builder dialog = new AlertDialog.Builder(context);
		dialog.setTitle("删除");
		dialog.setMessage("确定要删除该订单吗?");
		dialog.setPositiveButton("确定", new UnpaidDeleteClickListener(this));
		dialog.setNegativeButton("取消", new DeleteCancelListener());
		dialog.create().show();

	}

	/**
	 * Sends the cancel request for the order last passed to delOrder, using the session's uid.
	 */
	protected final void cancelOrder() {
		LogUtils.logError("cancel_order" + tradeNo);
		String uid = mSession.getUid();
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("uid", uid);
		params.put("trade_no", tradeNo);
		params.put("otype", orderType);
		AppApi.cancelOrder(this, this, params);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Reports the page end and the pause under the page name M_My_Unpay_List, matching the
		// start calls in onResume.
		RecordUtils.onPageEnd("M_My_Unpay_List");
		RecordUtils.onPause(context);
	}

	@Override
	protected void onResume() {
		super.onResume();
		RecordUtils.onPageStart("M_My_Unpay_List");
		RecordUtils.onResume(context);
	}

	@Override
	public void getOrder(String tradeNo) {
		String uid = mSession.getUid();
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("source", "200");
		params.put("uid", uid);
		params.put("trade_no", tradeNo);

		AppApi.getMovieFilmOrderDetail(this, this, params);
	}

	@Override
	public final void onRefresh() {
		// Restarts from the first page without the full-screen progress view, removing pending
		// delayed messages first.
		this.hasMore = true;
		this.offset = "0";
		this.showLoading = false;
		if (adapter != null) {
			removeLoadMessages();
		}
		loadOrders();
	}

	@Override
	public void loadDataEmpty() {
		// Puts 1 under ConstantValues.CURJUMP in the curJump map, then closes the screen.
		ConstantValues.curJump.put(ConstantValues.CURJUMP, 1);
		finish();
	}

	@Override
	public void loadFailure() {

	}

	@Override
	public void loadFailureNoNet() {
		// Retry from the failure view: shows loading again and restarts at offset "0", so the
		// reload replaces the list.
		progressBar.showLoading(getString(R.string.loading_text));
		hasMore = true;
		offset = "0";
		showLoading = true;
		loadOrders();
	}

	/***
	 * 去支付后的返回
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// resultCode is ignored. Any return from the payment screen reloads from scratch with a
		// new list and adapter.
		switch (requestCode) {
		case 555:
			hasMore = true;
			this.offset = "0";
			showLoading = true;
			orderItems = new ArrayList<OrderItem>();
			adapter = new UnpaiedOrderListNewAdapter(this, orderItems, this, this);
			listView.setAdapter(adapter);
			loadOrders();
			break;
		}
	}
}
