/*
 * Shows a themed list of group-buy goods for an advert id taken from the intent. It is built from
 * a header image sized to the screen width, a pull-to-refresh list fed through SpecialListAdapter,
 * and a share button. Each load here calls AppApi.getThemeContent with the current offset and
 * city, and the result arrives in onSuccess or onError, both of which post resetTask. The
 * isRefreshing and isLoadingMore flags tell onSuccess whether to clear the adapter before
 * appending, and they stop a second load-more from starting while one is pending. offset carries
 * the server's position for the next page.
 */
package com.welrolio.movies.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnodex.bitmap.BitmapDisplayConfig;
import com.melnodex.bitmap.PauseOnScrollListener;
import com.melnodex.widget.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener;
import com.melnodex.widget.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.melnodex.widget.pulltorefresh.library.PullToRefreshListView;
import com.welrolio.movies.R;
import com.welrolio.movies.adapter.SpecialListAdapter;
import com.welrolio.movies.core.ApiRequestListener;
import com.welrolio.movies.core.AppApi;
import com.welrolio.movies.core.AppApi.Action;
import com.welrolio.movies.utils.ConstantValues;
import com.welrolio.movies.utils.PictureUtils;
import com.welrolio.movies.utils.RecordUtils;
import com.welrolio.movies.utils.ShareWidgetUtils;
import com.welrolio.movies.views.ProgressBarView;
import com.welrolio.movies.views.ProgressBarView.ProgressBarViewClickListener;
import com.welrolio.movies.vo.updatedata.NormalGoods;
import com.welrolio.movies.vo.updatedata.NormalsGoodsList;
import com.welrolio.movies.vo.updatedata.NormalsGoodsShareInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WelroLioSpecialListActivity extends BaseActivity implements OnClickListener, OnLastItemVisibleListener,
		OnRefreshListener<ListView>, ApiRequestListener, ProgressBarViewClickListener {

	private TextView titleView; // 页面title
	PullToRefreshListView listView;
	private ImageView backButton;
	private ImageView shareButton;
	private ProgressBarView progressBar;

	private String title; // 页面title
	private List<NormalGoods> goodsItems = new ArrayList<NormalGoods>(); // 商品列表
	private SpecialListAdapter adapter; // 商品列表适配器
	private Context context;
	private PictureUtils pictureUtils;
	private RelativeLayout shareContainer;
	private RelativeLayout emptyView;
	private BitmapDisplayConfig imageConfig = new BitmapDisplayConfig();

	private ListView goodsListView; // 商品列表控件
	private View headerView; // 列表头部视图
	private ImageView headerImage; // 头部广告图片
	private NormalsGoodsList goodsList; // 团购商品列表实体对象
	/**
	 * Position to request next, where 0 is the first page; onSuccess replaces it with the offset
	 * the server returns, and refresh and the no-network retry reset it to 0.
	 */
	private int offset = 0;
	private String imageUrl = ""; // 图片url地址
	/**
	 * "0" is treated like a missing id in onCreate; the intent extra overwrites it and may be
	 * null.
	 */
	private String advertId = "0";
	/**
	 * onLastItemVisible refuses to start a load while either flag is set, so load-more never
	 * overlaps a refresh.
	 */
	private boolean isRefreshing = false; // 下拉刷新标示
	private boolean isLoadingMore = false; // 上拉加载更多标示

	private Handler handler;

	/**
	 * 主线程成功开启刷新组件状态变化
	 */
	private Runnable resetTask = new SpecialListRefreshRunnable(this);

	/**
	 * Hides both the list and the loading bar and shows the empty layout; it is used for a missing
	 * advert id, errors and empty results.
	 */
	private void showEmptyState() {
		listView.setVisibility(View.GONE);
		emptyView.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.GONE);
	}

	/**
	 * Marks the request as a refresh so onSuccess clears the adapter before adding the new goods;
	 * callers set offset first (both callers here set it to 0).
	 */
	private void reloadData() {
		isRefreshing = true;
		AppApi.getThemeContent(this, this, advertId, offset, mSession.getCityId());
		listView.setVisibility(View.VISIBLE);
		// Load-more is re-enabled here, and onSuccess then turns it on or off by comparing offset
		// with the count.
		listView.setLoadMoreEnabled(true);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.special_list_layout);
		context = this;
		Intent intent = getIntent();
		if(intent != null) {
			// 需要广告ID进入
			advertId = intent.getStringExtra("advert_id");
		}

		listView = (PullToRefreshListView) findViewById(R.id.refresh_list);
		titleView = (TextView) findViewById(R.id.head_title);
		backButton = (ImageView) findViewById(R.id.head_back);
		shareButton = (ImageView) findViewById(R.id.head_right_button);
		progressBar = (ProgressBarView) findViewById(R.id.progress_bar);
		progressBar.findViewById(R.id.exit_btn);
		shareContainer = (RelativeLayout) findViewById(R.id.relative_container);
		emptyView = (RelativeLayout) findViewById(R.id.ll_empty_layout);
		handler = new Handler();
		
		titleView.setText("");
		titleView.setTextColor(context.getResources().getColor(R.color.title_bgcolor));
        backButton.setImageResource(R.drawable.btn_back);
        backButton.setVisibility(View.VISIBLE);
		shareButton.setVisibility(View.VISIBLE);
		shareButton.setImageResource(R.drawable.share_coupon_icon);

		// 初始化图片加载工具
		pictureUtils = PictureUtils.getInstance(context);
		listView.setOnScrollListener(new PauseOnScrollListener(pictureUtils));
		
		// The same placeholder image is used while loading and when loading fails.
		imageConfig.setLoadFailedDrawable(mContext.getResources().getDrawable(R.drawable.no_zone_pic));
		imageConfig.setLoadingDrawable(mContext.getResources().getDrawable(R.drawable.no_zone_pic));

		// 列表头部广告图片
		goodsListView = listView.getRefreshableView();
		headerView = LayoutInflater.from(this).inflate(R.layout.special_list_head_layout, null);
		// The list stays invisible until a response arrives; onSuccess makes it visible.
		listView.setVisibility(View.INVISIBLE);
		headerImage = (ImageView) headerView.findViewById(R.id.special_header_image);
		// The header height is 0.53125 of the screen width, truncated to int: a screen 1080 px
		// wide gives 573 px (573.75 truncated).
		headerImage.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (int) (getResources().getDisplayMetrics().widthPixels*0.53125)));
		headerImage.setScaleType(ImageView.ScaleType.FIT_XY);
		// The header is added before setAdapter, because older Android ListView versions reject
		// addHeaderView after an adapter is set.
		goodsListView.addHeaderView(headerView);

		// 普通团购商品列表
		adapter = new SpecialListAdapter(pictureUtils, context, goodsItems);
		goodsListView.setAdapter(adapter);

		
		backButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);

		listView.setOnRefreshListener(this);

		listView.setOnLastItemVisibleListener(this); // 上拉加载更多

		// An empty, null or "0" advert id skips the request entirely and shows the empty state
		// with a fixed title.
		if(TextUtils.isEmpty(advertId) || "0".equals(advertId)) {
			showEmptyState();
			titleView.setText("超值团购");
		}else {
			if (goodsItems.size() > 0) { // 如果商品实体类列表中有项
				adapter.notifyDataSetChanged();
			} else {
				progressBar.showLoading(getString(R.string.loading_dialog_data));
				// Registering this activity lets the progress bar call back into loadDataEmpty,
				// loadFailure and loadFailureNoNet.
				progressBar.setClickListener(this);
				listView.setVisibility(View.INVISIBLE); // PullToRefreshListView不可见
				AppApi.getThemeContent(this, this, advertId, offset, mSession.getCityId());
			}
		}
	}

	@Override
	public void onSuccess(Action action, Object response) {
		// Defers resetTask so it runs after this callback; errors use a 200 ms delay instead.
		handler.postDelayed(resetTask, 100);
		if (progressBar.getVisibility() == View.VISIBLE) {
			progressBar.reset();
		}
		listView.setVisibility(View.VISIBLE); // PullToRefreshListView可见
		shareButton.setClickable(true);
		switch (action) {
		case THEME_CONTENT_JSON:
			// A response of any other type is treated as an empty result.
			if (response instanceof NormalsGoodsList) {
				goodsList = (NormalsGoodsList) response;
				if (goodsList == null || "".equals(goodsList)) {
					showEmptyState();
					return;
				}
				imageUrl = goodsList.getImg_inner(); // 专题图片url
				if (imageUrl != null && !"".equals(imageUrl)) {
					pictureUtils.display(headerImage, imageUrl, imageConfig);// 显示图片
				}

				title = goodsList.getTitle(); // 标题
				titleView.setText(title);

				String count = goodsList.getCount(); // 总数
				String lastOffset = goodsList.getOffset(); // 下次请求关联offset值
				// Both count and offset arrive as strings and must be numeric, because
				// Integer.parseInt throws NumberFormatException otherwise.
				offset = Integer.parseInt(lastOffset);
				int productCount = Integer.parseInt(count);

				// goodsItems now refers only to the page just received, not to everything the
				// adapter holds.
				goodsItems = goodsList.getGoods_list(); // 优惠商品列表
				// A refresh replaces the list by clearing it before adding, while load-more only
				// appends; clearing the flag lets the next load-more proceed.
				if (isRefreshing) { // 下拉刷新
					adapter.clear();
					isRefreshing = false;
				} else if (isLoadingMore) { // 上拉更多
					isLoadingMore = false;
				}
				adapter.addGoods(goodsItems);// listadapter适配list数据

				// For example, if the server returns offset 20 with a count of 45, load-more stays
				// enabled; once offset reaches 45 it is disabled.
				if (offset < productCount) { // 还有更多商品
					listView.setLoadMoreEnabled(true);
				} else {
					listView.setLoadMoreEnabled(false);
				}
				
				//空状态-Start
				if(productCount == 0 && adapter != null && adapter.getCount() == 0){
					listView.setVisibility(View.INVISIBLE);
					showEmptyState();
				}
				//空状态-End				
			} else {
				showEmptyState();
			}

			break;
		default:
			break;
		}
	}

	@Override
	public void onError(Action action, Object ex) {
		handler.postDelayed(resetTask, 200);
		if (progressBar.getVisibility() == View.VISIBLE) {
			progressBar.reset();
		}
		shareButton.setClickable(true);
		switch (action) {
		case THEME_CONTENT_JSON:
			// Clearing both flags after a failed theme request keeps later refresh and load-more
			// requests from being blocked.
			isLoadingMore = false;
			isRefreshing = false;
			showEmptyState();
			break;
		// A network failure hides the list, clears the load-more flag and leaves the refresh flag as it was.
		case NETWORK_FAILED:
			isLoadingMore = false;
			listView.setVisibility(View.INVISIBLE);
			break;
		default:
			break;
		}
	}

	// 上拉加载更多
	@Override
	public final void onLastItemVisible() {
		RecordUtils.onEvent(this.context, "SpecialList_onLastItem");
		// Ignoring the event while a request is pending means reaching the end of the list starts
		// at most one load.
		if (isLoadingMore || isRefreshing) {
			return;
		}
		// Because isRefreshing stays false, onSuccess appends this page to the existing items.
		isLoadingMore = true;
		AppApi.getThemeContent(this, this, advertId, offset, mSession.getCityId());
		listView.setLoadMoreEnabled(true);
	}

	// 下拉刷新：从第一页重新加载
	@Override
	public final void onRefresh() {
		HashMap<String, String> hashMap  = new HashMap<String, String>();
		hashMap.put("onRefresh", "onRefresh");
		RecordUtils.onEvent(this.context, "SpecialList_onRefresh", hashMap);
		// Restarts from the first page; reloadData sets isRefreshing so the old items are cleared.
		offset = 0;
		reloadData();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// This block has no break, so back falls through to the exit_btn case and finishes the
		// activity after recording the event.
		case R.id.head_back: {
			HashMap<String, String> hashMap  = new HashMap<String, String>();
			hashMap.put("back", "back");
			RecordUtils.onEvent(this.context, "SpecialList_back", hashMap);
		}
		case R.id.exit_btn:
			finish();
			break;
		case R.id.head_right_button:
			// Sharing opens only after a response with share info has loaded; a null title, link,
			// body or image URL becomes an empty string, and the tip joins a fixed prefix, the
			// title, the body and the link, separated by spaces.
			if (goodsList != null) {
				NormalsGoodsShareInfo shareInfo = goodsList.getShare_info();
				if (shareInfo != null) {
					String title = shareInfo.getTitle();
					title = TextUtils.isEmpty(title) ? "" : title;
					String link = shareInfo.getUrl();
					link = TextUtils.isEmpty(link) ? "" : link;
					String tip = shareInfo.getBody();
					tip = TextUtils.isEmpty(tip) ? "" : tip;
					tip = "#示例网#活动专题:" + title + " " + tip + " " + link;
					ShareWidgetUtils shareWidgetUtils = new ShareWidgetUtils(this, shareContainer);
					String img_url = shareInfo.getImg_url();
					img_url = TextUtils.isEmpty(img_url) ? "" : img_url;
					shareWidgetUtils.openSmsShare(title, tip, img_url, link, "M_Special_Share");
				}
			}
			// The share event is recorded on every tap, even when no share dialog opened.
			HashMap<String, String> hashMap  = new HashMap<String, String>();
			hashMap.put("Share", "Share");
			RecordUtils.onEvent(this.context, "SpecialList_Share", hashMap);
		default:
			break;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The page name must match the one used in onPageStart.
		RecordUtils.onPageEnd("WelroLioSpecialListActivity");
		RecordUtils.onPause(context);
	}

	@Override
	protected void onResume() {
		super.onResume();
		RecordUtils.onPageStart("WelroLioSpecialListActivity");
		RecordUtils.onResume(context);
	}

	@Override
	public void loadDataEmpty() {
		// Sets the ConstantValues.curJump entry for CURJUMP to 0 before closing.
		ConstantValues.curJump.put(ConstantValues.CURJUMP, 0);
		finish();
	}

	@Override
	public void loadFailure() {

	}

	@Override
	public void loadFailureNoNet() {
		// A no-network retry restarts from the first page as a refresh.
		offset = 0;
		reloadData();
	}
}
