/*
 * Shows the branches that carry one goods item, grouped by city, in a pull-to-refresh list whose
 * rows are revealed page by page. onCreate reads sp_id and goods_id from the intent extras and,
 * when the network is available, calls requestBranchList, which sends one AppApi request built
 * from the session's city and coordinates. onSuccess stores the BranchDetailList and starts a
 * BranchListThread with this activity. fillBranchInfos flattens such a list into branchInfos and
 * posts message 0. loadNextPage copies slices of branchInfos into the adapter, using
 * branchDetails, branchCount and pageIndex, which it shares with fillBranchInfos. The
 * ProgressBarView callbacks either repeat the request or close the screen.
 */
package com.welrolio.movies.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.melnodex.utils.AppUtils;
import com.melnodex.utils.ShowMessage;
import com.melnodex.widget.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener;
import com.melnodex.widget.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.melnodex.widget.pulltorefresh.library.PullToRefreshListView;
import com.welrolio.movies.R;
import com.welrolio.movies.adapter.BrachListAdapter;
import com.welrolio.movies.core.ApiRequestListener;
import com.welrolio.movies.core.AppApi;
import com.welrolio.movies.core.ResponseErrorMessage;
import com.welrolio.movies.entity.BranchDetail;
import com.welrolio.movies.entity.BranchDetailList;
import com.welrolio.movies.entity.BranchInfo;
import com.welrolio.movies.utils.ConstantValues;
import com.welrolio.movies.utils.RecordUtils;
import com.welrolio.movies.views.ProgressBarView;
import com.welrolio.movies.views.ProgressBarView.ProgressBarViewClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 分店列表
 */

@SuppressLint("HandlerLeak")
public class BranchListActivity extends BaseActivity implements View.OnClickListener,
        OnLastItemVisibleListener, OnRefreshListener<ListView>,
        ApiRequestListener, ProgressBarView.ProgressBarViewClickListener
{

    private TextView backButton;
    private ProgressBarView progressBar;
    PullToRefreshListView listView;
    /** 分店列表adapter **/
    private BrachListAdapter adapter;
    /** 关于某个商品的所有分店集合 **/
    List<BranchInfo> branchInfos;
    /** 每一页的分店集合 **/
    List<BranchDetail> branchDetails;
    /**
     * Last BranchDetailList received in onSuccess. It is stored here before a BranchListThread is
     * started for it.
     */
    BranchDetailList branchDetailList;
    /** 关于某个商品的分店页数 **/
    int branchCount;
    /**
     * Index into branchDetails of the next city group that loadNextPage appends. It starts at 0,
     * grows by one for each appended group, is never reset, and is compared against branchCount.
     */
    private int pageIndex;
    /**
     * Required for a request: requestBranchList sends nothing while this is null.
     */
    private String goodsId;
    /**
     * May be null. It is passed to the request as is.
     */
    private String spId;
    /**
     * Receives message 0 after the list is rebuilt, 1 on every successful response and 2 from onRefresh();
     * these are the only codes this class sends.
     */
    Handler handler = new BranchListHandler(this);
    /** 是否第一次加载数据 **/
    private boolean firstLoad = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_branch_list);
        // Without extras both ids stay null, so requestBranchList later sends no request because
        // goodsId is null.
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            spId = (String) bundle.get("sp_id");
            goodsId = (String) bundle.get("goods_id");
        }
        listView = (PullToRefreshListView) findViewById(R.id.lv_pull_branch_list);
        // The casts pick the two listener interfaces this activity implements, because the
        // activity serves as both the refresh listener and the last-item listener.
        listView.setOnRefreshListener((OnRefreshListener<ListView>) this);
        listView.setOnLastItemVisibleListener((OnLastItemVisibleListener) this);
        adapter = new BrachListAdapter(this);
        listView.setAdapter(adapter);
        adapter.setGoodsId(goodsId);

        backButton = (TextView) findViewById(R.id.tv_header_back);
        progressBar = (ProgressBarView) findViewById(R.id.pb_branch_list);
        if (!AppUtils.isNetworkAvailable(this)) {
            if (progressBar != null) {
                progressBar.showNoNetwork("网络连接失败，请稍后重试", "点击重试");
            }
        } else {
            if (!AppUtils.isNetworkAvailable(this)) {
                progressBar.showNoNetwork("网络连接失败，请点击重试", "点击重试");
            } else {
                requestBranchList(spId, goodsId);
            }
        }
        // These listeners are attached after the first request may already be in flight. The
        // ProgressBarView callbacks (loadFailure, loadFailureNoNet, loadDataEmpty) come back to
        // this activity.
        backButton.setOnClickListener(this);
        progressBar.setClickListener(this);
    }

    /** 向服务器发送请求得到所有的JSON数据 **/
    private void requestBranchList(String spId, String goodsId) {
        // Only the first call shows the loading state. Because firstLoad is cleared here, retries
        // from loadFailure or loadFailureNoNet send the request without showing it again.
        if (progressBar != null && firstLoad) {
            firstLoad = false;
            progressBar.showLoading(getString(R.string.load_more));
        }
        // The session's latitude and longitude are read into mTime and signature and are passed in
        // those argument positions.
        String cityId = mSession.getCityId();
        String mTime = mSession.getLatitude();
        String signature = mSession.getLongitude();
        // The request goes out only when location, city and goodsId are all
        // non-null; spId may be null. Otherwise nothing is sent and no callback arrives.
        if (mTime != null && signature != null && cityId != null && goodsId != null) {
            AppApi.getShopAddress(this, this, goodsId, spId, cityId, mTime, signature, "0");
        }
    }

    /** 把每个城市的分店整理成带分组标题的列表，然后通知 handler 刷新 **/
    static void fillBranchInfos(BranchListActivity activity, BranchDetailList list) {
        // branchDetails is replaced by the new list. If that list is null nothing else changes:
        // branchInfos and branchCount keep their old values and no message is sent.
        activity.branchDetails = list.getBranch_detail();
        if (activity.branchDetails != null) {
            // An existing branchInfos is cleared and reused rather than replaced.
            if (activity.branchInfos == null) {
                activity.branchInfos = new ArrayList<>();
            } else {
                activity.branchInfos.clear();
            }
            // Example: for two cities with 3 and 2 branches, branchInfos becomes [header A, a1,
            // a2, a3, header B, b1, b2], which is 7 entries, and branchCount becomes 2.
            for (BranchDetail detail : activity.branchDetails) {
                BranchInfo section = new BranchInfo();
                String branchSum = detail.getBranch_sum();
                String cityId = detail.getCity_id();
                String cityName = detail.getCity_name();
                section.setSection(true);
                section.setCity_id(cityId);
                section.setBranch_sum(branchSum);
                section.setCity_name(cityName);
                activity.branchInfos.add(section);
                List<BranchInfo> branchInfo = detail.getBranch_info();
                // getBranch_info() must be non-null for every city, because addAll throws on null.
                activity.branchInfos.addAll(branchInfo);
            }
            // branchCount counts city groups, not branches. loadNextPage compares pageIndex
            // against it.
            activity.branchCount = activity.branchDetails.size();
            activity.handler.sendEmptyMessage(0);
        }
    }

    @Override
    public void onSuccess(AppApi.Action action, Object obj) {
        // Message 1 is sent before the action is checked, so every successful action sends it.
        handler.sendEmptyMessage(1);
        if (progressBar != null && progressBar.getVisibility() == View.VISIBLE) {
            progressBar.reset();
        }
        if (listView != null) {
            listView.onRefreshComplete();
        }
        switch (action) {
            case SHOP_SHOPADDRESS_JSON: {
                if (obj instanceof BranchDetailList) {
                    branchDetailList = (BranchDetailList) obj;
                    if (branchDetailList != null) {
                        // A new BranchListThread is started for each successful branch response,
                        // after branchDetailList has already been stored.
                        new BranchListThread(this).start();
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onError(AppApi.Action action, Object obj) {
        // A ResponseErrorMessage shows the failure state and the server's message. The string
        // "3001" shows the no-network toast and state, then leaves early. Every other value, null
        // included, ends at the generic failure state below.
        switch (action) {
            case SHOP_SHOPADDRESS_JSON: {
                if (obj instanceof ResponseErrorMessage) {
                    progressBar.showFailure("加载失败，请点击重试。", "重新加载");
                    ShowMessage.show(this, ((ResponseErrorMessage) obj).getMessage());
                } else if ("3001".equals(obj)) {
                    ShowMessage.show(this, getString(R.string.activity_no_net));
                    progressBar.showNoNetwork("网络连接失败，点击重试", "重新加载");
                    break;
                }
                progressBar.showFailure("加载失败，请点击重试。", "重新加载");
                break;
            }
        }
    }

    // 列表监听回调，交给 handler 处理
    @Override
    public final void onLastItemVisible() {
        // Reaching the last row sends message 0, the same code that fillBranchInfos sends after a
        // rebuild.
        handler.sendEmptyMessage(0);
    }

    // 列表监听回调，交给 handler 处理
    @Override
    public final void onRefresh() {
        // Pull-to-refresh only posts message 2. Any further work happens in the handler.
        handler.sendEmptyMessage(2);
    }

    /** 隐藏进度条 **/
    public final void hideProgressBar() {
        if (progressBar != null && progressBar.getVisibility() == View.VISIBLE) {
            progressBar.reset();
        }
    }

    /** 当没有数据的时候跳转到首页 **/
    @Override
    public void loadDataEmpty() {
        // Sets the entry under ConstantValues.CURJUMP to 1 before this screen finishes.
        ConstantValues.curJump.put(ConstantValues.CURJUMP, 1);
        this.finish();
    }

    @Override
    public void loadFailure() {
        // Retries when at least one id is non-empty. requestBranchList still sends nothing if
        // goodsId is null.
        if (!TextUtils.isEmpty(goodsId) || !TextUtils.isEmpty(spId)) {
            requestBranchList(spId, goodsId);
        }
    }

    @Override
    public void loadFailureNoNet() {
        // The network is checked again at click time, so a retry while still offline only shows a
        // toast.
        if (!AppUtils.isNetworkAvailable(this)) {
            ShowMessage.show(this, getString(R.string.activity_no_net));
        } else {
            requestBranchList(spId, goodsId);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_header_back: {
                BranchListActivity.this.finish();
                break;
            }
        }
    }

    /**
     * branchInfos must already be non-null, so this cannot run before fillBranchInfos has filled
     * it once. With fewer than 50 rows the whole list is added at once and loading more is
     * switched off. Otherwise each call appends one city group.
     */
    public final void loadNextPage() {
        if (branchInfos.size() < 50) {
            adapter.addBranches(branchInfos);
            listView.setLoadMoreEnabled(false);
        } else {
            // When pageIndex is at or past branchCount, every city group has been handed out.
            if (pageIndex >= branchCount) {
                listView.setLoadMoreEnabled(false);
            } else {
                listView.onRefreshComplete();
                listView.setLoadMoreEnabled(adapter.getCount() < branchInfos.size());
                int offset = adapter.getCount();
                // The +1 covers the group's header row. Example: with 60 rows, adapter.getCount()
                // at 12 and a next group of 9 branches, endPosition is 12 + 9 + 1 = 22. Since 22 <
                // 60, rows 12..21 are added and loading stays enabled.
                int endPosition = offset + branchDetails.get(pageIndex).getBranch_info().size() + 1;
                if (endPosition < branchInfos.size()) {
                    adapter.addBranches(branchInfos.subList(adapter.getCount(), endPosition));
                    listView.setLoadMoreEnabled(true);
                } else {
                    // The final slice runs to the end of branchInfos, and no further loads are
                    // allowed.
                    adapter.addBranches(branchInfos.subList(adapter.getCount(), branchInfos.size()));
                    listView.setLoadMoreEnabled(false);
                }
                pageIndex++;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page-end recording here pairs with the page-start recording in onResume.
        RecordUtils.onPageEndAndPause(BranchListActivity.this);
    }

    @Override
    public void onResume() {
        super.onResume();
        RecordUtils.onPageStartAndResume(BranchListActivity.this);
    }

}
