/*
 * Turns app requests into server calls. Each public method gathers its inputs into a parameter map
 * under fixed key names, sometimes adding values read from the Session singleton. It then builds a
 * new AppService from the Context, one Action constant, the caller's ApiRequestListener and that
 * map. Most methods end in AppService.request with two boolean flags whose mix varies from method
 * to method. A few use post, upload, download or requestUrl instead, or start a CacheSizeTask, and
 * three methods return the AppService they built. Several methods write extra keys into a map the
 * caller passed in, so that map has changed once the call returns.
 */
package com.welrolio.movies.core;

import android.content.Context;
import android.text.TextUtils;

import com.melnodex.utils.AppUtils;
import com.melnodex.utils.AppUtils.StorageFile;
import com.melnodex.utils.DesUtils;
import com.melnodex.utils.DigestUtils;
import com.melnodex.utils.LogUtils;
import com.welrolio.movies.utils.Tools;
import com.welrolio.movies.vo.CustomGoodsParam;
import com.welrolio.movies.vo.MovieOrderParam;
import com.welrolio.movies.vo.SearchResultParams;
import com.welrolio.movies.vo.updatedata.CinemaListParams;
import com.welrolio.movies.vo.updatedata.GetGoodsParams;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class AppApi {

	/**
	 * Static table keyed by Action and filled by ApiUrlMap. Being static and public, it is one
	 * table for the whole process that any code can read or change. Renaming or removing an Action
	 * constant also changes what this table can be keyed by.
	 */
	public static final HashMap<Action, String> actionNames = new ApiUrlMap();
	/**
	 * 
	 * 电影首页团购专区详情
	 * */
	public static void getMovieGroupGoods(Context context, ApiRequestListener listener,HashMap<String,Object> map){
		// The caller's map goes to AppService as it is. This method adds no keys, so the caller
		// must put in every parameter the request needs. The same pass-through pattern is used by
		// the other movie helpers that take a map.
		new AppService(context, Action.MOVIE_GET_GROUP_GOODS_JSON, listener, map).request(false,true);
	}
	/**
	 * 
	 * 电影下单选座获取影院信息
	 * */
	public static void getMovieCinema(Context context, ApiRequestListener listener,HashMap<String,Object> map){
		// Same pass-through as the method above, with a different Action and the same (false,
		// true) flags.
		new AppService(context, Action.MOVIE_GET_CINEMA_JSON, listener, map).request(false,true);
	}
	/**
	 * 
	 * 电影Banner下面的电影信息及价格
	 * */
	public static void getMovieFilmNumAndPrice(Context context, ApiRequestListener listener,HashMap<String,Object> map){
		new AppService(context, Action.MOVIE_GET_FILM_NUM_AND_PRICE_JSON, listener, map).request(false,true);
	}
	
	/**
	 * 
	 * 电影评论-影人
	 * */
	public static void getMovieFilmComments(Context context, ApiRequestListener listener,HashMap<String,Object> map){
		// Pass-through of the caller's map. Only the Action differs from the neighbouring movie
		// helpers.
		new AppService(context, Action.MOVIE_GET_FILM_COMMENTS_JSON, listener, map).request(false,true);
	}
	/**
	 * 
	 * 获取电影订单详情
	 * */
	public static void getMovieFilmOrderDetail(Context context, ApiRequestListener listener,HashMap<String,Object> map){
		// Uses MOVIE_GET_FILM_ORDER_DETAIL_JSON, which getOrderDetailByParam also uses with a map
		// it builds itself. Changes to this Action affect both entry points.
		new AppService(context, Action.MOVIE_GET_FILM_ORDER_DETAIL_JSON, listener, map).request(false,true);
	}
	
	/**
	 * 
	 * 获取电影票状态
	 * */
	public static void getMovieTicketStatus(Context context, ApiRequestListener listener,HashMap<String,Object> map){
		new AppService(context, Action.MOVIE_GET_TICKET_STATUE_JSON, listener, map).request(false,true);
	}
	
	/**
	 * 
	 * 获取优惠券列表
	 * */
	public static void getCouponList(Context context, ApiRequestListener listener,HashMap<String,Object> map){
		// Unlike the movie helpers above, which pass (false, true), this call and cancelOrder pass
		// (false, false).
		new AppService(context, Action.COUPON_LIST_JSON, listener, map).request(false,false);
	}

	/**
	 * 取消订单
	 * */
	public static void cancelOrder(Context context, ApiRequestListener listener,HashMap<String,Object> map){
		new AppService(context, Action.ORDER_CANCEL_ORDER_JSON, listener, map).request(false,false);
	}
	
	public static void init(){

	}

	public static void runRequestTask(Context context,
			ApiRequestListener requestListener) {
		// Starts a CacheSizeTask instead of an AppService. The task gets the listener, and
		// execute() is called with no arguments.
		new CacheSizeTask(context, requestListener).execute();
	}

	public static void switchCity(Context context, ApiRequestListener listener) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		// Sends an empty map, so only the Action and the first flag, true here, set this request
		// apart.
		new AppService(context, Action.SWITCH_CITY_JSON, listener, params).request(
				true, false);
	}

	public static void uploadDebugError(Context context) {
		// Uses the two-argument AppService constructor with no listener and no parameters, and
		// calls upload() rather than request. The caller gets no callback through this method.
		new AppService(context, Action.UPLOAD_DEBUG_ERROR).upload();
	}

	public static void getUpdateData(Context context, ApiRequestListener listener,
			HashMap<String, Object> params) {
		// Keeps the AppService in a local variable but does not return it, unlike getGoodsNew and
		// the cinema list methods.
		AppService appService = new AppService(context, Action.GET_UPDATE_DATA_JSON, listener, params);
		appService.request(false, true);
	}

	public static void updateData(Context context,
			ApiRequestListener listener, String city_id) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		// update_content is "1" here and "2" in getDistrict. The two methods differ only in this
		// value, the Action and the request flags, so keep each value with its own Action.
		params.put("update_content", "1");
		params.put("city_id", city_id);
		new AppService(context, Action.UPDATE_DATA_JSON, listener, params)
				.request(true, true);
	}

	/**
	 * 分类（带图标与子分类），特色分类页用
	 */
	public static void getCateList(Context context,
			ApiRequestListener listener) {
		// A fresh empty map is passed, and the first flag is true, as in getSelectors and
		// switchCity.
		new AppService(context, Action.HOME_GET_CATEGORY_JSON, listener, new HashMap<String, Object>()).request(true,
				false);
	}

	public static void getCategoryNum(Context context,
			ApiRequestListener listener, GetGoodsParams goodsParms) {
		// The keys here are districtid and zoneid, with no underscore. getGoodsNew reads the same
		// getters into district_id and zone_id. Each method's spelling is separate, so don't unify
		// them when editing.
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("city_id", goodsParms.getCity_id());
		params.put("districtid", goodsParms.getDistrict_id());
		params.put("zoneid", goodsParms.getZone_id());
		params.put("booking", goodsParms.getBooking());
		params.put("subway", goodsParms.getSubway());
		params.put("line", goodsParms.getLine());
		params.put("station", goodsParms.getStation());

		new AppService(context, Action.CATEGORY_NUM_JSON, listener, params)
				.request(false, false);
	}

	
	/**
	 * 获取团购首页列表
	 */
	public static AppService getGoodsNew(Context context,
			ApiRequestListener listener, GetGoodsParams goodsParms) {
		// Copies twenty fields from goodsParms. A getter that returns null puts a null value under
		// its key, since HashMap allows null values, so the key is still present.
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("city_id", goodsParms.getCity_id());
		params.put("category", goodsParms.getCategory());
		params.put("district_id", goodsParms.getDistrict_id());
		params.put("zone_id", goodsParms.getZone_id());
		params.put("subway", goodsParms.getSubway());
		params.put("line", goodsParms.getLine());
		params.put("station", goodsParms.getStation());
		params.put("booking", goodsParms.getBooking());
		params.put("holiday", goodsParms.getHoliday());
		params.put("voucher", goodsParms.getVoucher());
		params.put("meal", goodsParms.getMeal());
		params.put("price_range", goodsParms.getPrice_range());
		params.put("order", goodsParms.getOrder());
		params.put("lng", goodsParms.getLng());
		params.put("lat", goodsParms.getLat());
		params.put("page_size", goodsParms.getPage_size());
		params.put("offset", goodsParms.getOffset());
		params.put("near", goodsParms.getNear());
		params.put("to_city", goodsParms.getTo_city());
		params.put("is_map", goodsParms.getIs_map());
		// The request is issued before the AppService is returned. The caller gets a handle to a
		// request already under way, not one it must start.
		AppService apps = new AppService(context, Action.GOODS_NEW_JSON, listener, params);
		apps.request(false, true);
		return apps;
	}

	public static void getNewAreaNum(Context context,
			ApiRequestListener listener, GetGoodsParams goodsParms) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("city_id", goodsParms.getCity_id());
		// Category is fixed to "29" here, whatever goodsParms.getCategory() holds. The district
		// and zone keys use the districtid/zoneid spelling of getCategoryNum.
		params.put("category", "29");
		params.put("districtid", goodsParms.getDistrict_id());
		params.put("zoneid", goodsParms.getZone_id());
		params.put("booking", goodsParms.getBooking());
		params.put("subway", goodsParms.getSubway());
		params.put("line", goodsParms.getLine());
		params.put("station", goodsParms.getStation());
		new AppService(context, Action.AREA_NUM_JSON, listener, params)
				.request(false, false);
	}

	public static void getDistrict(Context context,
			ApiRequestListener listener, String city_id) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		// Same shape as updateData but with update_content "2" and a different Action.
		params.put("update_content", "2");
		params.put("city_id", city_id);
		new AppService(context, Action.GET_DISTRICT_JSON, listener, params)
				.request(false, true);
	}

	public static void getShoppingBanner(Context context,
			ApiRequestListener listener, String city_id) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("city_id", city_id);
		// Position is fixed rather than taken from an argument. Only city_id varies between calls.
		params.put("position", "3");
		new AppService(context, Action.GET_SHOPPING_BANNER_JSON, listener, params)
				.request(false, false);
	}

	public static void getSelectors(Context context,
			ApiRequestListener listener) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		// Empty map with the first flag true, so the request carries no parameters of its own.
		new AppService(context, Action.GET_SELECTORS, listener, params).request(true,
				false);
	}

	public static AppService getCinemaList(Context context,
			ApiRequestListener listener, CinemaListParams inListParams) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		// Uses snake_case keys for city, district and zone. getCinemaListByFilm sends the city
		// under cityId instead.
		params.put("city_id", inListParams.getCity_id());
		params.put("district_id", inListParams.getDistrict_id());
		params.put("zone_id", inListParams.getZone_id());
		params.put("subway", inListParams.getSubway());
		params.put("line", inListParams.getLine());
		params.put("cinemaType", inListParams.getCinemaType());
		params.put("brandType", inListParams.getBrandType());
		params.put("station", inListParams.getStation());
		params.put("near", inListParams.getNear());
		params.put("order", inListParams.getOrder());
		params.put("offset", inListParams.getOffset());
		params.put("page_size", inListParams.getPage_size());
		params.put("lng", inListParams.getLng());
		params.put("lat", inListParams.getLat());
		
		// Uses GET_CINEMA_LIST2_JSON, not GET_CINEMA_LIST_JSON. The returned AppService has
		// already had request called on it.
		AppService appService = new AppService(context, Action.GET_CINEMA_LIST2_JSON, listener, params);
		appService.request(false, true);
		return appService;
	}

	public static AppService getCinemaListByFilm(Context context,
			ApiRequestListener listener, CinemaListParams inListParams) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		// One map mixes camelCase keys (cityId, filmId, cinemaType, brandType) with snake_case
		// ones (district_id, zone_id, page_size). Each key is written exactly as it must appear,
		// so a rename changes the request.
		params.put("cityId", inListParams.getCity_id());
		params.put("filmId", inListParams.getFilmId());
		params.put("lng", inListParams.getLng());
		params.put("lat", inListParams.getLat());
		params.put("district_id", inListParams.getDistrict_id());
		params.put("zone_id", inListParams.getZone_id());
		params.put("subway", inListParams.getSubway());
		params.put("line", inListParams.getLine());
		params.put("station", inListParams.getStation());
		params.put("order", inListParams.getOrder());
		params.put("page_size", inListParams.getPage_size());
		params.put("offset", inListParams.getOffset());
		params.put("cinemaType", inListParams.getCinemaType());
		params.put("brandType", inListParams.getBrandType());
		// Date is sent only by the by-film list and the district count, not by getCinemaList.
		params.put("date", inListParams.getDate());
		AppService appService = new AppService(context, Action.GET_CINEMA_LIST_BY_FILM_JSON, listener, params);
		appService.request(false, true);
		return appService;
	}

	public static void getCinemaDistrictNum(Context context,
			ApiRequestListener listener, CinemaListParams inListParams) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		// The same CinemaListParams getters used in getCinemaListByFilm go under snake_case keys
		// here: city_id, film_id, cinema_type and brand_type.
		params.put("city_id", inListParams.getCity_id());
		params.put("film_id", inListParams.getFilmId());
		params.put("cinema_type", inListParams.getCinemaType());
		params.put("brand_type", inListParams.getBrandType());
		params.put("date", inListParams.getDate());
		// Source is fixed to "200" here and in getCinemaListAdvert, while getHotFilmList and
		// searchCinema send "100".
		params.put("source", "200");
		new AppService(context, Action.GET_CINEMA_DISTRICT_NUM_JSON, listener,
				params).request(false, true);
	}

	public static void getCinemaListAdvert(Context context,
			ApiRequestListener listener, String cityId) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		// Only the city and the fixed source are sent. The key is cityId in camelCase, unlike
		// city_id in most other methods.
		params.put("cityId", cityId);
		params.put("source", "200");
		new AppService(context, Action.GET_CINEMA_LIST_ADVERT_JSON, listener,
				params).request(false, true);
	}

	/**
	 * 埋点接口
	 */
	public static void postHeartInfo(Context context, Session session) {
		// Builds a String-to-String map and sends it with post, not request. No listener is
		// involved, so nothing reports back to the caller.
		HashMap<String, String> params = new HashMap<String, String>();
		String traceInfo = session.getTraceInfo();
		params.put("User-Agent", "Welrolio Client");
		// The session's trace info is passed through DesUtils.encrypt before it is stored. Any
		// change to how getTraceInfo builds its text changes the encrypted value sent.
		params.put("traceinfo", DesUtils.encrypt(traceInfo));
		// Current wall-clock time in milliseconds since the epoch, as decimal text, taken when the
		// map is built.
		params.put("webtime", String.valueOf(System.currentTimeMillis()));
		params.put("debug", "false");
		new AppService(context, Action.POST_HEART_INFO).post(params);
	}

	public static void getEpuresMy(Context context,
			ApiRequestListener listener, int uid) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		// The uid is an int boxed to Integer, while most other methods pass uid as a String.
		// AppService receives whichever type is stored.
		params.put("uid", uid);
		new AppService(context, Action.EPURES_MY_JSON, listener, params).request(
				false, true);
	}

	public static void getFeedReply(Context context,
			ApiRequestListener listener, int uid, int offset) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("uid", uid);
		// Tag is always the Integer 1. Offset comes from the caller for paging through replies.
		params.put("tag", 1);
		params.put("offset", offset);
		new AppService(context, Action.GET_FEED_REPLY_JSON, listener, params)
				.request(false,false);
	}

	public static void getSuggestWords(Context context, String cityId,
			String userId, String keyword, ApiRequestListener listener) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("city_id", cityId);
		params.put("user_id", userId);
		params.put("keyword", keyword);
		new AppService(context, Action.GET_SUGGEST_WORDS_JSON, listener, params)
				.request(false,true);
	}

	public static void getCustomGoods(Context context,
			ApiRequestListener listener, CustomGoodsParam inGoodsParam) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		// Copies seven fields from CustomGoodsParam. Null getter results are stored as null
		// values, as in getGoodsNew.
		params.put("city_id", inGoodsParam.getCity_id());
		params.put("cate_id", inGoodsParam.getCate_id());
		params.put("type", inGoodsParam.getType());
		params.put("id", inGoodsParam.getId());
		params.put("lng", inGoodsParam.getLng());
		params.put("lat", inGoodsParam.getLat());
		params.put("offset", inGoodsParam.getOffset());
		new AppService(context, Action.CUSTOM_GOODS_JSON, listener, params).request(
				false,true);
	}

	public static void getOrderDetailByParam(Context context,
			ApiRequestListener listener, MovieOrderParam inOrderParam) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		// Builds the order-detail parameters from a MovieOrderParam: signKey, uid, coordinates and
		// trade number. It shares MOVIE_GET_FILM_ORDER_DETAIL_JSON with getMovieFilmOrderDetail.
		params.put("signKey", inOrderParam.getSignKey());
		params.put("uid", inOrderParam.getUid());
		params.put("latitude", inOrderParam.getLatitude());
		params.put("longitude", inOrderParam.getLongitude());
		params.put("trade_no", inOrderParam.getTrade_no());
		new AppService(context, Action.MOVIE_GET_FILM_ORDER_DETAIL_JSON, listener, params).request(
				false,true);
		
	}

	public static void getHotFilmList(Context context,
			ApiRequestListener listener, String cityId, String order) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("cityId", cityId);
		params.put("source", "100");
		// The order argument is stored under the key type, not order.
		params.put("type", order);
		new AppService(context, Action.GET_HOT_FILM_LIST_JSON, listener, params)
				.request(false,false);

	}

	public static void searchCinema(Context context,
			ApiRequestListener listener, String cityId, String keyWord,
			String lng, String lat, int offset) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("cityId", cityId);
		params.put("source", "100");
		params.put("keyWord", keyWord);
		// Coordinates go under nlng and nlat here, unlike the lng/lat keys of the other
		// location-based calls.
		params.put("nlng", lng);
		params.put("nlat", lat);
		// Offset is turned into text by concatenation, so 20 becomes "20". Most other methods put
		// an int offset into the map as an Integer.
		params.put("offset", "" + offset);
		new AppService(context, Action.SEARCH_CINEMA_JSON, listener, params)
				.request(false,false);
	}

	public static void saveFeedReply(Context context,
			ApiRequestListener listener, String feedback, String contact,
			int userId) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		// The feedback text, contact string and int user id go as given, with no checks here.
		params.put("feedback", feedback);
		params.put("contact", contact);
		params.put("user_id", userId);
		new AppService(context, Action.SAVE_FEED_REPLY_JSON, listener, params)
				.request(false,false);
	}

	public static void getGoodsAround(Context context,
			ApiRequestListener listener, String lng, String lat,
			String distance, String cityId, String category, String pageSize,
			String offset, String order) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		// is_map is fixed to "0" for this call, whereas getGoodsNew takes it from GetGoodsParams.
		params.put("is_map", "0");
		params.put("lng", lng);
		params.put("lat", lat);
		params.put("distance", distance);
		// TextUtils.isEmpty is true for both null and "", so an absent or blank city leaves out
		// the city_id key rather than sending an empty value.
		if (!TextUtils.isEmpty(cityId)) {
			params.put("city_id", cityId);
		}
		params.put("category", category);
		params.put("page_size", pageSize);
		params.put("offset", offset);
		params.put("order", order);
		new AppService(context, Action.GOODS_AROUND_JSON, listener, params)
				.request(false,false);
	}

	public static void getGoodsDetail(Context context,
			ApiRequestListener listener, String lat, String lng,
			String goodsId, String from, String bid) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("goods_id", goodsId);
		params.put("lat", lat);
		params.put("lng", lng);
		// The uid key is added only when the session holds a non-empty token, so a signed-out user
		// sends no uid. The value comes from Session.getUid, not from the token.
		if (!TextUtils.isEmpty(Session.getInstance(context).getToken())) {
			params.put("uid", Session.getInstance(context).getUid());
		}
		// From and bid are optional. Each is left out entirely when null or empty, not sent blank.
		if (!TextUtils.isEmpty(from)) {
			params.put("from", from);
		}
		if (!TextUtils.isEmpty(bid)) {
			params.put("bid", bid);
		}
		// The first flag is true here, while the near-identical getGoodsDetailRefresh passes
		// (false, false) with its own Action.
		new AppService(context, Action.GET_GOODS_DETAIL_JSON, listener, params).request(true,false);
	}

	public static void addNearAddress(Context context,
			ApiRequestListener listener, String uid, String type,
			String cityId, String lat, String lng, String address, String action) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		// All seven values go in as given, including nulls. Nothing here checks that lat and lng
		// are present.
		params.put("uid", uid);
		params.put("type", type);
		params.put("city_id", cityId);
		params.put("lat", lat);
		params.put("lng", lng);
		params.put("address", address);
		params.put("action", action);
		new AppService(context, Action.USER_ADDRESS_ADD_NEAR_JSON, listener,
				params).request(false,false);
	}

	public static void getNearAddress(Context context,
			ApiRequestListener listener, String uid, String type) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("uid", uid);
		// Type is optional here but always sent by deleteUserAddress. With no type, only uid is in
		// the map.
		if (!TextUtils.isEmpty(type)) {
			params.put("type", type);
		}
		new AppService(context, Action.USER_ADDRESS_NEAR_ADDRESS_JSON,
				listener, params).request(false,true);
	}

	public static void deleteUserAddress(Context context,
			ApiRequestListener listener, String uid, String type) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("uid", uid);
		params.put("type", type);
		new AppService(context, Action.USER_ADDRESS_DEL_ADDRESS_JSON, listener,
				params).request(false,false);
	}

	public static void getThemeContent(Context context,
			ApiRequestListener listener, String advertId, int offset,
			String cityId) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("advert_id", advertId);
		params.put("city_id", cityId);
		params.put("offset", offset);
		// Pagesize is fixed at 20 while the caller moves offset. getLotteryTicket uses the same
		// fixed size.
		params.put("pagesize", 20);
		new AppService(context, Action.THEME_CONTENT_JSON, listener, params)
				.request(false,false);
	}

	public static void getLotteryTicket(Context context,
			ApiRequestListener listener, int uid, int offset) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("uid", uid);
		// Both uid and offset are ints boxed to Integer, with the page size fixed at 20.
		params.put("offset", offset);
		params.put("pagesize", 20);
		new AppService(context, Action.LOTTERY_TOCKET_JSON, listener, params)
				.request(false,false);
	}

	public static void lotteryWin(Context context,
			ApiRequestListener listener, String uid, String goods_id) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("uid", uid);
		// Sends uid and goods_id as given. The result goes back only through the listener.
		params.put("goods_id", goods_id);
		new AppService(context, Action.LOTTERY_WIN_JSON, listener, params)
				.request(false,false);
	}

	public static void joinLottery(Context context,
			ApiRequestListener listener, String goodsId, String uid, String mobile) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		// Join requests use Action.LOTTERY_JSON, and the mobile number goes as given.
		params.put("goods_id", goodsId);
		params.put("uid", uid);
		params.put("mobile", mobile);
		new AppService(context, Action.LOTTERY_JSON, listener, params)
				.request(false,false);
	}

	public static void getGoodsSimilar(Context context,
			ApiRequestListener listener, String goodsId) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		// Gets the Session once and uses it for both the token check and the uid. A signed-out
		// user sends only goods_id.
		Session session = Session.getInstance(context);
		params.put("goods_id", goodsId);
		if (!TextUtils.isEmpty(session.getToken())) {
			params.put("uid", session.getUid());
		}
		new AppService(context, Action.GOODS_SIMILAR_JSON, listener, params)
				.request(true,false);
	}

	public static void addGoodsCollection(Context context,
			ApiRequestListener listener, String goodsId, String uid) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		// Unlike cancelGoodsCollection, no token is added, and the flags are (false, true) rather
		// than (false, false).
		params.put("goods_id", goodsId);
		params.put("uid", uid);
		new AppService(context, Action.GOODS_ADD_COLLECTION_JSON, listener,
				params).request(false,true);
	}

	public static void cancelGoodsCollection(Context context,
			ApiRequestListener listener, String goodsId, String uid) {
		Session session = Session.getInstance(context);
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("goods_id", goodsId);
		params.put("uid", uid);
		// The session token is put in even when null or empty, since there is no isEmpty check as
		// there is in getGoodsDetail.
		params.put("token", session.getToken());
		new AppService(context, Action.GOODS_CANCEL_COLLECTION_JSON, listener,
				params).request(false,false);
	}

	/**
	 * 用户登录接口
	 */
	public static void userLogin(Context context,
			ApiRequestListener listener, HashMap<String, Object> params) {
		Session session = Session.getInstance(context);
		// Writes into the caller's map, replacing any keys of the same name. Each Session flag
		// becomes 1 or 0: with discount true and expire false, discount=1 and expire=0. The same
		// three keys are added by checkMobileRegister, registerMobile and quickLogin.
		params.put("discount", session.isDiscount() ? 1 : 0);
		params.put("expire", session.isExpire() ? 1 : 0);
		params.put("recommend", session.isRecommend() ? 1 : 0);
		new AppService(context, Action.USER_LOGIN_JSON, listener, params)
				.request(false,false);
	}

	/**
	 * 微信+sina绑定
	 */
	public static void bindLogin(Context context,
			ApiRequestListener listener, HashMap<String, Object> params, String type) {

		// Puts the type argument into the caller's map, replacing any type the caller had already
		// set.
		params.put("type", type);
		AppService apps = new AppService(context, Action.USER_BIND_LOGIN_JSON,
				listener, params);
		apps.request(false,false);
	}
	
	
	/**
	 * 微信+sina新版登录
	 */
	public static void unionLogin(Context context,
			ApiRequestListener listener, HashMap<String, Object> params) {
		Session session = Session.getInstance(context);
		
		// The caller's map goes through unchanged. Unlike userLogin, no Session flags are added.
		AppService apps = new AppService(context, Action.USER_UNION_LOGIN_JSON,
				listener, params);
		apps.request(false,false);
	}

	/**
	 * 新版登录注册
	 */
	public static void checkMobileRegister(Context context,
			ApiRequestListener listener, HashMap<String, Object> params) {
		Session session = Session.getInstance(context);
		// Adds the same three 1/0 Session flags as userLogin, writing into the caller's map.
		params.put("discount", session.isDiscount() ? 1 : 0);
		params.put("expire", session.isExpire() ? 1 : 0);
		params.put("recommend", session.isRecommend() ? 1 : 0);
		new AppService(context, Action.REGISTER_MOBILE_CHECK_JSON, listener,
				params).request(false,false);
	}
	
	/**
	 * 获取注册验证码
	 */
	public static void getRegisterCheckCode(Context context,
			ApiRequestListener listener, HashMap<String, Object> params) {
		// Pass-through of the caller's map. The next method does the same with a different Action.
		new AppService(context, Action.REGISTER_GET_CHECKCODE_JSON, listener,
				params).request(false,false);
	}
	
	/**
	 * 验证注册验证码
	 */
	public static void registerCheckCode(Context context,
			ApiRequestListener listener, HashMap<String, Object> params) {
		new AppService(context, Action.REGISTER_CHECKCODE_JSON, listener,
				params).request(false,false);
	}
	
	/**
	 * 手机注册
	 */
	public static void registerMobile(Context context,
			ApiRequestListener listener, HashMap<String, Object> params) {
		Session session = Session.getInstance(context);
		// Sets the same three Session-derived flags before sending, so the caller's map gains them
		// too.
		params.put("discount", session.isDiscount() ? 1 : 0);
		params.put("expire", session.isExpire() ? 1 : 0);
		params.put("recommend", session.isRecommend() ? 1 : 0);
		new AppService(context, Action.REGISTER_MOBILE_JSON, listener,
				params).request(false,false);
	}
	

	/**
	 * 快捷登录返回验证码验证
	 */
	public static void quickLoginCheckCode(Context context,
			ApiRequestListener listener, HashMap<String, Object> params) {
		// Pass-through. Unlike quickLogin, this call adds no Session flags.
		new AppService(context, Action.USER_QUICK_LOGIN_GET_CHECKCODE_JSON,
				listener, params).request(false,false);
	}

	
	/**
	 * 快捷登录
	 */
	public static void quickLogin(Context context,
			ApiRequestListener listener, HashMap<String, Object> params) {
		Session session = Session.getInstance(context);
		// Same three 1/0 flags as userLogin, written into the caller's map before the request.
		params.put("discount", session.isDiscount() ? 1 : 0);
		params.put("expire", session.isExpire() ? 1 : 0);
		params.put("recommend", session.isRecommend() ? 1 : 0);
		new AppService(context, Action.USER_QUICK_LOGIN_JSON,
				listener, params).request(false,false);
	}

	/**
	 * 检查升级
	 * */
	public static void checkUpgrade(Context context, ApiRequestListener listener) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		Session.getInstance(context);
		// The only parameter is the fixed pair a = "1".
		params.put("a", "1");
		new AppService(context, Action.ACTION_UPGRADE_JSON, listener, params)
				.request(false,false);
	}
	
	/**
	 * 下载升级包
	 * **/
	public static void downloadUpgradePackage(String api,Context context,
			ApiRequestListener apiRequestListener) {
		try{
			// The cache storage directory comes from AppUtils. Any exception from this point on is
			// caught below.
			String dateDir = AppUtils.getStoragePath(context, StorageFile.cache);
			// The file name is appended straight onto the directory string, with no separator
			// added here.
			String dateFileName =dateDir + "WelrolioGroupBuy.apk";
			File dateFile = new File(dateFileName);
			// Removes any earlier download at the same path, so the new download does not meet an
			// existing file there.
			if(dateFile.exists()){
				dateFile.delete();
			}
			HashMap<String, Object> params = new HashMap<String, Object>();
			// The api argument is the source passed to download, and dateFileName is where the
			// file goes. The parameter map is empty and is not filled.
			new AppService(context, Action.ACTION_UPGRADEDOWN,
					apiRequestListener, params).download(api, dateFileName);
		}catch(Exception e){
			// Any exception is logged at debug level and swallowed, so the method returns
			// normally. If the throw happens before AppService is built, the listener is never
			// handed to anything.
			LogUtils.logDebug(e.toString());
		}
		
	}
		
		/**
		 * 执行解绑
		 */
		public static void bindPhoneNumber(Context context,
				ApiRequestListener listener, String uid, String oldNumber, String newNumber, String stepCode, String verifyNum, String isUnbind, String oldVerifyNum) {
			// Stepcode is stored as the raw string, and the same string is then parsed to choose
			// which code key carries verifyNum.
			HashMap<String, Object> params = new HashMap<String, Object>();
			params.put("uid", uid);
			params.put("old_mobile", oldNumber);
			params.put("phone_number", newNumber);
			params.put("stepcode", stepCode);
			params.put("is_unbind", isUnbind);
			// Stays "code" when stepCode is not 0 to 3 or cannot be parsed, so verifyNum then goes
			// under code.
			String verifyType = "code";
			try {
				// Integer.valueOf throws NumberFormatException for null or non-numeric text such
				// as "a1". The catch below absorbs it, and then no placeholder keys are added.
				switch (Integer.valueOf(stepCode)) {
				// Each case fills the three code keys it does not own with "0". Step 0 sends
				// code1, code2 and code3 as "0" and code as verifyNum.
				case 0:
					verifyType = "code";
					params.put("code1", "0");
					params.put("code2", "0");
					params.put("code3", "0");
					break;
				case 1:
					verifyType = "code1";
					params.put("code", "0");
					params.put("code2", "0");
					params.put("code3", "0");
					break;
				case 2:
					verifyType = "code2";
					params.put("code", "0");
					params.put("code1", "0");
					params.put("code3", "0");
					break;
				// Step 3 is the only case that sends a real second value: code2 carries
				// oldVerifyNum instead of "0", and code3 then takes verifyNum.
				case 3:
					verifyType = "code3";
					params.put("code", "0");
					params.put("code1", "0");
					params.put("code2", oldVerifyNum);
					break;
				}
	
			} catch (Exception e) {
			}
			// Runs after the switch. stepCode "1" gives code="0", code2="0", code3="0",
			// code1=verifyNum. stepCode "7" gives only code=verifyNum.
			params.put(verifyType, verifyNum);
			new AppService(context, Action.BIND_PHONE_NUMBER_JSON, listener,params).request(false,false);
		}

	/**
	 * 微信/sina绑定手机
	 */
	public static void getMc(Context context,
			ApiRequestListener listener, String loginValue) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		// The loginValue argument is sent under the key uid.
		params.put("uid", loginValue);
		new AppService(context, Action.GET_MC_JSON, listener, params).request(false,false);
	}

	/**
	 * 微信/sina确认 绑定手机
	 */
	public static void confirmCode(Context context,
			ApiRequestListener listener, String loginValue, String value) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("uid", loginValue);
		// Sends loginValue as uid and value as code, with the same key pair as the step 0 code in
		// bindPhoneNumber.
		params.put("code", value);
		new AppService(context, Action.CODE_CONFIRM_JSON, listener, params).request(false,false);
	}

	/**
	 * 解绑发送验证码
	 */
	public static void sendNewVerCode(Context context,
			ApiRequestListener listener, String uid, String oldNumber, String newNumber, String stepCode, String isUnbind, String confirm) {
		// Uses the same first five keys as bindPhoneNumber but no code keys, and adds confirm
		// instead.
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("uid", uid);
		params.put("old_mobile", oldNumber);
		params.put("phone_number", newNumber);
		params.put("stepcode", stepCode);
		params.put("is_unbind", isUnbind);
		params.put("confirm", confirm);
		new AppService(context, Action.SEND_NEW_VER_CODE_JSON, listener, params).request(false,false);
	}

	public static void getAddressList(Context context,
			ApiRequestListener listener, String uid) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("uid", uid);
		new AppService(context, Action.ADDRESS_LIST_JSON, listener, params).request(false,false);
	}

	public static void modifyAddress(Context context,
			ApiRequestListener listener, String uid, String province,
			String city, String area, String uname, String address,
			String code, String mobile, String addressDefault, String addressId) {
		// Same keys as addAddress plus addressid. Put order does not matter, because HashMap does
		// not keep insertion order.
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("uid", uid);
		params.put("province", province);
		params.put("city", city);
		params.put("area", area);
		params.put("uname", uname);
		params.put("address", address);
		params.put("mobile", mobile);
		params.put("address_default", addressDefault);
		params.put("code", code);
		params.put("addressid", addressId);
		new AppService(context, Action.MODIFY_ADDRESS_JSON, listener, params)
				.request(false,false);
	}

	public static void deleteAddress(Context context,
			ApiRequestListener listener, String uid, String addressId) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("uid", uid);
		// Only uid and addressid are needed to delete an address.
		params.put("addressid", addressId);
		new AppService(context, Action.DELETE_ADDRESS_JSON, listener, params)
				.request(false,false);
	}

	public static void addAddress(Context context,
			ApiRequestListener listener, String uid, String province,
			String city, String area, String uname, String address,
			String code, String mobile, String addressDefault) {
		// Each field goes as given, including nulls. There is no addressid, which is what
		// separates this from modifyAddress.
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("uid", uid);
		params.put("province", province);
		params.put("city", city);
		params.put("area", area);
		params.put("uname", uname);
		params.put("address", address);
		params.put("mobile", mobile);
		params.put("address_default", addressDefault);
		params.put("code", code);
		new AppService(context, Action.ADD_ADDRESS_JSON, listener, params)
				.request(false,false);
	}

	/**
	 * 关注店铺
	 * */
	public static void pushShopInfo(Context context,
			ApiRequestListener listener, String fdId, String isInfo) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		Session session = Session.getInstance(context);
		// Uid, lat and lng are read from Session, not from arguments, so they reflect whatever the
		// session holds at call time.
		params.put("uid", session.getUid());
		params.put("fd_id", fdId);
		params.put("is_info", isInfo);
		params.put("lat", session.getLat());
		params.put("lng", session.getLng());
		new AppService(context, Action.PUSH_SHOP_INFO_JSON, listener, params)
				.request(false,false);

	}

	/**
	 * 获取用户收藏列表
	 * */
	public static void getCollectionList(Context context,
			ApiRequestListener listener, String uid, String offset,
			String pagesize) {

		HashMap<String, Object> params = new HashMap<String, Object>();
		// Offset and pagesize are Strings here, stored as they come.
		params.put("uid", uid);
		params.put("offset", offset);
		params.put("pagesize", pagesize);
		new AppService(context, Action.GET_COLLECTION_LIST_JSON, listener,
				params).request(false,true);
	}

	/**
	 * 猜你喜欢
	 * */
	public static void getTodayRecommend(Context context,
			ApiRequestListener listener, String cityId, String lat, String lng) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("city_id", cityId);
		params.put("lng", lng);
		params.put("lat", lat);
		// Uses (true, true), a flag pair shared only with getRecommendList, getGoodsDescription,
		// getRecentlyCinema and getCinemaRecommend.
		new AppService(context, Action.TODAY_RECOMMEDN_JSON, listener, params)
				.request(true,true);
	}

	public static void getGoodsCommentList(Context context,
			ApiRequestListener listener, String goodId, String offset,
			String pageSize) {

		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("goods_id", goodId);
		params.put("offset", offset);
		// The key is pageSize in camelCase, as in getLetterList, while getCollectionList and
		// getCodeList send pagesize.
		params.put("pageSize", pageSize);
		new AppService(context, Action.GOODS_COMMNET_LIST_JSON, listener,
				params).request(false,true);

	}

	public static void getGoodsDetailRefresh(Context context,
			ApiRequestListener listener, String lat, String lng,
			String goodsId, String from, String bid, String address_id) {
		// Follows getGoodsDetail's rules for uid, from and bid. It also adds address_id only when
		// non-empty and uses its own Action with flags (false, false).
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("goods_id", goodsId);
		Session session = Session.getInstance(context);
		if (!TextUtils.isEmpty(session.getToken())) {
			params.put("uid", session.getUid());
		}
		if (!TextUtils.isEmpty(from)) {
			params.put("from", from);
		}

		if (!TextUtils.isEmpty(bid)) {
			params.put("bid", bid);
		}
		params.put("lat", lat);
		params.put("lng", lng);
		if (!TextUtils.isEmpty(address_id)) {
			params.put("address_id", address_id);
		}
		new AppService(context, Action.GOODS_DETAIL_REFRESH_JSON, listener,
				params).request(false,false);
	}

	/**
	 * 查询订单状态
	 * **/
	public static void getOrderDetails(Context context,
			ApiRequestListener listener, String uid, String tradeNo,
			String otype) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		// Otype is passed as given alongside the user and trade number.
		params.put("uid", uid);
		params.put("trade_no", tradeNo);
		params.put("otype", otype);
		new AppService(context, Action.ORDER_DETAILS_JSON, listener, params)
				.request(false,true);

	}

	/**
	 * 订单列表
	 * **/
	public static void getOrderList(Context context,
			ApiRequestListener listener, String page, String type,
			String pageSize) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		// The uid comes from the session, so callers pass only the page, type and page size.
		String uid = Session.getInstance(context).getUid();
		params.put("page", page);
		params.put("type", type);
		params.put("uid", uid);
		params.put("pagesize", pageSize);
		new AppService(context, Action.ORDER_ORDERLIST_JSON, listener, params)
				.request(false,true);
	}

	public static void getGoodsOrderInfo(Context context,
			ApiRequestListener listener, HashMap<String, Object> params) {

		// Pass-through of the caller's map.
		new AppService(context, Action.GOODS_GET_ORDER_INFO_JSON, listener,
				params).request(false,true);
	}

	/**
	 * 获取支付方式
	 * **/
	public static void getPayWays(Context context,
			ApiRequestListener listener, HashMap<String, Object> params) {
		// Pass-through. The payment-way parameters are built by the caller.
		new AppService(context, Action.PAY_GET_PAY_WAYS_JSON, listener, params)
				.request(false,false);
	}

	/**
	 * pay payment
	 * **/
	public static void payPayment(Context context,
			ApiRequestListener listener, HashMap<String, Object> params, int bid) {

		// Bid goes to the five-argument AppService constructor, not into the map, so it is not one
		// of the request parameters built here.
		new AppService(context, Action.PAY_PAYMENT_PAY_JSON, listener, params,
				bid).request(false,false);
	}

	/**
	 * checkbuy
	 * **/
	public static void checkGoodsBuy(Context context,
			ApiRequestListener listener, HashMap<String, Object> p) {

		// Pass-through of the caller's map, under the name p.
		new AppService(context, Action.GOODS_DETAIL_CHECK_BUY_JSON, listener, p)
				.request(false,false);
	}

	/**
	 * 评论
	 * **/
	public static void submitComment(Context context,
			ApiRequestListener listener, String select_1, String select_2,
			String comment, String goodsType, String tradeNo, String gfAgree) {

		HashMap<String, Object> params = new HashMap<String, Object>();
		// The commenting user is always the session uid, whatever the other arguments are.
		params.put("uid", Session.getInstance(context).getUid());
		params.put("select_1", select_1);
		params.put("select_2", select_2);
		params.put("comment", comment);
		params.put("goods_type", goodsType);
		params.put("trade_no", tradeNo);
		params.put("gf_agree", gfAgree);

		new AppService(context, Action.COMMENT_JSON, listener, params).request(false,true);

	}

	public static void getShopGoods(Context context,
			ApiRequestListener listener, String sp_id) {

		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("sp_id", sp_id);
		new AppService(context, Action.GOODS_SHOP_GOODS_JSON, listener, params)
				.request(false,true);

	}

	/**
	 * 获取商店地址
	 * **/
	public static void getShopAddress(Context context,
			ApiRequestListener listener, String goodsId, String sp_id,
			String city_id, String lat, String lng, String tradeNo) {

		Map<String, Object> params = new HashMap<String, Object>();

		params.put("goods_id", goodsId);
		// TextUtils.isEmpty already covers null, so the key is left out for both null and "". The
		// other keys are always put, even when null.
		if (sp_id != null && !TextUtils.isEmpty(sp_id))
			params.put("sp_id", sp_id);

		params.put("city_id", city_id);
		params.put("lat", lat);
		params.put("lng", lng);
		params.put("trade_no", tradeNo);

		new AppService(context, Action.SHOP_SHOPADDRESS_JSON, listener, params)
				.request(false,true);
	}

	public static void getUserDelivery(Context context, String tradeNo,
			String uid, ApiRequestListener listener) {
		// The arguments come in a different order from most methods here: trade number and uid
		// before the listener.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("trade_no", tradeNo);
		params.put("uid", uid);
		new AppService(context, Action.USER_DELIVERY_JSON, listener, params)
				.request(false,false);
	}

	/**
	 * 充值优惠券
	 * **/
	public static void rechargeCoupon(Context context,
			ApiRequestListener listener, String gtCode, int uid) {

		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("gt_code", gtCode);
		// gt_code is the caller's text and uid is an int. Both are sent as given.
		params.put("uid", uid);
		new AppService(context, Action.COUPON_RECHARGE_JSON, listener, params)
				.request(false,false);
	}

	/**
	 * 获取商品属性
	 * **/
	public static void getGoodsAttribute(Context context,
			ApiRequestListener listener, HashMap<String, Object> params) {
		// Pass-through of the caller's map.
		new AppService(context, Action.GET_GOODSATTRIBUTE_GOODSFD_JSON,
				listener, params).request(false,false);
	}

	/**
	 * 获取信箱列表
	 * **/
	public static void getLetterList(Context context,
			ApiRequestListener listener, String uid, String offset,
			String pageSize) {

		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("uid", uid);
		params.put("offset", offset);
		// Uses pageSize in camelCase, while getCodeList and getCodeListForGoods use pagesize.
		params.put("pageSize", pageSize);
		new AppService(context, Action.GET_LETTER_LIST_JSON, listener, params)
				.request(false,true);
	}

	/**
	 * 删除信箱信息
	 * **/
	public static void deleteLetter(Context context,
			ApiRequestListener listener, String uid, String id, String type) {

		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("uid", uid);
		params.put("id", id);
		// Deletes by uid, id and type. All three are always sent.
		params.put("type", type);

		new AppService(context, Action.DEL_LETTER_JSON, listener, params)
				.request(false,false);
	}

	/**
	 * 获取信箱信息
	 * **/
	public static void getLetterNew(Context context,
			ApiRequestListener listener, String uid) {

		HashMap<String, Object> params = new HashMap<String, Object>();
		// Only uid is sent.
		params.put("uid", uid);

		new AppService(context, Action.LETTER_NEW_JSON, listener, params).request(false,false);
	}

	public static void getUserCount(Context context,
			ApiRequestListener listener, String uid) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("uid", uid);
		// Only uid is sent, with flags (false, false).
		new AppService(context, Action.GET_USER_COUNT_JSON, listener, params).request(false,false);
	}

	/**
	 * 获取消费码列表
	 * **/
	public static void getCodeList(Context context, 
			ApiRequestListener listener, String uid, String offset,
			String pageSize) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("uid", uid);
		params.put("offset", offset);
		// Paging keys are offset and lowercase pagesize.
		params.put("pagesize", pageSize);
		new AppService(context, Action.GET_CODELIST_JSON, listener, params).request(false,true);
	}

	/**
	 * 获取消费码详情
	 * **/
	public static void getCodeDetail(Context context,
			ApiRequestListener listener, String uid, String tradeNo) {
		HashMap<String, Object> params = new HashMap<String, Object>();

		params.put("uid", uid);
		// Uid and trade_no are always sent. The next method adds paging and more filters.
		params.put("trade_no", tradeNo);

		new AppService(context, Action.GET_CODE_DETAIL_JSON, listener, params)
				.request(false,true);
	}

	/**
	 * 获取商品的消费码列表
	 * **/
	public static void getCodeListForGoods(Context context,
			ApiRequestListener listener, String uid, String offset,
			String orderType, String tradeNo, String safeCode, String pageSize) {
		HashMap<String, Object> params = new HashMap<String, Object>();

		// Six string values go as given. safe_code and ordertype are not checked here.
		params.put("uid", uid);
		params.put("offset", offset);
		params.put("ordertype", orderType);
		params.put("trade_no", tradeNo);
		params.put("safe_code", safeCode);
		params.put("pagesize", pageSize);

		new AppService(context, Action.GET_CODELIST_FOR_GOODS_JSON, listener,
				params).request(false,true);
	}

	/**
	 * 获取用户数据
	 * **/
	public static void getProfile(Context context,
			ApiRequestListener listener, String uid) {
		HashMap<String, Object> params = new HashMap<String, Object>();

		// Only uid is sent.
		params.put("uid", uid);
		new AppService(context, Action.GET_PROFILE_JSON, listener, params).request(false,false);
	}

	/**
	 * 用户推荐信息
	 * **/
	public static void getRecommendList(Context context,
			ApiRequestListener listener, String uid, String cityId) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		Session session = Session.getInstance(context);
		// Lat and lng come from Session and are put even when null or empty. Only uid has an
		// isEmpty guard.
		String lat = session.getLat();
		String lng = session.getLng();
		if (!TextUtils.isEmpty(uid)) {

			params.put("uid", uid);
		}
		params.put("city_id", cityId);
		params.put("lng", lng);
		params.put("lat", lat);
		new AppService(context, Action.GET_RECOMMEND_LIST_JSON, listener,
				params).request(true,true);
	}

	/**
	 * 修改密码
	 * **/
	public static void updatePassword(Context context,
			ApiRequestListener listener, String uid, String oldPassword,
			String newPassword) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		// Uid goes as given. The next lines hash only the old password.
		params.put("uid", uid);
		// Only old_pwd goes through DigestUtils.md5Hex. new_pwd and confirm_pwd both carry newPassword
		// as given, so the two always match.
		params.put("old_pwd", DigestUtils.md5Hex(oldPassword));
		params.put("new_pwd", newPassword);
		params.put("confirm_pwd", newPassword);
		new AppService(context, Action.UPDATE_PWD_JSON, listener, params)
				.request(false,false);

	}

	/**
	 * 消费码设置密码
	 * **/
	public static void setPcCode(Context context, ApiRequestListener listener,
			String uid, String mobile, String pcCode, String passWord) {

		HashMap<String, Object> params = new HashMap<String, Object>();

		params.put("uid", uid);
		// The mobile goes under the key bindding_mobile, the same key sendCodeUser uses.
		params.put("bindding_mobile", mobile);
		params.put("v_code", pcCode);
		params.put("p_code", passWord);

		new AppService(context, Action.SET_PCCODE_JSON, listener, params).request(false,false);
	}

	/**
	 * 重新发送验证码
	 * **/
	public static void sendCodeUser(Context context,
			ApiRequestListener listener, String uid, String mobile) {

		HashMap<String, Object> params = new HashMap<String, Object>();

		params.put("uid", uid);
		// Sends the same uid and bindding_mobile pair as setPcCode, without v_code or p_code.
		params.put("bindding_mobile", mobile);

		new AppService(context, Action.SEND_CODE_USER_JSON, listener, params).request(false,false);
	}

	/**
	 * 城市查询
	 * */
	public static void getLocationCity(Context context,
			ApiRequestListener listener, String lat, String lng) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		// Coordinates use the long key names latitude and longitude here, not lat and lng.
		params.put("latitude", lat);
		params.put("longitude", lng);
		new AppService(context, Action.LOCATION_CITY_JSON, listener, params).request(false,false);

	}

	/**
	 * 获取二维码地址
	 * */
	public static void getQrcodeUrl(Context context,
			ApiRequestListener listener, String value) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		Session session = Session.getInstance(context);
		String uid = session.getUid();
		params.put("url", value);
		// Uid is read from the session and added only when non-empty. The url value is always
		// sent.
		if (!TextUtils.isEmpty(uid)) {
			params.put("uid", uid);

		}
		new AppService(context, Action.GET_QRCODE_URL_JSON, listener, params).request(false,false);

	}

	public static void getShopWifiInfo(Context context,
			ApiRequestListener listener, String wifiId) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		// The parameter map stays empty. wifiId goes to requestUrl instead, so it is not one of
		// the map's parameters.
		new AppService(context, Action.GET_SHOP_WIFI_INFO_JSON, listener, params).requestUrl(wifiId);

	}

	/**
	 * 退出登录
	 * */
	public static void logout(Context context, ApiRequestListener listener) {
		Map<String, Object> params = new HashMap<String, Object>();
		// The uid comes from the session at call time.
		params.put("uid", Session.getInstance(context).getUid());

		AppService service = new AppService(context, Action.LOGIN_LOGOUT_JSON,
				listener, params);
		service.request(false,false);
	}

	/**
	 * 检查是否能够退款
	 * */
	public static void checkRefund(Context context,
			ApiRequestListener listener, String trade) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		Session session = Session.getInstance(context);
		// Uid comes from Session, and the trade number from the argument.
		String uid = session.getUid();
		params.put("trade_no", trade);
		params.put("uid", uid);

		new AppService(context, Action.TRADE_REFUND_REFUND_CHECK_JSON,
				listener, params).request(false,false);
	}

	/**
	 * 退款信息
	 * */
	public static void getRefundInfo(Context context,
			ApiRequestListener listener, String trade) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		Session session = Session.getInstance(context);
		// Same two keys as checkRefund, but flags (false, true) and a different Action.
		String uid = session.getUid();
		params.put("trade_no", trade);
		params.put("uid", uid);

		new AppService(context, Action.TRADE_REFUND_REFUND_INFO_JSON, listener,
				params).request(false,true);
	}

	public static void getPayStatus(Context context,
			ApiRequestListener listener, String tradNo, String from, String bid) {
		Map<String, Object> params = new HashMap<String, Object>();

		params.put("trade_no", tradNo);

		params.put("uid", Session.getInstance(context).getUid());

		// From and bid are added only when Tools.isNull reports false for them. The other methods
		// use TextUtils.isEmpty for the same kind of check.
		if (!Tools.isNull(from)) {
			params.put("from", from);
		}
		if (!Tools.isNull(bid)) {
			params.put("bid", bid);
		}

		AppService service = new AppService(context, Action.PAY_STATUS_JSON,
				listener, params);
		service.request(false,false);
	}

	public static void selfCheckCoupon(Context context,
			ApiRequestListener listener, String acfd_id) {

		Session session = Session.getInstance(context);
		String uid = session.getUid();

		Map<String, Object> params = new HashMap<String, Object>();
		// Uid is added only when the session holds a non-empty one. The url key is always present,
		// set to an empty string.
		if (!TextUtils.isEmpty(uid)) {

			params.put("uid", uid);
		}
		params.put("url", "");

		params.put("ac_fd_id", acfd_id);
		AppService service = new AppService(context,
				Action.SELF_CHECK_COUPON_JSON, listener, params);
		service.request(false,false);
	}

	public static void getLaunchConfiguration(Context context,
			ApiRequestListener listener, String cityId) {
		Map<String, Object> params = new HashMap<String, Object>();
		// Only city_id is sent, as given.
		params.put("city_id", cityId);
		new AppService(context, Action.LAUCH_CONFIGURATION_JSON, listener,
				params).request(false,false);
	}

	public static void getActivities(Context context,
			ApiRequestListener listener, String uid) {
		Map<String, Object> params = new HashMap<String, Object>();
		// With an empty uid the map is sent with no entries.
		if (!TextUtils.isEmpty(uid)) {
			params.put("uid", uid);
		}
		new AppService(context, Action.WELROLIO_ACTIVITIES_JSON, listener,
				params).request(false,false);
	}

	public static void pushShopInfoNew(Context context,
			ApiRequestListener listener, String addressId) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("address_id", addressId);
		Session session = Session.getInstance(context);
		String uid = session.getUid();
		String lng = session.getLng();
		String lat = session.getLat();
		// Uid, lng and lat each come from Session and are added only when non-empty. address_id is
		// always sent.
		if (!TextUtils.isEmpty(uid)) {

			params.put("uid", uid);
		}
		if (!TextUtils.isEmpty(lng)) {

			params.put("lng", lng);
		}
		if (!TextUtils.isEmpty(lat)) {

			params.put("lat", lat);
		}
		new AppService(context, Action.PUSH_SHOPINFONEW_JSON, listener, params)
				.request(false,true);
	}

	public static void getFilmSelectorCinema(Context context,
			ApiRequestListener listener, Map<String, String> inparams) {

		HashMap<String, Object> params = new HashMap<String, Object>();
		// Copies just cityId and filmId from the incoming String map. Any other keys are dropped,
		// and a missing key stores a null value.
		params.put("cityId", inparams.get("cityId"));
		params.put("filmId", inparams.get("filmId"));

		new AppService(context, Action.GET_FILM_SELECTOR_CINEMA_JSON, listener,
				params).request(false,true);
	}

	public static void shakeRequest(Context context,
			ApiRequestListener listener, String uid, String advertId,
			String fdId, String isCity, String lng, String lat) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		// All six arguments go as given, including nulls.
		params.put("uid", uid);
		params.put("advert_id", advertId);
		params.put("fd_id", fdId);
		params.put("is_city", isCity);
		params.put("lng", lng);
		params.put("lat", lat);
		new AppService(context, Action.SHAKE_REQUEST_JSON, listener, params)
				.request(false,false);

	}

	public static void requestShakeAdvert(Context context,
			ApiRequestListener listener, String advertId) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		// Only advert_id is sent.
		params.put("advert_id", advertId);
		new AppService(context, Action.SHAKE_ADVERT_REQUEST_JSON, listener,
				params).request(false,false);

	}

	public static void addShakeChance(Context context,
			ApiRequestListener listener, String uid, String advertId,
			String type) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("uid", uid);
		params.put("advert_id", advertId);
		// Uid, advert_id and type are sent as given.
		params.put("type", type);
		new AppService(context, Action.SHAKE_ADVERT_ADDCHANCE_JSON, listener,
				params).request(false,false); 

	}

	public static void requestApnsHome(Context context) {

		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("test", "test");
		
		// EmptyApiRequestListener takes the place of a caller listener, so this call reports
		// nothing back. The map holds a single fixed test entry.
		new AppService(context, Action.APNS_HOME_JSON, new EmptyApiRequestListener(), params)
				.request(false,false);
	}

	public static void searchGoodsAndCinemas(Context context,
			SearchResultParams searchParam, ApiRequestListener listener) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		// Copies twelve fields from SearchResultParams, with nulls stored as null values.
		// force_update and keyword go as given.
		params.put("longitude", searchParam.getLongitude());
		params.put("latitude", searchParam.getLatitude());
		params.put("user_id", searchParam.getUser_id());
		params.put("category", searchParam.getCategory());
		params.put("sort_type", searchParam.getSort_type());
		params.put("page_size", searchParam.getPage_size());
		params.put("city_id", searchParam.getCity_id());
		params.put("offset", searchParam.getOffset());
		params.put("district_id", searchParam.getDistrict_id());
		params.put("zone_id", searchParam.getZone_id());
		params.put("force_update", searchParam.getForce_update());
		params.put("keyword", searchParam.getKeyword());
		AppService appService = new AppService(context, Action.SEARCH_JSON, listener, params);
		appService.request(false, true);
	}

	public static void getGoodsDescription(Context context, ApiRequestListener listener, String goodsid) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("goods_id", goodsid);
		AppService appService =  new AppService(context, Action.GOODS_DESCRIPTION_JSON, listener, params);
		// Flags (true, true) with goods_id as the only parameter.
		appService.request(true, true);
	}
	
	public static void findPassword(Context context, ApiRequestListener listener) {
		HashMap<String, Object> params = new HashMap<String, Object>();

		// Sends an empty map, so no user data goes with this call.
		new AppService(context, Action.USER_FIND_PWD, listener, params).request(false,false);
	}
	
	public static void getCinemaSeats(Context context, ApiRequestListener listener,
			HashMap<String,Object> map) {
		// This method and the next pass the caller's map straight through with flags (false,
		// true). They differ only in Action.
		new AppService(context, Action.MOVIE_GET_CINEMAS_SEATS_JSON, listener, map).request(false, true);
	}

	public static void getSoldSeats(Context context, ApiRequestListener listener,
			HashMap<String,Object> map) {
		new AppService(context, Action.MOVIE_GET_CINEMAS_SALED_SEATS_JSON, listener, map).request(false, true);
	}

	public static void getFilmsByCinemaId(Context context,
			ApiRequestListener listener, HashMap<String, Object> map) {
		// Pass-through, flags (false, true).
		new AppService(context, Action.MOVIE_GET_FILMS_BY_CINEMA_ID_JSON, listener, map).request(false,true);
	}

	public static void getFilmDetail(Context context,
			ApiRequestListener listener, HashMap<String, Object> map) {
		new AppService(context, Action.MOVIE_GET_FILM_DETAIL_JSON, listener, map).request(false,true);
	}

	public static void getEpuresRecords(Context context,
			ApiRequestListener listener, int uid) {
		HashMap<String,Object> map = new HashMap<String, Object>();
		// The int uid is boxed into the map, as in getEpuresMy.
		map.put("uid",uid);
		new AppService(context, Action.EPURES_REDORDS_JSON,listener,map).request(false,true);
	}

	public static void getCinemaGameActivityInfo(Context context,
			ApiRequestListener listener, HashMap<String, Object> params) {
		Session session = Session.getInstance(context);
		// Writes the session uid into the caller's map as user_id, replacing any value already
		// there. Flags are (true, false).
		params.put("user_id", session.getUid());
		new AppService(context, Action.CINEMA_GAME_ACTIVITY_INFO_JSON, listener, params).request(true,false);
	}

	public static void getMessageStatus(Context context,
			ApiRequestListener listener, HashMap<String, String> params) {
		// Takes a String-to-String map, as getDeviceInfo does, and passes it straight to
		// AppService.
		new AppService(context, Action.GET_MESSAGE_STATUS_JSON, listener, params).request(false,false);
	}

	public static void getDeviceInfo(Context context,
			ApiRequestListener listener, HashMap<String, String> params) {
		new AppService(context, Action.GET_DEVICE_INFO_JSON, listener, params).request(false,false);
	}

	public static void getCinemaDetail(Context context,
			ApiRequestListener listener, Map<String, Object> params) {
		// Accepts any Map, and the three cinema detail methods pass it unchanged.
		new AppService(context, Action.CINEMA_DETAIL_JSON, listener, params).request(false,false);
	}

	public static void getCinemaNumberAndPrice(Context context,
			ApiRequestListener listener, Map<String, Object> params) {
		new AppService(context, Action.CINEMA_DETAIL_CINEMANUMBERANDPRICE_JSON, listener, params).request(false,false);
	}

	public static void getCinemaComment(Context context,
			ApiRequestListener listener, Map<String, Object> params) {
		new AppService(context, Action.CINEMA_DETAIL_CINEMACOMMENT_JSON, listener, params).request(false,false);
	}

	public static void hasUnpaidOrder(Context context,
			ApiRequestListener listener, Map<String, Object> params) {
		// Pass-through of the caller's map, with flags (false, false).
		new AppService(context, Action.CINEMA_SCHEDUE_HAS_UNPAIED_ORDER_JSON, listener, params).request(false,false);
	}

	public static void getScheduleAvailable(Context context,
			ApiRequestListener listener, String seqNo) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		// seqNo is the only parameter.
		params.put("seqNo", seqNo);
		new AppService(context, Action.GET_SCHEDUL_AVAILABLE_JSON, listener, params).request(false,false);
	}

	public static void getHotScreenFilm(Context context,
			ApiRequestListener listener, HashMap<String, Object> params) {
		new AppService(context, Action.MOVIE_GET_HOT_SCREEN_FILM_JSON, listener, params).request(false,true);
	}

	public static void getWillScreenFilm(Context context,
			ApiRequestListener listener, HashMap<String, Object> params) {
		new AppService(context, Action.MOVIE_GET_WILL_SCREEN_FILM_JSON, listener, params).request(false,true);
	}

	public static void getCinemaType(Context context,
			ApiRequestListener listener, String cityId) {

		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("city_id", cityId);
		// Only city_id is sent. The AppService is kept locally but not returned.
		AppService appService = new AppService(context, Action.GET_CINEMA_TYPE_JSON, listener, params);
		appService.request(false, false);

	}

	public static void getCinemasByFilm(Context context,
			ApiRequestListener listener, HashMap<String, Object> params) {
		new AppService(context, Action.MOVIE_GET_CINEMAS_BY_FILM_JSON, listener, params).request(false,true);
	}

	public static void getRecentlyCinema(Context context,
			ApiRequestListener listener, HashMap<String, Object> params) {
		// Flags (true, true), the same as getCinemaRecommend below.
		new AppService(context, Action.MOVIE_GET_RECENTLY_CINEMA_JSON, listener, params).request(true,true);
	}

	public static void getCinemaRecommend(Context context,
			ApiRequestListener listener, HashMap<String, Object> params) {
		new AppService(context, Action.MOVIE_GET_CINEMA_RECOMMEND_JSON, listener, params).request(true,true);
	}

	public static void getScheduleByFilmId(Context context,
			ApiRequestListener listener, HashMap<String, Object> params) {
		new AppService(context, Action.MOVIE_GET_SCHEDULE_BY_FILM_ID_JSON, listener, params).request(false,true);
	}

	public static void getUnreliableSchedule(Context context,
			ApiRequestListener listener, HashMap<String, Object> params) {
		// Pass-through, like getScheduleByFilmId, with its own Action.
		new AppService(context, Action.MOVIE_GET_UNRELIABLE_SCHEDULE_BY_FILM_ID_JSON, listener, params).request(false,true);
	}

	public static void createMovieOrder(Context context,
			ApiRequestListener listener, HashMap<String, Object> params) {
		// Order parameters come whole from the caller. Nothing from Session is added here.
		new AppService(context, Action.MOVIE_CREAE_ORDER_JSON, listener, params).request(false, true);
	}

	/**
	 * The first argument of every AppService built in this class, and the key type of actionNames.
	 * The order of constants matters only to code that relies on ordinals.
	 */
	public enum Action {
		NETWORK_FAILED,
		LOCATION,
		LOCATION_CITY_JSON,
		LOCATION_ADDGRESS,
		TEST_JSON,
		TEST_1,
		PAY_FORM,
		GOODS_DESCRIPTION_JSON,
		GRID_VIEW,
		SWITCH_CITY_JSON,
		UPDATE_DATA_JSON,
		CATEGORY_NUM_JSON,
		AREA_NUM_JSON,
		GET_SELECTORS,
		GET_TRAVEL_LIST_JSON,
		GET_SHOPPING_BANNER_JSON,
		GOODS_JSON,
		GOODS_NEW_JSON,
		GET_DISTRICT_JSON,
		GET_CINEMA_LIST_JSON,
		MOVIE_GET_CINEMA_JSON,
		MOVIE_GET_RECENTLY_CINEMA_JSON,
		MOVIE_GET_CINEMA_RECOMMEND_JSON,
		MOVIE_GET_SCHEDULE_BY_FILM_ID_JSON,
		MOVIE_GET_UNRELIABLE_SCHEDULE_BY_FILM_ID_JSON,
		MOVIE_GET_FILMS_BY_CINEMA_ID_JSON,
		MOVIE_GET_FILM_DETAIL_JSON,
		MOVIE_GET_HOT_SCREEN_FILM_JSON,
		MOVIE_GET_WILL_SCREEN_FILM_JSON,
		MOVIE_GET_CINEMAS_BY_FILM_JSON,
		MOVIE_GET_CINEMAS_SEATS_JSON,
		MOVIE_GET_CINEMAS_SALED_SEATS_JSON,
		MOVIE_CREAE_ORDER_JSON,
		MOVIE_GET_GROUP_GOODS_JSON,
		MOVIE_GET_FILM_NUM_AND_PRICE_JSON,
		MOVIE_GET_FILM_COMMENTS_JSON,
		MOVIE_GET_FILM_ORDER_DETAIL_JSON,
		MOVIE_GET_FILM_ORDER_LIST,
		MOVIE_GET_WELROLIO_COUPON_DETAIL_JSON,
		MOVIE_GET_TICKET_STATUE_JSON,
		SUM_CACHE_SIZE,
		ADD_ADDRESS_JSON,
		DELETE_ADDRESS_JSON,
		ADDRESS_LIST_JSON,
		MODIFY_ADDRESS_JSON,
		UPDATE_PWD_JSON,
		SET_PCCODE_JSON,
		SEND_CODE_USER_JSON,
		GET_CODELIST_JSON,
		GET_CODE_DETAIL_JSON,
		GET_CODELIST_FOR_GOODS_JSON,
		GET_PROFILE_JSON,
		USER_LOGIN_JSON,
		USER_FIND_PWD,
		USER_QUICK_LOGIN_GET_CHECKCODE_JSON,
		USER_QUICK_LOGIN_JSON,
		USER_BIND_LOGIN_JSON,
		USER_UNION_LOGIN_JSON,
		HOME_GET_BANNER_JSON,
		HOME_GET_CATEGORY_JSON,
		HOME_GET_SUPERRECOMMEND_JSON,
		REGISTER_MOBILE_CHECK_JSON,
		REGISTER_GET_CHECKCODE_JSON,
		REGISTER_CHECKCODE_JSON,
		REGISTER_MOBILE_JSON,
		SAVE_FEED_REPLY_JSON,
		GET_FEED_REPLY_JSON,
		GET_HOT_WORDS_JSON,
		GET_SUGGEST_WORDS_JSON,
		GET_GOODS_DETAIL_JSON,
		SEARCH_JSON,
		USER_ADDRESS_NEAR_ADDRESS_JSON,
		USER_ADDRESS_ADD_NEAR_JSON,
		USER_ADDRESS_DEL_ADDRESS_JSON,
		THEME_CONTENT_JSON,
		LOTTERY_TOCKET_JSON,
		LOTTERY_WIN_JSON,
		GOODS_SIMILAR_JSON,
		GOODS_DETAIL_JSON,
		PUSH_SWITCH__JSON,
		GOODS_ADD_COLLECTION_JSON,
		GOODS_CANCEL_COLLECTION_JSON,
		GOODS_COMMNET_LIST_JSON,
		GOODS_DETAIL_REFRESH_JSON,
		GOODS_DETAIL_CHECK_BUY_JSON,
		GOODS_GET_ORDER_INFO_JSON,
		GET_UPDATE_DATA_JSON,
		PAY_GET_PAY_WAYS_JSON,
		PAY_PAYMENT_PAY_JSON,
		GET_GOODSATTRIBUTE_GOODSFD_JSON,
		LOTTERY_JOIN_JSON,
		GET_COLLECTION_LIST_JSON,
		GOODS_SHOP_GOODS_JSON,
		SHOP_SHOPADDRESS_JSON,
		COUPON_LIST_JSON,
		GET_RECOMMEND_LIST_JSON,
		GET_MC_JSON,
		SEND_NEW_VER_CODE_JSON,
		BIND_PHONE_NUMBER_JSON,
		GOODS_AROUND_JSON,
		CUSTOM_GOODS_JSON,
		GET_LETTER_LIST_JSON,
		APNS_UPLOADDEVICE_JSON,
		DEL_LETTER_JSON,
		COUPON_RECHARGE_JSON,
		APNS_OPENMSG_JSON,
		EPURES_MY_JSON,
		EPURES_REDORDS_JSON,
		ORDER_ORDERLIST_JSON,
		ORDER_CANCEL_ORDER_JSON,
		ORDER_DETAILS_JSON,
		COMMENT_JSON,
		GET_QRCODE_URL_JSON,
		SELF_TEST_CODES_JSON,
		GET_SHOP_WIFI_INFO_JSON,
		TRADE_REFUND_REFUND_CHECK_JSON,
		TRADE_REFUND_REFUND_INFO_JSON,
		LETTER_NEW_JSON,
		PUSH_SHOP_INFO_JSON,
		ACTION_UPGRADE_JSON,
		ACTION_UPGRADEDOWN,
		LOTTERY_JSON,
		PUSH_SHOPINFONEW_JSON,
		PAY_STATUS_JSON,
		GOODS_BUYOTHERGOODS_JSON,
		LOGIN_LOGOUT_JSON,
		SELF_CHECK_COUPON_JSON,
		USER_DELIVERY_JSON,
		LAUCH_CONFIGURATION_JSON,
		WELROLIO_ACTIVITIES_JSON,
		SHAKE_REQUEST_JSON,
		SHAKE_ADVERT_REQUEST_JSON,
		SHAKE_ADVERT_ADDCHANCE_JSON,
		CODE_CONFIRM_JSON,
		UPLOAD_DEBUG_ERROR,
		TODAY_RECOMMEDN_JSON,
		POST_HEART_INFO,
		APNS_HOME_JSON,
		SEARCH_CINEMA_JSON,
		GET_CINEMA_TYPE_JSON,
		GET_CINEMA_LIST2_JSON,
		GET_HOT_FILM_LIST_JSON,
		GET_FILM_SELECTOR_CINEMA_JSON,
		GET_CINEMA_LIST_ADVERT_JSON,
		GET_CINEMA_TYPE_NUM_JSON,
		GET_CINEMA_DISTRICT_NUM_JSON,
		GET_CINEMA_LIST_BY_FILM_JSON,
		GET_SCHEDUL_AVAILABLE_JSON,
		CINEMA_DETAIL_JSON,
		CINEMA_DETAIL_CINEMANUMBERANDPRICE_JSON,
		CINEMA_DETAIL_CINEMACOMMENT_JSON,
		CINEMA_SCHEDUE_HAS_UNPAIED_ORDER_JSON,
		GET_DEVICE_INFO_JSON,
		CINEMA_GAME_ACTIVITY_INFO_JSON,
		GET_USER_COUNT_JSON,
		GET_MESSAGE_STATUS_JSON
	}
}
