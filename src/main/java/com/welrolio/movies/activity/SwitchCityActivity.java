/*
 * City picker. onCreate wires the SearchView callbacks and calls loadCityList to request the city
 * list. On a successful SWITCH_CITY_JSON response, onSuccess caches the list, flags hot cities and
 * the session's current city in allCities, registers this activity once as header handler and then
 * starts locating. initHeaderView fills the list header with the located city, recently viewed
 * cities and hot cities. The selection paths (hot or recent grid, full list, search result, and
 * the located city when found in allCities) save the city as the session's current city and in the
 * recent list, then leave through finishWithCity.
 */
package com.welrolio.movies.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.melnodex.utils.AppUtils;
import com.melnodex.utils.DensityUtil;
import com.melnodex.utils.LogUtils;
import com.melnodex.utils.ShowMessage;
import com.melnodex.widget.ScrollGridView;
import com.melnodex.widget.searchView.ContentHeaderViewHandler;
import com.melnodex.widget.searchView.IContentItem;
import com.melnodex.widget.searchView.SearchView;
import com.melnodex.widget.searchView.SearchView.OnContentListItemClickListener;
import com.melnodex.widget.searchView.SearchView.OnEditTextInputListener;
import com.melnodex.widget.searchView.SearchView.OnSearchResultItemClickListener;
import com.melnodex.widget.searchView.SearchView.OnSliderItemSelect;
import com.melnodex.widget.searchView.SliderView;
import com.welrolio.movies.R;
import com.welrolio.movies.adapter.CityListAdapter;
import com.welrolio.movies.adapter.RecentlyCityAdapter;
import com.welrolio.movies.core.ApiRequestListener;
import com.welrolio.movies.core.AppApi;
import com.welrolio.movies.core.AppApi.Action;
import com.welrolio.movies.core.Session;
import com.welrolio.movies.utils.WelrolioAnimationUtils;
import com.welrolio.movies.utils.LocationUtils;
import com.welrolio.movies.utils.RecordUtils;
import com.welrolio.movies.views.ProgressBarView;
import com.welrolio.movies.views.ProgressBarView.ProgressBarViewClickListener;
import com.welrolio.movies.vo.City;
import com.welrolio.movies.vo.CityByLocation;
import com.welrolio.movies.vo.CityList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class SwitchCityActivity extends BaseActivity implements OnClickListener, OnItemClickListener,
		ContentHeaderViewHandler, OnContentListItemClickListener, OnEditTextInputListener,
		OnSearchResultItemClickListener, ApiRequestListener, OnSliderItemSelect, ProgressBarViewClickListener {

	/** 搜索控件 */
	private SearchView searchView;

	/** 城市列表 */
	private ListView cityListView;

	/** 列表头部 */
	private View headerView;

	/** 当前定位城市的名称 */
	private String currentCityName = "";
	/**
	 * Makes loadCityList show the loading view only for the first request; later refreshes rely on
	 * the search view's own refresh indicator.
	 */
	private boolean firstLoad = true;
	/** 点击两次退出应用双击返回事件 */
	private long lastBackPressTime = 0L;
	/** 返回按钮 */
	private ImageView backButton;
	/** ProgressBarView */
	private ProgressBarView progressView;
	/** 所有城市列表 */
	private List<IContentItem> allCities;

	/** 当前定位的城市 */
	private TextView locationText;

	/** 查找定位 */
	private LinearLayout locationLayout;

	/** 定位hint */
	private TextView locationHint;

	/** 热门城市 */
	private ScrollGridView hotCityGrid;

	/** 最近查看的城市 */
	private ScrollGridView recentCityGrid;
	/** 刷新数据的按钮 */
	private ImageView refreshButton;
	/** 选中的城市 */
	private City selectedCity;
	/** 最近查看城市的布局 */
	private LinearLayout recentCityLayout;
	/** 获取城市列表并缓存 */
	private CityList cityList;

	/** 保存当前的选中的城市 */
	private void saveCurrentCity(IContentItem city) {
		// Anything that is not a City is ignored, leaving the session's current city unchanged.
		if ((city instanceof City)) {
			City c = (City) city;
			mSession.setCurrentCity(c);
		}
	}

	/**
	 * Matches by name and removes only the last matching entry. With [A, B, A] and A it removes
	 * index 2; with no match j stays -1 and nothing is removed.
	 */
	private static void removeCity(List<IContentItem> list, IContentItem city) {
		int j = -1;
		for (int i = 0; i < list.size(); ++i) {
			if (list.get(i).getName().equals(city.getName())) {
				j = i;
			}
		}
		if ((j >= 0) && (j < list.size())) {
			list.remove(j);
		}
	}

	/** 全部城市列表取一个城市 */
	private IContentItem findCityByName(String name) {
		// Returns the last item whose name matches, or null when no list has loaded yet or no name
		// matches. It checks cityList but iterates allCities; onSuccess assigns both together.
		IContentItem city = null;

		if (cityList != null) {
			for (IContentItem each : allCities) {
				if (each.getName().equals(name)) {
					city = each;
				}
			}
		}
		return city;
	}

	/** 读取最近查看过的城市 */
	private List<IContentItem> getRecentCities() {
		Session pref = Session.getInstance(this);

		// An empty stored list is also reported as null, so callers can treat null as having no
		// recent cities.
		Object object = pref.getObject("pref.welrolio.rencentlycity");
		if ((object instanceof List)) {
			List<IContentItem> cities = (List<IContentItem>) object;
			if (cities.size() > 0) {
				return cities;
			}
		}

		return null;
	}

	/**
	 * 存最近查看过的城市
	 */
	private void saveRecentCity(IContentItem city) {
		List<IContentItem> recentLycities = getRecentCities();
		String CITYPREF = "pref.welrolio.rencentlycity";
		Session pref = Session.getInstance(this);

		// Reads the stored object directly, so an existing list, even an empty one, is reused;
		// anything else starts a new list.
		Object temp = pref.getObject("pref.welrolio.rencentlycity");
		if (temp instanceof List) {
			recentLycities = (List<IContentItem>) temp;
		} else {
			recentLycities = null;
		}
		if (recentLycities == null) {
			recentLycities = new ArrayList<IContentItem>();
		}
		/** 如果city已存在先删除city，再将city作为第一个对象加入 */
		if (containsCity(recentLycities, city)) {
			// Keeps at most four entries, newest first, compared by name. Adding E to [A, B, C, D]
			// drops D and gives [E, A, B, C]; adding C moves it to the front, giving [C, A, B, D].
			removeCity(recentLycities, city);
		} else if (recentLycities.size() >= 4) {
			recentLycities.remove(recentLycities.size() - 1);
		}
		recentLycities.add(0, city);

		// The whole list is written back under the key that getRecentCities reads.
		pref.putObject(CITYPREF, recentLycities);
	}

	/** 城市是否已在列表中 */
	private static boolean containsCity(List<IContentItem> list, IContentItem city) {
		// Compares by name only, so distinct objects with the same name count as the same city; an
		// empty list gives false.
		boolean ret = false;
		for (IContentItem c : list) {
			if (!c.getName().equals(city.getName())) {
				continue;
			}
			ret = true;
		}
		return ret;
	}

	/** 初始化定位 */
	private void initLocation() {
		// Shows the locating text in blue until a location result or failure replaces it.
		locationText.setTextColor(getResources().getColor(R.color.color_highlight_blue));
		locationText.setText(getString(R.string.string_switch_city_location));

		if (!AppUtils.isNetworkAvailable(this)) {
			showLocationFailed();
		} else {
			// This activity is passed as the listener; onSuccess and onError handle the
			// LOCATION_CITY_JSON and LOCATION actions.
			new LocationUtils().getLocation(this, this, true, false);
		}
	}

	/** 定位失败可以点击再次定位 */
	private void showLocationFailed() {
		if (locationText != null) {

			locationText.setTextColor(Color.BLACK);
			String locationStr = getString(R.string.string_switch_city_location_failed);
			SpannableString spannableStr = new SpannableString(locationStr);
			// Colors from character 5 to the end, so the failure string needs at least five
			// characters or setSpan throws.
			spannableStr.setSpan(
					new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_highlight_blue)), 5,
					locationStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			locationText.setText(spannableStr);
		}
	}

	/** 定位城市 确认 */
	private void confirmLocationCity() {
		// The spanned failure text compares equal to the plain string, so a tap in the failed
		// state retries location instead of choosing a city. While currentCityName is still empty,
		// a tap does nothing.
		if (locationText.getText().toString().equals(getString(R.string.string_switch_city_location_failed))) {

			initLocation();
		} else if (!TextUtils.isEmpty(currentCityName)) {
			// M_Select_City_Position_Choose 统计
			HashMap<String, String> param = new HashMap<String, String>();
			param.put("M_Select_City_Position_Choose", currentCityName);
			RecordUtils.onEvent(this, "M_Select_City_Position_Choose", param);
			// If the located name is not in allCities, the session and recent list stay unchanged,
			// but finishWithCity still runs.
			IContentItem city = findCityByName(currentCityName);
			if (city instanceof City) {
				selectedCity = (City) city;
				mSession.setCurrentCity(selectedCity);
				saveRecentCity(city);
			}
			finishWithCity();
		}
	}

	/**
	 * 热门城市
	 */
	private List<IContentItem> loadHotCities() {
		// Needs cityList. initHeaderView calls this, and onSuccess assigns cityList before
		// registering this activity as header handler.
		List<City> infos = cityList.getHotcity();
		List<IContentItem> hotCitys = new ArrayList<IContentItem>();
		hotCitys.addAll(infos);
		for (IContentItem city : hotCitys) {
			city.setHotCity(true);
		}
		return hotCitys;
	}

	/** 加载城市列表 */
	private void loadCityList() {
		// Without network, no request is made: the refresh indicator stops and the no-network view
		// is shown.
		if (!AppUtils.isNetworkAvailable(this)) {
			if (searchView != null) {
				searchView.stopRefresh();
			}
			if (progressView != null) {
				progressView.showNoNetwork(getString(R.string.network_failure_large),
						getString(R.string.network_failure_small));
			}
		} else {
			if (firstLoad) {
				progressView.showLoading("");
				firstLoad = false;
			}
			// onSuccess and onError handle the SWITCH_CITY_JSON action for this request.
			AppApi.switchCity(this, this);
		}
	}

	/**
	 * 返回键处理
	 */
	@Override
	public void onBackPressed() {
		View contrastText = searchView.findViewById(R.id.search_content_container);
		View locationCityText = searchView.findViewById(R.id.city_content_container);
		// A visible search results container means a search is showing, so back closes it and
		// brings the city list back instead of leaving.
		if (contrastText.getVisibility() == View.VISIBLE) {
			contrastText.setVisibility(View.GONE);
			locationCityText.setVisibility(View.VISIBLE);
		} else if (mSession.isLoggedIn()) {
			if (contrastText.getVisibility() == View.GONE) {
				// Double press to exit while logged in. lastBackPressTime starts at 0, so the
				// first press always shows the hint. A second press 1500 ms later exits the
				// process; one 2500 ms later shows the hint again and restarts the window.
				if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
					ShowMessage.show(this, getString(R.string.string_back_press_exit));
					lastBackPressTime = System.currentTimeMillis();
				} else {
					mSession.setRunning(false);
					System.exit(0);
				}
			}
		} else {
			// Logged-out users leave through the default back handling.
			super.onBackPressed();
		}
	}

	/** 选择城市后结束当前界面 */
	private void finishWithCity() {
		// Logged-in users go on to MainActivity; otherwise the screen just closes and returns to
		// whatever opened it.
		if (mSession.isLoggedIn()) {
			startActivity(new Intent(this, MainActivity.class));
		}
		finish();
	}

	/** 初始化控件 */
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_switch_city);

		backButton = (ImageView) findViewById(R.id.iv_header_back);
		searchView = (SearchView) findViewById(R.id.search_view);

		progressView = (ProgressBarView) findViewById(R.id.progressbar_view);
		cityListView = (ListView) searchView.findViewById(R.id.content_list);

		refreshButton = (ImageView) findViewById(R.id.iv_refresh);
		refreshButton.setVisibility(View.VISIBLE);
		// Taps in the full list also reach onItemClick, whose switch only handles the two grid
		// IDs.
		cityListView.setOnItemClickListener(this);

		searchView.setOnSliderItemSelect((OnSliderItemSelect) this);
		searchView.setOnContentListItemClickListener((OnContentListItemClickListener) this);
		searchView.setOnSearchResultItemClickListener((OnSearchResultItemClickListener) this);
		searchView.setOnEditTextInputListener((OnEditTextInputListener) this);

		refreshButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		progressView.setClickListener(this);

		// First data request; the header handler is registered only after it succeeds.
		loadCityList();
	}

	/** 城市列表点击监听 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		IContentItem city = (IContentItem) parent.getItemAtPosition(position);
		switch (parent.getId()) {
		// No break here: a hot city tap records its own event, then falls through to the same
		// save, set-current and finish steps as a recent city.
		case R.id.gridview_hot_city:
			// 热门城市 M_Select_City_Hot 统计
			RecordUtils.onEvent(this, "M_Select_City_Hot");
		case R.id.switchcity_recent_gridview:
			saveRecentCity(city);
			saveCurrentCity(city);
			finishWithCity();
			break;
		}
		// M_Select_City_Recent 统计
		if (parent.getId() == R.id.switchcity_recent_gridview) {
			// finish() does not stop this method, so the recent-city event is still recorded after
			// finishWithCity.
			HashMap<String, String> param = new HashMap<String, String>();
			param.put("M_Select_City_Recent", city.getName());
			RecordUtils.onEvent(this, "M_Select_City_Recent", param);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		RecordUtils.onEvent(this, "M_Select_City");
		RecordUtils.onPageEndAndPause(this, "M_Select_City");
	}

	@Override
	protected void onResume() {
		super.onResume();
		RecordUtils.onEvent(this, "M_Select_City");
		RecordUtils.onPageStartAndResume(this, "M_Select_City");
	}

	@Override
	public void loadDataEmpty() {
	}

	@Override
	public void loadFailure() {
		// Both failure callbacks simply retry the city list request.
		loadCityList();
	}

	@Override
	public void loadFailureNoNet() {
		loadCityList();
	}

	/** 点击事件 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.iv_refresh:
			// M_Select_City_Refresh 统计
			RecordUtils.onEvent(this, "M_Select_City_Refresh");
			// Repeated taps rejected by isFastClick are ignored. Otherwise the icon spins and,
			// when there is network, the search view shows refreshing while the list reloads.
			if (!AppUtils.isFastClick(1)) {
				/** 旋转动画控制 */
				WelrolioAnimationUtils.startRotate(this, refreshButton);
				if (!AppUtils.isNetworkAvailable(this)) {
					ShowMessage.show((Context) this, getString(R.string.network_failure));
				} else {
					searchView.startRefresh();
					loadCityList();
				}
			}
			break;
		case R.id.iv_header_back:
			// While logged in, the header back button only shows a hint and does not leave, so a
			// city has to be picked.
			if (mSession.isLoggedIn()) {
				ShowMessage.show(this, getString(R.string.string_search_switch_location));
			} else {
				super.onBackPressed();
			}
			break;
		case R.id.tv_switchcity_location_text:
		case R.id.layout_switchcity_location:
			// The location text and its row both confirm the located city, after a network check.
			if (!AppUtils.isNetworkAvailable(this)) {
				ShowMessage.show(this, getString(R.string.network_failure));
			} else {
				confirmLocationCity();
			}
			break;
		}
	}

	@Override
	public void onError(Action action, Object result) {

		// The failure view is shown for every failed action except location errors.
		if (progressView != null && action != Action.LOCATION_CITY_JSON && action != Action.LOCATION) {
			progressView.showFailure("加载失败", "点击屏幕尝试重新加载");
		}
		/** 停止动画 */
		WelrolioAnimationUtils.stopRotate(this, refreshButton);
		switch (action) {
		case SWITCH_CITY_JSON:
			// M_Select_City_Refresh_Failure 统计
			RecordUtils.onEvent(this, "M_Select_City_Refresh_Failure");
			if (searchView != null) {
				searchView.stopRefresh();
			}
			break;
		case LOCATION_CITY_JSON:
			// M_Select_City_Position_Failure 统计
			RecordUtils.onEvent(this, "M_Select_City_Position_Failure");
			if (searchView != null) {
				searchView.stopRefresh();
			}
			showLocationFailed();
			break;
		case LOCATION:
			showLocationFailed();
			break;
		case NETWORK_FAILED:
			ShowMessage.show(this, getString(R.string.network_failure));
			break;
		}
		LogUtils.logDebug("onError statusCode-->" + result);
	}

	/** 加载切换城市列表数据 */
	@Override
	public void onSuccess(Action action, Object result) {
		// Clears the loading or failure view as soon as any request succeeds.
		if ((progressView != null) && (progressView.getVisibility() == View.VISIBLE)) {
			progressView.reset();
		}
		switch (action) {
		case SWITCH_CITY_JSON:
			// M_Select_City_Refresh_Successful 统计
			RecordUtils.onEvent(this, "M_Select_City_Refresh_Successful");
			if (result instanceof CityList) {
				cityList = (CityList) result;

				CityList searchCityList = (CityList) result;

				String userCityName = null;
				/** 查找当前城市 */
				if (mSession.getCurrentCity() != null) {
					userCityName = mSession.getCurrentCity().getName();
				}
				// Hot cities are flagged in two places: this wrapped hot list, and the matching
				// entries in allCities, found through the list's contains and so through the
				// items' equals.
				List<IContentItem> hostCities = new ArrayList<IContentItem>();
				hostCities.addAll(searchCityList.getHotcity());
				for (IContentItem city : hostCities) {
					city.setHotCity(true);
				}

				this.allCities = new ArrayList<IContentItem>();
				this.allCities.addAll(searchCityList.getAllCity());
				for (IContentItem city : this.allCities) {
					/** 遍历allCities，标记热门城市和当前选择的城市 */
					if (hostCities.contains(city)) {
						city.setHotCity(true);
					}
					// Flags the entry named like the session's current city; with no current city,
					// userCityName is null and nothing matches.
					if (city.getName().equals(userCityName)) {
						city.setUserSwitch(true);
					}
				}
				// The header handler is registered only once, so later refreshes do not add it
				// again.
				if (this.searchView.getHeaderHandlerCount() == 0) {
					this.searchView.setContentHeaderViewHandler((ContentHeaderViewHandler) (this));
				}
				/** 设置全部城市数据（搜索的时候用） */
				this.searchView.setContentItems(this.allCities);
				this.searchView.setSearchHint("请输入要查找的城市…");
			}
			// Location runs after every city list response, resetting the header text to the
			// locating state each time.
			initLocation();
			break;

		case LOCATION_CITY_JSON:
			/** 停止动画 */
			WelrolioAnimationUtils.stopRotate(this, refreshButton);
			if (searchView != null) {
				searchView.stopRefresh();
			}
			// M_Select_City_Position_Success 统计
			RecordUtils.onEvent(this, "M_Select_City_Position_Success");
			if (result instanceof CityByLocation) {
				CityByLocation info = (CityByLocation) result;

				// A response without a city leaves an empty name, which confirmLocationCity treats
				// as nothing to confirm.
				currentCityName = info.getCity() != null ? info.getCity().getName() : "";

				locationText.setTextColor(getResources().getColor(R.color.color_highlight_blue));
				locationText.setText(currentCityName);
				// The location row becomes clickable only for a city with has_cinema above 0.
				// Otherwise the row is greyed, made unclickable, the text loses its listener and
				// the hint is shown.
				if (info.getCity() != null && info.getCity().getHas_cinema() > 0) {
					locationHint.setVisibility(View.GONE);
					locationLayout.setClickable(true);
					locationLayout.setBackgroundResource(R.drawable.group_top_item_bg_selector);
				} else {
					locationLayout.setBackgroundResource(R.color.white);
					locationLayout.setClickable(false);
					locationText.setOnClickListener(null);
					locationLayout.setBackgroundResource(R.color.countersign_grey);
					locationHint.setVisibility(View.VISIBLE);
					locationHint.setText("(该城市尚未开通电影业务)");
				}

				// 12 dp left padding and 10 dp top and bottom, converted to pixels for the screen
				// density.
				int firstItemHeight = DensityUtil.dip2px(this, 10);
				int firstItemWidth = DensityUtil.dip2px(this, 12);
				locationText.setPadding(firstItemWidth, firstItemHeight, 0, firstItemHeight);
				// Stored even when the response had no city.
				mSession.setLocationCity(info.getCity());
			}
			break;
		}
	}

	@Override
	public void onInputStart() {
		// Hides refresh while a search is typed; onInputEnd shows it again.
		if (refreshButton != null) {
			if (refreshButton.getVisibility() == View.VISIBLE) {
				refreshButton.setVisibility(View.INVISIBLE);
			}
		}
	}

	@Override
	public void initHeaderView(final int resId) {
		// The header is inflated once and added to the list once, so repeated calls reuse it; its
		// child views and listeners are set again on each call.
		if (headerView == null) {
			headerView = View.inflate(this, resId, null);
		}

		if (cityListView.getHeaderViewsCount() == 0) {
			cityListView.addHeaderView(headerView);
		}

		locationText = (TextView) headerView.findViewById(R.id.tv_switchcity_location_text);
		locationHint = (TextView) headerView.findViewById(R.id.tv_city_no_cinema_text);
		hotCityGrid = (ScrollGridView) headerView.findViewById(R.id.gridview_hot_city);
		recentCityGrid = (ScrollGridView) headerView.findViewById(R.id.switchcity_recent_gridview);
		recentCityLayout = (LinearLayout) headerView.findViewById(R.id.layout_switchcity_recent);
		locationLayout = (LinearLayout) headerView.findViewById(R.id.layout_switchcity_location);

		locationLayout.setOnClickListener(this);

		hotCityGrid.setOnItemClickListener(this);
		locationText.setOnClickListener(this);

		recentCityGrid.setOnItemClickListener(this);
		locationText.setOnClickListener(this);

		// The "$" slider entry follows the recent cities. With none, index 1 is removed (where the
		// other branch inserts "$"), and the result is applied only if "$" was present. With some,
		// "$" is inserted at index 1 when absent, e.g. [x, A, B] becomes [x, $, A, B].
		// SliderView.letters is static, so the change carries over to later screens.
		List<IContentItem> recentCities = getRecentCities();
		if (recentCities == null || recentCities.size() == 0) {
			// 没有查看过城市的时候去掉最近的索引
			List<String> SliderAlphabet = Arrays.asList(SliderView.letters);
			List<String> tmp = new ArrayList<String>();
			tmp.addAll(SliderAlphabet);

			tmp.remove(1);
			if (SliderAlphabet.contains("$")) {
				searchView.setSliderLetters(tmp.toArray(new String[tmp.size()]));
				SliderView.letters = tmp.toArray(new String[tmp.size()]);
			}
		} else {
			List<String> SliderAlphabet = Arrays.asList(SliderView.letters);
			List<String> tmp = new ArrayList<String>();
			tmp.addAll(SliderAlphabet);
			if (!SliderAlphabet.contains("$")) {
				tmp.add(1, "$");
			}
			searchView.setSliderLetters(tmp.toArray(new String[tmp.size()]));
			SliderView.letters = tmp.toArray(new String[tmp.size()]);
		}
		if ((recentCities != null) && (recentCities.size() > 0)) {
			recentCityLayout.setVisibility(View.VISIBLE);
			List<IContentItem> recentCitys = new ArrayList<IContentItem>();
			recentCitys.addAll(recentCities);
			recentCityGrid.setAdapter(new RecentlyCityAdapter(this, recentCitys));
		} else {
			recentCityLayout.setVisibility(View.GONE);
		}

		// loadHotCities relies on cityList already being set by onSuccess.
		List<IContentItem> hotCities = loadHotCities();
		hotCityGrid.setAdapter(new CityListAdapter(this, hotCities));
	}

	@Override
	public void onContentListItemClick(AdapterView<?> parent, int position) {
		// Position 0 is the header view added in initHeaderView, so only real city rows choose a
		// city.
		if (position != 0) {
			IContentItem city = (IContentItem) parent.getItemAtPosition(position);

			/** M_Select_City_Name 统计 */
			HashMap<String, String> param = new HashMap<String, String>();
			param.put("M_Select_City_Name", city.getName());
			RecordUtils.onEvent(this, "M_Select_City_Name", param);

			if (position != 0) {
				saveRecentCity(city);
				saveCurrentCity(city);
				finishWithCity();
			} else {
				parent.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
			}
		}
	}

	@Override
	public void onSliderItemSelect(String searchKey) {

		// 控制 Slidebar 点击是定位
		if ("*".equals(searchKey)) {
			// "*" shifts the header up past the recent section when it is shown, else past the
			// location row. With that bottom at 120 px, the header is placed 120 px above the list
			// top.
			if (recentCityLayout.getVisibility() == View.VISIBLE) {
				int top = recentCityLayout.getBottom();
				cityListView.setSelectionFromTop(0, -top);
			} else {
				int top = locationLayout.getBottom();
				cityListView.setSelectionFromTop(0, -top);
			}
		}
		// "$" shifts the header up past the location row, bringing the recent section to the top.
		if ("$".equals(searchKey)) {
			int top = locationLayout.getBottom();
			cityListView.setSelectionFromTop(0, -top);
		}
	}

	@Override
	public void onInputEnd() {
		// city_search 统计
		RecordUtils.onEvent(this, "city_search");

		if (refreshButton != null) {
			if (refreshButton.getVisibility() != View.VISIBLE) {
				refreshButton.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void onSearchResultItemClick(AdapterView<?> parent, int position) {
		// Search results choose a city the same way as the full list, but there is no header row
		// to skip.
		IContentItem clickedCity = (IContentItem) parent.getItemAtPosition(position);
		// M_Select_City_Result 统计
		HashMap<String, String> param = new HashMap<String, String>();
		param.put("M_Select_City_Result", clickedCity.getName());
		RecordUtils.onEvent(this, "M_Select_City_Result", param);

		saveRecentCity(clickedCity);
		saveCurrentCity(clickedCity);

		finishWithCity();
	}

}
