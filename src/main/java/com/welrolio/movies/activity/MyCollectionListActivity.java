/*
 * Lists the user's collected items page by page and lets the user delete them, one at a time or in
 * batches. loadCollections requests a page of 20 starting at offset. onSuccess stores the server's
 * next offset and either replaces the list (pull-to-refresh) or appends to it (scrolling to the
 * last item). The edit button toggles edit mode: pull and load-more are disabled, the adapter
 * shows checkboxes, and the delete button appears. checkedStates is shared with the adapter; its
 * keys are positions in collectionItems. Deletes are applied to the local list at once, and if the
 * server call fails, the list is reloaded from offset 0.
 */
package com.welrolio.movies.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.melnodex.utils.AppUtils;
import com.melnodex.utils.LogUtils;
import com.melnodex.utils.ShowMessage;
import com.melnodex.widget.pulltorefresh.library.PullToRefreshBase.Mode;
import com.melnodex.widget.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener;
import com.melnodex.widget.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.melnodex.widget.pulltorefresh.library.PullToRefreshListView;
import com.welrolio.movies.adapter.MyCollectionListAdapter;
import com.welrolio.movies.core.ApiRequestListener;
import com.welrolio.movies.core.AppApi;
import com.welrolio.movies.core.AppApi.Action;
import com.welrolio.movies.entity.CollecionItem;
import com.welrolio.movies.entity.CollecionListInfo;
import com.welrolio.movies.listener.MutiDeleteCheckedChangeListener;
import com.welrolio.movies.listener.RecentViewDeleteListener;
import com.welrolio.movies.utils.ConstantValues;
import com.welrolio.movies.utils.RecordUtils;
import com.welrolio.movies.views.ProgressBarView;
import com.welrolio.movies.views.ProgressBarView.ProgressBarViewClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import android.content.Intent;
import com.welrolio.movies.R;

@SuppressLint("UseSparseArrays") public class MyCollectionListActivity extends BaseActivity implements View.OnClickListener,
        OnLastItemVisibleListener, OnRefreshListener<ListView>, ApiRequestListener, MutiDeleteCheckedChangeListener,
        RecentViewDeleteListener, ProgressBarViewClickListener {
    /**
     * A pull-to-refresh list. Its mode is DISABLED in edit mode, PULL_FROM_START once every page
     * is loaded, and BOTH otherwise.
     */
    private PullToRefreshListView listView;
    /**
     * The items currently shown. The same list is given to the adapter in onCreate and passed
     * again through setItems after each change.
     */
    List<CollecionItem> collectionItems;
    /**
     * Set when the server offset reaches the collection total, and also after a list-load error
     * while items are shown. It decides whether leaving edit mode restores load-more.
     */
    private boolean hasLoadedAll = false;
    private Button deleteButton;
    private TextView backButton;
    /**
     * The offset for the next page request, kept as the server's string. It is reset to "0" on
     * refresh and after a failed delete.
     */
    private String offset = "0";
    /**
     * Tells onSuccess whether to replace the list or append to it, and whether the pull-to-refresh
     * indicator must be completed.
     */
    private boolean isRefreshing;
    /**
     * Maps list positions to checked flags. The adapter receives this map, and the delete button
     * reads the true entries to find the selected items.
     */
    HashMap<Integer, Boolean> checkedStates;
    private List<CollecionItem> selectedItems;
    /**
     * Holds the goods ids sent by cancelCollection: a single id from the row delete, or a
     * comma-separated list from the batch delete.
     */
    private String pendingIds = "";
    private ProgressBarView progressBar;
    private TextView editButton;
    private boolean editMode = false;
    MyCollectionListAdapter adapter;
    private Context context;

    /**
     * Changes only the field and the edit button's look: a colored "取消" label in edit mode, or the
     * title-bar background with no text otherwise. The callers change the list mode, the delete
     * button and the adapter.
     */
    private void setEditMode(boolean editMode) {
        this.editMode = editMode;
        if (editMode) {
            editButton.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.bw)));
            editButton.setText("取消");
            editButton.setTextColor(getResources().getColor(R.color.tw));
        } else {
            editButton.setBackgroundResource(R.drawable.title_bar_goodlist);
            editButton.setText("");
        }
    }

    /**
     * Scrolling to the end loads the next page from the current offset, and onSuccess appends it.
     */
    @Override
    public final void onLastItemVisible() {
        isRefreshing = false;
        loadCollections();
    }

    // 下拉刷新：从头重新加载
    @Override
    public final void onRefresh() {
        isRefreshing = true;
        offset = "0";
        loadCollections();
    }

    /**
     * The full-screen loading state is shown only until the first successful response; any
     * onSuccess clears this flag.
     */
    private boolean firstLoad = true;

    private void loadCollections() {
        if (firstLoad) {
            progressBar.showLoading("");
        }
        // Without a network, no request is sent and the no-network state is shown. Its retry goes
        // through loadFailureNoNet.
        if (!AppUtils.isNetworkAvailable(this)) {
            progressBar.showNoNetwork("网络连接失败，点击重试", "点击重试");
        }else {
        	String userId = mSession.getUserId();
            // The page size is fixed at "20". offset decides which page is returned.
            AppApi.getCollectionList(this, this,userId, offset, "20");
		}
    }

    /**
     * Sends every id in pendingIds in one cancel request. The result arrives as
     * GOODS_CANCEL_COLLECTION_JSON.
     */
    protected final void cancelCollection() {
        String userId = mSession.getUserId();
        AppApi.cancelGoodsCollection(this, this, pendingIds, userId);
    }

    /**
     * The empty state's action button stores a jump value of 1 in ConstantValues.curJump and
     * closes the list.
     */
    @Override
    public void loadDataEmpty() {
        ConstantValues.curJump.put(ConstantValues.CURJUMP, 1);
        finish();
    }

    @Override
    public void loadFailure() {
        loadCollections();
    }

    @Override
    public void loadFailureNoNet() {
        loadCollections();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                RecordUtils.onEvent(this, "collect_back");
                finish();
                break;
            case R.id.progress_tv:// 数据加载失败十显示的重试按钮
                if (AppUtils.isNetworkAvailable(this)) {
                    loadCollections();
                }
                break;
            // The edit toggle only works with a network, so a delete started in edit mode can
            // reach the server.
            case R.id.top_right:
                if (AppUtils.isNetworkAvailable(this)) {
                    RecordUtils.onEvent(this, "collect_edit");
                    editMode = !editMode;
                    if (editMode) {
                        setEditMode(editMode);
                        listView.setMode(Mode.DISABLED);
                        deleteButton.setVisibility(View.VISIBLE);
                        adapter.setEditMode(true);
                        adapter.setItems(collectionItems);
                        adapter.notifyDataSetChanged();
                    } else {
                        setEditMode(editMode);
                        // Leaving edit mode turns load-more back on only if more pages remain. The
                        // checked flags are cleared so no old selection carries over.
                        if (hasLoadedAll) {
                            listView.setMode(Mode.PULL_FROM_START);
                        } else {
                            listView.setMode(Mode.BOTH);
                        }
                        deleteButton.setVisibility(View.GONE);
                        deleteButton.setText("删除");
                        checkedStates.clear();
                        adapter.setEditMode(false);
                        adapter.setItems(collectionItems);
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
            case R.id.delete_collection:
                // Builds the batch from the checked positions. For example, positions 0 and 2 with
                // goods ids 12 and 34 give pendingIds "12,34," before the trim below.
                selectedItems = new ArrayList<CollecionItem>();
                pendingIds = "";
                for (Map.Entry<Integer, Boolean> entry : checkedStates.entrySet()) {
                    if (entry.getValue()) {
                        Integer key = entry.getKey();
                        CollecionItem item = collectionItems.get(key);
                        selectedItems.add(item);
                        pendingIds += item.getGoods_id() + ",";
                    }
                }
                LogUtils.logDebug("批量删除==id==" + pendingIds);
                // An empty pendingIds means nothing is checked, so a toast is shown instead of a
                // request.
                if (!TextUtils.isEmpty(pendingIds)) {
                    // Removes the trailing comma, so "12,34," becomes "12,34".
                    pendingIds = pendingIds.substring(0, pendingIds.length() - 1);
                    cancelCollection();

                    // The items are removed locally before the server replies. If the request
                    // fails, onError reloads the whole list to bring it back in line.
                    collectionItems.removeAll(selectedItems);
                    checkedStates.clear();
                    deleteButton.setText("删除");
                    deleteButton.setVisibility(View.GONE);
                    // If the list is now empty, the list and the edit button are hidden, because
                    // there is nothing left to edit.
                    if (collectionItems.size() == 0) {
                        editButton.setVisibility(View.GONE);
                        listView.setVisibility(View.GONE);
                    }
                    adapter.setEditMode(false);
                    adapter.setItems(collectionItems);
                    adapter.notifyDataSetChanged();
                    if (hasLoadedAll) {
                        listView.setMode(Mode.PULL_FROM_START);
                    } else {
                        listView.setMode(Mode.BOTH);
                    }
                } else {
                    Toast.makeText(this, "请选择需要删除的团购", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.album_list_activity);
        context = this;
        backButton = (TextView) findViewById(R.id.tv_back);
        deleteButton = (Button) findViewById(R.id.delete_collection);
        checkedStates = new HashMap<Integer, Boolean>();
        collectionItems = new ArrayList<CollecionItem>();
        listView = (PullToRefreshListView) findViewById(R.id.album_list);
        // The adapter shares collectionItems and checkedStates with this activity. It also gets
        // this activity as the multi-check and row-delete listener.
        adapter = new MyCollectionListAdapter(this, collectionItems, checkedStates, this, this);
        listView.setAdapter(adapter);
        progressBar = (ProgressBarView) findViewById(R.id.pb_loading_collection);
        editButton = (TextView) findViewById(R.id.top_right);
        deleteButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        listView.setOnRefreshListener((OnRefreshListener<ListView>) this);
        listView.setOnLastItemVisibleListener((OnLastItemVisibleListener) this);
        progressBar.setClickListener(this);
        editButton.setOnClickListener(this);
        loadCollections();
    }

    /**
     * For a single delete, pendingIds is set to that item's goods id before the confirmation
     * dialog opens. The positive button's listener receives the row position.
     */
    @Override
    public void onDeleteListener(int position) {
        CollecionItem item = collectionItems.get(position);
        pendingIds = item.getGoods_id();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("删除");
        builder.setMessage("确定要删除该收藏吗?");
        builder.setPositiveButton("确定", new CollectionDeleteListener(this, position));
        builder.setNegativeButton("取消", new DialogCancelListener());
        builder.create().show();
    }

    @Override
    public void onError(Action action, Object Object) {
        ProgressDialog dialog = null;
        try {
            dialog.dismiss();
        } catch (Exception e) {
        }
        switch (action) {
            // A failed page load keeps any items already shown and marks the list as fully loaded.
            // Either way, the failure state with a retry is shown.
            case GET_COLLECTION_LIST_JSON:
                if (collectionItems == null || collectionItems.size() == 0) {
                    listView.setVisibility(View.GONE);
                } else {
                    listView.setVisibility(View.VISIBLE);
                    adapter.setItems(collectionItems);
                    adapter.notifyDataSetChanged();
                    hasLoadedAll = true;
                }
                progressBar.showFailure("加载失败，点击重试", "点击重试");
                if (isRefreshing) {
                    listView.onRefreshComplete();
                }
                break;
            // After a failed delete, the local list no longer matches the server. The list is
            // cleared and offset is reset to "0", and because isRefreshing is false, the next page
            // is appended to the empty list, which reloads from the start.
            case GOODS_CANCEL_COLLECTION_JSON:
                ShowMessage.show(this, "删除收藏失败");
                setEditMode(false);
                isRefreshing = false;
                offset = "0";
                collectionItems.clear();
                checkedStates.clear();
                adapter.notifyDataSetChanged();
                loadCollections();
                break;
            default:
                break;
        }
    }

    /**
     * Counts the true entries in checkedStates, so the delete button reads, for example, "删除(3)"
     * when three rows are checked.
     */
    @Override
    public void onMutiCheckedChangeListener() {
        int count = 0;
        for (Map.Entry<Integer, Boolean> entry : checkedStates.entrySet()) {
            if (entry.getValue()) {
                count++;
            }
        }
        deleteButton.setText("删除(" + count + ")");
    }

    /**
     * Page tracking under the name "collect" ends here and starts again in onResume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        RecordUtils.onPageEnd("collect");
        RecordUtils.onPause(context);
    }

    @Override
    protected void onResume() {
        super.onResume();
        RecordUtils.onPageStart("collect");
        RecordUtils.onResume(context);
    }

    @Override
    public void onSuccess(Action action, Object object) {
    	firstLoad=false;
        switch (action) {
            case GET_COLLECTION_LIST_JSON:
                CollecionListInfo collecionListInfo = (CollecionListInfo) object;
                // The server returns the offset to use for the next request, so offset moves ahead
                // by however many items the server says it sent.
                offset = collecionListInfo.getOffset();
                try {
                    // 判断底部是否加载完
                    if (Integer.parseInt(offset) >= Integer.parseInt(collecionListInfo.getCollection_sum())) {
                        LogUtils.logDebug("已经加载完毕");

                        hasLoadedAll = true;
                        // Load-more is switched only on a scroll load, not during a refresh.
                        if (!isRefreshing) {
                            listView.setLoadMoreEnabled(false);
                        }
                    } else {
                        if (!isRefreshing) {
                            listView.setLoadMoreEnabled(true);
                        }

                    }
                    progressBar.reset();
                } catch (Exception e) {
                    progressBar.showEmpty("暂无数据，随便逛逛", "随便逛逛");
                    if (isRefreshing) {
                        listView.onRefreshComplete();
                    }
                    return;
                }

                List<CollecionItem> collecionItems = collecionListInfo.getCollection_detail();
                // An empty page shows the empty state and stops here, without clearing items from
                // earlier pages.
                if (collecionItems == null || collecionItems.size() <= 0) {
                    progressBar.showEmpty("暂无数据，随便逛逛", "随便逛逛");
                    if (isRefreshing) {
                        listView.onRefreshComplete();
                    }
                    return;
                }
                // On refresh collectionItems is replaced by the new page. Otherwise the page is
                // appended to collectionItems.
                if (isRefreshing) {
                    this.collectionItems.clear();
                    this.collectionItems.addAll(collecionItems);
                    adapter.setItems(this.collectionItems);
                } else {
                    if (this.collectionItems != null) {

                        this.collectionItems.addAll(collecionItems);
                        if (this.collectionItems.size() > 0) {
                            adapter.setItems(this.collectionItems);
                        } else {
                            progressBar.showEmptyWithDefaultAction("暂无数据");
                        }
                    }

                }
                // The edit button and the list are visible only while there are items.
                if (collectionItems != null && collectionItems.size() > 0) {
                    LogUtils.logDebug("" + collectionItems.size());
                    editButton.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.VISIBLE);
                } else {
                    editButton.setVisibility(View.GONE);
                    progressBar.showEmpty("暂无收藏", "到处逛逛");
                    listView.setVisibility(View.GONE);

                }
                if (isRefreshing) {
                    listView.onRefreshComplete();
                }
                break;
            // The item was already removed locally when the delete started, so success only
            // updates the empty state and leaves edit mode.
            case GOODS_CANCEL_COLLECTION_JSON:
                ShowMessage.show(this, "删除收藏成功！");
                if (collectionItems == null || collectionItems.size() <= 0) {
                    editButton.setVisibility(View.GONE);
                    progressBar.showEmpty("暂无收藏", "随便逛逛");
                    listView.setVisibility(View.GONE);
                }
                setEditMode(false);
                break;
            default:
                break;
        }
        ProgressDialog dialog = null;
        try {
            dialog.dismiss();
        } catch (Exception e) {
        }
    }

	/**
	 * Declares a callback for activity results that carries the request code, result code and
	 * result Intent.
	 */
	public interface OnActivityResultListener {
	    void onActivityResult(int requestCode, int resultCode, Intent data);
	}
}
