/*
 * Lists the current user's lottery orders in a pull-to-refresh list, fetched from AppApi page by
 * page, starting at offset 0. getData sends a request only while isLastPage is true. onSuccess
 * appends each page to the adapter and takes the next offset from the reply, and it keeps paging
 * open only when a page holds 20 or more tickets. A pull-down refresh resets offset and the flag,
 * so the next reply clears the adapter first.
 */
package com.welrolio.movies.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.melnodex.widget.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener;
import com.melnodex.widget.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.melnodex.widget.pulltorefresh.library.PullToRefreshListView;
import com.welrolio.movies.R;
import com.welrolio.movies.adapter.LotteryOrderListAdapter;
import com.welrolio.movies.core.ApiRequestListener;
import com.welrolio.movies.core.AppApi;
import com.welrolio.movies.core.AppApi.Action;
import com.welrolio.movies.entity.LotteryTicketListResult;
import com.welrolio.movies.entity.LotteryticketListBean;
import com.welrolio.movies.utils.ConstantValues;
import com.welrolio.movies.utils.RecordUtils;
import com.welrolio.movies.views.ProgressBarView;
import com.welrolio.movies.views.ProgressBarView.ProgressBarViewClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 抽奖单列表
 */
public class LotteryOrderListActivity extends BaseActivity implements View.OnClickListener,
        OnLastItemVisibleListener, OnRefreshListener<ListView>, ApiRequestListener,
        ProgressBarViewClickListener {

    private Context context;
    private ImageView backImg;// 返回图标按钮
    private ImageView menuImg;// 菜单图标按钮
    private TextView lottery_head;// 头部文字
    private LotteryTicketListResult lotteryBeans;
    private PullToRefreshListView mPullToRefreshListView;// 列表listView
    /**
     * Passed to the adapter in onCreate; rows are then added and cleared only through the
     * adapter's addTickets and clearTickets.
     */
    private List<LotteryticketListBean> lotteryticketBeans = new ArrayList<LotteryticketListBean>();// 抽奖单列表
    private LotteryOrderListAdapter mAdapter;// 适配器
    /**
     * Offset of the next page. 0 means the first page, and after each reply it is set to the value
     * the reply carries.
     */
    private int offset;// 偏移量
    /**
     * True means another page may be requested: getData sends only while it is true, and onSuccess
     * sets it false once a page comes back short or empty.
     */
    private boolean isLastPage = true;
    /**
     * True until the first successful reply, so only the initial load, or a reload after a network
     * failure, makes getData show the progress bar.
     */
    private boolean isVisible = true;
    private ProgressBarView progressBarView;

    // onCreate 初始化
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lottery_order_list);
        context = this;
        mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.lottery_listview);
        lottery_head = (TextView) findViewById(R.id.top_tv_title);
        backImg = (ImageView) findViewById(R.id.top_iv_back);
        menuImg = (ImageView) findViewById(R.id.top_iv_menu);
        progressBarView = (ProgressBarView) findViewById(R.id.progress);

        lottery_head.setText("抽奖单");
        lottery_head.setTextColor(context.getResources()
                .getColor(R.color.main_text_color));
        backImg.setImageResource(R.drawable.btn_back_select);
        backImg.setVisibility(View.VISIBLE);
        menuImg.setVisibility(View.GONE);
        progressBarView.setClickListener(this);
        progressBarView.showLoading(getString(R.string.load_loading));
        // The list stays hidden until the first reply arrives in onSuccess.
        mPullToRefreshListView.setVisibility(View.INVISIBLE);

        mAdapter = new LotteryOrderListAdapter(context,
                lotteryticketBeans);
        mPullToRefreshListView.setAdapter(mAdapter);

        backImg.setOnClickListener(this);
        menuImg.setOnClickListener(this);

        // The casts select the listener interfaces this activity implements; a refresh and
        // reaching the last item both end in getData.
        mPullToRefreshListView.setOnRefreshListener((OnRefreshListener) this);
        mPullToRefreshListView.setOnLastItemVisibleListener((OnLastItemVisibleListener) this);

        getData();
    }

    // 按钮点击触发事件
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // There is no break here: after recording the event, control falls through to the back
            // case and finishes.
            case R.id.top_iv_back:
                RecordUtils.onEvent(mContext, "lottery_list_back");
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

    // 滑到底部发送请求更新数据
    @Override
    public final void onLastItemVisible() {
        // Reaching the bottom asks for the next page at the current offset; getData sends nothing
        // once isLastPage is false.
        getData();
    }

    // 下拉刷新发送请求设置参数
    @Override
    public final void onRefresh() {
        // Restarts paging: offset 0 makes onSuccess clear the adapter before adding the fresh
        // page, and the flag reopens requests.
        mPullToRefreshListView.setLoadMoreEnabled(false);
        offset = 0;
        isLastPage = true;
        getData();
    }

    /**
     * 请求数据
     */
    private void getData() {
        if (isVisible)
            progressBarView.setVisibility(View.VISIBLE);
        else
            progressBarView.setVisibility(View.GONE);
        // When no more pages are allowed, load-more is switched off instead of a request being
        // sent. Integer.valueOf throws NumberFormatException if the session user id is not
        // numeric.
        if (isLastPage)
            AppApi.getLotteryTicket(this, this,
                    Integer.valueOf(mSession.getUserId()), offset);
        else
            mPullToRefreshListView.setLoadMoreEnabled(false);
    }

    /**
     * 没有网络点击事件
     */
    @Override
    public void loadFailureNoNet() {
        // Resets the same state as a refresh and also makes the progress bar visible again for
        // this load.
        progressBarView.showLoading(getString(R.string.load_loading));
        isLastPage = true;
        offset = 0;
        isVisible = true;
        getData();
    }

    /**
     * 获取抽奖单列表成功
     */
    @Override
    public void onSuccess(final Action res, Object result) {
        progressBarView.setVisibility(View.GONE);
        isVisible = false;
        mPullToRefreshListView.onRefreshComplete();
        mPullToRefreshListView.setVisibility(View.VISIBLE);
        // Checked before offset is updated from the reply, so only a first-page or refreshed reply
        // clears the list, whatever the action.
        if (offset == 0)
            mAdapter.clearTickets();
        switch (res) {
            case LOTTERY_TOCKET_JSON:
                if (result instanceof LotteryTicketListResult) {
                    mPullToRefreshListView.onRefreshComplete();
                    lotteryBeans = (LotteryTicketListResult) result;
                    if (lotteryBeans != null && !"".equals(lotteryBeans)) {
                        List<LotteryticketListBean> ticketbean = lotteryBeans
                                .getTicketlist();
                        // With a reply of 20 tickets, the tickets are appended and the break
                        // leaves isLastPage true and load-more on, so the next bottom scroll
                        // requests from the returned offset. With 12 tickets, control falls
                        // through to isLastPage false and load-more off.
                        offset = lotteryBeans.getOffset();
                        mPullToRefreshListView.setLoadMoreEnabled(true);
                        int listSize = ticketbean != null ? ticketbean.size() : 0;
                        if (ticketbean != null && listSize > 0) {
                            mAdapter.addTickets(ticketbean);
                            // 判断是否还有数据
                            if (listSize >= 20)
                                break;
                        } else if (mAdapter.getCount() == 0) {
                            mPullToRefreshListView.setVisibility(View.GONE);
                            progressBarView.setVisibility(View.VISIBLE);
                            progressBarView.showEmpty("您还没有抽奖单哦", "随便逛逛");
                        }
                        isLastPage = false;
                        mPullToRefreshListView.setLoadMoreEnabled(false);
                    }
                }
        }
    }

    /**
     * 获取抽奖单列表失败
     */
    @Override
    public void onError(Action res, Object result) {
        switch (res) {
            case NETWORK_FAILED:
                // Only NETWORK_FAILED changes the screen; its retry button leads to
                // loadFailureNoNet.
                mPullToRefreshListView.setVisibility(View.INVISIBLE);
                progressBarView.setVisibility(View.VISIBLE);
                progressBarView.showNoNetwork(context.getString(R.string.error_network), context.getString(R.string.load_refresh));
                break;
        }
    }

    /**
     * 空数据点击事件
     */
    @Override
    public void loadDataEmpty() {
        // Stores 1 under CURJUMP in ConstantValues.curJump before closing; the detail page stores
        // 0 there.
        ConstantValues.curJump.put(ConstantValues.CURJUMP, 1);
        LotteryOrderListActivity.this.finish();
    }

    /**
     * 加载错误点击事件
     */
    @Override
    public void loadFailure() {
    }

    @Override
    protected void onPause() {
        super.onPause();
        RecordUtils.onPageEnd("lottery_list");
        RecordUtils.onPause(context);
    }

    @Override
    protected void onResume() {
        super.onResume();
        RecordUtils.onPageStart("lottery_list");
        RecordUtils.onResume(context);
    }
}
