/*
 * Lists the user's pickup codes in a pull-to-refresh list, first filled from a CodeList cached in
 * the session under "codeList". Pull-down, reaching the last item and the progress view's retry
 * callbacks all call loadCodeList with an offset. The refreshing and loadingMore flags record
 * which kind of request is pending, so onSuccess knows whether to clear the list before appending.
 * Each successful page is written back to the session cache and the adapter is notified. Tapping
 * an item opens one of two detail screens chosen by its code type, and a screen wake lock is held
 * from resume to pause.
 */
package com.welrolio.movies.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.melnodex.utils.LogUtils;
import com.melnodex.utils.ShowMessage;
import com.melnodex.widget.pulltorefresh.library.PullToRefreshBase.Mode;
import com.melnodex.widget.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener;
import com.melnodex.widget.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.melnodex.widget.pulltorefresh.library.PullToRefreshListView;
import com.welrolio.movies.R;
import com.welrolio.movies.adapter.CodeListAdapter;
import com.welrolio.movies.core.ApiRequestListener;
import com.welrolio.movies.core.AppApi;
import com.welrolio.movies.entity.CodeItem;
import com.welrolio.movies.entity.CodeList;
import com.welrolio.movies.utils.CommonUtils;
import com.welrolio.movies.utils.RecordUtils;
import com.welrolio.movies.views.ProgressBarView;
import com.welrolio.movies.views.ProgressBarView.ProgressBarViewClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TicketListActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, OnLastItemVisibleListener, OnRefreshListener<ListView>, ApiRequestListener, ProgressBarView.ProgressBarViewClickListener {

    private ImageView backButton;
    PullToRefreshListView listView;
    ProgressBarView progressBarView;
    private CodeListAdapter adapter;
    /**
     * The same list instance is handed to the adapter and changed in place, so
     * notifyDataSetChanged is enough to redraw.
     */
    private List<CodeItem> codeItems;

    /**
     * 数据相关
     */
    // 分页:偏移量
    int pageIndex = 0;

    // 分页:个数
    private String pageSize = "20";
    /**
     * When true, the next successful reply clears codeItems before appending.
     */
    private boolean refreshing = false;
    /**
     * Blocks repeated last-item callbacks while a load-more request is pending; cleared in
     * onSuccess or onError.
     */
    private boolean loadingMore = false;
    private Handler handler;

    // 防止屏幕休眠 Wakelock
    private PowerManager.WakeLock wakeLock = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tickets);

        backButton = (ImageView) findViewById(R.id.up_button);
        listView = (PullToRefreshListView) findViewById(R.id.ticket_list_listView);
        progressBarView = (ProgressBarView) findViewById(R.id.ticket_progress_bar);
        handler = new TicketListHandler(this);

        // Must run before the adapter is built because it creates or supplies codeItems.
        initData();

        adapter = new CodeListAdapter(this, codeItems);
        listView.setAdapter(adapter);

        backButton.setOnClickListener(this);
        progressBarView.setClickListener(this);
        listView.setOnRefreshListener((OnRefreshListener<ListView>) this);
        listView.setOnItemClickListener((AdapterView.OnItemClickListener) this);
        listView.setOnLastItemVisibleListener((OnLastItemVisibleListener) this);

        // Loading is shown only when no cached items exist, so cached rows stay visible; a delayed
        // message 1 is posted to the handler after 500 ms.
        if (CommonUtils.isNetworkAvailable(this) == true) {
            if (codeItems != null && codeItems.size() == 0) {
                progressBarView.showLoading("");
            }
            handler.sendEmptyMessageDelayed(1, 500);
        }
    }

    private void initData() {
        CodeList codeList = (CodeList) mSession.getObject("codeList");
        if (codeList != null) {
            codeItems = codeList.getCodelist();
            // Twenty cached items give offset 20, so loading more continues after them.
            pageIndex = codeList.getCodelist().size();
            LogUtils.logInfo("initData   offset------------" + pageIndex);
            if (codeList.getCodelist().isEmpty())
                progressBarView.showEmpty("您当前没有可用的取票码哦", "随便逛逛");
        } else {
            codeItems = new ArrayList<CodeItem>();
            progressBarView.showEmpty("您当前没有可用的取票码哦", "随便逛逛");
        }

    }

    /**
     * Both branches make the same call; the offset and page size go out as strings, and the flags
     * alone decide how the reply is merged.
     */
    final void loadCodeList(int offset) {
        String uid = mSession.getUid();
        if (refreshing) {
            // when refreshing start from index 0
            AppApi.getCodeList(this, this, uid, offset + "", pageSize);
        } else {
            // when loading more, data is already in data list
            // start from index (count of data items)
            AppApi.getCodeList(this, this, uid, offset + "", pageSize);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.up_button:
            RecordUtils.onEvent(TicketListActivity.this, "ticket_list_back");
            onBackPressed();
            break;
        default:
            break;
        }
    }

    @Override
    public final void onLastItemVisible() {
        if (loadingMore) {
            return;
        }
        RecordUtils.onEvent(TicketListActivity.this, "M_My_Code_List_Load");
        loadingMore = true;
        // Loads from the current pageIndex, the offset after the rows already shown.
        loadCodeList(pageIndex);
    }

    @Override
    public final void onRefresh() {
        RecordUtils.onEvent(TicketListActivity.this, "M_My_Code_List_Refresh");
        refreshing = true;
        // A refresh always restarts from offset 0.
        loadCodeList(0);
    }

    @Override
    public void loadDataEmpty() {
        refreshing = true;
        loadCodeList(pageIndex);
    }

    @Override
    public void loadFailure() {
        // With nothing loaded yet (pageIndex 0) the retry is a refresh; otherwise it is a
        // load-more.
        refreshing = pageIndex == 0;
        loadingMore = !refreshing;
        loadCodeList(pageIndex);
    }

    @Override
    public void loadFailureNoNet() {
        refreshing = pageIndex == 0;
        loadingMore = !refreshing;
        loadCodeList(pageIndex);
    }

    @Override
    public void onSuccess(AppApi.Action action, Object obj) {
        // A null reply resets both flags, stops the refresh animation and shows a failure state.
        if (obj == null) {
            refreshing = false;
            loadingMore = false;
            listView.onRefreshComplete();
            progressBarView.showFailure("", "");
            return;
        }
        switch (action) {
        case GET_CODELIST_JSON:
            if (obj instanceof CodeList) {
                CodeList codeList = (CodeList) obj;
                // The server's offset becomes the next pageIndex: offset 40 with count 40 disables
                // loading more, offset 20 with count 40 keeps it on.
                pageIndex = Integer.valueOf(codeList.getOffset());
                int count = Integer.valueOf(codeList.getCount());
                if (pageIndex >= count) {
                    listView.setLoadMoreEnabled(false);
                } else {
                    listView.setLoadMoreEnabled(true);
                }
                List<CodeItem> list = codeList.getCodelist();
                // An empty first page shows the empty state, installs its own click listener and
                // disables pulling.
                if ((list == null || list.size() == 0) && pageIndex == 0) {
                    refreshing = false;
                    loadingMore = false;
                    listView.onRefreshComplete();
                    progressBarView.showEmpty("您当前没有可用的取票码哦", "随便逛逛");
                    progressBarView.setClickListener(new TicketListEmptyListener(this));
                    listView.setMode(Mode.DISABLED);
                } else {
                    // A refresh clears old rows before appending; a load-more only appends.
                    if (refreshing) {
                        refreshing = false;
                        codeItems.clear();
                    } else if (loadingMore) {
                        loadingMore = false;
                    }

                    if (list != null && !list.isEmpty()) {
                        codeItems.addAll(list);
                    }
                    // Caches a new CodeList that wraps the same codeItems list, so the next
                    // initData uses its size as the starting offset.
                    CodeList sessionCodeList = new CodeList();
                    sessionCodeList.setCodelist(codeItems);
                    mSession.putObject("codeList", sessionCodeList);
                    adapter.notifyDataSetChanged();
                    progressBarView.reset();
                    listView.onRefreshComplete();
                }
            }

            break;
        default:
            break;

        }

    }

    @Override
    public void onError(AppApi.Action action, Object obj) {
        // The refresh animation is stopped for every error.
        listView.onRefreshComplete();
        switch (action) {
        case GET_CODELIST_JSON:
            refreshing = false;
            loadingMore = false;
            progressBarView.showFailure("加载数据失败", "重新加载");
            // A list failure disables pulling; recovery goes through the failure listener
            // installed on the progress view.
            listView.setMode(Mode.DISABLED);
            progressBarView.setClickListener(new TicketListFailureListener(this));
            break;
        // A network failure only resets the flags and shows a toast; the list mode is left
        // unchanged.
        case NETWORK_FAILED:
            refreshing = false;
            loadingMore = false;
            ShowMessage.show(this, getString(R.string.network_error));
            break;
        default:
            break;

        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 列表头部占用第 0 个位置
        CodeItem codeItem = codeItems.get(position - 1);
        // Position 1 maps to codeItems index 0.
        String supply_type = codeItem.getCode_type();

        HashMap<String, String> value = new HashMap<String, String>();
        // Type "1" opens TicketNumPwdListActivity with the trade number; type "2" passes the whole
        // CodeItem as "extra_code_item"; other types open nothing, and the event is still sent
        // with an empty map.
        if ("1".equals(supply_type)) {
            Intent ticket_detail = new Intent(this, TicketNumPwdListActivity.class);
            ticket_detail.putExtra("extra_code_no", codeItem.getTrade_no());
            startActivity(ticket_detail);
            value.put("type", "我的票券列表 进入取票码详情");
        } else if ("2".equals(supply_type)) {
            Intent movieDetial = new Intent(this, TicketDetailMovieActivity.class);
            movieDetial.putExtra("extra_code_item", codeItem);
            startActivity(movieDetial);
            value.put("type", "我的票券列表 进入选座订单详情");
        }

        RecordUtils.onEvent(TicketListActivity.this, "M_My_Code_List_Details", value);

    }

    @Override
    protected void onPause() {
        super.onPause();
        RecordUtils.onPageEnd("M_My_Code_List");
        RecordUtils.onPause(this);
        // Releases the lock acquired in onResume; a new lock is created on each resume.
        if (wakeLock != null) {
            wakeLock.release();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        RecordUtils.onPageStart("M_My_Code_List");
        RecordUtils.onResume(this);
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // SCREEN_DIM_WAKE_LOCK keeps the screen on, dimmed, while this list is showing;
        // ON_AFTER_RELEASE resets the activity timer on release so the screen stays on a little
        // longer.
        wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "M_My_Code_List");
        wakeLock.acquire();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are passed to the adapter before the base class handles them.
        adapter.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

	/**
	 * Has the same signature as Activity.onActivityResult.
	 */
	public interface OnActivityResultListener {

	    public void onActivityResult(int requestCode, int resultCode, Intent data);
	}
}
