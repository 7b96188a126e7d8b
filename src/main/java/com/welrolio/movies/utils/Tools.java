/*
 * Holds stateless helpers for the shopping and movie screens. Some turn raw server strings into
 * display text: price labels, distances, star ratings, sort and category names, dates. Others
 * parse numbers and dates with fallback values in place of exceptions. The rest cover location,
 * device and Wi-Fi queries, the call dialog, the location service and analytics. isNull and the
 * valueOf family are the shared building blocks that the formatters call. The only shared state is
 * a per-thread date parser used by toDate and isAfterNow.
 */
package com.welrolio.movies.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.net.DhcpInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;
import com.welrolio.movies.core.Session;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class Tools {

	/**
	 *
	 * @param tvpricedesc
	 * 控件1
	 * @param tvprice
	 * 控件2
	 * @param pricedesc
	 * 价格说明字符串
	 * @param price
	 * 价格字符串
	 */
	public static void dealPriceLL(TextView tvpricedesc, TextView tvprice, String pricedesc, String price) {

		// Known labels get a line break so they fit a narrow two-line badge; an unknown label
		// leaves tvpricedesc's current text unchanged.
		if ("客户端专享".equals(pricedesc)) {
			tvpricedesc.setText("客户端\n专享");
		} else if ("团购最低价".equals(pricedesc)) {
			tvpricedesc.setText("团购\n最低价");
		} else if ("新用户价格".equals(pricedesc)) {
			tvpricedesc.setText("新用户\n价格");
		} else if ("登录现惊喜价".equals(pricedesc)) {
			tvpricedesc.setText("登录现惊喜价");
		} else if ("拉手特价".equals(pricedesc)) {
			tvpricedesc.setText("拉手\n特价");
		} else if ("最低".equals(pricedesc)) {
			tvpricedesc.setText("\n最低");
		}
		tvprice.setText(StringFormatUtil.formatMoney(price));
	}

	/**
	 * 删除输入字符串内的全角和半角括号
	 *
	 * @param str
	 * @return
	 */
	public static String deleteBrackets(String str) {
		// Full-width brackets are first turned into half-width ones so one pair of removals strips
		// both forms, e.g. "阿凡达（3D）" becomes "阿凡达3D".
		return str.replace("（", "(").replace("）", ")").replace("(", "").replace(")", "");
	}

	/**
	 * Turns a distance in meters into display text: "12345" gives 12.345 and keeps one digit after
	 * the dot, giving "12.3km", while "850" returns the input as "850m".
	 */
	public static String formatDistance(String str) {
		if (isNull(str)) {
			str = "0";
		}
		try {
			double distance = Double.parseDouble(str);
			;
			if (distance >= 1000) {
				String dis = String.valueOf(distance / 1000);
				int index = dis.indexOf(".");
				if (index > 0) {
					index += 2;
					dis = dis.substring(0, index);
				}
				return dis + "km";
			}
		} catch (NumberFormatException ex) {
			// Non-numeric input is echoed with the meter suffix, e.g. "abc" gives "abcm"; null or
			// blank input has already become "0".
			return	 str + "m";
		}
		return	 str+ "m";
	}

	/**
	 * 格式化星星级数
	 *
	 * @param rating
	 * @return
	 */
	public static float formatFilmStart(String rating) {
		// Maps a 10-point rating to 5 stars in half-star steps, rounding up: "7" gives 3.5, "6.6"
		// gives 3.3 and then 3.5, "7.4" gives 3.7 and then 4, and "8" gives 4.0.
		if (isNull(rating)) {
			return 0F;
		}
		// valueOfFloat returns 1 for text that is not a number, so such a rating shows half a
		// star.
		float ratingF = valueOfFloat(rating);
		float returnF = ratingF / 2F;
		int afterdotnum = (int) returnF;
		float afterdotfloat = returnF - afterdotnum;
		if (afterdotfloat == 0f) {
			return returnF;
		} else if (afterdotfloat <= 0.5F) {
			return afterdotnum + 0.5f;
		} else {
			return afterdotnum + 1;
		}
	}

	/**
	 * Joins district, neighborhood, street and number with no separators; a null address gives an
	 * empty string.
	 */
	public static String formatLocation(RegeocodeAddress loca) {
		StringBuffer sb=new StringBuffer();
		if(loca!=null){
		sb.append(loca.getDistrict());
		sb.append(loca.getNeighborhood());
		if(loca.getStreetNumber()!=null){
			sb.append(loca.getStreetNumber().getStreet()).append(loca.getStreetNumber().getNumber());
		}
		}
		return sb.toString();
	}
	public static final String fullLocation(String location){
		return "当前:"+location;
	}
	public static String getCategory(String s) {
		// valueOfInt yields 0 for empty or non-numeric input, which falls to the default "其他".
		int i = Tools.valueOfInt(s);
		String string = "";
		switch (i) {
		case 1:
			string = "本地生活";
			break;
		case 2:
			string = "购买";
			break;
		case 3:
			string = "抽奖";
			break;
		case 4:
			string = "优惠券";
			break;
		default:
			string = "其他";
			break;
		}
		return string;
	}

	/**
	 * 取得订单的类型
	 *
	 * @param producturl
	 * @return
	 */
	public static String getCategoryStr(String producturl) {
		String s = "其他";
		try {
			// Takes the text before the first "###", e.g. "本地生活###某店" gives "本地生活"; with no
			// marker, indexOf returns -1 and substring throws, as it does on null, so the default
			// stays.
			s = producturl.substring(0, producturl.indexOf("###"));
		} catch (Exception e) {
		}
		return s;
	}

	public static double getCmFromPx(Context c, int px) {
		DisplayMetrics dm = new DisplayMetrics();
		int densityDpi = c.getResources().getDisplayMetrics().densityDpi;
		// Pixels divided by dots per inch give inches, and 2.54 converts them to centimeters, e.g.
		// 320 px at 160 dpi is 2 in, or 5.08 cm.
		return ((double) px / densityDpi) * 2.54d;
	}

	/**
	 * Maps a distance filter label to a radius in meters; blank or unknown labels fall back to the
	 * 3000 m default.
	 */
	public static final String getDistanceID(String distance) {
		if (isNull(distance)) {
			return "3000";
		}
		if (distance.equals("1千米")) {
			return "1000";
		} else if (distance.equals("3千米")) {
			return "3000";
		} else if (distance.equals("5千米")) {
			return "5000";
		} else if (distance.equals("10千米")) {
			return "10000";
		}else if (distance.equals("全城")) {
			return "50000";
		}
		return "3000";
	}

	@SuppressLint("SimpleDateFormat")
	public static String getFormatedDate(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);

		// Builds "yyyy.MM.dd", the weekday and "HH:mm" separately, then joins them with single
		// spaces.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
		String strDate = simpleDateFormat.format(date);

		simpleDateFormat = new SimpleDateFormat("HH:mm");
		String strTime = simpleDateFormat.format(date);

		// Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, hence the mapping below.
		int small_week_day = calendar.get(Calendar.DAY_OF_WEEK);
		String week_day = "";
		switch (small_week_day) {

		case 1:
			week_day = "周日";
			break;
		case 2:
			week_day = "周一";
			break;
		case 3:
			week_day = "周二";
			break;
		case 4:
			week_day = "周三";
			break;
		case 5:
			week_day = "周四";
			break;
		case 6:
			week_day = "周五";
			break;
		case 7:
			week_day = "周六";
			break;
		default:
			break;
		}
		String space = "";
		if (!"".equals(week_day)) {
			space = " ";
		}
		return strDate + space + week_day + space + strTime;
	}

	public static LatLng getRandomLatLng(LatLng ll) {
		Random random = new Random();
		// Adds an independent offset in [0, 1) degrees to each coordinate, so both values only
		// ever increase.
		return new LatLng(ll.latitude + random.nextDouble(), ll.longitude + random.nextDouble());
	}

	/**
	 * Maps a sort label to its server id; "人气最高" and "销量最高" share id 2, and getSortName maps 2
	 * back to "人气最高". Blank or unknown labels give "4".
	 */
	public static final String getSortID(String sort) {
		if (isNull(sort)) {
			return "4";
		}
		if (sort.equals("最新发布")) {
			return "1";
		} else if (sort.equals("人气最高")) {
			return "2";
		} else if (sort.equals("销量最高")) {
			return "2";
		} else if (sort.equals("价格最低")) {
			return "3";
		} else if (sort.equals("智能排序")) {
			return "4";
		} else if (sort.equals("离我最近")) {
			return "5";
		} else if (sort.equals("价格最高")) {
			return "6";
		}
		return "4";
	}

	/**
	 * Reverse of getSortID; blank, non-numeric or out-of-range ids all give "智能排序".
	 */
	public static final String getSortName(String sort) {
		if (isNull(sort)) {
			sort = "0";
		}
		String sortstring = "智能排序";
		try {
			int sortid = Integer.parseInt(sort);
			switch (sortid) {
			case 1:
				sortstring = "最新发布";
				break;
			case 2:
				sortstring = "人气最高";
				break;
			case 3:
				sortstring = "价格最低";
				break;
			case 4:
				sortstring = "智能排序";
				break;
			case 5:
				sortstring = "离我最近";
				break;
			case 6:
				sortstring = "价格最高";
				break;
			default:
				sortstring = "智能排序";
				break;
			}
		} catch (NumberFormatException e) {
		}
		return sortstring;
	}

	public static String getSpName(String s) {
		String re = "商家名称";
		try {
			// Returns the text after the first "###"; with no marker, or on null, the placeholder
			// "商家名称" is returned.
			int index = s.indexOf("###");
			if (index >= 0) {
				re = s.substring(index + 3, s.length());
			}
		} catch (Exception e) {
		}
		return re;
	}

	/**
	 * 获取wifi的网关地址
	 *
	 * @param context
	 * @return
	 */
	public static String getWifiGateWay(Context context) {
		WifiManager mWifiManager = ((WifiManager) context.getSystemService(Context.WIFI_SERVICE));
		if (!mWifiManager.isWifiEnabled()) {
			return "";
		}
		DhcpInfo dhcpInfo = mWifiManager.getDhcpInfo();
		// DhcpInfo holds the gateway as an int, and Formatter.formatIpAddress renders it in dotted
		// IPv4 form; disabled Wi-Fi gives an empty string.
		return Formatter.formatIpAddress(dhcpInfo.gateway);
	}

	public static int getstatusBarAndtitleBarHeight(Activity activity) {
		Window window = activity.getWindow();
		View view = window.findViewById(Window.ID_ANDROID_CONTENT);
		// The content view's top offset within the window is the combined height of the status and
		// title bars; it is only meaningful once the view has been laid out.
		int topstatusBarAndtitleBarHeight = view.getTop();
		return topstatusBarAndtitleBarHeight;
	}

	public static void googleAnalytic(Context context, String transId, String transaffiliation, Double transrevenue, Double transtax, Double transshipping,
			String transcurrencycode, String itenName, String itenSKU, String itemCategory, Double itemPrice, Long qun) {
		// Sends nothing unless every numeric argument is non-null and every string except itenName
		// is also non-empty; itenName needs only to be non-null.
		if (transId != null && !"".equals(transId) && transaffiliation != null && !"".equals(transaffiliation) && transrevenue != null && transtax != null
				&& transshipping != null && transcurrencycode != null && !"".equals(transcurrencycode) && itenName != null && itenSKU != null
				&& !"".equals(itenSKU) && itemCategory != null && !"".equals(itemCategory) && itemPrice != null && qun != null) {
			// The item name is prefixed with the session's city name and a "|" separator.
			itenName = Session.getInstance(context).getCityName() + "|" + itenName;
			EasyTracker easyTracker = EasyTracker.getInstance(context);
			// The transaction and its item are sent as two hits tied together by the same transId.
			easyTracker.send(MapBuilder.createTransaction(transId, // (String) // transaction
																	// ID
					transaffiliation, // (String) affiliation
					transrevenue, // (Double) order revenue
					transtax, // (Double) tax
					transshipping, // (Double) shipping
					transcurrencycode) // (String) currency code
					.build());
			easyTracker.send(MapBuilder.createItem(transId, // (String)
															// transaction ID
					itenName, // (String) product name
					itenSKU, // (String) product SKU
					itemCategory, // (String) product category
					itemPrice, // (Double) product price
					qun, // (Long) product quantity
					transcurrencycode) // (String) currency code
					.build());
		}
	}

	/**
	 * 判断yyyy-MM-dd格式的日期是否晚于系统当前时间,是则返回true,否则返回false
	 *
	 * @param s
	 * @return
	 */
	public static boolean isAfterNow(String s) {
		boolean result = false;
		// toDate parses "yyyy-MM-dd" as midnight local time, so today's date already lies in the
		// past and gives false; unparsable text also gives false.
		Date date = toDate(s);
		if (date == null) {
			result = false;
		} else {
			if (date.after(new Date())) {
				result = true;
			} else {
				result = false;
			}
		}
		return result;
	}

	/**
	 * 判断超出定位地址的距离
	 *
	 * @param latA
	 * @param lngA
	 * @param latB
	 * @param lngB
	 * @return 超出则为true 否则为false
	 */
	public static boolean isExceedLocation(double latA, double lngA, double latB, double lngB) {
		// An exact 0.0 in any coordinate is treated as an unknown position and counts as
		// exceeding; otherwise the points count as apart when they are 100 m or more apart.
		if (latA == 0.0d || lngA == 0.0d || latB == 0.0d || lngB == 0.0d) {
			return true;
		} else {
			float[] results = new float[1];
			Location.distanceBetween(latA, lngA, latB, lngB, results);
			if (results[0] < 100.0f) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 系统版本是否不高于 3.0 (HONEYCOMB)
	 *
	 * @return true: SDK 版本 <= 3.0; false: SDK 版本高于 3.0
	 *
	 */
	public static boolean isLowThanHONEYCOMB() {
		return Build.VERSION.SDK_INT <= Build.VERSION_CODES.HONEYCOMB;
	}

	public static boolean isNeedReLoad(LatLonPoint lat1, LatLonPoint lat2) {
		boolean is = false;
		try {
			LatLng lat_x = new LatLng(lat1.getLatitude(), lat1.getLongitude());
			LatLng lat_y = new LatLng(lat2.getLatitude(), lat2.getLongitude());
			// Unlike isExceedLocation, this is true only for more than 100 m; an exception, such
			// as from a null point, gives false.
			float juli = AMapUtils.calculateLineDistance(lat_x, lat_y);

			if (juli > 100) {
				is = true;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return is;
	}

	public static boolean isNotKeepActivities(Context context) {
		// Reads the "don't keep activities" developer option, which is 1 when enabled.
		int value = Settings.System.getInt(context.getContentResolver(), Settings.System.ALWAYS_FINISH_ACTIVITIES, 0);
		return (value == 1 ? true : false);
	}

	public static boolean isNull(String string) {
		// Whitespace-only text and the literal "null" count as null; the "null" check is not
		// trimmed, so " null" does not.
		return string == null || "".equals(string.trim()) || "null".equals(string);
	}

	public static boolean isServiceRunning(Context context, String className) {
		boolean isRunning = false;
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Only the first 30 running services are inspected, and they are matched by exact class
		// name.
		List<ActivityManager.RunningServiceInfo> serviceList = activityManager.getRunningServices(30);
		if (!(serviceList.size() > 0)) {
			return false;
		}
		for (int i = 0; i < serviceList.size(); i++) {
			if (serviceList.get(i).service.getClassName().equals(className) == true) {
				isRunning = true;
				break;
			}
		}
		return isRunning;
	}

	public static boolean notEmpty(List list) {
		return list != null && list.size() > 0;
	}

	/**
	 * 不显示空字符串
	 * 显示默认字符串
	 *
	 * @param defaultStr
	 * @param string
	 * @return
	 */
	public static String notShowEmptyCharacter(String defaultStr, String string) {
		// Uses the same emptiness test as isNull and substitutes defaultStr.
		if (string == null || "".equals(string.trim()) || "null".equals(string)) {
			return defaultStr;
		} else {
			return string;
		}
	}

	/**
	 * 不显示空字符串
	 *
	 * @param string
	 * @return
	 */
	public static String notShowEmptyCharacter(String string) {
		if (string == null || "".equals(string.trim()) || "null".equals(string)) {
			return "";
		} else {
			return string;
		}
	}

	/**
	 * 查看商家电话弹出框
	 *
	 * @param activity
	 * @param phones
	 */
	public static void openMobileDialog(final Activity activity, String phones) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("商家电话：");
		// Phones arrive as a comma-separated list; with no phones, no dialog is shown.
		if (!TextUtils.isEmpty(phones)) {
			final String[] phonelist = phones.split(",");

			builder.setItems(phonelist, new DialogInterface.OnClickListener() {
				@Override
				public final void onClick(DialogInterface dialog, int which) {
					// 跳转电话
					Intent phoneIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phonelist[which].replace("-", "")));
					activity.startActivity(phoneIntent);
				}
			});
			builder.create().show();
		}
	}

	public static void startLocationService(Context context) {
		// The running check uses the service class name, while the start and stop intents use an
		// action string.
		if (!isServiceRunning(context, "com.welrolio.groupurchasing.service.LocationService")) {
			Intent it = new Intent();
			it.setAction("com.welrolio.groupurchasing.LocationService");
			context.startService(it);
		}
	}

	public static void stopLocationService(Context context) {
		Intent it = new Intent();
		it.setAction("com.welrolio.groupurchasing.LocationService");
		context.stopService(it);
	}

	/**
	 * String 转换为Date
	 *
	 * @param strDate
	 * @return
	 */
	public static Date toDate(String strDate) {
		Date date;
		try {
			date = dateFormater.get().parse(strDate);
		} catch (ParseException e) {
			return null;
		}

		return date;
	}

	public static double valueOf(String s) {
		double i = 0.0;
		if (s != null && !"".equals(s)) {
			try {
				// Empty or null input gives 0.0, but text that is not a number gives 1.0, so
				// callers cannot tell it from a real 1.
				i = Double.valueOf(s);
			} catch (NumberFormatException e) {
				e.printStackTrace();
				return 1.0;
			}
		}
		return i;
	}

	public static double valueOfDouble(double d) {
		// Round-trips the value through its decimal string form.
		String s = "" + d;
		double result = 0.0;
		try {
			result = Double.valueOf(s);
		} catch (Exception e) {
		}
		return result;
	}

	public static float valueOfFloat(String s) {
		float i = 0F;
		if (s != null && !"".equals(s)) {
			try {
				// Same fallbacks as valueOf: 0 for empty or null input, 1 for text that is not a
				// number.
				i = Float.valueOf(s);
			} catch (NumberFormatException e) {
				e.printStackTrace();
				return 1f;
			}
		}
		return i;
	}

	public static int valueOfInt(String s) {
		int i = 0;
		if (s != null && !"".equals(s)) {
			try {
				// Both empty input and text that is not a number give 0.
				i = Integer.valueOf(s);
			} catch (NumberFormatException e) {
				e.printStackTrace();
				return 0;
			}
		}
		return i;
	}

	/**
	 * SimpleDateFormat keeps mutable parse state, so each thread gets its own "yyyy-MM-dd"
	 * instance instead of sharing one.
	 */
	private static final ThreadLocal<SimpleDateFormat> dateFormater = new ThreadLocal<SimpleDateFormat>() {

		@Override
		protected final SimpleDateFormat initialValue() {

			return new SimpleDateFormat("yyyy-MM-dd");
		}
	};
}
