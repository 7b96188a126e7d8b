/*
 * Keeps the signed-in account, the chosen and located city, filter data, reminder switches and
 * upgrade state in one private SharedPreferences file, plus flags that live only as long as the
 * process. One instance per application context is shared through getInstance. The persisting
 * setters commit at once, so a value is on disk when the setter returns. Most plain string getters
 * read an absent key as "", while JSON-stored and Java-serialized objects read back as null. Many
 * public methods are alternate names for the same key, so a write through one is seen by all its
 * aliases.
 */
package com.welrolio.movies.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melnodex.utils.LogUtils;
import com.welrolio.movies.vo.City;
import com.welrolio.movies.vo.updatedata.Category;
import com.welrolio.movies.vo.updatedata.FilterStatus;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 用户会话与应用设置，保存在 SharedPreferences（文件 "session"）中：登录信息、所选城市、
 * 定位城市、提醒开关、升级检测与界面状态。对象按类名加 JSON 保存。
 */
public class Session {

	/**
	 * File name passed to getSharedPreferences in private mode; all stored keys below live in this
	 * one file.
	 */
	private static final String PREFS_NAME = "session";

	/**
	 * Preference keys; each constant names one stored entry, and several getters and setters share
	 * a key, as with UID and TOKEN.
	 */
	private static final String UID = "uid";
	private static final String USER_ID = "user_id";
	private static final String TOKEN = "token";
	private static final String THINK_ID = "think_id";
	private static final String LOGIN_STATE = "login_state";
	private static final String USER_NAME = "user_name";
	private static final String UNION_LOGIN_NAME = "union_login_name";
	private static final String USER_CONTACT = "user_contact";
	private static final String LAST_LOGIN_USER_ID = "last_login_user_id";
	private static final String MOBILE = "mobile";
	private static final String PASSWORD = "password";
	private static final String PAY_PASSWORD = "pay_password";
	private static final String HAS_PAY_CODE = "has_pay_code";
	private static final String CITY_ID = "city_id";
	private static final String CITY_NAME = "city_name";
	private static final String CITY_CODE = "city_code";
	private static final String CITY_AREA = "city_area";
	private static final String CITY_LAT = "city_lat";
	private static final String CITY_LNG = "city_lng";
	private static final String CURRENT_CITY = "current_city";
	private static final String LOCATION_CITY = "location_city";
	private static final String LOCATION_CITY_ID = "location_city_id";
	private static final String LOCATION_NAME = "location_name";
	private static final String LOCATION_LAT = "location_lat";
	private static final String LOCATION_LNG = "location_lng";
	private static final String LOCATION_ADDRESS = "location_address";
	private static final String CATEGORIES = "categories";
	private static final String FILTER_STATUS = "filter_status";
	private static final String SAVED_FILTER_STATUS = "saved_filter_status";
	private static final String SORT_RULE = "sort_rule";
	private static final String REMIND_DEAL = "remind_deal";
	private static final String REMIND_ORDER = "remind_order";
	private static final String REMIND_PREFERENCE = "remind_preference";
	private static final String REMIND_PLACE = "remind_place";
	private static final String SYNC_CONTACT = "sync_contact";
	private static final String PICKED_TIME = "picked_time";
	private static final String PICKED_HOUR = "picked_hour";
	private static final String PICKED_MINUTE = "picked_minute";
	private static final String SAVED_VERSION = "saved_version";
	private static final String UPGRADE_FOUND_VERSION = "upgrade_found_version";
	private static final String UPGRADE_FOUND_TIME = "upgrade_found_time";
	private static final String UPGRADE_CHECK_TIME = "upgrade_check_time";
	private static final String DEFAULT_MAP = "default_map";
	private static final String NETWORK_TYPE = "network_type";
	private static final String SHOP_ID = "shop_id";
	private static final String DEVICE_TOKEN = "device_token";
	private static final String PRICE_ID = "price_id";
	private static final String WEIBO_INSTALLED = "weibo_installed";
	private static final String NO_PIC_MODE = "no_pic_mode";
	private static final String CITY_TIP_SHOWN = "city_tip_shown";
	/**
	 * Prefix for putObject entries, so a caller key "cart" is stored as "object.cart" and cannot
	 * collide with the fixed keys above.
	 */
	private static final String OBJECT_PREFIX = "object.";
	private static final String LOGIN_CHANGED = "login_changed";
	private static final String NICK_NAME = "nick_name";
	private static final String SINA_TOKEN = "sina_token";
	private static final String SINA_USER_NAME = "sina_user_name";
	private static final String SINA_UID = "sina_uid";
	private static final String SINA_EXPIRES_TIME = "sina_expires_time";
	private static final String QQ_ACCESS_TOKEN = "qq_access_token";
	private static final String QQ_OPEN_ID = "qq_open_id";
	private static final String QQ_NICK_NAME = "qq_nick_name";
	private static final String TENCENT_WEIBO_OPEN_ID = "tencent_weibo_open_id";
	private static final String TENCENT_WEIBO_NICK = "tencent_weibo_nick";

	/**
	 * The shared instance; getInstance replaces it under the class lock when a different
	 * application context arrives.
	 */
	private static Session instance;

	private final Context context;
	private final SharedPreferences prefs;
	/**
	 * One Gson object reused for every JSON read and write of this instance.
	 */
	private final Gson gson = new Gson();
	/** 本次运行中已读写过的对象 */
	private final HashMap<String, Object> objects = new HashMap<String, Object>();
	private boolean jumpToMain;
	/**
	 * Process-only flag set by setFirstLaunch and returned by isLoggedIn; it starts false on each
	 * new instance.
	 */
	private boolean firstLaunch;
	private boolean appRunning;
	/**
	 * Process-only; UpgradeDownloadListener clears it when the package download finishes or fails.
	 */
	private boolean downloading;
	/**
	 * Starts true, so the first check in a process runs until a caller clears it through
	 * setNeedCheckUpgrade.
	 */
	private boolean needCheckUpgrade = true;
	/**
	 * Held only in memory, so a new instance built after a context change starts with no listener.
	 */
	private WxResponseListener wxResponseListener;

	/** 微信分享、登录结果的接收者 */
	public interface WxResponseListener {
		void onWxResponse(boolean success);
	}

	/**
	 * Private so that instances come only from getInstance; the preferences file is opened once
	 * here.
	 */
	private Session(Context context) {
		this.context = context;
		this.prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * 单例，绑定应用 Context；应用 Context 变了（进程重建）时重新创建。
	 */
	public static synchronized Session getInstance(Context context) {
		Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		// Reference comparison: a new Session, with fresh in-memory flags and an empty object
		// cache, is built whenever the stored context is a different object.
		if (instance == null || instance.context != app) {
			instance = new Session(app);
		}
		return instance;
	}

	/**
	 * Builds the instance early; later getInstance calls with the same application context return
	 * this same object.
	 */
	public static void init(Context context) {
		getInstance(context);
	}

	private String get(String key) {
		// An absent key reads as "", so callers can test with isEmpty without first checking for
		// null.
		return prefs.getString(key, "");
	}

	private void put(String key, String value) {
		// commit writes synchronously on the calling thread; a null value removes the key, which
		// the SharedPreferences editor treats like remove.
		prefs.edit().putString(key, value).commit();
	}

	private void put(String key, boolean value) {
		prefs.edit().putBoolean(key, value).commit();
	}

	/**
	 * Reads the JSON stored under the key and parses it as the given type; a missing key gives
	 * null, and malformed JSON gives null after logging.
	 */
	private <T> T fromJson(String key, java.lang.reflect.Type type) {
		String json = prefs.getString(key, null);
		try {
			return json == null ? null : gson.<T>fromJson(json, type);
		} catch (Exception e) {
			LogUtils.logWarn(e);
			return null;
		}
	}

	private void toJson(String key, Object value) {
		// A null value removes the key through put, so a later fromJson on that key returns null.
		put(key, value == null ? null : gson.toJson(value));
	}

	// ---------------- 登录信息 ----------------

	public String getUid() {
		return get(UID);
	}

	public void setUid(String uid) {
		put(UID, uid);
	}

	/** 接口以 uid 识别用户 */
	public String getAccessKey() {
		return get(UID);
	}

	public void setAccessKey(String accessKey) {
		// Writes the same uid entry as setUid.
		put(UID, accessKey);
	}

	/**
	 * Alias of getUid; there is no separate session id entry.
	 */
	public String getSessionId() {
		return get(UID);
	}

	public String getUserId() {
		return get(USER_ID);
	}

	public void setUserId(String userId) {
		put(USER_ID, userId);
	}

	public void setLastLoginUserId(String userId) {
		put(LAST_LOGIN_USER_ID, userId);
	}

	/**
	 * getToken, getSessionToken, getUserToken and getAccessToken all read this one token entry,
	 * and the three token setters all write it.
	 */
	public String getToken() {
		return get(TOKEN);
	}

	public void setToken(String token) {
		put(TOKEN, token);
	}

	public String getSessionToken() {
		return get(TOKEN);
	}

	public void setSessionToken(String token) {
		put(TOKEN, token);
	}

	public String getUserToken() {
		return get(TOKEN);
	}

	public void setUserToken(String token) {
		put(TOKEN, token);
	}

	public String getAccessToken() {
		return get(TOKEN);
	}

	/** 本次运行是首次启动：启动页据此打开引导，引导后选好城市再进入主界面 */
	public boolean isLoggedIn() {
		// Answers from the in-memory firstLaunch flag, not from LOGIN_STATE or any stored
		// credential, so it is false until setFirstLaunch(true) runs in this process.
		return firstLaunch;
	}

	/** 别处登录了另一个账号，主界面启动时把它换成当前账号 */
	public boolean isLoginChanged() {
		// Defaults to false when the flag was never written.
		return prefs.getBoolean(LOGIN_CHANGED, false);
	}

	public void setLoginChanged(boolean changed) {
		put(LOGIN_CHANGED, changed);
	}

	public String getLoginUser() {
		// Reads the id written by setLastLoginUserId, not the current USER_ID.
		return get(LAST_LOGIN_USER_ID);
	}

	public void setCurrentUser(String userId) {
		// Updates only USER_ID; LAST_LOGIN_USER_ID is left as it was.
		setUserId(userId);
	}

	/** 第三方账号的昵称 */
	public String getNickName() {
		return get(NICK_NAME);
	}

	public void setNickName(String name) {
		put(NICK_NAME, name);
	}

	public void setSinaToken(String token) {
		put(SINA_TOKEN, token);
	}

	public void setSinaUserName(String name) {
		put(SINA_USER_NAME, name);
	}

	public String getSinaUserName() {
		return get(SINA_USER_NAME);
	}

	public void setSinaUid(String uid) {
		put(SINA_UID, uid);
	}

	public void setSinaExpiresTime(String time) {
		put(SINA_EXPIRES_TIME, time);
	}

	public void setTencentWeiboOpenId(String openId) {
		put(TENCENT_WEIBO_OPEN_ID, openId);
	}

	public void setTencentWeiboNick(String nick) {
		put(TENCENT_WEIBO_NICK, nick);
	}

	/** QQ 授权的 token、openid 与昵称，由 saveQqLogin 一起保存 */
	private String qqAccessToken, qqOpenId, qqNickName;

	public void setQqAccessToken(String token) {
		// These three fields stay in memory until saveQqLogin runs, so setting them alone persists
		// nothing.
		qqAccessToken = token;
	}

	public void setQqOpenId(String openId) {
		qqOpenId = openId;
	}

	public void setQqNickName(String name) {
		qqNickName = name;
	}

	public void saveQqLogin() {
		// Writes all three in one commit; a field that was never set is null and removes its key
		// instead of storing a value.
		prefs.edit().putString(QQ_ACCESS_TOKEN, qqAccessToken).putString(QQ_OPEN_ID, qqOpenId)
				.putString(QQ_NICK_NAME, qqNickName).commit();
	}

	public String getThinkId() {
		return get(THINK_ID);
	}

	public void setThinkId(String thinkId) {
		put(THINK_ID, thinkId);
	}

	/** 登录状态："1" 已登录，"0" 或空为未登录 */
	public String getLoginState() {
		return get(LOGIN_STATE);
	}

	public void setLoginState(String state) {
		put(LOGIN_STATE, state);
	}

	/**
	 * getLoginStatus, setLoginStatus and setLoginFlag are further names for the same login_state
	 * entry.
	 */
	public String getLoginStatus() {
		return get(LOGIN_STATE);
	}

	public void setLoginStatus(String state) {
		put(LOGIN_STATE, state);
	}

	public void setLoginFlag(String state) {
		put(LOGIN_STATE, state);
	}

	/** 登录用的账号（手机号或用户名） */
	public String getUserName() {
		return get(USER_NAME);
	}

	public void setUserName(String name) {
		put(USER_NAME, name);
	}

	/**
	 * setLoginName and setLoginAccount write the same user_name entry as setUserName.
	 */
	public void setLoginName(String name) {
		put(USER_NAME, name);
	}

	public void setLoginAccount(String name) {
		put(USER_NAME, name);
	}

	public void setUnionLoginName(String name) {
		put(UNION_LOGIN_NAME, name);
	}

	public String getUnionId() {
		// Reads the union login name written by setUnionLoginName.
		return get(UNION_LOGIN_NAME);
	}

	public void setUserContact(String contact) {
		put(USER_CONTACT, contact);
	}

	public String getMobile() {
		return get(MOBILE);
	}

	public void setMobile(String mobile) {
		put(MOBILE, mobile);
	}

	public String getPhone() {
		// Reads the same mobile entry as getMobile.
		return get(MOBILE);
	}

	public String getPassword() {
		return get(PASSWORD);
	}

	public void setPassword(String password) {
		put(PASSWORD, password);
	}

	public void setUserPassword(String password) {
		put(PASSWORD, password);
	}

	/** 支付密码（加密后的签名），支付时作为 pcode 发送 */
	public String getPayPassword() {
		return get(PAY_PASSWORD);
	}

	public void setPayPassword(String sign) {
		put(PAY_PASSWORD, sign);
	}

	public String getPcode() {
		// getPcode and the setters below all share the pay_password entry, so whichever of them
		// runs last wins.
		return get(PAY_PASSWORD);
	}

	public void setSafeCode(String sign) {
		put(PAY_PASSWORD, sign);
	}

	public void setSafeSign(String sign) {
		put(PAY_PASSWORD, sign);
	}

	/** 余额支付时支付密码错误或未设置：保存的支付密码作废（"0"），与银行卡支付的 clearPayPassword 相同 */
	public void setSessionFlag(String state) {
		put(PAY_PASSWORD, state);
	}

	/** 账户是否已设置支付密码："1" 为已设置 */
	public void setSafe(String safe) {
		put(HAS_PAY_CODE, safe);
	}

	public void setHasPayCode(String hasPayCode) {
		put(HAS_PAY_CODE, hasPayCode);
	}

	/** 退出登录：清除账户信息，城市与设置保留 */
	public void clearLoginInfo() {
		// One commit removes the twelve account keys; the last-login id, nickname, third-party
		// tokens, login-changed flag, city, location and settings all stay.
		prefs.edit().remove(UID).remove(USER_ID).remove(TOKEN).remove(THINK_ID).remove(LOGIN_STATE)
				.remove(USER_NAME).remove(UNION_LOGIN_NAME).remove(USER_CONTACT).remove(MOBILE)
				.remove(PASSWORD).remove(PAY_PASSWORD).remove(HAS_PAY_CODE).commit();
	}

	public void clear() {
		// Same as clearLoginInfo; object entries and the in-memory object cache are left
		// untouched.
		clearLoginInfo();
	}

	// ---------------- 所选城市 ----------------

	public String getCityId() {
		return get(CITY_ID);
	}

	/** @return 城市名，未选过城市时为 null */
	public String getCityName() {
		// Unlike getCity, a missing name comes back as null rather than "", so callers can tell no
		// city apart from an empty one.
		return prefs.getString(CITY_NAME, null);
	}

	public void setCityName(String name) {
		put(CITY_NAME, name);
	}

	/** 所选城市的名称（查公交路线用），未选时为空 */
	public String getCity() {
		return get(CITY_NAME);
	}

	public String getCityCode() {
		// City code and area are written only by their own setters; setCurrentCity does not fill
		// them.
		return get(CITY_CODE);
	}

	public void setCityCode(String code) {
		put(CITY_CODE, code);
	}

	public String getCityArea() {
		return get(CITY_AREA);
	}

	public void setCityArea(String area) {
		put(CITY_AREA, area);
	}

	public String getCityLat() {
		// getCityLat/getCityLatitude and getCityLng/getCityLongitude are pairs of aliases over the
		// coordinates that setCurrentCity stores.
		return get(CITY_LAT);
	}

	public String getCityLatitude() {
		return get(CITY_LAT);
	}

	public String getCityLng() {
		return get(CITY_LNG);
	}

	public String getCityLongitude() {
		return get(CITY_LNG);
	}

	/** 没有定位时使用的坐标：所选城市的中心 */
	public String getDefaultLat() {
		return getCityLat();
	}

	public String getDefaultLng() {
		return getCityLng();
	}

	public City getCurrentCity() {
		// Parses the JSON written by setCurrentCity; gives null when none was stored or when it no
		// longer parses as a City.
		return fromJson(CURRENT_CITY, City.class);
	}

	/** 选择城市：同时记下城市编号、名称与中心坐标（centerx 为经度，centery 为纬度）；null（如尚未定位到城市）不改变所选城市 */
	public void setCurrentCity(City city) {
		if (city != null) {
			// The whole City is written as JSON first, then its id, name and centre are copied
			// into the flat keys in a second commit.
			toJson(CURRENT_CITY, city);
			// A city with centerx "121.47" and centery "31.23" stores city_lat "31.23" and
			// city_lng "121.47"; any getter returning null removes that key.
			prefs.edit().putString(CITY_ID, city.getCity_id()).putString(CITY_NAME, city.getName())
					.putString(CITY_LAT, city.getCentery()).putString(CITY_LNG, city.getCenterx()).commit();
		}
	}

	// ---------------- 定位 ----------------

	public City getLocationCity() {
		return fromJson(LOCATION_CITY, City.class);
	}

	/** 定位到的城市；设备的坐标由 LocationUtils 另存，不取城市的中心 */
	public void setLocationCity(City city) {
		// A null city removes the stored JSON but leaves the earlier location_city_id in place.
		toJson(LOCATION_CITY, city);
		if (city != null) {
			put(LOCATION_CITY_ID, city.getCity_id());
		}
	}

	public void setLocationCityName(String name) {
		put(LOCATION_NAME, name);
	}

	/** @return 定位城市名，尚未定位时为 null */
	public String getLocationName() {
		// Null until setLocationCityName runs, whereas getLocationCityId returns "" when unset.
		return prefs.getString(LOCATION_NAME, null);
	}

	public String getLocationCityId() {
		return get(LOCATION_CITY_ID);
	}

	public String getLocatedCityId() {
		return get(LOCATION_CITY_ID);
	}

	public String getLocationLat() {
		// The five latitude getters and five longitude getters below are aliases over the same two
		// entries.
		return get(LOCATION_LAT);
	}

	public String getLocationLatitude() {
		return get(LOCATION_LAT);
	}

	public String getLocatedLat() {
		return get(LOCATION_LAT);
	}

	public String getLatitude() {
		return get(LOCATION_LAT);
	}

	public String getLat() {
		return get(LOCATION_LAT);
	}

	public String getLocationLng() {
		return get(LOCATION_LNG);
	}

	public String getLocationLongitude() {
		return get(LOCATION_LNG);
	}

	public String getLocatedLng() {
		return get(LOCATION_LNG);
	}

	public String getLongitude() {
		return get(LOCATION_LNG);
	}

	public String getLng() {
		return get(LOCATION_LNG);
	}

	public String getLocationAddress() {
		return get(LOCATION_ADDRESS);
	}

	/** 设备定位到的位置 (LocationUtils) */
	public void setLocationLat(String lat) {
		put(LOCATION_LAT, lat);
	}

	public void setLocationLng(String lng) {
		put(LOCATION_LNG, lng);
	}

	public void setLocationAddress(String address) {
		put(LOCATION_ADDRESS, address);
	}

	/** @return 当前位置 "纬度,经度"，尚未定位时为 null */
	public String getCurrentLocation() {
		String lat = getLocationLat();
		// Only the latitude is tested: lat "31.2" with lng "121.5" gives "31.2,121.5".
		return TextUtils.isEmpty(lat) ? null : lat + "," + getLocationLng();
	}

	/** 所选城市与定位城市不同的提示是否已显示过 */
	public boolean hasShownCityTip() {
		// Defaults to false when the flag was never written.
		return prefs.getBoolean(CITY_TIP_SHOWN, false);
	}

	// ---------------- 筛选数据 ----------------

	/** @return 团购分类，未保存过时为 null */
	public ArrayList<Category> getCategories() {
		// The anonymous TypeToken subclass keeps ArrayList<Category> at runtime, so Gson builds
		// Category elements rather than generic maps.
		return fromJson(CATEGORIES, new TypeToken<ArrayList<Category>>() {
		}.getType());
	}

	public void setCategories(ArrayList<Category> categories) {
		toJson(CATEGORIES, categories);
	}

	public FilterStatus getFilterStatus() {
		// The working filter and the saved filter are separate entries; saveFilterStatus touches
		// only the saved one.
		return fromJson(FILTER_STATUS, FilterStatus.class);
	}

	public void setFilterStatus(FilterStatus status) {
		toJson(FILTER_STATUS, status);
	}

	public FilterStatus getSavedFilterStatus() {
		return fromJson(SAVED_FILTER_STATUS, FilterStatus.class);
	}

	public void saveFilterStatus(FilterStatus status) {
		toJson(SAVED_FILTER_STATUS, status);
	}

	/** 影院列表的排序方式（接口 getSelectors 中编号 29 的 sort_rule） */
	public List<String> getSortItems() {
		List<String> items = fromJson(SORT_RULE, new TypeToken<List<String>>() {
		}.getType());
		// Never returns null: a missing or unparsable entry yields a new empty list.
		return items != null ? items : new ArrayList<String>();
	}

	public void saveSortRule(List<String> sortRule) {
		toJson(SORT_RULE, sortRule);
	}

	// ---------------- 对象 ----------------

	/** 保存任意可序列化的对象（Java 序列化，Base64），重启后取回的对象与列表元素都是原来的类；本次运行中取回的是同一个实例 */
	public void putObject(String key, Object value) {
		// Cached before serializing, so within this run getObject returns this same instance even
		// if the write below fails.
		objects.put(key, value);
		String saved = null;
		// For a null value, serialization is skipped and put removes the stored entry; the cache
		// still holds null, so getObject returns null without reading prefs.
		if (value != null) {
			try {
				ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				ObjectOutputStream out = new ObjectOutputStream(bytes);
				// Throws NotSerializableException, an IOException, when any reachable object is
				// not Serializable; saved then stays null, the stored entry is removed, and the
				// value lives only in the cache until the process ends.
				out.writeObject(value);
				out.close();
				// NO_WRAP keeps the Base64 text on one line; getObject decodes it with the same
				// flag.
				saved = Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
			} catch (IOException e) {
				LogUtils.logWarn(e);
			}
		}
		put(OBJECT_PREFIX + key, saved);
	}

	public void saveObject(String key, Object value) {
		putObject(key, value);
	}

	/** @return 保存的对象，没有时为 null */
	public Object getObject(String key) {
		// Uses containsKey rather than a null check, so a cached null is answered without touching
		// prefs.
		if (objects.containsKey(key)) {
			return objects.get(key);
		}
		String saved = prefs.getString(OBJECT_PREFIX + key, null);
		if (saved == null) {
			return null;
		}
		try {
			// Bad Base64, a changed class or a missing class all land in the catch and give null,
			// and nothing is cached in that case.
			Object value = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(saved, Base64.NO_WRAP))).readObject();
			objects.put(key, value);
			return value;
		} catch (Exception e) {
			LogUtils.logWarn(e);
			return null;
		}
	}

	// ---------------- 提醒设置 ----------------

	public boolean isRemindDeal() {
		// Reminder switches default to on when never written, while contact sync below defaults to
		// off.
		return prefs.getBoolean(REMIND_DEAL, true);
	}

	public void setRemindDeal(boolean remind) {
		put(REMIND_DEAL, remind);
	}

	public boolean isRemindOrder() {
		return prefs.getBoolean(REMIND_ORDER, true);
	}

	public void setRemindOrder(boolean remind) {
		put(REMIND_ORDER, remind);
	}

	public boolean isRemindPreference() {
		return prefs.getBoolean(REMIND_PREFERENCE, true);
	}

	public void setRemindPreference(boolean remind) {
		put(REMIND_PREFERENCE, remind);
	}

	/** 优惠提醒，登录、注册时发给接口 */
	public boolean isDiscount() {
		// isDiscount, isExpire and isRecommend are aliases for the three reminder switches.
		return isRemindDeal();
	}

	/** 过期提醒 */
	public boolean isExpire() {
		return isRemindOrder();
	}

	/** 推荐提醒 */
	public boolean isRecommend() {
		return isRemindPreference();
	}

	public boolean isSyncContact() {
		return prefs.getBoolean(SYNC_CONTACT, false);
	}

	public void setSyncContact(boolean sync) {
		put(SYNC_CONTACT, sync);
	}

	public String getRemindPlace() {
		return get(REMIND_PLACE);
	}

	/** 提醒时间 "HH:mm" */
	public String getPickedTime() {
		return get(PICKED_TIME);
	}

	public void setPickedTime(String time) {
		put(PICKED_TIME, time);
	}

	/** 时间选择轮上小时、分钟的位置 */
	public int getPickedHour() {
		return prefs.getInt(PICKED_HOUR, 0);
	}

	public void setPickedHour(int hour) {
		prefs.edit().putInt(PICKED_HOUR, hour).commit();
	}

	public int getPickedMinute() {
		return prefs.getInt(PICKED_MINUTE, 0);
	}

	public void setPickedMinute(int minute) {
		prefs.edit().putInt(PICKED_MINUTE, minute).commit();
	}

	// ---------------- 版本与升级 ----------------

	/** 当前安装的版本名 */
	public String getCurrentVersion() {
		try {
			String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
			// versionName may be null, so it is mapped to ""; a missing package also gives "".
			return name != null ? name : "";
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	public String getVersionName() {
		return getCurrentVersion();
	}

	/** @return 上次记录的版本，首次安装时为 null */
	public String getSavedVersion() {
		return prefs.getString(SAVED_VERSION, null);
	}

	/** 首次安装或升级后的第一次启动：记录的版本与当前版本不同 */
	public boolean isFirstLaunch() {
		// A null saved version never equals the current name, so a fresh install counts as first
		// launch; current "2.1" with saved "2.0" also does, and matching names do not.
		return !getCurrentVersion().equals(getSavedVersion());
	}

	/** 标记本次为首次启动并记下当前版本，同一版本以后的启动不再算首次 */
	public void setFirstLaunch(boolean firstLaunch) {
		this.firstLaunch = firstLaunch;
		// Passing false only clears the in-memory flag; the saved version is left untouched.
		if (firstLaunch) {
			// Storing the current version makes isFirstLaunch false from its next call on,
			// including later in this same run.
			put(SAVED_VERSION, getCurrentVersion());
		}
	}

	/** 每次运行只检测一次升级 */
	public boolean needCheckUpgrade() {
		// Held in memory only: it is true again on a new Session, and nothing is read from disk.
		return needCheckUpgrade;
	}

	public void setNeedCheckUpgrade(boolean need) {
		needCheckUpgrade = need;
	}

	public void markUpgradeChecked() {
		// Stores the moment of the check as epoch milliseconds under upgrade_check_time.
		prefs.edit().putLong(UPGRADE_CHECK_TIME, System.currentTimeMillis()).commit();
	}

	/** 记下在当前版本发现了新版本 */
	public void markUpgradePrompted() {
		// Version and time go in one commit, so hasNewVersion and the found time change together.
		prefs.edit().putString(UPGRADE_FOUND_VERSION, getCurrentVersion())
				.putLong(UPGRADE_FOUND_TIME, System.currentTimeMillis()).commit();
	}

	public void saveUpgradeCheckTime() {
		// Delegates to markUpgradePrompted, writing the found version and time rather than
		// upgrade_check_time.
		markUpgradePrompted();
	}

	/** 当前版本发现过新版本（升级安装后版本变了即不再提示） */
	public boolean hasNewVersion() {
		// Found at "2.0" and still running "2.0" gives true; after installing "2.1" the names
		// differ and it gives false; never marked (null) gives false.
		return getCurrentVersion().equals(prefs.getString(UPGRADE_FOUND_VERSION, null));
	}

	public boolean isDownloading() {
		return downloading;
	}

	public void setDownloading(boolean downloading) {
		this.downloading = downloading;
	}

	// ---------------- 运行状态与其他 ----------------

	public void setJumpToMain(boolean jump) {
		jumpToMain = jump;
	}

	public void setRunning(boolean running) {
		appRunning = running;
	}

	public boolean isAppRunning() {
		return appRunning;
	}

	public String getDefaultMapPackage() {
		// Returns "" when no map app was chosen.
		return get(DEFAULT_MAP);
	}

	public void setDefaultMapApp(String packageName) {
		put(DEFAULT_MAP, packageName);
	}

	public String getNetworkType() {
		return get(NETWORK_TYPE);
	}

	public void setNetworkType(String type) {
		put(NETWORK_TYPE, type);
	}

	/** 推送注册得到的设备标识 */
	public String getDeviceToken() {
		return get(DEVICE_TOKEN);
	}

	/** STID 中的计价编号 */
	public String getPriceId() {
		return get(PRICE_ID);
	}

	public void setShopId(String shopId) {
		put(SHOP_ID, shopId);
	}

	/** 摇一摇所在的门店 */
	public String getShopId() {
		return get(SHOP_ID);
	}

	public void setWeiboInstalled(boolean installed) {
		put(WEIBO_INSTALLED, installed);
	}

	/** 无图模式：移动网络下不加载图片 */
	public boolean isNoPicMode() {
		return prefs.getBoolean(NO_PIC_MODE, false);
	}

	public WxResponseListener getWxResponseListener() {
		return wxResponseListener;
	}

	/** 微信分享结果的接收者，如摇一摇 */
	public void setWxResponseListener(WxResponseListener listener) {
		wxResponseListener = listener;
	}

	/** 心跳上报的内容：用户、城市、位置、网络与版本 */
	public String getTraceInfo() {
		JSONObject trace = new JSONObject();
		try {
			// Unset string entries are still written, as empty strings; time is in whole seconds,
			// so 5,999 ms gives 5.
			trace.put("uid", getUid()).put("user_id", getUserId()).put("city_id", getCityId())
					.put("lat", getLocationLat()).put("lng", getLocationLng()).put("network", getNetworkType())
					.put("version", getCurrentVersion()).put("time", System.currentTimeMillis() / 1000);
		} catch (Exception e) {
			// If a put throws, the keys added before it stay and the partial object is still
			// returned.
			LogUtils.logWarn(e);
		}
		return trace.toString();
	}
}
