/*
 * Shows recommended goods near the user; tapping one opens GoodsDetailActivity with that item.
 * initBitmapUtils sets up the image loader, placeholder config and retry listener. It must run
 * before onCreate wires the adapter and progress bar, because both take what it creates. loadData
 * picks coordinates from the session and sends the request. onSuccess fills the adapter or shows
 * an empty state, and onError shows a reload prompt whose failure actions call loadData again.
 */
package com.welrolio.movies.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.melnodex.bitmap.BitmapDisplayConfig;
import com.melnodex.utils.ShowMessage;
import com.melnodex.widget.pulltorefresh.library.PullToRefreshBase.Mode;
import com.melnodex.widget.pulltorefresh.library.PullToRefreshCustomListView;
import com.welrolio.movies.R;
import com.welrolio.movies.adapter.TodayRecommendAdapter;
import com.welrolio.movies.core.ApiRequestListener;
import com.welrolio.movies.core.AppApi;
import com.welrolio.movies.core.AppApi.Action;
import com.welrolio.movies.core.ResponseErrorMessage;
import com.welrolio.movies.utils.ConstantValues;
import com.welrolio.movies.utils.PictureUtils;
import com.welrolio.movies.views.ProgressBarView;
import com.welrolio.movies.views.ProgressBarView.ProgressBarViewClickListener;
import com.welrolio.movies.vo.updatedata.NormalGoods;

import java.util.ArrayList;
import java.util.List;

public class TodayRecommendActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, ApiRequestListener{

	private ImageView backButton;

	private List<NormalGoods> goods = new ArrayList<NormalGoods>();

	private TodayRecommendAdapter adapter;

	private PictureUtils pictureUtils;

	private PullToRefreshCustomListView listView;

	ProgressBarView progressBar;

	/**
	 * Assigned in initBitmapUtils, so it is null until that method has run.
	 */
	private ProgressBarViewClickListener retryListener;
	
	@Override
	protected void initBitmapUtils() {
		pictureUtils = PictureUtils.getInstance(this);
		// The same placeholder drawable is used while a picture loads and when it fails to load.
		config = new BitmapDisplayConfig();
		Drawable loadingDrawable = getResources().getDrawable(R.drawable.default_cinemapic_240x135);
		config.setLoadingDrawable(loadingDrawable);
		config.setLoadFailedDrawable(loadingDrawable);
		retryListener = new ProgressBarViewClickListener() {
			@Override
			public void loadFailureNoNet() {
				loadData();
			}

			@Override
			public void loadFailure() {
				loadData();
			}

			// The empty state's action records the jump to tab 1 (cinemas) and leaves; only the
			// failure and no-network states reload.
			@Override
			public void loadDataEmpty() {
				ConstantValues.curJump.put(ConstantValues.CURJUMP, 1);
				onBackPressed();
			}
		};
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_today_recommend_goods);
		initBitmapUtils();
		adapter = new TodayRecommendAdapter(this, goods, pictureUtils);
		
		listView = (PullToRefreshCustomListView) findViewById(R.id.lv_today_recommend);
		progressBar = (ProgressBarView) findViewById(R.id.fcholder);
		// Pull-to-refresh is turned off, so reloading happens only through the progress bar's
		// actions.
		listView.setMode(Mode.DISABLED);
		listView.setAdapter(adapter);
		backButton = (ImageView) findViewById(R.id.iv_toolbar_back);
		listView.setOnItemClickListener(this);
		progressBar.setClickListener(retryListener);
		backButton.setOnClickListener(this);
		
		
		loadData();
		progressBar.showLoading("正在努力加载...");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_toolbar_back:
			onBackPressed();
			break;
		default:
			break;
		}
	}
	
	/**
	 * load data
	 */
	protected final void loadData() {
		
		String cityId = mSession.getCityId();
		String lng;
		String lat;
		
		mSession.getCityLng();
		mSession.getCityLat();
		
		// getCityId must return non-null here, because equals is called on it.
		String currentCityId = mSession.getLocatedCityId();
		// the located position is used only inside the located city
        if (cityId.equals(currentCityId)) {
            lng = mSession.getLocatedLng();
            lat = mSession.getLocatedLat();
            // Even inside the located city, a missing located longitude or latitude replaces both
            // with the city's stored coordinates, so the pair never mixes the two sources.
            if (TextUtils.isEmpty(lng) || TextUtils.isEmpty(lat)) {
                lng = mSession.getCityLng();
                lat = mSession.getCityLat();
            }
        } else {
            lng = mSession.getCityLng();
            lat = mSession.getCityLat();
        }
		
		AppApi.getTodayRecommend(this, this, cityId, lng, lat);
	}

	@Override
	public void onError(Action actionId, Object result) {
		switch (actionId) {
		case TODAY_RECOMMEDN_JSON:
			// A server error message is shown as a toast first; both this case and NETWORK_FAILED
			// then show the no-network state with a reload action.
			if (result != null && result instanceof ResponseErrorMessage) {
				ResponseErrorMessage errorMessage = (ResponseErrorMessage) result;
				ShowMessage.show(this, errorMessage.getMessage());
			}
			progressBar.showNoNetwork("加载失败", "重新加载");
			break;
		case NETWORK_FAILED:
			ShowMessage.show(this, getString(R.string.network_unavailable));
			progressBar.showNoNetwork("网络连接失败", "重新加载");
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The item is read from the parent's adapter, the one the list view actually uses, rather
		// than by indexing goods with the position, and is then cast to NormalGoods.
		Object obj = parent.getAdapter().getItem(position);
		Intent intent = new Intent();
		NormalGoods ng = (NormalGoods)obj;
		intent.setClass(this, GoodsDetailActivity.class);
		intent.putExtra("myGoods", ng);
		startActivity(intent);
	}
	

	@Override
	public void onSuccess(Action actionId, Object result) {
		switch (actionId) {
		case TODAY_RECOMMEDN_JSON:
			// The entity is fully qualified because this package also has an activity class named
			// TodayRecommend.
			if (result != null && result instanceof com.welrolio.movies.entity.TodayRecommend) {
				com.welrolio.movies.entity.TodayRecommend todayRecoomMend = (com.welrolio.movies.entity.TodayRecommend) result;
				goods = todayRecoomMend.getGoodlist();
				// A missing or empty goodlist shows the empty state; otherwise the progress bar is
				// cleared and the adapter gets the new list.
				if (goods == null || goods.size() == 0) {
					progressBar.showEmptyWithDefaultAction("随便逛逛");
				}else{
					progressBar.reset();
					adapter.refreshGoods(goods);
				}
			}
			break;

		default:
			break;
		}
	}

}
