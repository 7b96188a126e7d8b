/*
 * Shows the user's paid orders as a paged pull-to-refresh list, filtered by one of four tabs. Each
 * tab maps to an order-type code sent to the server: "1" all, "5" uncommented, "4" refund, "6"
 * awaiting shipment. Two fields drive every request: mOrderType picks the filter and mLimit holds
 * the offset, and requestOrders sends both with a page size of "20". Tab clicks, onResume,
 * onActivityResult and the failure callbacks reset mLimit to "0" and request again. onSuccess then
 * decides whether the returned page replaces or extends the adapter and stores the next offset,
 * while onError maps server codes to a no-network or weak-network state.
 */
package com.welrolio.movies.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.melnodex.utils.AppUtils;
import com.melnodex.utils.LogUtils;
import com.melnodex.utils.ShowMessage;
import com.melnodex.widget.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener;
import com.melnodex.widget.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.melnodex.widget.pulltorefresh.library.PullToRefreshListView;
import com.welrolio.movies.R;
import com.welrolio.movies.adapter.PaiedOrderListAdapter;
import com.welrolio.movies.core.ApiRequestListener;
import com.welrolio.movies.core.AppApi;
import com.welrolio.movies.core.ResponseErrorMessage;
import com.welrolio.movies.entity.OrderItem;
import com.welrolio.movies.entity.OrdersList;
import com.welrolio.movies.utils.ConstantValues;
import com.welrolio.movies.utils.RecordUtils;
import com.welrolio.movies.views.ProgressBarView;

import java.util.List;

public class PaiedOrderListActivity extends BaseActivity implements View.OnClickListener,
        ApiRequestListener, ProgressBarView.ProgressBarViewClickListener {

    private ProgressBarView mPb;
    private TextView mTitleView;
    private ImageView mBackButton;
    private ImageView mReloadButton;
    /**
     * Offset of the next page, kept as a string because it is sent to and read back from the API
     * as text; "0" means the first page, and onSuccess overwrites it with the offset the server
     * returns.
     */
    private String mLimit = "0";// 偏移量
    /**
     * Only read in onSuccess, where a total count below this value forces the page to replace the
     * list instead of being appended.
     */
    private int mPageSize = 20;
    private CheckedTextView mAllTab;
    private CheckedTextView mUnCommentTab;
    private CheckedTextView mRefundTab;
    private CheckedTextView mExpressTab;
    private View mAllTabSelectedView;
    private View mUnCommentTabSelectedView;
    private View mRefundTabSelectedView;
    private View mExpressTabSelectedView;
    private PullToRefreshListView mPullToRefreshListView;
    private PaiedOrderListAdapter mPaiedOrderAdapter;
    /**
     * Current filter; onSuccess drops any reply whose order_type differs, so a late reply for a
     * previously selected tab cannot overwrite the list of the tab now shown.
     */
    private String mOrderType = "1";  // 1->全部、4->退款、5->待点评、6->待发货
    /**
     * Starts true so the first onResume always loads; onActivityResult clears it for any result
     * other than the two it handles, so returning from a child screen keeps the current list.
     */
    private boolean mNeedReLoad = true;
    /**
     * Lets onResume select the "all" tab only once; later resumes keep the tab the user picked.
     */
    private boolean isFirstLoad = true;
    private OnRefreshListener<ListView> mRefreshListener = new PullRefreshListener(this);
    private OnLastItemVisibleListener mLastItemVisibleListener = new LastItemVisibleListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.ac_paied_list);
        mPb = (ProgressBarView) findViewById(R.id.pb);
        mPb.setClickListener(this);
        RecordUtils.onEvent(PaiedOrderListActivity.this, "my_paied");

        try {
            mPageSize = Integer.parseInt("20");
        } catch (Exception e) {
            mPageSize = 20;
        }

        mTitleView = (TextView) findViewById(R.id.tv_title);
        mBackButton = (ImageView) findViewById(R.id.back_btn);
        mReloadButton = (ImageView) findViewById(R.id.update_btn);
        mAllTab = (CheckedTextView) findViewById(R.id.all_tab_textview);
        mUnCommentTab = (CheckedTextView) findViewById(R.id.uncomment_tab_textview);
        mRefundTab = (CheckedTextView) findViewById(R.id.refund_tab_textview);
        mExpressTab = (CheckedTextView) findViewById(R.id.express_tab_textview);
        mAllTabSelectedView = findViewById(R.id.tab_selected_1_view);
        mUnCommentTabSelectedView = findViewById(R.id.tab_selected_2_view);
        mRefundTabSelectedView = findViewById(R.id.tab_selected_3_view);
        mExpressTabSelectedView = findViewById(R.id.tab_selected_4_view);
        mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.paied_ptrlv);
        // The adapter starts empty and is filled only by onSuccess; showLoading and the failure
        // callbacks clear it.
        mPaiedOrderAdapter = new PaiedOrderListAdapter(this);
        mPullToRefreshListView.setAdapter(mPaiedOrderAdapter);
        //下拉刷新
        mPullToRefreshListView.setOnRefreshListener(mRefreshListener);
        mPullToRefreshListView.setOnLastItemVisibleListener(mLastItemVisibleListener);
        mTitleView.setText("已付款订单");
        mTitleView.setTextColor(getResources().getColor(R.color.buy_color));
        mBackButton.setVisibility(View.VISIBLE);
        // The reload button is hidden; onClick still handles its id and reloads from offset 0 only
        // when a network is available.
        mReloadButton.setVisibility(View.GONE);
        mBackButton.setImageResource(R.drawable.btn_back_selector);
        mBackButton.setOnClickListener(this);
        mAllTab.setOnClickListener(this);
        mUnCommentTab.setOnClickListener(this);
        mRefundTab.setOnClickListener(this);
        mExpressTab.setOnClickListener(this);
        mPullToRefreshListView.setOnItemClickListener(new OrderItemClickListener(this));

    }

    /**
     * 选中的tab
     *
     * @param index
     */
    private void selectTab(int index) {
        // Exactly one tab is checked and made non-clickable, so tapping the active tab again does
        // not fire onClick and re-request the same list. The other three become clickable, and
        // only the indicator view under the chosen tab is visible. An index outside 0..3 changes
        // nothing.
        if (index == 0) {
            mAllTab.setChecked(true);
            mAllTab.setClickable(false);
            mUnCommentTab.setChecked(false);
            mUnCommentTab.setClickable(true);
            mRefundTab.setChecked(false);
            mRefundTab.setClickable(true);
            mExpressTab.setChecked(false);
            mExpressTab.setClickable(true);

            mAllTabSelectedView.setVisibility(View.VISIBLE);
            mUnCommentTabSelectedView.setVisibility(View.INVISIBLE);
            mRefundTabSelectedView.setVisibility(View.INVISIBLE);
            mExpressTabSelectedView.setVisibility(View.INVISIBLE);
        } else if (index == 1) {
            mAllTab.setChecked(false);
            mAllTab.setClickable(true);
            mUnCommentTab.setChecked(true);
            mUnCommentTab.setClickable(false);
            mRefundTab.setChecked(false);
            mRefundTab.setClickable(true);
            mExpressTab.setChecked(false);
            mExpressTab.setClickable(true);

            mAllTabSelectedView.setVisibility(View.INVISIBLE);
            mUnCommentTabSelectedView.setVisibility(View.VISIBLE);
            mRefundTabSelectedView.setVisibility(View.INVISIBLE);
            mExpressTabSelectedView.setVisibility(View.INVISIBLE);
        } else if (index == 2) {
            mAllTab.setChecked(false);
            mAllTab.setClickable(true);
            mUnCommentTab.setChecked(false);
            mUnCommentTab.setClickable(true);
            mRefundTab.setChecked(true);
            mRefundTab.setClickable(false);
            mExpressTab.setChecked(false);
            mExpressTab.setClickable(true);

            mAllTabSelectedView.setVisibility(View.INVISIBLE);
            mUnCommentTabSelectedView.setVisibility(View.INVISIBLE);
            mRefundTabSelectedView.setVisibility(View.VISIBLE);
            mExpressTabSelectedView.setVisibility(View.INVISIBLE);
        } else if (index == 3) {
            mAllTab.setChecked(false);
            mAllTab.setClickable(true);
            mUnCommentTab.setChecked(false);
            mUnCommentTab.setClickable(true);
            mRefundTab.setChecked(false);
            mRefundTab.setClickable(true);
            mExpressTab.setChecked(true);
            mExpressTab.setClickable(false);

            mAllTabSelectedView.setVisibility(View.INVISIBLE);
            mUnCommentTabSelectedView.setVisibility(View.INVISIBLE);
            mRefundTabSelectedView.setVisibility(View.INVISIBLE);
            mExpressTabSelectedView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        RecordUtils.onPageStart("PaiedOrderListActivity");
        RecordUtils.onResume(PaiedOrderListActivity.this);

        // onActivityResult runs before onResume when a child screen returns, so its choice of
        // mNeedReLoad decides whether this resume reloads from offset 0.
        if (mNeedReLoad) {
            mPb.setVisibility(View.VISIBLE);
            mPb.showLoading(getString(R.string.net_logining));
            boolean commentFlag = false;
            try {
                commentFlag = getIntent().getBooleanExtra("comment_flag", false);
            } catch (Exception ignored) {
            }

            // When the launching intent carries comment_flag=true, every reload switches to filter
            // "5" and its tab, overriding a tab the user chose. Otherwise the first load selects
            // the "all" tab, whose type "1" is the field's initial value.
            if (commentFlag) {
                mOrderType = "5";
                selectTab(1);
            } else if (isFirstLoad) {
                selectTab(0);
                isFirstLoad = false;
            }
            mLimit = "0";
            requestOrders();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        RecordUtils.onPageEnd("PaiedOrderListActivity");
        RecordUtils.onPause(PaiedOrderListActivity.this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode 0 with result 1 defers the reload to the next onResume. requestCode 1 with
        // result 1 reloads at once with a cleared adapter. Any other pair makes the next onResume
        // leave the list as it is.
        if (requestCode == 0 && resultCode == 1) {
            mNeedReLoad = true;
        } else if (requestCode == 1 && resultCode == 1) {
            LogUtils.logInfo("PaiedOrderListActivity刷新列表");
            showLoading();
            mLimit = "0";
            requestOrders();
        } else {
            mNeedReLoad = false;
        }
    }

    private void requestOrders() {
        // The page size is the literal "20", sent with the current offset and filter; the answer
        // arrives later through this activity's onSuccess or onError.
        AppApi.getOrderList(PaiedOrderListActivity.this, this,
                mLimit, mOrderType, "20");
    }

    /**
     * 显示全屏的加载动画
     */
    private void showLoading() {
        // Emptying the adapter hides rows of the previous filter while the new request is pending,
        // and lets onSuccess recognise an empty reply as "no orders" through getCount() == 0.
        mPb.setVisibility(View.VISIBLE);
        mPb.showLoading(getString(R.string.net_logining));
        mPaiedOrderAdapter.clear();
    }

    @Override
    public void loadDataEmpty() {
        ConstantValues.curJump.put(ConstantValues.CURJUMP, 1);
        PaiedOrderListActivity.this.finish();
    }

    @Override
    public void loadFailure() {
        // Both failure callbacks clear the list and retry the current filter from offset 0 through
        // loadOrders(false).
        mPaiedOrderAdapter.clear();
        mPb.setVisibility(View.VISIBLE);
        mPb.showLoading(getString(R.string.net_logining));
        loadOrders(false);
    }

    @Override
    public void loadFailureNoNet() {
        mPaiedOrderAdapter.clear();
        mPb.setVisibility(View.VISIBLE);
        mPb.showLoading(getString(R.string.net_logining));
        loadOrders(false);
    }

    @Override
    public void onError(AppApi.Action action, Object transport) {
        switch (action) {
            case ORDER_ORDERLIST_JSON: {
                // The pull indicator is stopped first so it does not keep spinning after a failed
                // request, whatever error follows.
                mPullToRefreshListView.onRefreshComplete();
                if (mPb.getVisibility() == View.VISIBLE) {
                    mPb.reset();
                }
                // A structured error with code "3003" also swaps the list for the no-network view.
                // Its message is toasted, with "获取数据失败" when the message is empty. A plain
                // transport whose string is "3003" or "3001" shows the no-network or weak-network
                // state with a matching toast. Any other transport only stops the spinners.
                if (transport instanceof ResponseErrorMessage) {
                    ResponseErrorMessage errorMessage = (ResponseErrorMessage) transport;
                    if ("3003".equals(errorMessage.getCode())) {
                        mPullToRefreshListView.setVisibility(View.GONE);
                        mPb.setVisibility(View.VISIBLE);
                        mPb.showNoNetwork(getString(R.string.net_state_error),
                                getString(R.string.net_state_error_notice));
                    }
                    if ("".equals(errorMessage.getMessage())) {
                        ShowMessage.showToast(PaiedOrderListActivity.this, "获取数据失败");
                    } else {
                        ShowMessage.showToast(PaiedOrderListActivity.this, errorMessage.getMessage());
                    }

                } else if (transport != null && "3003".equals(transport.toString())) {
                    mPullToRefreshListView.setVisibility(View.GONE);
                    mPb.setVisibility(View.VISIBLE);
                    mPb.showNoNetwork(getString(R.string.net_state_error),
                            getString(R.string.net_state_error_notice));
                    ShowMessage.showToast(PaiedOrderListActivity.this, getString(R.string.net_state_error));
                } else if (transport != null && "3001".equals(transport.toString())) {
                    mPullToRefreshListView.setVisibility(View.GONE);
                    mPb.setVisibility(View.VISIBLE);
                    mPb.showNoNetwork(getString(R.string.net_weak_state_error), getString(R.string.net_state_error_notice));
                    ShowMessage.showToast(PaiedOrderListActivity.this, getString(R.string.net_weak_state_error));
                }
            }
            break;
        }
    }

    @Override
    public void onSuccess(AppApi.Action action, Object transport) {
        mPullToRefreshListView.onRefreshComplete();
        switch (action) {
            case ORDER_ORDERLIST_JSON: {
                if (transport instanceof OrdersList) {
                    OrdersList mNewOrders = (OrdersList) transport;

                    if (mNewOrders == null) {
                        return;
                    }

                    // Replies for another filter are dropped before anything on screen changes, so
                    // the progress view stays until the matching reply arrives.
                    if (!mOrderType.equals(mNewOrders.getOrder_type())) {
                        return;
                    }

                    if (mPb.getVisibility() == View.VISIBLE) {
                        mPb.reset();

                    }
                    mPullToRefreshListView.onRefreshComplete();

                    // mCurrent is the offset this request was sent with, and mTotal the server's
                    // total count; either falls back to 0 when its string does not parse.
                    int mCurrent = 0;
                    try {
                        mCurrent = Integer.parseInt(mLimit);
                    } catch (Exception ignored) {
                    }

                    int mTotal = 0;
                    try {
                        mTotal = Integer.parseInt(mNewOrders.getCount());
                    } catch (Exception ignored) {
                    }

                    List<OrderItem> list = mNewOrders.getOrders();

                    // Example: with mLimit "0", count "0", an empty adapter and no rows, the
                    // empty-state message is shown and the list hidden. If rows are already shown,
                    // the list simply stays visible.
                    if (mCurrent >= mTotal) {
                        LogUtils.logInfo("PaiedOrderListActivity已经加载完毕");
                        if (mPaiedOrderAdapter.getCount() == 0 && mTotal == 0 && (list == null || list.size() == 0)) {
                            mPb.showEmpty("暂时没有订单噢，先去逛一逛吧!", "现在就去");
                            mPb.setVisibility(View.VISIBLE);
                            mPullToRefreshListView.setVisibility(View.GONE);
                            return;
                        } else {
                            mPullToRefreshListView.setVisibility(View.VISIBLE);
                        }
                    }

                    // The page replaces the adapter contents for a first-page request, for a reply
                    // offset of "0" or "20", or when the total is below mPageSize; otherwise it is
                    // appended. Example with count "45": a request at "0" replaces. If it returns
                    // offset "20", the next request at "20" that returns "40" is appended, since
                    // 45 is not below 20.
                    if ("0".equals(mLimit)
                            || ("0").equals(mNewOrders.getOffset())
                            || ("20").equals(mNewOrders.getOffset())
                            || mTotal < mPageSize) {
                        if (mPaiedOrderAdapter != null) {
                            mPaiedOrderAdapter.clear();
                        }
                        if (list != null && list.size() != 0) {
                            mPaiedOrderAdapter.setItems(list);
                            mPullToRefreshListView.setVisibility(View.VISIBLE);
                        } else {
                            mPullToRefreshListView.setVisibility(View.GONE);
                        }
                    } else {
                        mPaiedOrderAdapter.addItems(list);
                        mPullToRefreshListView.setVisibility(View.VISIBLE);
                    }

                    // The server's offset becomes the next request offset, and load-more stays
                    // enabled while the count exceeds it: count "45" with offset "40" keeps it on,
                    // and offset "45" turns it off. If either string fails to parse, load-more is
                    // left unchanged.
                    mLimit = mNewOrders.getOffset();

                    String total = mNewOrders.getCount();
                    String current = mNewOrders.getOffset();
                    int c = 0, t = 0;
                    try {
                        c = Integer.parseInt(total);
                        t = Integer.parseInt(current);
                        mPullToRefreshListView.setLoadMoreEnabled(c > t);
                        mLimit = current;
                    } catch (Exception e) {
                    }
                }
            }
            break;
        }
    }

    @Override
    public void onClick(View v) {
        // Each tab click logs an event, clears the list, sets the filter and offset "0", marks the
        // tab, then requests. The filter is set before requestOrders because onSuccess drops
        // replies whose order_type differs.
        switch (v.getId()) {
            case R.id.all_tab_textview:
                RecordUtils.onEvent(PaiedOrderListActivity.this, "my_paied_all_list");
                showLoading();
                mOrderType = "1";
                mLimit = "0";
                selectTab(0);
                requestOrders();
                break;
            case R.id.uncomment_tab_textview:
                RecordUtils.onEvent(PaiedOrderListActivity.this, "my_paied_uncomment");
                showLoading();
                mOrderType = "5";
                mLimit = "0";
                selectTab(1);
                requestOrders();
                break;
            case R.id.refund_tab_textview:
                RecordUtils.onEvent(PaiedOrderListActivity.this, "my_paied_refound");
                showLoading();
                mOrderType = "4";
                mLimit = "0";
                selectTab(2);
                requestOrders();
                break;
            case R.id.express_tab_textview:
                RecordUtils.onEvent(PaiedOrderListActivity.this, "my_paied_express");
                showLoading();
                mOrderType = "6";
                mLimit = "0";
                selectTab(3);
                requestOrders();
                break;
            case R.id.back_btn:
                RecordUtils.onEvent(PaiedOrderListActivity.this, "my_paied_back");
                PaiedOrderListActivity.this.finish();
                break;
            case R.id.update_btn:
                if (AppUtils.isNetworkAvailable(this)) {
                    showLoading();
                    mLimit = "0";
                    requestOrders();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        PaiedOrderListActivity.this.finish();
    }

    /**
     * With isRefresh false the offset is reset and the first page loads. With true, the request
     * reuses the offset stored by the last successful page, so it fetches the next page.
     */
    void loadOrders(boolean isRefresh) {
        // 首页刷新从头开始加载
        if (!isRefresh) {
            mLimit = "0";
        }
        requestOrders();
    }
}
