/*
 * Shows today's recommended goods for the session's city in a pull-to-refresh list. loadData sends
 * the request, and onSuccess or onError choose between the list and the progress bar's loading,
 * empty, failure and no-network states. The firstLoad flag, cleared by the first successful load,
 * decides whether a request shows the loading spinner, and the retry callbacks set it again. The
 * empty state's action records a jump value in ConstantValues.curJump and closes the screen.
 */
package com.welrolio.movies.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.melnodex.widget.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.melnodex.widget.pulltorefresh.library.PullToRefreshListView;
import com.welrolio.movies.R;
import com.welrolio.movies.adapter.RecommendListAdapter;
import com.welrolio.movies.core.ApiRequestListener;
import com.welrolio.movies.core.AppApi;
import com.welrolio.movies.core.AppApi.Action;
import com.welrolio.movies.entity.RecommendGoodsList;
import com.welrolio.movies.utils.ConstantValues;
import com.welrolio.movies.utils.RecordUtils;
import com.welrolio.movies.views.ProgressBarView;
import com.welrolio.movies.views.ProgressBarView.ProgressBarViewClickListener;

import java.util.ArrayList;
import java.util.List;

public class TodayRecommend extends BaseActivity implements View.OnClickListener,OnRefreshListener<ListView>,ApiRequestListener,ProgressBarViewClickListener{

	private Context context;
	private TextView titleView;
	private ImageView backButton;
	private PullToRefreshListView listView;
	private RecommendListAdapter adapter;
	private List<RecommendGoodsList> goods = new ArrayList<RecommendGoodsList>();
	private ProgressBarView progressBar;
	
	/**
	 * True until a list response succeeds; loadFailure and loadFailureNoNet set it again so that a
	 * retry shows the spinner.
	 */
	private boolean firstLoad = true;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_today_recommend);
		context = this;
		
		titleView = (TextView) findViewById(R.id.title_view);
		backButton = (ImageView) findViewById(R.id.iv_toolbar_back);
		listView = (PullToRefreshListView) findViewById(R.id.category_listview);
		progressBar = (ProgressBarView) findViewById(R.id.progress_bar_view);
		progressBar.findViewById(R.id.iv_empty);
		
		titleView.setText("今日推荐");
		backButton.setVisibility(View.VISIBLE);
		
		titleView.setTextColor(getResources().getColor(R.color.title_text_color));
		
		backButton.setImageResource(R.drawable.icon_back_button);
		
		// The list stays hidden until a response arrives, so only the progress bar is visible at
		// first.
		listView.setVisibility(View.INVISIBLE);
		
		adapter = new RecommendListAdapter(context, goods);
		listView.setAdapter(adapter);
		progressBar.setClickListener(this);
		progressBar.showLoading(getString(R.string.listview_loading));
		
		
		backButton.setOnClickListener(this);
		listView.setOnRefreshListener(this);
		loadData();
	}
	
	private void loadData() {
		String cityId = mSession.getCityId();
		String userId = mSession.getUserId();
		
		// The loading spinner is shown only while firstLoad is true. Reloads through onRefresh() keep the
		// list on screen.
		if (firstLoad) {
			progressBar.setVisibility(View.VISIBLE);
			progressBar.showLoading(getString(R.string.listview_loading));
		}
		
		AppApi.getRecommendList(this, this, userId, cityId);
	}
	
	@Override
	public final void onRefresh() {
		loadData();
	}

	
	@Override
	public void loadDataEmpty() {
		// Empty-state action: records 1 under CURJUMP in the shared map and closes the screen
		// instead of reloading.
		ConstantValues.curJump.put(ConstantValues.CURJUMP, 1);
		finish();
	}

	@Override
	public void loadFailure() {
		firstLoad = true;
		loadData();
	}

	@Override
	public void loadFailureNoNet() {
		firstLoad = true;
		loadData();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The back button records an event and then falls through to the iv_empty case, so both
		// finish the screen.
		case R.id.iv_toolbar_back:
			RecordUtils.onEvent(context, "recommend_back");
		case R.id.iv_empty:
			finish();
			break;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		RecordUtils.onPageEnd("recommend");
		RecordUtils.onPause(context);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		RecordUtils.onPageStart("recommend");
		RecordUtils.onResume(context);
	}
	
	@Override
	public void onError(Action actionId, Object result) {
		switch (actionId) {
		case GET_RECOMMEND_LIST_JSON:
			progressBar.setVisibility(View.GONE);
			listView.setVisibility(View.INVISIBLE);
			progressBar.setVisibility(View.VISIBLE);
			progressBar.showFailure("数据获取失败", context.getString(R.string.reload));
			break;
		
		case NETWORK_FAILED:
			listView.setVisibility(View.INVISIBLE);
			progressBar.setVisibility(View.VISIBLE);
			progressBar.showNoNetwork(context.getString(R.string.no_network), context.getString(R.string.reload));
			break;

		default:
			break;
		}
	}

	@Override
	public void onSuccess(Action actionId, Object result) {
		// The refresh header is completed and the list is shown before the action is checked; the
		// empty branch below hides the list again.
		listView.onRefreshComplete();
		listView.setVisibility(View.VISIBLE);
		switch (actionId) {
		case GET_RECOMMEND_LIST_JSON:
			firstLoad = false;
			progressBar.setVisibility(View.GONE);
			
			// The result is cast unchecked to the list type and replaces goods; a non-empty list
			// replaces the adapter's contents.
			goods = (List<RecommendGoodsList>) result;
			if (goods != null && goods.size() > 0) {
				adapter.clear();
				adapter.setRecommendList(goods);
			} else if (goods == null || goods.size() == 0) {
				// The empty state appears only if the adapter holds nothing, so a refresh that
				// returns no goods keeps the earlier list on screen.
				if (adapter.getCount() == 0) {
					listView.setVisibility(View.INVISIBLE);
					progressBar.setVisibility(View.VISIBLE);
					progressBar.showEmpty("目前没有数据哦", "原路返回");
				}
			}
			break;

		default:
			break;
		}
	}

	
}
