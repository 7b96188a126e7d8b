/*
 * Lets the user set a common address of type "1", "2" or "3", shown as the resident, home and
 * company tabs. The address can come from local history, an AMap keyword search, a reverse lookup
 * of the session location, or a map picker screen. History, search and location choices all pass
 * through submitAddress, which sends AppApi.addNearAddress as an add or an edit and keeps the new
 * address in pendingAddress. When the reply carries ret "10000", that address goes back to the
 * caller. The map picker's result is returned unchanged, without a submit here. selectedType, set
 * by the tabs, decides both the type that is sent and the add/edit action.
 */
package com.welrolio.movies.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiItemDetail;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.poisearch.PoiSearch.OnPoiSearchListener;
import com.melnodex.utils.ShowMessage;
import com.melnodex.widget.LoadingWidget;
import com.melnodex.widget.SearchEidtText;
import com.welrolio.movies.R;
import com.welrolio.movies.adapter.ModifyAddressHistoryAdapter;
import com.welrolio.movies.adapter.PoiSearchAdapter;
import com.welrolio.movies.core.ApiRequestListener;
import com.welrolio.movies.core.AppApi;
import com.welrolio.movies.core.AppApi.Action;
import com.welrolio.movies.core.ResponseErrorMessage;
import com.welrolio.movies.entity.AddressEntity;
import com.welrolio.movies.entity.NearAddress;
import com.welrolio.movies.entity.UserAddNearAddressResult;
import com.welrolio.movies.utils.DBUtils;
import com.welrolio.movies.utils.LocationUtils;
import com.welrolio.movies.utils.RecordUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ModifyCommonAddressActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, OnPoiSearchListener, ApiRequestListener {

	private static final String TAG = ModifyCommonAddressActivity.class.getSimpleName();

	private Intent activityIntent;
	private ImageView backButton;
	private SearchEidtText searchEditText;
	private TextView searchButton;

	private View residentLayout;
	private TextView residentText;
	private View homeLayout;
	private TextView homeText;
	private View companyLayout;
	private TextView companyText;
	private View locationLayout;
	private View mapLayout;
	
	private ListView historyList;
	private TextView clearHistoryText;
	private ArrayList<AddressEntity> historyAddresses;
	private ModifyAddressHistoryAdapter historyAdapter;
	
	private ListView poiList;
	private View searchResultLayout;
	private List<PoiItem> poiItems;
	private PoiSearchAdapter poiAdapter;
	/**
	 * Query of the latest search; onPoiSearched compares each result's query with it, so only the
	 * newest search's results are shown.
	 */
	private PoiSearch.Query poiQuery;

	/**
	 * Type that submitAddress sends and getSubmitAction checks; selectType only ever stores "1",
	 * "2" or "3", and it starts as "1".
	 */
	private String selectedType = "1";

	// near address
	private NearAddress nearAddress;
	/**
	 * Addresses the user already has, taken from the launching intent and possibly null; it
	 * decides which tab is preselected and whether a submit is an add or an edit.
	 */
	private ArrayList<NearAddress> nearAddressList;

	// remember new address
	private NearAddress pendingAddress;
	
	//loading
	private LoadingWidget loadingWidget;
	
	/**
	 * Must run after onCreate has read the intent extras; nearAddress is used without a null
	 * check, so the launching intent has to carry "extra_near_address".
	 */
	private void setupAddressViews() {
		// check display type
		String tempType = nearAddress.getType();
		// With no saved addresses the first tab is forced, whatever type the passed address has.
		if (nearAddressList == null || nearAddressList.size() == 0) {
			tempType = "1";
		}
		if (!TextUtils.isEmpty(nearAddress.getAddress())) {
			// A stored address whose text is the word "null" is kept out of the search box.
			if (!"null".equals(("" + nearAddress.getAddress()).trim())) {
				searchEditText.setSearchText(nearAddress.getAddress() + "");
			}
		}
		// Type "9999" picks the first type not saved yet, checked in the order 1, 2, 3; e.g. saved
		// types 1 and 3 give "2". If all three exist, tempType stays "9999" and selectType
		// highlights the first tab.
		if ("9999".equals(tempType) && nearAddressList != null) {
			// display next
			boolean hasResident = false;
			boolean hasHome = false;
			boolean hasCompany = false;
			for (NearAddress address : nearAddressList) {
				if ("1".equals(address.getType()))
					hasResident = true;
				if ("2".equals(address.getType()))
					hasHome = true;
				if ("3".equals(address.getType()))
					hasCompany = true;
			}
			if (!hasResident)
				tempType = "1";
			else if (!hasHome)
				tempType = "2";
			else if (!hasCompany)
				tempType = "3";
		}

		selectType(tempType);
		
		// The clear listener and historyAdapter are set up only when there is history, so the
		// clear case in onClick always finds an adapter.
		if(null == historyAddresses || historyAddresses.size() == 0)
		{
			clearHistoryText.setText("暂无历史记录");
			clearHistoryText.setClickable(false);
		}else
		{
			clearHistoryText.setText("清空全部历史记录");
			clearHistoryText.setOnClickListener(this);
			historyAdapter = new ModifyAddressHistoryAdapter(this, historyAddresses);
			historyList.setAdapter(historyAdapter);
		}
		
		// The adapter gets the same poiItems list that onPoiSearched refills in place, so
		// notifyDataSetChanged is enough to show new results.
		poiAdapter = new PoiSearchAdapter(this, poiItems);
		poiList.setAdapter(poiAdapter);
	}

	/**
	 * Puts the result on the launching intent itself, so the caller gets back its own extras plus
	 * "extra_new_near_address".
	 */
	private void finishWithAddress(NearAddress address) {
		activityIntent.putExtra("extra_new_near_address", address);
		setResult(Activity.RESULT_OK, activityIntent);
		finish();
	}
	
	/**
	 * Resets all three tabs to their normal look, then highlights the one matching type; any other
	 * value leaves no tab highlighted and selectedType unchanged.
	 */
	private void selectType(String type) {
		residentLayout.setBackgroundResource(R.drawable.select_point_tab_bg);
		residentText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.usually_address_normal, 0, 0, 0);
		residentText.setTextColor(getResources().getColor(R.color.address_type_text_normal));
		
		homeLayout.setBackgroundResource(R.drawable.select_point_tab_bg);
		homeText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.my_home_normal, 0, 0, 0);
		homeText.setTextColor(getResources().getColor(R.color.address_type_text_normal));
		
		companyLayout.setBackgroundResource(R.drawable.select_point_tab_bg);
		companyText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.company_school_normal, 0, 0, 0);
		companyText.setTextColor(getResources().getColor(R.color.address_type_text_normal));
		
		if("1".equals(type))
		{
			selectedType = type;
			residentLayout.setBackgroundResource(R.drawable.select_point_tab_bg_selected);
			residentText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.usually_address_selected, 0, 0, 0);
			residentText.setTextColor(getResources().getColor(R.color.address_type_text_selected));
		}else if("2".equals(type))
		{
			selectedType = type;
			homeLayout.setBackgroundResource(R.drawable.select_point_tab_bg_selected);
			homeText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.my_home_selected, 0, 0, 0);
			homeText.setTextColor(getResources().getColor(R.color.address_type_text_selected));
		}else if("3".equals(type))
		{
			selectedType = type;
			companyLayout.setBackgroundResource(R.drawable.select_point_tab_bg_selected);
			companyText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.company_school_selected, 0, 0, 0);
			companyText.setTextColor(getResources().getColor(R.color.address_type_text_selected));
		}else if("9999".equals(type))
		{
			selectedType = "1";
			residentLayout.setBackgroundResource(R.drawable.select_point_tab_bg_selected);
			residentText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.usually_address_selected, 0, 0, 0);
			residentText.setTextColor(getResources().getColor(R.color.address_type_text_selected));
		}
	}

	/**
	 * submit address
	 * 
	 */
	private void submitAddress(String lat, String lng, String addressName) {
		// Computed once, so the analytics event and the server call use the same add/edit value.
		String action = getSubmitAction();
		String markerType = selectedType;
		
		//tongji
		HashMap<String, String> map = new HashMap<String, String>();
		// Analytics label for the type; an unknown type sends only the action.
		if("1".equals(markerType))
		{
			map.put("type", "常驻址");
		}else if("2".equals(markerType))
		{
			map.put("type", "家");
		}else if("3".equals(markerType))
		{
			map.put("type", "公司/学校");
		}
		map.put("action", action);
		RecordUtils.onEvent(this, "modify_common_address_set_common_address", map);

		// Built before the request because the reply is only checked for its ret code; onSuccess
		// returns this object as the result.
		pendingAddress = new NearAddress();
		pendingAddress.setType(markerType);
		pendingAddress.setLat(lat);
		pendingAddress.setLng(lng);
		pendingAddress.setCity_id(getCityId());
		pendingAddress.setAddress(addressName);
		// Shown under TAG and hidden under the same key in onSuccess or onError.
		loadingWidget.show(TAG);
		AppApi.addNearAddress(this, this, mSession.getUserId(), markerType, getCityId(), lat, lng, addressName, action);

	}

	/**
	 * Falls back to a fixed city id when the session has none; it is used both for the history
	 * query and for the submitted address.
	 */
	private String getCityId() {
		String cityId = mSession.getCityId();
		if (TextUtils.isEmpty(cityId))
			cityId = "2419";
		return cityId;
	}

	/**
	 * Returns "edit" when any saved address already has the selected type, else "add"; e.g. saved
	 * types 1 and 2 with tab 3 selected give "add".
	 */
	private String getSubmitAction() {
		String action = "add";
		if (nearAddressList == null || nearAddressList.size() == 0)
			action = "add";
		if (nearAddressList != null && nearAddressList.size() > 0) {
			for (NearAddress address : nearAddressList) {
				if (selectedType.equals(address.getType()))
					action = "edit";
			}
		}
		return action;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (null != data && resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			// Request code 1 is the map picker started from map_layout. Its address goes back to
			// the caller unchanged; a canceled pick or missing data leaves this screen open.
			case 1:
				finishWithAddress((NearAddress) data.getSerializableExtra("extra_map_new_address"));
				break;

			default:
				break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		
		
		switch (v.getId()) {
		case R.id.title_back_btn:
			RecordUtils.onEvent(ModifyCommonAddressActivity.this, "modify_common_address_back");
			onBackPressed();
			break;
		case R.id.search_button:
			String keyword = searchEditText.getSearchText();
			// An empty keyword only shows a toast, and no search starts.
			if (TextUtils.isEmpty(keyword)) {
				ShowMessage.showToast((Context) this, "请输入搜索词");
				return;
			}

			poiAdapter.setKeyword(keyword);
			searchResultLayout.setVisibility(View.VISIBLE);
			// A new Query replaces poiQuery, so any earlier search still running fails the
			// equality check in onPoiSearched and is dropped. Only page 0 with 20 items is
			// requested.
			poiQuery = new PoiSearch.Query(keyword, "", "010");
			poiQuery.setPageNum(0);
			poiQuery.setPageSize(20);
			PoiSearch poiSearch = new PoiSearch(this, poiQuery);
			poiSearch.setOnPoiSearchListener(this);
			poiSearch.searchPOIAsyn();
			break;
			
		case R.id.resident_layout:
			selectType("1");
			break;
		case R.id.home_layout:
			selectType("2");
			break;
		case R.id.company_layout:
			selectType("3");
			break;
		case R.id.location_layout:
			loadingWidget.show(TAG);
			LocationUtils utils = new LocationUtils();
			// Session latitude and longitude are parsed as doubles, and a null or non-numeric
			// value throws here. The reverse lookup answers through onSuccess with action
			// LOCATION_ADDGRESS.
			LatLonPoint point = new LatLonPoint(Double.valueOf(mSession.getLatitude()), Double.valueOf(mSession.getLongitude()));
			utils.getLocationFromPoint(this, this, point, 200);
			break;
		case R.id.map_layout:
			// The picker gets the current type and add/edit action along with the caller name, and
			// reports back under request code 1.
			Intent intent = new Intent(this, SelectPointMapActivity.class);
			intent.putExtra("extra_from", ModifyCommonAddressActivity.class.getName());
			intent.putExtra("extra_action", getSubmitAction());
			intent.putExtra("extra_type", selectedType);
			startActivityForResult(intent, 1);
			break;
		case R.id.clear_history_text:
			// Clears the database, the in-memory list and the adapter together, so storage and the
			// list stay in step; the text then turns unclickable as in setupAddressViews.
			DBUtils.deleteAllAddressHistoryRecord(this);
			historyAddresses.clear();
			historyAdapter.notifyDataSetChanged();
			clearHistoryText.setText("暂无历史记录");
			clearHistoryText.setClickable(false);
			break;
			
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modify_common_address);
		
		// History is read per city id before setupAddressViews shows it.
		historyAddresses = DBUtils.getAllAddressHistoryRecord(this, getCityId());
		poiItems = new ArrayList<PoiItem>();
		activityIntent = getIntent();
		// Both extras are read before setupAddressViews, which depends on them.
		nearAddress = (NearAddress) activityIntent.getSerializableExtra("extra_near_address");
		nearAddressList = (ArrayList<NearAddress>) activityIntent.getSerializableExtra("extra_near_address_list");

		loadingWidget = new LoadingWidget(this,TAG);
		backButton = (ImageView) findViewById(R.id.title_back_btn);
		searchEditText = (SearchEidtText) findViewById(R.id.address_et);
		searchButton = (TextView) findViewById(R.id.search_button);
		
		residentLayout = findViewById(R.id.resident_layout);
		searchEditText.setSearchHint("详细地址");
		residentText = (TextView) findViewById(R.id.resident_text);
		homeLayout = findViewById(R.id.home_layout);
		homeText = (TextView) findViewById(R.id.home_text);
		companyLayout = findViewById(R.id.company_layout);
		companyText = (TextView) findViewById(R.id.company_text);
		locationLayout = findViewById(R.id.location_layout);
		findViewById(R.id.my_location_tv);
		mapLayout = findViewById(R.id.map_layout);
		findViewById(R.id.select_in_map_tv);
		
		
		historyList = (ListView) findViewById(R.id.history_list);
		clearHistoryText = (TextView) findViewById(R.id.clear_history_text);
		
		poiList = (ListView) findViewById(R.id.poi_list);
		searchResultLayout = findViewById(R.id.search_layout);

		// Runs before the listeners below are attached; it may attach the clear history listener
		// itself.
		setupAddressViews();

		backButton.setOnClickListener(this);
		searchButton.setOnClickListener(this);
		residentLayout.setOnClickListener(this);
		homeLayout.setOnClickListener(this);
		companyLayout.setOnClickListener(this);
		locationLayout.setOnClickListener(this);
		mapLayout.setOnClickListener(this);
		historyList.setOnItemClickListener(this);
		poiList.setOnItemClickListener(this);
	}

	@Override
	public void onError(Action action, Object error) {
		loadingWidget.hide(TAG);
		if (error instanceof ResponseErrorMessage) {
			ShowMessage.showToast((Context) this, "" + ((ResponseErrorMessage) error).getMessage());
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		switch (parent.getId()) {
		case R.id.history_list:
			// position indexes straight into the list behind the tapped view, and each tap submits
			// with the currently selected type.
			AddressEntity entity = historyAddresses.get(position);
			submitAddress(entity.getLat(), entity.getLng(), entity.getAddress());
			break;
		case R.id.poi_list:
			PoiItem poiItem = poiItems.get(position);
			submitAddress(String.valueOf(poiItem.getLatLonPoint().getLatitude()), String.valueOf(poiItem.getLatLonPoint().getLongitude()),
					poiItem.getTitle());
			break;

		default:
			break;
		}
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
		// Needs rCode 0 and at least one POI; an empty or failed search leaves the previous
		// results on screen.
		if (rCode == 0 && result != null) {
			if (result.getQuery() != null && result.getPois() != null && result.getPois().size() > 0) {
				if (result.getQuery().equals(poiQuery)) {
					ArrayList<PoiItem> items = result.getPois();
					poiItems.clear();
					poiItems.addAll(items);
					poiAdapter.notifyDataSetChanged();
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

	@Override
	public void onSuccess(Action action, Object response) {
		loadingWidget.hide(TAG);
		switch (action) {
		case USER_ADDRESS_ADD_NEAR_JSON:
			// add near address
			if (response instanceof UserAddNearAddressResult) {
				UserAddNearAddressResult addResult = (UserAddNearAddressResult) response;
				// Only ret "10000" finishes with pendingAddress; any other ret just hides the
				// loading widget and keeps the screen open.
				if (String.valueOf(10000).equals(addResult.getRet())) {
					finishWithAddress(pendingAddress);
				}
			}
			break;
		case LOCATION_ADDGRESS:
			// The reverse lookup response is used as the address text and paired with the session
			// coordinates it was looked up from, then submitted like a picked place.
			AddressEntity addressEntity = new AddressEntity();
			addressEntity.setLat(mSession.getLatitude());
			addressEntity.setLng(mSession.getLongitude());
			addressEntity.setAddress(response.toString());
			addressEntity.setDesc("");
			addressEntity.setCity_id(mSession.getCityId());
			submitAddress(addressEntity.getLat(), addressEntity.getLng(), addressEntity.getAddress());
			break;
		default:
			break;
		}
	}

}
