/*
 * Shows one shop's details: name, phone, address, hours, a short goods list, hotel offers and
 * nearby goods filtered by category tabs. onCreate picks one of three loaders from the intent
 * extras. The goods-detail loader fills the header from a passed ShopInfo, while the map and push
 * loaders ask the server for the shop. All results come back through onSuccess and onError, keyed
 * by Action. fromSource records which loader ran, so retry and refresh repeat it, and the shared
 * coordinates, phone and goods fields feed the route, call and more buttons.
 */
package com.welrolio.movies.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.melnodex.utils.AppUtils;
import com.melnodex.utils.ShowMessage;
import com.melnodex.utils.ShowProgress;
import com.melnodex.widget.PopwindowWidget;
import com.melnodex.widget.ScrollGridView;
import com.melnodex.widget.ScrollListView;
import com.melnodex.widget.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.melnodex.widget.pulltorefresh.library.PullToRefreshScrollView;
import com.melnodex.widget.scrolltabview.ScrollableTabView;
import com.melnodex.widget.scrolltabview.onRefreshListener;
import com.welrolio.movies.R;
import com.welrolio.movies.adapter.HotelOfferAdapter;
import com.welrolio.movies.adapter.ScrollingTabsAdapter;
import com.welrolio.movies.adapter.ShopGoodsAdapter;
import com.welrolio.movies.adapter.ShopNearBuyListAdapter;
import com.welrolio.movies.core.ApiRequestListener;
import com.welrolio.movies.core.AppApi;
import com.welrolio.movies.core.AppApi.Action;
import com.welrolio.movies.core.ResponseErrorMessage;
import com.welrolio.movies.entity.BranchGood;
import com.welrolio.movies.entity.HotelOffer;
import com.welrolio.movies.entity.Image;
import com.welrolio.movies.entity.Images;
import com.welrolio.movies.entity.NearestShop;
import com.welrolio.movies.entity.PushShopInfo;
import com.welrolio.movies.entity.PushShopInfoEntity;
import com.welrolio.movies.entity.PushShopInfoNew;
import com.welrolio.movies.entity.SelfTestCodes;
import com.welrolio.movies.entity.ShopGoods;
import com.welrolio.movies.entity.ShopInfo;
import com.welrolio.movies.utils.RecordUtils;
import com.welrolio.movies.utils.Tools;
import com.welrolio.movies.views.ProgressBarView;
import com.welrolio.movies.views.ProgressBarView.ProgressBarViewClickListener;
import com.welrolio.movies.vo.updatedata.NormalGoods;
import com.welrolio.movies.vo.updatedata.NormalsGoodsList;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own listener for clicks, list item clicks, refresh, tab selection, API
 * callbacks and the progress view's retry buttons, so each callback dispatches on a view id or an
 * Action in the switches below.
 */
public class ShopDetailActivity extends BaseActivity implements OnClickListener, OnItemClickListener, OnRefreshListener<ScrollView>, onRefreshListener, ApiRequestListener , ProgressBarViewClickListener {

	/**
	 * Set only on the goods-detail path, from the "sp_info" extra; the nearby-list click reads its
	 * nearest shop coordinates when it is present.
	 */
	private ShopInfo shopInfo;
	private TextView nameView;
	private TextView phoneView;
	private TextView addressView;
	private ScrollListView goodsList;
	private ScrollListView nearbyList;
	private ImageView backButton;
	private RelativeLayout routesLayout;
	private RelativeLayout callLayout;
	/**
	 * Kept as the strings the data source gives and overwritten by whichever loader or response
	 * ran last; the route button needs both non-empty, and every nearby-goods request sends them.
	 */
	private String latitude,longitude; // 经纬度

	private ShopGoodsAdapter goodsAdapter;
	private PopwindowWidget popupWindow;
	/**
	 * The shop's full goods list; at most its first three items are shown until the more button
	 * puts the whole list into goodsAdapter.
	 */
	private List<BranchGood> branchGoods;
	private Button actionButton;
	private LinearLayout infoLayout;
	private LinearLayout goodsLayout;
	private LinearLayout contentLayout;
	/**
	 * shopPhone may hold several numbers separated by commas, which the call button splits into
	 * dialog entries.
	 */
	private String shopName, shopPhone, shopAddress, shopHours;

	private LinearLayout popupLayout;
	private Button popupButton;
	private View hoursView;
	private TextView hoursText;
	/**
	 * Shop id from the "extra_fd_id" push extra; the coupon-check buttons also send it.
	 */
	private String fdId;
	private String addressId;
	private RelativeLayout anchorLayout;
	/**
	 * Passed as the shop name to the route screen; only the goods-detail loader and the
	 * PUSH_SHOPINFONEW_JSON response set it.
	 */
	private String currentShopName;
	private ProgressBarView progressView;
	private PullToRefreshScrollView refreshScroll;
	private TextView moreView;
	/**
	 * One of three markers set by the loaders; retry and refresh compare it to rerun the same
	 * loader, and while it is null they make no request.
	 */
	private String fromSource;
	private ArrayList<HotelOffer> hotelOffers;
	private LinearLayout hotelOfferLayout;
	private ScrollGridView hotelOfferGrid;
	private ScrollableTabView tabView;
	/**
	 * Tab titles filled in onCreate; the title at index i selects categoryIds[i] in onTabSelect.
	 */
	private List<String> categories = new ArrayList<String>();
	/**
	 * Cleared right after the first loading indicator is shown in onCreate.
	 */
	private boolean firstLoad = true;
	private String phoneNumber;
	private ScrollingTabsAdapter tabsAdapter;
	private ShopNearBuyListAdapter nearBuyAdapter;
	/**
	 * Inflated once in onCreate and reused by every coupon popup window built in onSuccess.
	 */
	private View popupView;

	/** The category ids of the nearby tabs, in the order of categories. */
	private static int[] categoryIds;

	static {
		int[] values = {99, 2, 29, 46, 300, 442};
		categoryIds = values;
	}

	/**
	 * Asks the server for the shop by its push id; the answer arrives in onSuccess under
	 * PUSH_SHOP_INFO_JSON.
	 */
	private void loadFromPush(Intent intent) {
		fromSource = "extra_from_push";
		fdId = intent.getStringExtra("extra_fd_id");
		boolean isNetworkConnected = AppUtils.isNetworkAvailable(ShopDetailActivity.this);
		if (isNetworkConnected) {
			mSession.getCityId();
			mSession.getUid();
			mSession.getPassword();
			// 请求推送的商家信息的API
			AppApi.pushShopInfo(this, this,fdId, "0");
		} else {
			// Offline: shows the no-network state, whose retry button calls loadFailureNoNet, and
			// ends any pull-to-refresh spinner, since no response will arrive to end it.
			ShowMessage.showToast(this, getString(R.string.network_not_available));
			progressView.showNoNetwork("网络连接失败", "点击重试");
			refreshScroll.onRefreshComplete();
		}
	}
	//地图跳转进入
	private void loadFromMap(Bundle extras) {
		fromSource = "extra_from_map";
		addressId = extras.getString("address_id");
		boolean isNetworkConnected = AppUtils.isNetworkAvailable(ShopDetailActivity.this);
		if (isNetworkConnected) {
			AppApi.pushShopInfoNew(this, this,addressId);
		} else {
			ShowMessage.showToast(this, getString(R.string.network_not_available));
			progressView.showNoNetwork("网络连接失败", "点击重试");
			refreshScroll.onRefreshComplete();
		}
	}

	/**
	 * Resets the progress overlay only while it is visible, so several response branches can call
	 * this in turn.
	 */
	private void hideLoading() {
		if (progressView != null && progressView.getVisibility() == View.VISIBLE) {
			progressView.reset();
		}
	}

	/**
	 * Serves both coupon actions. Only a SelfTestCodes payload with non-empty HTML opens the
	 * coupon web page, then drops the progress dialog and any open coupon popup; other payloads
	 * leave the screen unchanged.
	 */
	private void handleSelfTestCodes(Object data) {
		if(data instanceof SelfTestCodes){
			SelfTestCodes qrCode = (SelfTestCodes)data;
			String html = qrCode.getHtml();
			if(html != null && !"".equals(html)){
				Intent intent = new Intent(this, SelfTestCouponsWapActivity.class);
				intent.putExtra("html", html);
				startActivity(intent);
				ShowProgress.dismissProgress();
				if(popupWindow != null && popupWindow.isShowing()){
					popupWindow.dismiss();
				}
			}
		}
	}

	/**
	 * With a null or empty list nothing changes and the offers layout keeps its current
	 * visibility; otherwise each call attaches a new adapter.
	 */
	private void showHotelOffers(List<HotelOffer> hotelOffers) {
		if(hotelOffers != null && hotelOffers.size() > 0){
			hotelOfferLayout.setVisibility(View.VISIBLE);
			HotelOfferAdapter hotelOfferAdapter = new HotelOfferAdapter(this, hotelOffers, true);
			hotelOfferGrid.setAdapter(hotelOfferAdapter);
		}
	}

	/**
	 * Fills the header straight from the ShopInfo in the "sp_info" extra with no shop-info
	 * request, then fetches only the shop's goods. When that extra is absent, only fromSource
	 * changes.
	 */
	private void loadFromGoodsDetail(Intent intent) {
		this.fromSource = "extra_from_goodsdetail";
		boolean isNetworkConnected = AppUtils.isNetworkAvailable(ShopDetailActivity.this);
		if (isNetworkConnected) {
			if(intent.getExtras().get("sp_info") != null){
				shopInfo = (ShopInfo) this.getIntent().getExtras().get("sp_info");
				if(shopInfo != null  && shopInfo.getNearest_shop() != null){
					latitude = shopInfo.getNearest_shop().getLat();
					longitude = shopInfo.getNearest_shop().getLng();
				}
				
				String spId = (shopInfo != null && shopInfo.getNearest_shop() != null) ? shopInfo.getNearest_shop().getSp_id() : null;
				hotelOffers = (ArrayList<HotelOffer>) intent.getExtras().get("hotel_offers"); 
				if(shopInfo != null  && shopInfo.getNearest_shop() != null){
					NearestShop nearestShop = shopInfo.getNearest_shop();
					shopName = nearestShop.getSp_name();
					shopPhone = nearestShop.getSp_phone();
					shopAddress = nearestShop.getSp_address();

					String shopId = this.getIntent().getExtras().getString("goods_id");
					spId = nearestShop.getSp_id();

					String lat = nearestShop.getLat();
					shopHours = nearestShop.getSp_hours();
				}
				
				if(hotelOffers != null && hotelOffers.size() > 0){
					hotelOfferLayout.setVisibility(View.VISIBLE);
				}

				if(shopInfo != null){
					NearestShop nearestShop = shopInfo.getNearest_shop();
					if(nearestShop != null){
						currentShopName = nearestShop.getSp_name();
						nameView.setText(currentShopName);
						String address = nearestShop.getSp_address();
						// A placeholder replaces an empty address; a non-empty one is wrapped in
						// route-link text, as in the push responses.
						if(TextUtils.isEmpty(address)){
							addressView.setText("暂无商家地址");
						}else{
							addressView.setText("查看路线（" + address +"）");
						}
						phoneNumber = nearestShop.getSp_phone();
						latitude = nearestShop.getLat();
						longitude = nearestShop.getLng();
						// An empty phone shows a placeholder instead of the number.
						if(TextUtils.isEmpty(phoneNumber)){
							phoneView.setText("暂无商家电话");
						}else{
							phoneView.setText(phoneNumber);
						}

						String hours = nearestShop.getSp_hours();
						// The hours row is shown only for non-empty hours and is hidden otherwise.
						if(hours != null && !"".equals(hours)){
							hoursView.setVisibility(View.VISIBLE);
							hoursText.setText(hours);
						}else{
							hoursView.setVisibility(View.GONE);
						}
					}
				}
				showHotelOffers(hotelOffers);
				
				// Goods are requested only when the nearest shop has a non-empty sp_id. Otherwise
				// loading and the refresh spinner are cleared here, because no response will come
				// to clear them.
				if(shopInfo != null && shopInfo.getNearest_shop() != null && !TextUtils.isEmpty(shopInfo.getNearest_shop().getSp_id())){
					AppApi.getShopGoods(this, this,shopInfo.getNearest_shop().getSp_id());
				} else {
					hideLoading();
					refreshScroll.onRefreshComplete();
				}
			}
		} else {
			ShowMessage.showToast(this, getString(R.string.network_not_available));
			progressView.showNoNetwork("网络连接失败", "点击重试");
			refreshScroll.onRefreshComplete();
		}
	}

	/**
	 * Casts data to ShopGoods, so callers must pass that type or null; null only hides loading.
	 * Example: 5 goods show the first 3 and the more button, 2 goods show both and hide it, and an
	 * empty list leaves the goods views as they were.
	 */
	private void showGoods(Object data) {
		hideLoading();
		if(this.goodsAdapter == null){
			this.goodsAdapter = new ShopGoodsAdapter(this);
		}
		if(data != null){
			branchGoods = ((ShopGoods)data).getGoodlist();
			if(branchGoods != null && branchGoods.size() > 0){
				goodsLayout.setVisibility(View.VISIBLE);
			}

			if (branchGoods != null) {
				if (branchGoods.size() > 3) {
					goodsList.setVisibility(View.VISIBLE);
					// subList(0, 3) is a view of the first three items of branchGoods, not a copy.
					goodsAdapter.setGoods(branchGoods.subList(0, 3));
					goodsList.setAdapter(goodsAdapter);
					moreView.setVisibility(View.VISIBLE);
				} else {
					if (branchGoods.size() > 0 && branchGoods.size() <= 3) {
						goodsList.setVisibility(View.VISIBLE);
						goodsAdapter.setGoods(branchGoods);
						goodsList.setAdapter(goodsAdapter);
						moreView.setVisibility(View.GONE);
					}
				}
			}
		}
	}

	@Override
	public final void onTabSelect(String categoryKey) {

		RecordUtils.onEvent(ShopDetailActivity.this, "shop_detail_category_changed");
		if(nearBuyAdapter == null){
			nearBuyAdapter = new ShopNearBuyListAdapter(ShopDetailActivity.this,
					pictureUtils);
		}
		nearBuyAdapter.clearGoods();
		for(int i = 0 ;i< categories.size(); i ++){
			String category = categories.get(i);
			if(category.equals(categoryKey)){
				AppApi.getGoodsAround(this, this,longitude, latitude, "5000",
						"", String.valueOf(categoryIds[i]), "10", "0", "5");
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_branch_detail);

		// This order must match categoryIds, since tabs map to ids by index.
		categories.add("美食");
		categories.add("休闲娱乐");
		categories.add("电影");
		categories.add("生活服务");
		categories.add("酒店");
		categories.add("丽人");

		hotelOfferGrid = (ScrollGridView)findViewById(R.id.hotel_offer_grid);
		nameView = (TextView) findViewById(R.id.sd_activity_name_tv);
		phoneView = (TextView) findViewById(R.id.sd_activity_phone_tv);
		addressView = (TextView) findViewById(R.id.sd_activity_address_tv);
		infoLayout = (LinearLayout) findViewById(R.id.info_layout);
		goodsLayout = (LinearLayout) findViewById(R.id.goods_layout);
		findViewById(R.id.other_shops_lv);
		backButton = (ImageView) findViewById(R.id.sd_activity_back_iv);
		callLayout = (RelativeLayout) findViewById(R.id.sd_activity_call_phone_bt);
		routesLayout = (RelativeLayout) findViewById(R.id.sd_activity_look_routes_bt);
		routesLayout.setOnClickListener(this);
		findViewById(R.id.self_test_coupons_layout);
		findViewById(R.id.self_test_coupons_tv);
		actionButton = (Button) findViewById(R.id.here_do_ch);
		findViewById(R.id.temp_layout);
		hoursView = findViewById(R.id.shop_hours_layout);
		hoursText = (TextView)findViewById(R.id.shop_hours_tv);
		goodsList = (ScrollListView) findViewById(R.id.interflow_gridview);

		moreView = (TextView)findViewById(R.id.sd_activity_look_others_bt);
		hotelOfferLayout = (LinearLayout) findViewById(R.id.hotel_offer_layout);
		tabView = (ScrollableTabView) findViewById(R.id.sc_tabs_view);
		nearbyList = (ScrollListView)findViewById(R.id.shop_nearby_goods_list_view);

		tabsAdapter = new ScrollingTabsAdapter(ShopDetailActivity.this);
		tabsAdapter.setTitles(categories);
		tabView.setAdapter(tabsAdapter);
		tabView.setTabTitles(categories);

		contentLayout = (LinearLayout) findViewById(R.id.content_layout);
		progressView = (ProgressBarView) findViewById(R.id.case_progress_view);
		refreshScroll = (PullToRefreshScrollView) findViewById(R.id.sd_scrollview);

		anchorLayout = (RelativeLayout) findViewById(R.id.sd_anchor_layout);
		popupView = View.inflate(this, R.layout.self_test_coupons_layout, null);
		// The popup's button has the same id as actionButton, so one case in onClick serves both.
		popupButton = (Button)popupView.findViewById(R.id.here_do_ch);
		popupLayout = (LinearLayout)popupView.findViewById(R.id.sd_activity_local_layout);

		routesLayout.setOnClickListener(this);
		callLayout.setOnClickListener(this);
		moreView.setOnClickListener(this);
		goodsList.setOnItemClickListener(this);
		tabView.setOnRefreshListener(this);
		nearbyList.setOnItemClickListener(this);
		actionButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		progressView.setClickListener(this);
		refreshScroll.setOnRefreshListener(this);
		popupLayout.setOnClickListener(this);
		popupButton.setOnClickListener(this);
		initBitmapUtils(); // 初始化图片缓存工具类
		Intent intent = getIntent();
		// This name can be overwritten by the push and map responses; the push response falls back
		// to it when its payload has no info.
		shopName = intent.getStringExtra("shop_name");
		if(intent != null && intent.getExtras() != null){
			Bundle extras = intent.getExtras();
			if(firstLoad){
				if(progressView != null){
					progressView.showLoading("");
				}
				firstLoad = false;
			}

			// The "extra_from" string is checked first, then the push flag; with none of them no
			// request is made and the loading indicator stays up.
			if ("extra_from_goodsdetail".equals(extras.getString("extra_from"))) {
				loadFromGoodsDetail(intent);
			} else if ("extra_from_map".equals(extras.getString("extra_from"))) {
				
				loadFromMap(extras);
			} else if (extras.getBoolean("extra_is_from_push")) {
				loadFromPush(intent);
			}
		}

	}

	@Override
	public void onError(Action action, Object errorMessage) {
		if(refreshScroll != null){
			refreshScroll.onRefreshComplete();
		}
		progressView.showFailure("加载失败，点击重试", "点击重试");
		ResponseErrorMessage error = null;
		switch (action) {
		case GOODS_SHOP_GOODS_JSON:
			if(errorMessage instanceof ResponseErrorMessage){
				error = (ResponseErrorMessage)errorMessage;
				ShowMessage.showToast(ShopDetailActivity.this, error.getMessage());
			}
			break;
		case GOODS_AROUND_JSON:
			if(errorMessage instanceof ResponseErrorMessage){
				error = (ResponseErrorMessage)errorMessage;
				ShowMessage.showToast(ShopDetailActivity.this, error.getMessage());
			}
			break;
		case PUSH_SHOP_INFO_JSON:
			if(errorMessage instanceof ResponseErrorMessage){
				error = (ResponseErrorMessage)errorMessage;
				ShowMessage.showToast(ShopDetailActivity.this, error.getMessage());
			}
			break;
		case SELF_TEST_CODES_JSON:
			if(errorMessage instanceof ResponseErrorMessage){
				error = (ResponseErrorMessage)errorMessage;
				ShowMessage.showToast(ShopDetailActivity.this, error.getMessage());
			}
			break;
		case PUSH_SHOPINFONEW_JSON:
			if(errorMessage instanceof ResponseErrorMessage){
				ShowMessage.showToast(ShopDetailActivity.this, ((ResponseErrorMessage)errorMessage).getMessage());
			}
			progressView.showFailure("加载失败，点击重试", "点击重试");
			break;
		case GET_QRCODE_URL_JSON:
			// This action gets a fixed toast whatever the payload, and SELF_CHECK_COUPON_JSON
			// falls to default and shows only the failure state.
			ShowMessage.showToast(ShopDetailActivity.this, "请求验劵失败");
			break;

		default:
			break;
		}
	}

	/**
	 * Every response first calls refreshScroll.onRefreshComplete() and then dispatches on the action.
	 */
	@Override
	public void onSuccess(Action action, Object t) {
		if(refreshScroll != null){
			refreshScroll.onRefreshComplete();
		}
		switch (action) {
		case GOODS_SHOP_GOODS_JSON:
			showGoods(t);
			break;
		case GOODS_AROUND_JSON:
			// The adapter is also created here, because a nearby response can arrive before any
			// tab was selected, for example the request sent after the map response.
			if(nearBuyAdapter == null){
				nearBuyAdapter = new ShopNearBuyListAdapter(ShopDetailActivity.this,
						pictureUtils);
			}
			nearBuyAdapter.setGoods(((NormalsGoodsList) t).getGoods_list());
			nearbyList.setAdapter(nearBuyAdapter);
			break;
		case PUSH_SHOP_INFO_JSON:
			// The shop fields are overwritten only when info is non-null; otherwise the values
			// already held, such as shopName from the intent, drive the header below.
			PushShopInfoEntity info = (PushShopInfoEntity) t;
			PushShopInfo pushShopInfo = info.getInfo();
			if (pushShopInfo != null) {
				shopName = pushShopInfo.getName();
				shopPhone = pushShopInfo.getPhone();
				latitude = pushShopInfo.getLat();
				longitude = pushShopInfo.getLng();

				shopAddress = pushShopInfo.getAddress();
				String location = pushShopInfo.getLat()+","+pushShopInfo.getLng();
				shopHours = pushShopInfo.getHours();
			}
			if (shopName != null && !"".equals(shopName)) {
				infoLayout.setVisibility(View.VISIBLE);
				nameView.setText(shopName);
			} else {
				infoLayout.setVisibility(View.GONE);
				phoneView.setText("暂无商家信息");
				phoneView.setVisibility(View.VISIBLE);
			}
			if (shopPhone != null && !"".equals(shopPhone)) {
				// Multiple numbers are shown joined by "/", e.g. "111,222" becomes "111/222"; shopPhone
				// keeps the commas that the call button splits on.
				if (shopPhone.contains(",")) {
					// shopPhone keeps the commas, and only the displayed text uses "/".
					phoneView.setText(shopPhone.replace(",", "/"));
				} else {
					phoneView.setText(shopPhone);
				}
			} else {
				phoneView.setText("暂无商家电话信息");
			}
			if (shopAddress != null && !"".equals(shopAddress)) {
				addressView.setText("查看路线（" + shopAddress +"）");
			} else {
				addressView.setText("暂无商家地址信息");
			}

			if (shopHours != null && !"".equals(shopHours)) {
				hoursView.setVisibility(View.VISIBLE);
				hoursText.setText(shopHours);
			}else{
				hoursView.setVisibility(View.GONE);
			}
			// The push payload's goods list goes through the same three-item display rule as the
			// shop-goods response.
			showGoods(info.getGlist());

			String selfTestCodes = info.getIs_check();
			// Any is_check value above zero builds a new coupon popup from the shared popupView
			// and shows it at the bottom of the anchor layout, naming the shop in its message.
			int is_check = Tools.valueOfInt(selfTestCodes);
			if(is_check > 0){
				popupWindow = new PopwindowWidget(popupView);
				popupWindow.showAtLocation(anchorLayout, Gravity.BOTTOM, 0, 0);
				TextView textView = (TextView)popupView.findViewById(R.id.self_test_coupons_tv);
				textView.setText("您在" + shopName  + "有可消费的示例劵");
			}
			hideLoading();
			break;
		case PUSH_SHOPINFONEW_JSON:

			// The body runs only for a PushShopInfoNew with non-null info; otherwise no field
			// changes, but the content is still shown and loading cleared below.
			if(t instanceof PushShopInfoNew && ((PushShopInfoNew)t).getInfo() != null){
				PushShopInfoNew pushShopInfoNew = (PushShopInfoNew)t;
				PushShopInfo shopInfoNew = pushShopInfoNew.getInfo();
				List<HotelOffer> offers = pushShopInfoNew.getHotel_offer();
				String address = shopInfoNew.getAddress();
				String hours = shopInfoNew.getHours();
				String id = shopInfoNew.getId();
				String lat = shopInfoNew.getLat();
				String lng = shopInfoNew.getLng();
				String name = shopInfoNew.getName();
				String phone = shopInfoNew.getPhone();

				shopName = name;
				currentShopName = name;
				shopPhone = phone;
				shopAddress = address;
				String location = lat+","+lng;
				latitude = lat;
				longitude = lng;
				shopHours = hours;

				if(TextUtils.isEmpty(shopAddress)){
					addressView.setText("暂无商家地址");
				}else{
					addressView.setText("查看路线（" + shopAddress +"）");
				}

				if(TextUtils.isEmpty(shopName)){
					nameView.setText("暂无商家信息");
				}else{
					nameView.setText(shopName);
				}

				if(TextUtils.isEmpty(shopPhone)){
					phoneView.setText("暂无商家电话");
				}else{
					phoneView.setText(shopPhone);
				}
				if (shopHours != null && !"".equals(shopHours)) {
					hoursView.setVisibility(View.VISIBLE);
					hoursText.setText(shopHours);
				}else{
					hoursView.setVisibility(View.GONE);
				}

				// Only a non-empty offers list makes the offers section visible.
				if(offers != null && offers.size() > 0){
					hotelOfferLayout.setVisibility(View.VISIBLE);
					showHotelOffers(offers);
				}

				// Same three-item rule as showGoods, written inline: 4 or more goods show 3 plus
				// the more button, and an empty or null list leaves the goods views untouched.
				branchGoods = pushShopInfoNew.getGlist();
				if(branchGoods != null && branchGoods.size() > 0){
					goodsLayout.setVisibility(View.VISIBLE);
					goodsList.setVisibility(View.VISIBLE);
					if(goodsAdapter == null){
						goodsAdapter = new ShopGoodsAdapter(ShopDetailActivity.this);
					}

					if (branchGoods.size() > 3) {
						goodsAdapter.setGoods(branchGoods.subList(0, 3));
						goodsList.setAdapter(goodsAdapter);
						moreView.setVisibility(View.VISIBLE);
					} else {
						if (branchGoods.size() <= 3) {
							goodsAdapter.setGoods(branchGoods);
							goodsList.setAdapter(goodsAdapter);
							moreView.setVisibility(View.GONE);
						}
					}
				}
			}
			if(contentLayout != null){
				contentLayout.setVisibility(View.VISIBLE);
			}
			// A request goes out when either coordinate is non-empty; it sends the same id as
			// categoryIds[0], the first tab's category.
			if(!TextUtils.isEmpty(longitude) || !TextUtils.isEmpty(latitude)){
				AppApi.getGoodsAround(this, this,longitude, latitude, "5000",
						"", "99", "10", "0", "5");
			}
			hideLoading();
			break;

		case SELF_TEST_CODES_JSON:
			handleSelfTestCodes(t);
			break;

		case SELF_CHECK_COUPON_JSON:
			handleSelfTestCodes(t);
			break;

		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.sd_activity_back_iv:// 返回按钮
			RecordUtils.onEvent(this, "shop_detail_back");
			finish();
			break;
		case R.id.sd_activity_call_phone_bt: // 拨打电话
			RecordUtils.onEvent(this, "shop_detail_call_phone");
			// Each comma-separated number of the stored phone is one dialog entry.
			phoneNumbers = TextUtils.isEmpty(shopPhone) ? new String[0] : shopPhone.split(",");
			// Example: "111,222" gives two dialog entries, while "" gives an empty array and the
			// toast. ",222" splits into "" and "222", so its empty first entry also shows the
			// toast.
			if (phoneNumbers.length > 0 && !phoneNumbers[0].equals("")) {
				AlertDialog.Builder dialog = new AlertDialog.Builder(ShopDetailActivity.this);
				dialog.setTitle("拨打电话");
				dialog.setItems(phoneNumbers , new PhoneDialogListener(ShopDetailActivity.this));
				dialog.show();
			} else {
				ShowMessage.showToast(ShopDetailActivity.this, "该商家没有电话信息");
			}
			break;
		case R.id.sd_activity_look_routes_bt: // 查看路线
			RecordUtils.onEvent(this, "shop_detail_look_routes");
			Intent intent = new Intent(ShopDetailActivity.this, LookForRoutesActivity.class);
			// Both coordinates are required; with either one empty the route screen is not opened.
			if(!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)){
				intent.putExtra("extra_lat", latitude);
				intent.putExtra("extra_long", longitude);
				intent.putExtra("extra_shop_name", currentShopName);
				startActivity(intent);
			}else{
				
				ShowMessage.showToast(this, "商家定位失败，请稍后重试");
			}
			break;
		case R.id.sd_activity_look_others_bt:
			RecordUtils.onEvent(this, "shop_detail_look_others_click");
			// Shows the full list in the existing adapter and hides the button; while branchGoods
			// is null the tap does nothing.
			if(branchGoods != null){
				if(goodsAdapter == null){
					goodsAdapter = new ShopGoodsAdapter(this);
				}
				goodsAdapter.setGoods(branchGoods);
				moreView.setVisibility(View.GONE);
			}
			break;
		case R.id.here_do_ch:
			// Sent from either button with this id; the response is handled by handleSelfTestCodes
			// under SELF_CHECK_COUPON_JSON.
			AppApi.selfCheckCoupon(this, this, fdId);
			break;
		case R.id.sd_activity_local_layout:
			// Tapping this layout inside the popup closes the popup.
			if(popupWindow != null && popupWindow.isShowing()){
				popupWindow.dismiss();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * The numbers split by the last tap on the call button; they become the dialog's items.
	 */
	String phoneNumbers[];

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		NormalGoods myGoods;
		Intent goodsDetailIntent;
		// The two lists are told apart by the id of the AdapterView that was clicked.
		switch (parent.getId()) {
		case R.id.shop_nearby_goods_list_view:
			RecordUtils.onEvent(this, "shop_detail_nearbuy");
			myGoods = (NormalGoods) parent.getItemAtPosition(position);
			goodsDetailIntent = new Intent(this, GoodsDetailActivity.class);
			goodsDetailIntent.putExtra("myGoods", myGoods);
			// The shop coordinates and source marker are added only when shopInfo has a nearest
			// shop, that is on the goods-detail path.
			if(shopInfo != null  &&shopInfo.getNearest_shop() != null){
				NearestShop nearestShop = shopInfo.getNearest_shop();
				String shopLatitude = nearestShop.getLat();
				String shopLongitude = nearestShop.getLng();
				goodsDetailIntent.putExtra("lat", shopLatitude);
				goodsDetailIntent.putExtra("lng", shopLongitude);
				goodsDetailIntent.putExtra("extra_from", "extra_from_nearby");
			}
			startActivity(goodsDetailIntent);
			break;
		case R.id.interflow_gridview:
			RecordUtils.onEvent(this, "shop_detail_look_others");

			// The shop list holds BranchGood items, so their fields are copied into a NormalGoods
			// that can be sent under the same "myGoods" extra as the nearby list.
			BranchGood branchGood = (BranchGood)parent.getItemAtPosition(position);
			myGoods = new NormalGoods();
			String bought, distance , goods_id, goods_type, is_appointment,is_sell_up,lat,lng,price,product,seven_refund,short_title, time_refund ,title,value;
			bought = branchGood.getBought();
			distance= branchGood.getDistance();
			goods_id = branchGood.getGoods_id();
			goods_type=branchGood.getGoods_type();
			List<Images> tmp = branchGood.getImages();
			ArrayList<Image> images = new ArrayList<Image>();
			for(Images image:tmp){
				Image i = new Image();
				i.setImage(image.getWidth());
				i.setImage(image.getUrl());
				images.add(i);
			}
			is_appointment = branchGood.getIs_appointment();
			is_sell_up = branchGood.getIs_sell_up();
			lat=branchGood.getLat();
			String left_time = branchGood.getLeft_time();
			lng=branchGood.getLng();
			price=branchGood.getPrice();
			product=branchGood.getProduct();
			seven_refund=branchGood.getSeven_refund();
			short_title=branchGood.getShort_title();
			time_refund=branchGood.getTime_refund();
			title=branchGood.getTitle();
			value=branchGood.getValue();
			myGoods.setBought(bought);
			myGoods.setDistance(distance);
			myGoods.setGoods_id(goods_id);
			myGoods.setGoods_type(goods_type);
			myGoods.setImages(images);
			myGoods.setIs_appointment(is_appointment);
			myGoods.setIs_sell_up(is_sell_up);
			myGoods.setLat(lat);
			myGoods.setLng(lng);
			myGoods.setPrice(price);
			myGoods.setLeft_time(left_time);
			myGoods.setProduct(product);
			myGoods.setSeven_refund(seven_refund);
			myGoods.setShort_title(short_title);
			myGoods.setTime_refund(time_refund);
			myGoods.setTitle(title);
			myGoods.setValue(value);

			goodsDetailIntent = new Intent(this, GoodsDetailActivity.class);
			goodsDetailIntent.putExtra("myGoods", myGoods);
			startActivity(goodsDetailIntent);
			break;
		default:
			break;
		}
	}

	@Override
	public void loadFailure() {
		progressView.showLoading(getString(R.string.is_loading));
		if ("extra_from_goodsdetail".equals(fromSource)) {
			loadFromGoodsDetail(this.getIntent());
		}else if("extra_from_map".equals(fromSource)){
			loadFromMap(this.getIntent().getExtras());
		}else if("extra_from_push".equals(fromSource)){
			loadFromPush(this.getIntent());
		}
	}

	@Override
	public void loadFailureNoNet() {
		progressView.showLoading(getString(R.string.is_loading));
		if ("extra_from_goodsdetail".equals(fromSource)) {
			loadFromGoodsDetail(this.getIntent());
		}else if("extra_from_map".equals(fromSource)){
			loadFromMap(this.getIntent().getExtras());
		}else if("extra_from_push".equals(fromSource)){
			loadFromPush(this.getIntent());
		}
	}

	@Override
	public void loadDataEmpty() {
	}

	@Override
	public final void onRefresh() {
		tabView.selectTab(0);
		if("extra_from_goodsdetail".equals(fromSource)){
			loadFromGoodsDetail(getIntent());
		}else if("extra_from_map".equals(fromSource)){
			loadFromMap(getIntent().getExtras());
		}else if("extra_from_push".equals(fromSource)){
			loadFromPush(getIntent());
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// The back event is recorded after super.onBackPressed() returns.
		RecordUtils.onEvent(this, "shop_detail_back");
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Ends the page record that onResume starts, so the two calls stay paired.
		RecordUtils.onPageEndAndPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Starts the page record on each resume, matching the end recorded in onPause.
		RecordUtils.onPageStartAndResume(this);
	}
}
