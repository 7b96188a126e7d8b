/*
 * Shows the user's coupons in a paged pull-to-refresh list and lets a code be activated inline.
 * loadCoupons requests one page of up to 20 items from the current string offset. onSuccess adds
 * that page through CouponListAdapter, stores the offset the server returns for the next request,
 * and decides from it whether more pages exist. Pull-to-refresh, a successful activation, the
 * no-network retry and returning from CouponAddActivity all reset offset to "0" before reloading,
 * so the next reply clears the adapter first. offset, hasMore and isLoading are the state that the
 * request methods and the API callbacks share.
 */
package com.welrolio.movies.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.melnodex.utils.AppUtils;
import com.melnodex.utils.ShowMessage;
import com.melnodex.utils.ShowProgressDialog;
import com.melnodex.widget.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener;
import com.melnodex.widget.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.melnodex.widget.pulltorefresh.library.PullToRefreshListView;
import com.welrolio.movies.R;
import com.welrolio.movies.adapter.CouponListAdapter;
import com.welrolio.movies.core.ApiRequestListener;
import com.welrolio.movies.core.AppApi;
import com.welrolio.movies.core.AppApi.Action;
import com.welrolio.movies.core.ResponseErrorMessage;
import com.welrolio.movies.entity.CouponItem;
import com.welrolio.movies.entity.CouponList;
import com.welrolio.movies.entity.Message;
import com.welrolio.movies.utils.RecordUtils;
import com.welrolio.movies.views.ProgressBarView;
import com.welrolio.movies.views.ProgressBarView.ProgressBarViewClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CouponListActivity extends BaseActivity implements OnClickListener,
		OnLastItemVisibleListener, OnRefreshListener<ListView>,
		ApiRequestListener,ProgressBarViewClickListener {

	private Context context;
	private TextView titleView;
	private ImageView backButton;
	private TextView helpButton;
	private EditText codeInput;
	private Button activateButton;
	private PullToRefreshListView couponListView;
	private ProgressBarView progressBar;
	private CouponListAdapter adapter;
	/**
	 * This is the offset for the next page request. "0" means the first page, and onSuccess clears
	 * the adapter when a reply arrives while it still holds "0".
	 */
	private String offset = "0";
	private List<CouponItem> coupons = new ArrayList<CouponItem>();
	private CouponList couponList;
	/**
	 * This becomes false once the server's offset reaches its total. After that, loadCoupons
	 * disables load-more instead of sending a request.
	 */
	private boolean hasMore = true;
	/**
	 * This is true until the first successful reply, and again whenever a full reload is forced.
	 * It decides whether loadCoupons shows the full-screen progress bar.
	 */
	private boolean isLoading = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_coupon_list);

		context = this;
		titleView = (TextView) findViewById(R.id.btn_title);
		backButton = (ImageView) findViewById(R.id.btn_back);
		helpButton = (TextView) findViewById(R.id.btn_more);
		codeInput = (EditText) findViewById(R.id.et_code);
		activateButton = (Button) findViewById(R.id.btn_activate);
		couponListView = (PullToRefreshListView) findViewById(R.id.coupon_list_view);
		progressBar = (ProgressBarView) findViewById(R.id.coupon_help_progress);

		titleView.setText("抵用券");
		titleView.setTextColor(getResources().getColor(R.color.cinema_titile));
		backButton.setVisibility(View.VISIBLE);
		helpButton.setVisibility(View.VISIBLE);
		helpButton.setTextColor(getResources().getColor(R.color.cinema_titile));
		helpButton.setClickable(true);
		backButton.setImageResource(R.drawable.back_selector);
		helpButton.setText("帮助");

		// The list stays invisible until the first successful reply, so the progress bar has the
		// screen to itself meanwhile.
		couponListView.setVisibility(View.INVISIBLE);
		adapter = new CouponListAdapter(context, coupons);
		couponListView.setAdapter(adapter);
		progressBar.setClickListener(this);
		progressBar.showLoading(getString(R.string.loading_text));

		backButton.setOnClickListener(this);
		helpButton.setOnClickListener(this);
		couponListView.setOnRefreshListener((OnRefreshListener) this);
		couponListView.setOnLastItemVisibleListener((OnLastItemVisibleListener) this);
		activateButton.setOnClickListener(this);

		loadCoupons();
	}

	@Override
	public void onLastItemVisible() {
		// This fires whenever the last row scrolls into view, so hasMore keeps the screen from
		// requesting pages past the end.
		if (hasMore) {
			loadCoupons();
		}
	}

	@Override
	public void onRefresh() {
		hasMore = true;
		offset = "0";
		// Load-more is switched off during the refresh, and onSuccess switches it back on from the
		// new hasMore.
		couponListView.setLoadMoreEnabled(false);
		loadCoupons();
	}

	private void loadCoupons() {
		// When isLoading is true, the progress bar covers the list. Otherwise, paging and
		// pull-to-refresh run without it.
		if (isLoading) {
			progressBar.setVisibility(View.VISIBLE);
		} else {
			progressBar.setVisibility(View.GONE);
		}
		// With hasMore false, no request is sent, and only load-more is turned off.
		if (hasMore) {
			HashMap<String, Object> params = new HashMap<String, Object>();
			params.put("uid", mSession.getUid());
			params.put("offset", offset);
			params.put("pagesize", "20");
			params.put("type", "0");
			AppApi.getCouponList(this, this, params);
		} else {
			couponListView.setLoadMoreEnabled(false);
		}

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_more:
			RecordUtils.onEvent(this.mContext, "M_My_Coupons_List_Help");
			Intent intent = new Intent(this, CouponHelpActivity.class);
			startActivity(intent);
			break;
		case R.id.btn_activate:
			RecordUtils.onEvent(this.mContext, "M_My_Coupons_List_Sure");
			// The activate button follows the same guard as in CouponAddActivity. It stays
			// disabled until the recharge reply arrives, or until the input turns out to be empty.
			activateButton.setClickable(false);
			String code = codeInput.getText().toString().trim();
			if (TextUtils.isEmpty(code)) {
				Toast.makeText(this, "请输入充值码", Toast.LENGTH_SHORT).show();
				activateButton.setClickable(true);				
				break;
			} else {
				AppUtils.hideSoftInput(CouponListActivity.this);
				RecordUtils.onEvent(this.mContext,"M_My_Coupons_List_Activation");
				ShowProgressDialog.show(this, "激活中……");
				AppApi.rechargeCoupon(this, this, code,
						Integer.valueOf(mSession.getUid()));
			}
			break;
		case R.id.coupon_help_progress_retry_layout:
			// A retry here reloads with the current offset and hasMore, without resetting them.
			loadCoupons();
			break;
		default:
			break;
		}
	}

	@Override
	public void onError(Action actionTag, Object message) {
		// This runs for every failed action, so a failed recharge also hides the progress bar and
		// ends any pull-to-refresh animation.
		progressBar.setVisibility(View.GONE);
		couponListView.onRefreshComplete();

		switch (actionTag) {
		case COUPON_RECHARGE_JSON:
			ShowProgressDialog.dismiss();
			activateButton.setClickable(true);
			if (message instanceof ResponseErrorMessage) {
				ResponseErrorMessage errorMessage = (ResponseErrorMessage) message;
				ShowMessage.show((Activity) mContext, errorMessage.getMessage());
			}
			break;
		case NETWORK_FAILED:
			// For NETWORK_FAILED, the list is hidden and the progress bar shows the no-network
			// state instead. Retries from that view arrive through the
			// ProgressBarViewClickListener methods below.
			couponListView.setVisibility(View.INVISIBLE);
			progressBar.setVisibility(View.VISIBLE);
			progressBar.showNoNetwork(context.getString(R.string.news_no_net),context.getString(R.string.empty_neterror));
			break;
		default:
			break;
		}
	}

	@Override
	public void onSuccess(Action actionTag, Object message) {

		progressBar.setVisibility(View.GONE);
		// offset still holds "0" only while a first-page request is outstanding, so old items are
		// removed before the new page is added. This check also runs for recharge replies.
		if ("0".equals(offset)) {
			adapter.clearCoupons();
		}
		isLoading = false;
		couponListView.setVisibility(View.VISIBLE);
		switch (actionTag) {
		case COUPON_LIST_JSON:
			if (message instanceof CouponList) {
				couponListView.onRefreshComplete();
				couponList = (CouponList) message;
				if (couponList != null && !"".equals(couponList)) {
					int total = 0;
					int loadedCount = 0;
					if (couponList.getNum() != null
							&& !"".equals(couponList.getNum())) {
						// Integer.valueOf throws NumberFormatException if num is not numeric. If
						// num is missing or empty, total stays 0 and any offset ends paging.
						total = Integer.valueOf(couponList.getNum());
					}
					if (couponList.getOffset() != null
							&& !"".equals(couponList.getOffset())) {
						loadedCount = Integer.valueOf(couponList.getOffset());
					}
					// The server's offset becomes the next request offset. Example: with total 45,
					// a reply with offset 20 gives 20 < 45, so hasMore is true. A later reply with
					// offset 45 gives 45 >= 45, so hasMore becomes false.
					offset = couponList.getOffset();
					// Paging stops once the returned offset reaches the total count
					if (loadedCount >= total) {
						hasMore = false;
					} else {
						hasMore = true;
					}
					couponListView.setLoadMoreEnabled(hasMore);

					List<CouponItem> items = couponList.getYouhuis();
					if (items != null && items.size() > 0) {
						adapter.addCoupons(items);
					} else {
						// The empty view appears only when the adapter holds nothing at all. An
						// empty later page just leaves the items already shown.
						if (adapter.getCount() == 0) {
							couponListView.setVisibility(View.GONE);
							progressBar.setVisibility(View.VISIBLE);
							progressBar.showEmptyWithDefaultAction("您还没有抵用券");
						}
					}
				}

			}
			break;
		case COUPON_RECHARGE_JSON:
			activateButton.setClickable(true);
			ShowProgressDialog.dismiss();
			if (message instanceof Message) {
				ShowMessage.showToast(this, ((Message) message).getMessage());
			}
			// After an activation, the list reloads from the first page with the progress bar
			// shown, so the new coupon is included.
			hasMore = true;
			offset = "0";
			isLoading = true;
			loadCoupons();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		RecordUtils.onPageEnd("M_My_Coupons_List");
		RecordUtils.onPause(context);
	}

	@Override
	protected void onResume() {
		super.onResume();
		RecordUtils.onPageStart("M_My_Coupons_List");
		RecordUtils.onResume(context);
	}

	@Override
	public void loadFailureNoNet() {
		// This performs the same full reset as after an activation: the first page, with the
		// progress bar visible.
		hasMore = true;
		offset = "0";
		isLoading = true;
		loadCoupons();
	}

	@Override
	public void loadDataEmpty() {
		Intent intent = new Intent(this, CouponAddActivity.class);
		// Request code 200 is the value that onActivityResult checks for.
		startActivityForResult(intent, 200);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The reload runs whenever CouponAddActivity returns, even if the user backed out.
		// resultCode is not consulted.
		if (requestCode == 200) {
			hasMore = true;
			offset = "0";
			isLoading = true;
			loadCoupons();
		}
	}

	@Override
	public void loadFailure() {
	}

}
