/*
 * Lets the user pick an address and hands it back to the calling activity as the
 * "extra_select_address" result. The address can come from the current location, a map picker, the
 * user's common addresses fetched from the server, locally stored history, or a keyword POI
 * search. Every pick goes through selectAddress, which also saves POI picks to the history table.
 * The common-address list is shared between the adapter, the edit screen and the server callbacks,
 * and may hold a placeholder row typed "9999" for adding a new address. The adapter's selected
 * position and deletingType carry state between taps and the asynchronous replies in onSuccess.
 */
package com.welrolio.movies.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiItemDetail;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.poisearch.PoiSearch.OnPoiSearchListener;
import com.amap.api.services.poisearch.PoiSearch.Query;
import com.melnodex.utils.ShowMessage;
import com.melnodex.widget.LoadingWidget;
import com.melnodex.widget.SearchEidtText;
import com.welrolio.movies.R;
import com.welrolio.movies.adapter.ModifyAddressHistoryAdapter;
import com.welrolio.movies.adapter.ModifyCommonAddressAdapter;
import com.welrolio.movies.adapter.ModifyCommonAddressAdapter.OnItemBtnsClick;
import com.welrolio.movies.adapter.PoiSearchAdapter;
import com.welrolio.movies.core.ApiRequestListener;
import com.welrolio.movies.core.AppApi;
import com.welrolio.movies.core.AppApi.Action;
import com.welrolio.movies.core.ResponseErrorMessage;
import com.welrolio.movies.entity.AddressEntity;
import com.welrolio.movies.entity.NearAddress;
import com.welrolio.movies.entity.NearAddressResult;
import com.welrolio.movies.entity.UserDelNearAddress;
import com.welrolio.movies.utils.DBUtils;
import com.welrolio.movies.utils.RecordUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ModifyAddressActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener,
		AdapterView.OnItemLongClickListener,
		OnPoiSearchListener, OnItemBtnsClick, ApiRequestListener {

	/**
	 * Serves both as the page name for RecordUtils and as the key for loadingWidget show/hide, so
	 * each show and hide refer to the same widget entry.
	 */
	private static final String TAG = ModifyAddressActivity.class
			.getSimpleName();
	/**
	 * Request codes let onActivityResult tell the map picker's reply from the common-address
	 * editor's reply.
	 */
	private static final int REQUEST_CODE_MAP = 1;
	private static final int REQUEST_CODE_MODIFY_COMMON_ADDRESS = 2;
	private ImageView backButton;
	private ListView commonAddressList, historyList, poiList;
	private TextView searchButton, clearHistoryText;
	private View locationLayout, mapLayout;
	private LoadingWidget loadingWidget;
	private SearchEidtText searchEdit;
	private ModifyCommonAddressAdapter commonAdapter;
	private ModifyAddressHistoryAdapter historyAdapter;
	private PoiSearchAdapter poiAdapter;
	private View searchResultLayout;

	/**
	 * Server addresses plus, at times, a placeholder row; the whole list is also passed to
	 * ModifyCommonAddressActivity as an extra.
	 */
	private ArrayList<NearAddress> commonAddresses;
	private ArrayList<AddressEntity> historyAddresses;
	private ArrayList<PoiItem> poiItems;
	/**
	 * Latest POI query; onPoiSearched compares each result's query with it and drops results from
	 * earlier searches.
	 */
	private Query poiQuery;

	/**
	 * fromActivity is the caller's class name, and when it equals LookForRoutesActivity the
	 * same-city checks are skipped; deletingType is the type of the address whose delete request
	 * is pending.
	 */
	private String fromActivity, deletingType;

	/**
	 * Falls back to a fixed city id when the session has none; used to scope history reads and to
	 * set the city on POI picks.
	 */
	private String getCityId() {
		String cityId = mSession.getCityId();
		if (TextUtils.isEmpty(cityId)) {
			cityId = "2419";
		}
		return cityId;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only results carrying data with RESULT_OK are handled; everything still goes on to
		// super.
		if (null != data) {
			switch (resultCode) {
			case RESULT_OK:
				switch (requestCode) {
				case REQUEST_CODE_MAP:
					AddressEntity addressEntity = (AddressEntity) data
							.getSerializableExtra("extra_map_selected_address");
					selectAddress(addressEntity, false);
					break;
				case REQUEST_CODE_MODIFY_COMMON_ADDRESS:
					// 修改常用地址后的返回
					NearAddress newNearAddress = (NearAddress) data
							.getSerializableExtra("extra_new_near_address");
					// Every entry with the same type is overwritten in place through copy; a new
					// type is appended instead.
					boolean contains = false;
					for (NearAddress nearAddress : commonAddresses) {
						if (nearAddress.getType().equals(
								newNearAddress.getType())) {
							contains = true;
							nearAddress.copy(newNearAddress);
						}
					}
					if (!contains) {
						commonAddresses.add(newNearAddress);
					}
					NearAddress.sortByType(commonAddresses);
					// Only the element at index 3 is removed, so this caps a list of four at
					// three: for example two saved addresses plus the placeholder grow to four
					// when a new type arrives, and whatever sorts into index 3 is dropped.
					if (commonAddresses.size() > 3) {
						commonAddresses.remove(3);
					}
					// Clears the long-press selection so no row stays marked after the edit.
					commonAdapter.setSelectedPosition(-1);
					commonAdapter.notifyDataSetChanged();
					break;
				}
				break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	};

	@Override
	public void onBackPressed() {
		// Back unwinds step by step: close the search results and drop their items first, then
		// clear a long-press selection, and only then leave the screen.
		if (searchResultLayout.getVisibility() == View.VISIBLE) {
			searchResultLayout.setVisibility(View.GONE);
			poiItems.clear();
			poiAdapter.notifyDataSetChanged();
		} else if (commonAdapter.getSelectedPosition() != -1) {
			commonAdapter.setSelectedPosition(-1);
			commonAdapter.notifyDataSetChanged();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.back_btn:
			RecordUtils.onEvent(this, "modify_address_back");
			onBackPressed();
			break;
		case R.id.searchButton:
			RecordUtils.onEvent(this, "modify_address_search");
			String keyword = searchEdit.getSearchText();
			// An empty keyword only shows a toast and starts no search.
			if (TextUtils.isEmpty(keyword)) {
				ShowMessage.showToast((Context) this, "请输入搜索词");
			} else {
				poiAdapter.setKeyword(keyword);
				searchResultLayout.setVisibility(View.VISIBLE);
				// The search region is the session city name, or a fixed fallback when the name is
				// null; results arrive asynchronously in onPoiSearched.
				poiQuery = new Query(keyword, "", mSession.getCityName() == null ? "010"
						: mSession.getCityName());// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
				poiQuery.setPageSize(20);// 设置每页最多返回多少条poiitem
				poiQuery.setPageNum(0);// 设置查第一页
				PoiSearch poiSearch = new PoiSearch(this, poiQuery);
				poiSearch.setOnPoiSearchListener(this);
				poiSearch.searchPOIAsyn();// 异步搜索
			}
			break;
		case R.id.tv_clear_modify_address_history:
			RecordUtils.onEvent(this, "modify_address_clear_history");
			// Deletes the stored rows, then empties the in-memory list and swaps in a fresh
			// adapter; the label becomes non-clickable until the screen is reopened.
			DBUtils.deleteAllAddressHistoryRecord(this);
			historyAddresses.clear();
			historyAdapter = new ModifyAddressHistoryAdapter(ModifyAddressActivity.this,
					historyAddresses);
			historyList.setAdapter(historyAdapter);
			historyList.setVisibility(View.GONE);
			clearHistoryText.setText("暂无历史记录");
			clearHistoryText.setClickable(false);
			break;
		case R.id.rl_modify_address_location:
			RecordUtils.onEvent(this, "modify_address_location_btn");
			// The located position may be chosen only when the caller is the route screen or the
			// session city equals the located city; otherwise a toast names the current city.
			if (LookForRoutesActivity.class.getName()
					.equals(fromActivity)
					|| mSession.getCityId().equals(mSession.getLocationCityId())) {
				AddressEntity entity = new AddressEntity();
				entity.setCity_id(mSession.getLocationCityId());
				entity.setLat(mSession.getLocationLat());
				entity.setLng(mSession.getLocationLng());
				entity.setAddress(mSession.getLocationAddress());
				selectAddress(entity, false);
			} else {
				String cityName = mSession.getCityName();
				ShowMessage.showToast(this, getString(
						R.string.tips_address_outof_city, "" + cityName));
			}
			break;
		case R.id.rl_modify_address_map:
			RecordUtils.onEvent(this, "modify_address_to_map_select_point");
			// The chosen point comes back through onActivityResult under REQUEST_CODE_MAP as
			// "extra_map_selected_address".
			startActivityForResult(new Intent(this,
									SelectPointMapActivity.class)
									.putExtra("extra_from", fromActivity),
									REQUEST_CODE_MAP);
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.layout_activity_modify_address);

		// May be null; every comparison calls equals on the class-name literal, so a null value
		// simply fails the check.
		fromActivity = getIntent().getStringExtra("extra_from");

		loadingWidget = new LoadingWidget(this, TAG);
		commonAddresses = new ArrayList<NearAddress>();
		historyAddresses = new ArrayList<AddressEntity>();
		poiItems = new ArrayList<PoiItem>();
		backButton = (ImageView) findViewById(R.id.back_btn);
		searchButton = (TextView) findViewById(R.id.searchButton);
		commonAddressList = (ListView) findViewById(R.id.commonAddressList);
		historyList = (ListView) findViewById(R.id.historyList);
		poiList = (ListView) findViewById(R.id.poiList);
		clearHistoryText = (TextView) findViewById(R.id.tv_clear_modify_address_history);
		locationLayout = findViewById(R.id.rl_modify_address_location);
		mapLayout = findViewById(R.id.rl_modify_address_map);
		searchResultLayout = findViewById(R.id.si_search_result_layout);
		searchEdit = (SearchEidtText) findViewById(R.id.et_whirlview_travel_top);
		searchEdit.setSearchHint("详细地址");

		backButton.setOnClickListener(this);
		searchButton.setOnClickListener(this);
		locationLayout.setOnClickListener(this);
		mapLayout.setOnClickListener(this);
		commonAddressList.setOnItemLongClickListener(this);
		commonAddressList.setOnItemClickListener(this);
		poiList.setOnItemClickListener(this);
		historyList.setOnItemClickListener(this);

		commonAdapter = new ModifyCommonAddressAdapter(mContext,
				commonAddresses);
		commonAdapter.setOnItemBtnsClick(this);
		commonAddressList.setAdapter(commonAdapter);

		// History is read for the current city id only; when it is empty the label gets no click
		// listener and historyList keeps no adapter.
		ArrayList<AddressEntity> allAddressHistoryRecord = DBUtils
				.getAllAddressHistoryRecord(this, getCityId());
		if (null == allAddressHistoryRecord
				|| allAddressHistoryRecord.size() == 0) {
			clearHistoryText.setText("暂无历史记录");
		} else {
			clearHistoryText.setText("清除历史记录");
			clearHistoryText.setOnClickListener(this);
			historyAddresses.addAll(allAddressHistoryRecord);
			historyAdapter = new ModifyAddressHistoryAdapter(mContext,
					historyAddresses);
			historyList.setAdapter(historyAdapter);
		}

		poiAdapter = new PoiSearchAdapter(mContext, poiItems);
		poiList.setAdapter(poiAdapter);

		// init data

		if (!TextUtils.isEmpty(mSession.getUserToken())) {
			// Common addresses are requested only for a signed-in user; the reply comes to
			// onSuccess or onError, which hide the loading widget shown here.
			AppApi.getNearAddress(this, this, mSession.getUserId(), "");
			loadingWidget.show(TAG);
		} else {
			commonAddressList.setVisibility(View.GONE);
		}
	}

	/**
	 * 修改常用地址
	 */
	@Override
	public void onEditClick(NearAddress address) {
		RecordUtils.onEvent(this, "modify_address_common_address_del");
		// The current list travels with the request, and the edited address is merged back in
		// onActivityResult.
		Intent intent = new Intent(this, ModifyCommonAddressActivity.class);
		intent.putExtra("extra_near_address", address);
		intent.putExtra("extra_near_address_list", commonAddresses);
		startActivityForResult(intent, REQUEST_CODE_MODIFY_COMMON_ADDRESS);
	}

	/**
	 * 删除常用地址
	 */
	@Override
	public void onDelCkick(NearAddress address) {
		RecordUtils.onEvent(this, "modify_address_common_address_del");
		// Remembered so that onSuccess can find the entry to remove once the server confirms the
		// delete.
		deletingType = address.getType();
		AppApi.deleteUserAddress(this, this, mSession.getUserId(), address.getType());
		loadingWidget.show(TAG);
	}

	@Override
	public void onError(Action action, Object object) {
		// The loading widget is hidden for any failed action, but a toast is shown only for a
		// ResponseErrorMessage.
		loadingWidget.hide(TAG);
		if (object instanceof ResponseErrorMessage) {
			ResponseErrorMessage responseErrorMessage = (ResponseErrorMessage) object;
			ShowMessage.showToast((Context) this, responseErrorMessage.getMessage());
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		switch (parent.getId()) {

		case R.id.commonAddressList:
			NearAddress nearAddress = commonAddresses.get(position);
			// "9999" marks the placeholder entry for adding a new common address
			if ("9999".equals(nearAddress
					.getType())) {
				NearAddress n = new NearAddress();
				n.setType("9999");
				Intent intent = new Intent(this,
						ModifyCommonAddressActivity.class);
				intent.putExtra("extra_near_address", n);
				intent.putExtra("extra_near_address_list", commonAddresses);
				startActivityForResult(intent,
						REQUEST_CODE_MODIFY_COMMON_ADDRESS);
			} else if (position != commonAdapter.getSelectedPosition()) {
				RecordUtils
						.onEvent(this, "modify_address_common_address_select");
				if (LookForRoutesActivity.class.getName().equals(fromActivity)
						|| mSession.getCityId()
								.equals(nearAddress.getCity_id())) {
					AddressEntity entity = new AddressEntity();
					entity.setCity_id(nearAddress.getCity_id());
					entity.setLat(nearAddress.getLat());
					entity.setLng(nearAddress.getLng());
					entity.setAddress(nearAddress.getAddress());
					selectAddress(entity, false);
				} else {
					String cityName = mSession.getCityName();
					ShowMessage.showToast(this, getString(
							R.string.tips_address_outof_city, "" + cityName));
				}
			}
			break;
		case R.id.historyList:
			RecordUtils.onEvent(this, "modify_address_history_select");
			AddressEntity addressEntity = historyAddresses.get(position);
			if (LookForRoutesActivity.class.getName()
					.equals(fromActivity)
					|| mSession.getCityId().equals(
							addressEntity.getCity_id())) {
				selectAddress(addressEntity, false);
			} else {
				String cityName = mSession.getCityName();
				ShowMessage.showToast(this, getString(
						R.string.tips_address_outof_city, "" + cityName));
			}
			break;
		case R.id.poiList:
			RecordUtils.onEvent(this, "modify_address_search_list_click");
			PoiItem poiItem = poiItems.get(position);
			AddressEntity poiAddress = new AddressEntity();
			// POI picks take the current city id rather than a city from the POI, and they are the
			// only picks saved to history.
			poiAddress.setCity_id(getCityId());
			poiAddress.setLat(String.valueOf(poiItem.getLatLonPoint()
					.getLatitude()));
			poiAddress.setLng(String.valueOf(poiItem.getLatLonPoint()
					.getLongitude()));
			poiAddress.setAddress(poiItem.getTitle());
			poiAddress.setDesc(poiItem.getSnippet());
			selectAddress(poiAddress, true);
			break;
		}
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position,
			long id) {
		switch (parent.getId()) {
		case R.id.commonAddressList:
			// The placeholder row can never become selected; returning false leaves the long press
			// unconsumed.
			if (!"9999"
					.equals(commonAddresses.get(position).getType())) {
				commonAdapter.setSelectedPosition(position);
			}
			break;
		}
		return false;
	}

	@Override
	protected void onPause() {
		super.onPause();
		RecordUtils.onPageEnd(TAG);
		RecordUtils.onPause(this);
	}

	@Override
	public void onPoiItemDetailSearched(PoiItemDetail detail, int rCode) {

	}

	@Override
	public void onPoiSearched(PoiResult result, int rCode) {
		// Only result code 0 is handled, and an empty page keeps the previous results on screen.
		if (rCode == 0) {
			if (result != null && result.getQuery() != null) {// 搜索poi的结果
				if (result.getQuery().equals(poiQuery)) {
					// 是否是同一条
					ArrayList<PoiItem> pois = result.getPois();
					if (pois != null && pois.size() > 0) {
						poiItems.clear();
						poiItems.addAll(pois);
						poiAdapter.notifyDataSetChanged();
					}
				}
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		RecordUtils.onPageStart(TAG);
		RecordUtils.onResume(this);
	}

	/**
	 * 选择地址，返回相应数据
	 */
	private void selectAddress(AddressEntity entity, boolean saveInHistory) {
		Intent intent = getIntent();
		intent.putExtra("extra_select_address", entity);
		setResult(RESULT_OK, intent);
		finish();
		if (!TextUtils.isEmpty(entity.getLat())
				&& !TextUtils.isEmpty(entity.getLng())
				&& !TextUtils.isEmpty(entity.getAddress()) && saveInHistory) {
			ArrayList<AddressEntity> list = DBUtils
					.getAllAddressHistoryRecord(this, getCityId());
			boolean containData = false;
			for (AddressEntity address : list) {
				if (address.equals(entity)) {
					containData = true;
					break;
				}
			}
			if (!containData) {
				DBUtils.insertAddressHistoryRecord(this, entity);
				// The size is counted before the insert, so with 7 stored records the insert makes
				// 8 and the row with the smallest id is deleted, leaving 7; the smallest id is
				// looked up without a city filter.
				if (list.size() >= 7) {
					String id = DBUtils.getAddressHistoryMinId(this);
					if (!TextUtils.isEmpty(id)) {
						DBUtils.deleteAddressHistoryRecordById(this, id);
					}
				}
			}
		}
	}

	@Override
	public void onSuccess(Action action, Object object) {
		// A null reply for any action just hides the loading widget.
		if (object == null) {
			loadingWidget.hide(TAG);
			return;
		}
		switch (action) {
		case USER_ADDRESS_NEAR_ADDRESS_JSON:
			if (object instanceof NearAddressResult) {
				NearAddressResult nearAddressResult = (NearAddressResult) object;
				if (null != nearAddressResult) {
					List<NearAddress> list = nearAddressResult.getAddress();
					if (list == null) {
						Log.i("info", "获取的地址为空");
					} else {
						// The server list is appended, and if it has fewer than three entries a
						// labelled placeholder row follows; two addresses therefore show as three
						// rows. The adapter is rebuilt around the same list.
						int recordCount = list.size();
						commonAddresses.addAll(list);
						if (recordCount < 3) {
							NearAddress address = new NearAddress();
							address.setType("9999");
							address.setAddress("设置位置");
							commonAddresses.add(address);
						}
						commonAddressList.setVisibility(View.VISIBLE);
						commonAdapter = new ModifyCommonAddressAdapter(
								mContext, commonAddresses);
						commonAdapter.setOnItemBtnsClick(this);
						commonAddressList.setAdapter(commonAdapter);
					}
				}

				// Reached even when the address list is null, so the loading widget is hidden
				// either way.
				loadingWidget.hide(TAG);
			}
			break;

		case USER_ADDRESS_DEL_ADDRESS_JSON:
			if (object instanceof UserDelNearAddress) {
				UserDelNearAddress userDelNearAddress = (UserDelNearAddress) object;
				// The delete counts as successful only when the returned code equals "10000".
				if (String.valueOf(10000).equals(
						userDelNearAddress.getRet())) {
					int position = -1;
					// Finds the first entry with the pending type; if none matches, the list is
					// left unchanged.
					for (int i = 0, size = commonAddresses.size(); i < size; i++) {
						NearAddress nearAddress = commonAddresses.get(i);
						if (null != deletingType
								&& deletingType.equals(nearAddress.getType())) {
							position = i;
							break;
						}
					}
					if (position != -1) {
						commonAddresses.remove(position);
						boolean containAddress = false;
						for (NearAddress nearAddress : commonAddresses) {
							if ("9999"
									.equals(nearAddress.getType())) {
								containAddress = true;
								break;
							}
						}
						// Adds an unlabelled placeholder when none is left, so a freed slot can be
						// filled again.
						if (!containAddress) {
							NearAddress address = new NearAddress();
							address.setType("9999");
							commonAddresses.add(address);
						}
						commonAdapter.setSelectedPosition(-1);
						commonAdapter.notifyDataSetChanged();
					}
				}
				loadingWidget.hide(TAG);
			}
			break;
		}
	}

}
