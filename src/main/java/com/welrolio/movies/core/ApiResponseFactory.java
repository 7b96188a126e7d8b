/*
 * Turns the server's JSON replies into typed objects. parseResponse reads the body from a
 * ResponseInfo and unwraps it when a des header is present. It then checks the envelope's ret
 * code: an error becomes a ResponseErrorMessage, and a success has its "result" part optionally
 * cached, its token copied into the Session, and the result handed on. parseByAction picks a Gson
 * type token or a hand-written parse for each AppApi.Action, and payId picks the payment entity.
 * The static webTime field carries the last webtime header from parseResponse into the
 * launch-configuration parse.
 */
package com.welrolio.movies.core;

import android.content.Context;
import android.text.TextUtils;

import com.melnodex.http.ResponseInfo;
import com.melnodex.utils.DesUtils;
import com.melnodex.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.welrolio.movies.entity.AdvertinfoItem;
import com.welrolio.movies.entity.AlipayMiniEntity;
import com.welrolio.movies.entity.BalancePayEntity;
import com.welrolio.movies.entity.BindLoginUser;
import com.welrolio.movies.entity.BindNumberRequest;
import com.welrolio.movies.entity.BranchDetailList;
import com.welrolio.movies.entity.ChinaBankEntity;
import com.welrolio.movies.entity.CodeList;
import com.welrolio.movies.entity.CollecionListInfo;
import com.welrolio.movies.entity.CollectionInfo;
import com.welrolio.movies.entity.CommentList;
import com.welrolio.movies.entity.ExtendProfile;
import com.welrolio.movies.entity.LetterListInfo;
import com.welrolio.movies.entity.LetterNewResult;
import com.welrolio.movies.entity.PayWap;
import com.welrolio.movies.entity.Payways;
import com.welrolio.movies.entity.PushShopInfoEntity;
import com.welrolio.movies.entity.QuickLoginCheckCode;
import com.welrolio.movies.entity.QuickLoginUser;
import com.welrolio.movies.entity.RefundInfo;
import com.welrolio.movies.entity.Response;
import com.welrolio.movies.entity.SelfTestCodes;
import com.welrolio.movies.entity.ShoppingAddress;
import com.welrolio.movies.entity.TodayRecommend;
import com.welrolio.movies.entity.UMPPayEntity;
import com.welrolio.movies.entity.UnionPayEntity;
import com.welrolio.movies.entity.User;
import com.welrolio.movies.entity.UserAddNearAddressResult;
import com.welrolio.movies.entity.UserDelNearAddress;
import com.welrolio.movies.entity.movie.HotFilmList;
import com.welrolio.movies.utils.Tools;
import com.welrolio.movies.vo.updatedata.CateUpdate;
import com.welrolio.movies.vo.updatedata.DistrictUpdate;
import com.welrolio.movies.vo.updatedata.UpdateDataSet;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 解析json数据的类
 * 
 */
public class ApiResponseFactory {

	/**
	 * Last value seen in a webtime response header. It is static and shared by all calls, so a
	 * response without that header leaves the previous value in place, and
	 * LAUCH_CONFIGURATION_JSON stamps whatever is held here at that moment.
	 */
	private static String webTime = "";

	/*
	 * 用于解析返回的json数据
	 * @param action 请求对应的接口
	 */
	public static Object parseResponse(Context context, AppApi.Action action, ResponseInfo responseInfo, String hash, boolean is_cache, int payId) {

		Session session = Session.getInstance(context);

		// The body must be a String; a null body ends parsing with null before any header is read.
		String json = (String) responseInfo.result;
		if (null == json) {
			return null;
		}

		// When a des header is present, the body goes through DesUtils.decrypt first, so the
		// logging and JSON parsing below see the processed text and not the raw body.
		if (responseInfo.getFirstHeader("des") != null) {
			json = DesUtils.decrypt(json);
		}

		// Only the first webtime header is kept. This runs before parseByAction, so a launch
		// configuration parsed from this response gets this response's value.
		Header[] web_times = responseInfo.getHeaders("webtime");
		if (null != web_times && web_times.length > 0) {
			webTime = web_times[0].getValue();
		}

		LogUtils.logInfo("response----action = " + action + "         json = " + json);

		// Any exception in this block, including a failed header lookup or a Gson error, is logged
		// and turns into a null return rather than reaching the caller.
		try {
			JSONObject jsonobj = new JSONObject(json);

			int ret = jsonobj.getInt("ret");
			String msg = jsonobj.getString("msg");

			// The ret code picks one of three outcomes. With is_cache true, 99999 returns Integer
			// 99999 and nothing is parsed or cached. 10000 is success and goes on to the result.
			// Any other code, for example 20001 with msg text, becomes a ResponseErrorMessage
			// holding 20001, that msg and the full body.
			if (99999 == ret && is_cache) {
				return new Integer(ret);
			} else if (10000 == ret) {
				// "result" is tried first as an object and then as an array, and either is turned
				// back into JSON text. If it is neither, for example missing or a plain string,
				// resultJson stays the empty string and parseByAction still runs with it.
				String resultJson = "";
				try {
					JSONObject jsonTemp = jsonobj.getJSONObject("result");
					resultJson = jsonTemp.toString();
				} catch (JSONException e) {
					try {
						JSONArray jsonarray = jsonobj.getJSONArray("result");
						resultJson = jsonarray.toString();
					} catch (JSONException e1) {
						LogUtils.logDebug(e1.toString());
					}
				}

				// Caching needs both a key and a webtime header on the response. The caller's
				// hash, those two header values and the extracted result text are stored together.
				if (is_cache) {
					String tempKey = responseInfo.getFirstHeader("key").getValue();
					String tempWebtime = responseInfo.getFirstHeader("webtime").getValue();
					HttpCacheManager.getInstance(context).saveCache(hash, tempKey, tempWebtime, resultJson);
				}

				// 保存当前Session
				if (!jsonobj.isNull("token")) {
					// The Session token is replaced only when the reply has a non-empty token that
					// differs from the stored one, so an empty or repeated token leaves the
					// Session unchanged.
					String token = jsonobj.getString("token");
					String oldToken = session.getToken();
					if (!TextUtils.isEmpty(token) && !token.equals(oldToken)) {
						session.setToken(token);
					}
				}

				// Both the extracted result text and the whole envelope go on, because some
				// actions read envelope fields such as ThinkID, ret or msg that sit beside
				// "result".
				return parseByAction(action, resultJson, jsonobj, payId);

			} else {
				// Error replies are returned as a value, not thrown, so callers must check the
				// returned type before casting.
				ResponseErrorMessage responseError = new ResponseErrorMessage();
				responseError.setCode(ret);
				responseError.setMessage(msg);
				responseError.setJson(json);
				return responseError;
			}

		} catch (Exception e) {
			LogUtils.logDebug("" + " has other unknown Exception", e);
			e.printStackTrace();
		}

		return null;

	}

	/**
	 * Maps one action to its parsed object. json is the text of the envelope's "result".
	 * rawJSONObject is the full envelope, and payId is used only for PAY_PAYMENT_PAY_JSON. Any
	 * action without a case here, and any case whose parse fails, returns null.
	 */
	public static Object parseByAction(AppApi.Action action, String json, JSONObject rawJSONObject, int payId) {
		Gson gson = new GsonBuilder().create();

		Object result = null;

		String ret = null;
		String msg = null;
		// A null json skips the switch entirely and gives null.
		if (json != null) {
			switch (action) {
				case TEST_JSON:
					result = gson.fromJson(json, new CacheInfoType().getType());
					break;
				case PAY_FORM:
					LogUtils.logDebug("pay_form-->" + json.toString());
					result = null;
					break;
				case LOCATION_CITY_JSON:
					result = gson.fromJson(json, new CityByLocationTypeToken().getType());
					break;
				case SWITCH_CITY_JSON:
					result = gson.fromJson(json, new CityListToken().getType());
					break;
				case UPDATE_DATA_JSON:
					// Gives a single update object, the last recognised entry in the array, not a
					// collection.
					result = parseUpdateList(gson, json);
					break;
				case GET_DISTRICT_JSON:
					result = parseUpdateList(gson, json);
					break;
				case GET_SELECTORS:
					result = gson.fromJson(json, new SelectorsListTypeToken().getType());

					break;
				case GET_TRAVEL_LIST_JSON:
					result = gson.fromJson(json, new TravelCityListTypeToken().getType());
					break;
				case AREA_NUM_JSON:
				case GET_CINEMA_DISTRICT_NUM_JSON:
				case GET_CINEMA_TYPE_NUM_JSON:
					// Three actions share one token because their results have the same shape of
					// area counts.
					result = gson.fromJson(json, new TradeAreaNumsType().getType());
					break;
				case CATEGORY_NUM_JSON:
					result = gson.fromJson(json, new StringMapType().getType());
					break;
				case GOODS_JSON:
				case GOODS_NEW_JSON:
					// Which goods list type is built depends on whether the result object has
					// goods_list or fd_list.
					result = parseGoodsResult(gson, json);
					break;

				case GET_SCHEDUL_AVAILABLE_JSON:
					// Only the first string of the list is returned. For example, ["3","5"] gives
					// "3", and an empty or null list gives the string "0".
					List<String> arr = gson.fromJson(json, new StringListToken().getType());
					if (arr != null && arr.size() > 0) {
						result = arr.get(0);
					} else {
						result = "0";
					}
					break;

				case GET_CINEMA_LIST_ADVERT_JSON:
					result = gson.fromJson(json, new BannerType().getType());
					break;

				case GET_CINEMA_LIST2_JSON:
				case GET_CINEMA_LIST_BY_FILM_JSON:
					result = gson.fromJson(json, new PagingCinemaListType().getType());
					break;

				case GET_CINEMA_TYPE_JSON:
					result = gson.fromJson(json, new CinemaTypeTypeToken().getType());
					break;

				case GET_FILM_SELECTOR_CINEMA_JSON:
					result = gson.fromJson(json, new CinemaListSelectorTypeToken().getType());
					break;

				case MOVIE_GET_HOT_SCREEN_FILM_JSON:
					result = gson.fromJson(json, new FilmListTypeToken().getType());
					break;
				case MOVIE_GET_WILL_SCREEN_FILM_JSON:
					result = gson.fromJson(json, new FilmListAltToken().getType());
					break;
				case MOVIE_GET_RECENTLY_CINEMA_JSON:
					result = gson.fromJson(json, new CinemaListSecondToken().getType());
					break;
				case MOVIE_GET_CINEMAS_BY_FILM_JSON:
					result = gson.fromJson(json, new FilmCinemaToken().getType());
					break;
				case MOVIE_GET_FILMS_BY_CINEMA_ID_JSON:
					result = gson.fromJson(json, new FilmListToken().getType());
					break;
				case MOVIE_GET_FILM_DETAIL_JSON:
					result = gson.fromJson(json, new FilmDetailToken().getType());
					break;
				case MOVIE_GET_CINEMAS_SEATS_JSON:
					result = gson.fromJson(json, new SeatListToken().getType());
					break;
				case MOVIE_GET_CINEMAS_SALED_SEATS_JSON:
					result = gson.fromJson(json, new SeatListAltToken().getType());
					break;
				case MOVIE_GET_TICKET_STATUE_JSON:
					result = gson.fromJson(json, new TicketStatusToken().getType());
					break;
				case MOVIE_GET_FILM_COMMENTS_JSON:
					result = gson.fromJson(json, new FilmCommentResultToken().getType());
					break;
				case MOVIE_GET_GROUP_GOODS_JSON:
					result = gson.fromJson(json, new GroupGoodListType().getType());
					break;


				case MOVIE_GET_CINEMA_RECOMMEND_JSON:
					result = gson.fromJson(json, new CinemaListToken().getType());
					break;
				case MOVIE_GET_CINEMA_JSON:
					result = gson.fromJson(json, new CinemaDetailToken().getType());
					break;
				case MOVIE_GET_FILM_ORDER_DETAIL_JSON:
					// Only the nested trade object is parsed. If it is missing or the text is not
					// an object, the exception is printed and the result stays null.
					try {
						JSONObject jsonObj = new JSONObject(json);
						result = gson.fromJson(jsonObj.getString("trade"), new OrderDetailType().getType());
					} catch (JSONException e1) {
						e1.printStackTrace();
					}
					break;
				case MOVIE_GET_WELROLIO_COUPON_DETAIL_JSON:
					result = gson.fromJson(json, new WelrolioCouponDetailType().getType());

					break;
				case MOVIE_GET_SCHEDULE_BY_FILM_ID_JSON:
					result = gson.fromJson(json, new ScheduleMapToken().getType());
					break;
				case MOVIE_GET_UNRELIABLE_SCHEDULE_BY_FILM_ID_JSON:
					result = gson.fromJson(json, new UnbelievableScheduleMapToken().getType());
					break;
				case MOVIE_GET_FILM_NUM_AND_PRICE_JSON:
					result = gson.fromJson(json, new MoviePropertyType().getType());

					break;
				case MOVIE_CREAE_ORDER_JSON:

					// With a trade key, trade is parsed as a seat-lock order and the break inside
					// the try leaves the switch. Without it, or on a JSON error, execution falls
					// through to parsing the whole result as film count and price. For example,
					// {"trade":{...}} gives the order and {"num":2} gives the property object.
					try {
						JSONObject jsonObj = new JSONObject(json);
						if (jsonObj.has("trade")) {

							result = gson.fromJson(new JSONObject(json).get("trade").toString(), new OrderLockSeatType().getType());
							break;
						}

					} catch (JSONException e1) {
						e1.printStackTrace();
					}
					// 没有trade时按影片数量与价格解析
					result = gson.fromJson(json, new MoviePropertyType().getType());
					break;
				case ACTION_UPGRADE_JSON:
					result = gson.fromJson(json, new UpgradeInfoTypeToken().getType());
					break;
				case CINEMA_DETAIL_JSON:
					result = gson.fromJson(json, new CinemaDetailTypeToken().getType());
					break;
				case CINEMA_DETAIL_CINEMANUMBERANDPRICE_JSON:
					result = gson.fromJson(json, new FilmPropertyTypeToken().getType());
					break;
				case CINEMA_DETAIL_CINEMACOMMENT_JSON:
					result = gson.fromJson(json, new FilmCommenResultTypeToken().getType());
					break;
				case CINEMA_SCHEDUE_HAS_UNPAIED_ORDER_JSON:
					result = gson.fromJson(json, new UnpaiedInfoTypeToken().getType());
					break;
				case CINEMA_GAME_ACTIVITY_INFO_JSON:
					result = gson.fromJson(json, new GameBannerResultType().getType());
					break;
				case LOTTERY_TOCKET_JSON:
					result = gson.fromJson(json, new LotteryTicketListType().getType());
				break;

				// 消息推送获得
				case PUSH_SHOP_INFO_JSON:
					result = gson.fromJson(json, PushShopInfoEntity.class);
					break;

				// 消息推送获得
				case PUSH_SHOPINFONEW_JSON:
					result = gson.fromJson(json, new PushShopInfoNewTypeToken().getType());
					break;

				case USER_LOGIN_JSON:
					// ThinkID is read from the envelope, not from the result, so if it is missing
					// the exception fires before any parse and the result is null. A profile
					// object is parsed on its own, a ulist makes the whole result be parsed, and a
					// result with neither key gives null.
					if (!TextUtils.isEmpty(json)) {
						try {
							String thinkID = rawJSONObject.getString("ThinkID");
							JSONObject jsonObject = new JSONObject(json);
							if (jsonObject.has("profile")) {
								result = gson.fromJson(jsonObject.getJSONObject("profile").toString(), new UserInfoType().getType());
								((User) result).setThinkID(thinkID);
							} else if (jsonObject.has("ulist")) {
								result = gson.fromJson(json, new UserProfileType().getType());
								((User) result).setThinkID(thinkID);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					break;
				case USER_QUICK_LOGIN_GET_CHECKCODE_JSON:
					try {
						// When reached from parseResponse the envelope ret is always 10000, so on
						// that path this check passes and ThinkID from the envelope is copied onto
						// the parsed check code.
						ret = rawJSONObject.getInt("ret") + "";
						if (rawJSONObject != null && "10000".equals(ret)) {
							result = gson.fromJson(json, new QuickLoginCheckCodeType().getType());
							((QuickLoginCheckCode) result).setThinkId(rawJSONObject.getString("ThinkID"));
						}
					} catch (JSONException e) {
						e.printStackTrace();
						result = null;
					}
					break;
				case USER_QUICK_LOGIN_JSON:
					if (!TextUtils.isEmpty(json)) {
						try {
							// As with login, ThinkID comes from the envelope. A missing ThinkID
							// aborts before parsing, leaving null.
							String thinkID = rawJSONObject.getString("ThinkID");
							result = gson.fromJson(json, new QuickLoginUserType().getType());
							((QuickLoginUser) result).setThinkId(thinkID);
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				    break;

				case USER_BIND_LOGIN_JSON:
					if (!TextUtils.isEmpty(json)) {
						try {
							// The same ThinkID copy as quick login, but onto the bind-login user
							// type.
							String thinkID = rawJSONObject.getString("ThinkID");
							result = gson.fromJson(json, new BindLoginUserType().getType());
							((BindLoginUser) result).setThinkID(thinkID);
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					break;
				case USER_UNION_LOGIN_JSON:
					if (!TextUtils.isEmpty(json)) {
						try {
							// Only a result carrying a profile object gives a user. Any exception
							// here, not only a JSON one, is swallowed and leaves null.
							JSONObject jsonObject = new JSONObject(json);
							if (jsonObject.has("profile")) {
								result = gson.fromJson(jsonObject.getJSONObject("profile").toString(), new UnionLoginUserType().getType());
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					break;

				case USER_FIND_PWD:
					result = gson.fromJson(json, new FindPwdResponseType().getType());
					break;

				case REGISTER_MOBILE_CHECK_JSON:
					// These three register steps succeed only when the result is exactly the empty
					// object text "{}", which is then returned as is. Any other content, even a
					// non-empty object, gives null.
					if ("{}".equals(json)) {
						result = json;
					}
					break;
				case REGISTER_GET_CHECKCODE_JSON:
					if ("{}".equals(json)) {
						result = json;
					}
					break;
				case REGISTER_CHECKCODE_JSON:
					if ("{}".equals(json)) {
						result = json;
					}
					break;
				case REGISTER_MOBILE_JSON:
					if (!TextUtils.isEmpty(json)) {
						try {
							JSONObject jsonObject = new JSONObject(json);
							// The result must contain a profile object, or the JSON error leaves
							// the result null.
							result = gson.fromJson(jsonObject.getJSONObject("profile").toString(), new RegMobileUserType().getType());
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					break;
				case HOME_GET_BANNER_JSON:
					result = gson.fromJson(json, new BannerResultType().getType());
					break;
				case GET_SHOPPING_BANNER_JSON:
					result = gson.fromJson(json, new BannerResultType().getType());
					break;
				case HOME_GET_CATEGORY_JSON:
					result = gson.fromJson(json, new CategoryBeanListType().getType());
					break;
				case HOME_GET_SUPERRECOMMEND_JSON:
					try {
						JSONObject jsonObject = new JSONObject(json);
						// Only the goodlist array inside the result is parsed. A missing goodlist
						// is logged and gives null.
						JSONArray jsonArray = jsonObject.getJSONArray("goodlist");
						result = gson.fromJson(jsonArray.toString(), new NormalGoodsListType().getType());
					} catch (JSONException e) {
						LogUtils.logDebug(e.toString());
					}
					break;
				case GET_HOT_WORDS_JSON:
					result = gson.fromJson(json, new HotWordsType().getType());
					break;
				case GET_SUGGEST_WORDS_JSON:
					result = gson.fromJson(json, new SuggestWordsType().getType());
					break;
				case GET_FEED_REPLY_JSON:
					result = gson.fromJson(json, new FeedResultType().getType());
					break;
				case GET_GOODS_DETAIL_JSON:
					result = gson.fromJson(json, new GoodsDetailTypeToken().getType());
					break;
				case PAY_GET_PAY_WAYS_JSON:
					result = gson.fromJson(json, new PayWaysType().getType());
					break;
				case PAY_PAYMENT_PAY_JSON:
					try {

						// The payment reply is read from the envelope's "result" object, not from
						// the json text. If "result" is missing, or is not an object, the result
						// stays null.
						if (rawJSONObject.has("result")) {
							JSONObject jsonObject = rawJSONObject.getJSONObject("result");
							switch (payId) {
								// For payId 0 only the trade_message form is accepted, so a reply
								// without trade_message gives null.
								case 0:
									result = parseBalancePay(jsonObject, gson);
									break;
								case 4: {
									// Every other payId checks for a trade_message reply first and
									// returns the balance entity when it parses. Only otherwise is
									// the payId-specific entity built and stamped with payId, here
									// for payId 4.
									if (parseBalancePay(jsonObject, gson) != null) {
										result = parseBalancePay(jsonObject, gson);
									} else {
										result = gson.fromJson(jsonObject.toString(), new UnionPayEntityTypeToken().getType());
										((UnionPayEntity) result).setPayId(payId);
									}
								}
									break;
								case 9: {
									if (parseBalancePay(jsonObject, gson) != null) {
										result = parseBalancePay(jsonObject, gson);
									} else {
										result = gson.fromJson(jsonObject.toString(), new ChinaBankEntityTypeToken().getType());
										((ChinaBankEntity) result).setPayId(payId);
									}
								}
									break;
								case 2:
								case 5:
								case 6:
									// payId 2, 5 and 6 share one wap entity type.
									if (parseBalancePay(jsonObject, gson) != null) {
										result = parseBalancePay(jsonObject, gson);
									} else {
										result = gson.fromJson(jsonObject.toString(), new PayWapTypeToken().getType());
										((PayWap) result).setPayId(payId);
									}
									break;
								case 11:
									if (parseBalancePay(jsonObject, gson) != null) {
										result = parseBalancePay(jsonObject, gson);
									} else {
										result = gson.fromJson(jsonObject.toString(), new AlipayMiniEntityTypeToken().getType());
										((AlipayMiniEntity) result).setPayId(payId);
									}
									break;
								case 8:
									// For payId 8 the pay_goto field chooses the type. "4" selects
									// its own entity type, while any other value, or no pay_goto
									// at all, gives the alternative wap entity.
									if (parseBalancePay(jsonObject, gson) != null) {
										result = parseBalancePay(jsonObject, gson);
									} else if (jsonObject.has("pay_goto")) {
										String payGoto = jsonObject.getString("pay_goto");
										if (!Tools.isNull(payGoto) && "4".equals(payGoto)) { //ump支付宝
											result = gson.fromJson(jsonObject.toString(), new UMPPayEntityTypeToken().getType());
											((UMPPayEntity) result).setPayId(payId);
										} else {
											result = gson.fromJson(jsonObject.toString(), new PayWapAltTypeToken().getType());
											((PayWap) result).setPayId(payId);
										}
									} else {
										result = gson.fromJson(jsonObject.toString(), new PayWapAltTypeToken().getType());
										((PayWap) result).setPayId(payId);
									}
									break;
								default:
									// Any payId not listed above, for example 7, uses the
									// remaining wap token, and the object is still cast to PayWap
									// to set payId.
									if (parseBalancePay(jsonObject, gson) != null) {
										result = parseBalancePay(jsonObject, gson);
									} else {
										result = gson.fromJson(jsonObject.toString(), new PayWapOtherTypeToken().getType());//PayWap
										((PayWap) result).setPayId(payId);
									}
									break;
							}
						}
					} catch (JSONException e1) {
						e1.printStackTrace();
					}
					break;
				case GOODS_GET_ORDER_INFO_JSON:
					result = gson.fromJson(json, new OrderInfoListType().getType());
					break;
				case GOODS_AROUND_JSON:
					result = gson.fromJson(json, new ShopAroundGoodsTypeToken().getType());
					break;
				case COUPON_LIST_JSON:
					result = gson.fromJson(json, new CouponListTypeToken().getType());
					break;

				case CUSTOM_GOODS_JSON:
					result = gson.fromJson(json, new CustomGoodsTypeToken().getType());

					break;
				case SEARCH_JSON:
					result = gson.fromJson(json, new SearchResultType().getType());
					break;
				case THEME_CONTENT_JSON:
					result = gson.fromJson(json, new NormalsGoodsListType().getType());
					break;
				case COUPON_RECHARGE_JSON:
					result = gson.fromJson(json, new MessageTypeToken().getType());
					break;
				case APNS_UPLOADDEVICE_JSON:
					// These actions have no payload to parse, so a fixed message string is
					// returned once the envelope reports success.
					result = "上传成功！";
					break;
				case APNS_OPENMSG_JSON:
					result = "上传成功！";

					break;



				case USER_ADDRESS_NEAR_ADDRESS_JSON:
					result = gson.fromJson(json, new NearAddressResultType().getType());
					break;


				case LETTER_NEW_JSON:
					result = gson.fromJson(json, LetterNewResult.class);
					break;
				case EPURES_MY_JSON:
					result = gson.fromJson(json, new EpuresHtmlTypeToken().getType());
					break;

				case EPURES_REDORDS_JSON:
					result = gson.fromJson(json, new EpuresHtmlAltTypeToken().getType());
					break;


				case COMMENT_JSON:
					result = "评论成功！";
					break;


				case WELROLIO_ACTIVITIES_JSON:
					result = gson.fromJson(json, new ActivitesHtmlTypeToken().getType());
					break;
				case SHAKE_REQUEST_JSON:
					result = gson.fromJson(json, new ShakeTypeToken().getType());
					break;
				case SHAKE_ADVERT_REQUEST_JSON:
					result = gson.fromJson(json, new ShakePageTypeToken().getType());
					break;
				case SHAKE_ADVERT_ADDCHANCE_JSON:
					result = gson.fromJson(json, new ShakeShareResultTypeToken().getType());
					break;
				case CODE_CONFIRM_JSON:
					result = gson.fromJson(json, new ResponseTypeToken().getType());
					break;
				case ADDRESS_LIST_JSON:
					// An empty object "{}" means no addresses and gives the empty string instead
					// of a list, so callers must check the type.
					result = "{}".equals(json) ? "" : gson.fromJson(json, new ShoppingAddressListType().getType());
					break;
				case MODIFY_ADDRESS_JSON:

					// These actions parse the whole envelope into Response, so ret and msg are
					// available and not only the result.
					result = gson.fromJson(rawJSONObject.toString(), Response.class);

					break;
				case USER_DELIVERY_JSON:

					result = gson.fromJson(json, new DeliverTypeToken().getType());

					break;
				case ADD_ADDRESS_JSON:

					// After the Gson parse, a top-level addressid field, when present, overwrites
					// the address id. A JSON error here leaves the Gson-built address in place.
					result = gson.fromJson(json, ShoppingAddress.class);
					try {
						JSONObject obj = new JSONObject(json);
						if (obj.has("addressid")) {
							((ShoppingAddress) result).setId(obj.getString("addressid"));
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
					break;
				case DELETE_ADDRESS_JSON:

					result = gson.fromJson(rawJSONObject.toString(), Response.class);

					break;

				case GOODS_COMMNET_LIST_JSON:

					result = gson.fromJson(json, CommentList.class);

					break;
				case GOODS_DESCRIPTION_JSON:

					// Returns only the detail text, or "" when it is missing or the result will
					// not parse.
					result = parseDetail(json);
					break;
				case GOODS_BUYOTHERGOODS_JSON:

					result = gson.fromJson(json, new BuyOtherGoodsEntityTypeToken().getType());

					break;
				case GOODS_DETAIL_CHECK_BUY_JSON:

					result = gson.fromJson(json, new CheckBuyType().getType());

					break;
				case GOODS_DETAIL_REFRESH_JSON:

					result = gson.fromJson(json, new GoodsDetailRefreshTypeToken().getType());

					break;
				case GOODS_SHOP_GOODS_JSON:

					result = gson.fromJson(json, new ShopGoodsTypeToken().getType());

					break;
				case SHOP_SHOPADDRESS_JSON:
					// Two actions share the branch-detail parse.
					result = parseBranchDetail(json, gson);
					break;
				case GET_GOODSATTRIBUTE_GOODSFD_JSON:
					result = parseBranchDetail(json, gson);
					break;
				case GOODS_SIMILAR_JSON:

					result = gson.fromJson(json, new GoodsSimilarTypeToken().getType());

					break;
				case UPDATE_PWD_JSON:
					result = gson.fromJson(rawJSONObject.toString(), Response.class);
					break;
				case SEND_CODE_USER_JSON:

					result = gson.fromJson(rawJSONObject.toString(), Response.class);
					break;
				case BIND_PHONE_NUMBER_JSON:

					result = gson.fromJson(json, BindNumberRequest.class);
					break;
				case SEND_NEW_VER_CODE_JSON:
					result = gson.fromJson(rawJSONObject.toString(), Response.class);
					break;

				case SEARCH_CINEMA_JSON:
					result = gson.fromJson(json, new SearchCinemaTypeToken().getType());
					break;
				case GET_HOT_FILM_LIST_JSON:
					// Built from the full envelope, unlike most list actions that read only the
					// result.
					result = gson.fromJson(rawJSONObject.toString(), HotFilmList.class);
					break;
				case GET_CODELIST_JSON:

					result = gson.fromJson(json, CodeList.class);
					break;
				case GET_CODE_DETAIL_JSON:

					result = gson.fromJson(json, CodeList.class);
					break;
				case GET_CODELIST_FOR_GOODS_JSON:

					result = gson.fromJson(json, CodeList.class);
					// 获取可用券码
					break;
				case GET_UPDATE_DATA_JSON:

					result = parseUpdateDataSet(gson, json);
					break;
				case LOTTERY_JOIN_JSON:
					result = gson.fromJson(json, new LotteryWinInfoHolderType().getType());
					break;
				case LOTTERY_JSON:
					result = gson.fromJson(json, new GoodsLotteryTypeToken().getType());
					break;
				case GET_DEVICE_INFO_JSON:
					result = null;

					break;
				case TODAY_RECOMMEDN_JSON:
					result = gson.fromJson(json, TodayRecommend.class);

					break;

				case LOTTERY_WIN_JSON:
					result = gson.fromJson(json, new LotteryWinInfoType().getType());
					// 中奖名单
					break;
				case LAUCH_CONFIGURATION_JSON:
					// The launch item is stamped with the static webTime, which parseResponse has
					// already refreshed from this response's header when present.
					result = gson.fromJson(json, new AdvertinfoItemTypeToken().getType());
					((AdvertinfoItem) result).setWebtime(webTime);
					break;


				case GET_MC_JSON:
					result = gson.fromJson(rawJSONObject.toString(), Response.class);
					break;

				case GET_PROFILE_JSON:

					result = gson.fromJson(json, ExtendProfile.class);
					break;
				case GET_QRCODE_URL_JSON:
					result = gson.fromJson(rawJSONObject.toString(), Response.class);
					// Response is filled from the envelope, and its result is then replaced by the
					// html field of the "result" object. If "result" has no html, or is not an
					// object, it becomes "".
					try {
						((Response) result).setResult(new JSONObject(rawJSONObject.getString("result")).getString("html"));
					} catch (JSONException e) {
						((Response) result).setResult("");
					}
					break;
				case TRADE_REFUND_REFUND_CHECK_JSON:
					result = "";
					try {
						// optString gives "" when html is missing. Only result text that is not a
						// JSON object throws, and then the result stays "".
						result = new JSONObject(json).optString("html");
					} catch (JSONException e) {
						e.printStackTrace();
					}
					break;

				case TRADE_REFUND_REFUND_INFO_JSON:
					result = gson.fromJson(json, RefundInfo.class);

					break;

				case SET_PCCODE_JSON:
					result = gson.fromJson(rawJSONObject.toString(), Response.class);
					break;
				case GET_COLLECTION_LIST_JSON:
					result = gson.fromJson(json, CollecionListInfo.class);
					break;
				case GOODS_CANCEL_COLLECTION_JSON:
					try {
						// getString turns the numeric ret into text, so 10000 becomes "10000" in
						// the CollectionInfo along with msg.
						ret = rawJSONObject.getString("ret");
						msg = rawJSONObject.getString("msg");
						result = new CollectionInfo(ret, msg);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					break;

				case GET_LETTER_LIST_JSON:
					result = gson.fromJson(json, LetterListInfo.class);
					break;

				case DEL_LETTER_JSON:
					result = gson.fromJson(rawJSONObject.toString(), Response.class);
					break;
				case GET_RECOMMEND_LIST_JSON:
					result = gson.fromJson(json, new RecommendGoodsListListType().getType());
					break;

				case ORDER_ORDERLIST_JSON:
					result = gson.fromJson(json, new OrdersListTypeToken().getType());
					break;
				case ORDER_CANCEL_ORDER_JSON:
					// A fixed message for the cancel action; the result payload is not read.
					result = "成功取消订单";
					break;
				case ORDER_DETAILS_JSON:
					result = gson.fromJson(json, new OrderItemTypeToken().getType());
					break;
				case SELF_TEST_CODES_JSON:
					result = gson.fromJson(json, SelfTestCodes.class);
					break;
				case SELF_CHECK_COUPON_JSON:
					result = gson.fromJson(json, new SelfTestCodesTypeToken().getType());
					break;
				case PUSH_SWITCH__JSON:
					// These actions hand back the raw result text unparsed.
					result = json;
					break;
				case SAVE_FEED_REPLY_JSON:
					result = json;
					break;
				case USER_ADDRESS_ADD_NEAR_JSON:
					// Nearby-address add and delete parse the whole envelope into their own result
					// types.
					result = gson.fromJson(rawJSONObject.toString(), UserAddNearAddressResult.class);
					break;
				case USER_ADDRESS_DEL_ADDRESS_JSON:
					result = gson.fromJson(rawJSONObject.toString(), UserDelNearAddress.class);
					break;
				case PAY_STATUS_JSON:
					result = gson.fromJson(json, new PayStatusTypeToken().getType());
					break;
				case GET_USER_COUNT_JSON:
					LogUtils.logInfo("hql---  >result:" + json);
					result = gson.fromJson(json, new UserCountEntityTypeToken().getType());
					break;
			}
		}
		return result;
	}

	/**
	 * 解析分店地址详情
	 * 
	 * @param json
	 * @param gson
	 * @return
	 */
	private static BranchDetailList parseBranchDetail(String json, Gson gson) {
		// The cast is unchecked: Gson builds whatever the token describes.
		return (BranchDetailList) gson.fromJson(json, new BranchDetailListTypeToken().getType());
	}

	private static BalancePayEntity parseBalancePay(JSONObject jsonObject, Gson gson) {
		BalancePayEntity balancePayEntity = null;
		// Returns a balance entity only when the object has trade_message and Gson parses it. A
		// missing key or any parse exception gives null, which callers use to fall back to other
		// payment types.
		if (jsonObject.has("trade_message")) {
			Type type;
			try {
				balancePayEntity = new BalancePayEntity();
				type = new BalancePayEntityTypeToken().getType();
				balancePayEntity = (BalancePayEntity) gson.fromJson(jsonObject.toString(), type);
			} catch (Exception e) {
				LogUtils.logDebug(e.getMessage());
				balancePayEntity = null;
			}
		}
		return balancePayEntity;
	}

	/**
	 * 取出json中的detail字段
	 * 
	 * @param json
	 * @return
	 */
	private static String parseDetail(String json) {

		// Starts as "" so a missing detail key or bad JSON still returns an empty string, never
		// null.
		String result = "";
		try {
			JSONObject objs = new JSONObject(json);
			if (objs.has("detail")) {
				result = objs.getString("detail");
			}
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		return result;

	}

	private static Object parseUpdateList(Gson gson, String json) {
		Object result = null;
		try {
			// Walks the array and keeps only the last entry with update_type 1 or 2. For example,
			// [{type 1},{type 2}] returns the district update and [{type 3}] returns null. A bad
			// element stops the loop and returns whatever was matched before it.
			JSONArray objs = new JSONArray(json);
			int len = objs.length();

			for (int i = 0; i < len; i++) {
				JSONObject obj = objs.getJSONObject(i);
				int update_type = obj.getInt("update_type");

				// 1 builds a category update and 2 a district update; other codes are skipped
				// without changing the result.
				switch (update_type) {
					case 1:// 1是分类

						CateUpdate cateUpdate = gson.fromJson(obj.toString(), new CateUpdateToken().getType());
						result = cateUpdate;

						break;

					case 2:// 2是商圈
						DistrictUpdate distUpdate = gson.fromJson(obj.toString(), new DistrictUpdateToken().getType());
						result = distUpdate;
						break;
					default:

						break;
				}
			}
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		return result;
	}

	private static Object parseGoodsResult(Gson gson, String json) {
		Object result = null;
		try {
			// goods_list is checked first, so an object with both keys gives the normal goods
			// list. An object with neither key, or text that is not an object, gives null.
			JSONObject obj = new JSONObject(json);
			if (obj.has("goods_list")) {
				result = gson.fromJson(json, new NormalsGoodsListToken().getType());
			} else if (obj.has("fd_list")) {
				result = gson.fromJson(json, new FoodsGoodsListToken().getType());
			}
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		return result;

	}

	private static Object parseUpdateDataSet(Gson gson, String json) {
		// Unlike parseUpdateList, every entry adds to one UpdateDataSet, so one reply can fill
		// categories, districts, subways and payment ways together. A later entry of the same type
		// replaces the earlier values.
		UpdateDataSet result = new UpdateDataSet();

		try {
			JSONArray objs = new JSONArray(json);
			int len = objs.length();

			for (int i = 0; i < len; i++) {
				JSONObject obj = objs.getJSONObject(i);
				int update_type = obj.getInt("update_type");

				switch (update_type) {
					// Categories sit at update_data.categories.category. A missing level throws,
					// which ends the loop with the entries processed so far kept.
					case 1:// 1是分类
						JSONObject data = new JSONObject();
						data = obj.getJSONObject("update_data");
						JSONObject category = data.getJSONObject("categories");
						JSONArray array = new JSONArray();
						array = category.getJSONArray("category");

						ArrayList categories = gson.fromJson(array.toString(), new CategoryListTypeToken().getType());
						result.setCategorys(categories);
						break;

					case 2:// 2是商圈
						JSONObject datas = new JSONObject();
						datas = obj.getJSONObject("update_data");
						JSONArray districtsA = new JSONArray();
						JSONArray subwaysA = new JSONArray();
						// Both districts and subways are required. If subways is missing, neither
						// list of this entry is stored, because the exception comes before the
						// setters.
						districtsA = datas.getJSONArray("districts");
						subwaysA = datas.getJSONArray("subways");

						ArrayList districts = gson.fromJson(districtsA.toString(), new DistrictListTypeToken().getType());
						ArrayList subways = gson.fromJson(subwaysA.toString(), new SubwayListTypeToken().getType());

						result.setDistricts(districts);
						result.setSubways(subways);
						break;

					case 3:// 3是支付方式
						JSONObject payways = new JSONObject();
						// For type 3 the whole update_data object is the payment-ways payload.
						payways = obj.getJSONObject("update_data");
						Payways payways_obj = gson.fromJson(payways.toString(), new PaywaysTypeToken().getType());
						result.setPayWays(payways_obj);

						break;
					default:

						break;
				}
			}
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		// The set is returned even after a JSON error or for an empty array, so callers get a
		// possibly empty object and never null.
		return result;
	}

}
