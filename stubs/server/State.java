// Stand-in for the app's backend (api.movie.example), which can't be had: the in-memory state of the server and the helpers its actions share.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Stand-in for the state of the app's backend (api.movie.example): the seed data of seed.json and
 * what requests write (users, orders, seat locks, addresses, favourites, comments, messages, ...),
 * kept in memory, with the JSON helpers the handlers share. Part of the replacement API server.
 */
final class State {

	interface Handler {
		JsonElement handle(Req r);
	}

	/** A reply with a ret other than 10000; result, when given, goes into the envelope too. */
	static final class Fail extends RuntimeException {
		final int ret;
		final JsonElement result;

		Fail(int ret, String msg) {
			this(ret, msg, null);
		}

		Fail(int ret, String msg, JsonElement result) {
			super(msg);
			this.ret = ret;
			this.result = result;
		}
	}

	/** One request: query, form and trailing /key/value path parameters, and extra envelope members. */
	static final class Req {
		final Map<String, String> p;
		final JsonObject extra = new JsonObject();

		Req(Map<String, String> p) {
			this.p = p;
		}

		/** The first of the keys that has a value, "" when none has. */
		String s(String... keys) {
			for (String k : keys) {
				String v = p.get(k);
				if (v != null && !v.trim().isEmpty() && !"null".equals(v)) {
					return v.trim();
				}
			}
			return "";
		}

		/** Whether a filter is set (under the first of the keys that has a value): "", "0" and "-1" mean all. */
		boolean set(String... keys) {
			String v = s(keys);
			return !v.isEmpty() && !"0".equals(v) && !"-1".equals(v);
		}

		int i(String key, int def) {
			try {
				return Integer.parseInt(s(key));
			} catch (NumberFormatException e) {
				return def;
			}
		}

		/** The caller's position from lat/lng, nlat/nlng or latitude/longitude, null when not sent. */
		double[] here() {
			double lat = num(s("lat", "nlat", "latitude")), lng = num(s("lng", "nlng", "longitude"));
			return lat == 0 && lng == 0 ? null : new double[] {lat, lng};
		}
	}

	final String base;
	final JsonObject seed;
	final JsonObject st = new JsonObject();
	private int serial = 100000;
	private final Random random = new Random();

	State(String base, String seedText) {
		this.base = base;
		seed = JsonParser.parseString(seedText.replace("{base}", base)).getAsJsonObject();
		for (String k : "orders,addresses,near,collections,letters,feedback,lottery,coupons,comments,uploads".split(",")) {
			st.add(k, new JsonArray());
		}
		st.add("users", seed.get("users").deepCopy());
		st.add("sms", new JsonObject());
		st.add("locks", new JsonObject());
		st.add("shakes", new JsonObject());
	}

	// ---- JSON helpers ----

	static String s(JsonObject o, String k) {
		JsonElement e = o == null ? null : o.get(k);
		return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
	}

	static double num(String v) {
		try {
			return Double.parseDouble(v);
		} catch (RuntimeException e) {
			return 0;
		}
	}

	/** Money as the app shows it: "12", "12.5". */
	static String money(double v) {
		return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(Math.round(v * 100) / 100.0);
	}

	static JsonObject o(Object... kv) {
		JsonObject o = new JsonObject();
		for (int i = 0; i < kv.length; i += 2) {
			o.add((String) kv[i], tree(kv[i + 1]));
		}
		return o;
	}

	static JsonElement tree(Object v) {
		if (v == null) {
			return JsonNull.INSTANCE;
		} else if (v instanceof JsonElement) {
			return (JsonElement) v;
		} else if (v instanceof Number) {
			return new JsonPrimitive((Number) v);
		} else if (v instanceof Boolean) {
			return new JsonPrimitive((Boolean) v);
		} else if (v instanceof Collection) {
			JsonArray a = new JsonArray();
			for (Object x : (Collection<?>) v) {
				a.add(tree(x));
			}
			return a;
		}
		return new JsonPrimitive(v.toString());
	}

	static List<JsonObject> list(JsonElement a) {
		List<JsonObject> l = new ArrayList<JsonObject>();
		if (a != null && a.isJsonArray()) {
			for (JsonElement e : a.getAsJsonArray()) {
				l.add(e.getAsJsonObject());
			}
		}
		return l;
	}

	/** A copy of the listed members of src. */
	static JsonObject pick(JsonObject src, String keys) {
		JsonObject o = new JsonObject();
		for (String k : keys.split(",")) {
			if (src.has(k)) {
				o.add(k, src.get(k).deepCopy());
			}
		}
		return o;
	}

	static <T> List<T> page(List<T> all, int offset, int size) {
		int from = Math.min(Math.max(offset, 0), all.size());
		return new ArrayList<T>(all.subList(from, size <= 0 ? all.size() : Math.min(all.size(), from + size)));
	}

	/** A paged list answer: the page under key, the total under count, the next offset under offset. */
	static JsonObject paged(String key, List<JsonObject> all, int offset, int size) {
		List<JsonObject> p = page(all, offset, size);
		return o(key, p, "count", all.size(), "offset", Math.max(offset, 0) + p.size(), "page_size", size);
	}

	static long now() {
		return System.currentTimeMillis() / 1000;
	}

	static String time(long secs, String pattern) {
		return DateTimeFormatter.ofPattern(pattern).format(Instant.ofEpochSecond(secs).atZone(ZoneId.systemDefault()));
	}

	String next() {
		return String.valueOf(++serial);
	}

	String digits(int n) {
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < n; i++) {
			b.append(random.nextInt(10));
		}
		return b.toString();
	}

	/** Metres between the caller and a place with lat/lng, "" when the caller sent no position. */
	static String dist(double[] here, JsonObject place) {
		return here == null ? "" : String.valueOf(Math.round(metres(here, place)));
	}

	static double metres(double[] here, JsonObject place) {
		if (here == null) {
			return 0;
		}
		double la1 = Math.toRadians(here[0]), la2 = Math.toRadians(num(s(place, "lat")));
		double dLa = la2 - la1, dLo = Math.toRadians(num(s(place, "lng")) - here[1]);
		double h = Math.sin(dLa / 2) * Math.sin(dLa / 2) + Math.cos(la1) * Math.cos(la2) * Math.sin(dLo / 2) * Math.sin(dLo / 2);
		return 2 * 6371000 * Math.asin(Math.sqrt(h));
	}

	// ---- lookups ----

	List<JsonObject> seedList(String k) {
		return list(seed.get(k));
	}

	JsonArray arr(String k) {
		return st.getAsJsonArray(k);
	}

	static JsonObject find(List<JsonObject> l, String key, String value) {
		for (JsonObject o : l) {
			if (!value.isEmpty() && value.equals(s(o, key))) {
				return o;
			}
		}
		return null;
	}

	JsonObject city(String id) {
		return find(seedList("cities"), "city_id", id);
	}

	JsonObject film(String id) {
		return find(seedList("films"), "filmId", id);
	}

	JsonObject cinema(String id) {
		return find(seedList("cinemas"), "cinemaId", id);
	}

	JsonObject goods(String id) {
		return find(seedList("goods"), "goods_id", id);
	}

	JsonObject shop(String spId) {
		return find(seedList("shops"), "sp_id", spId);
	}

	/** Every branch of every shop, each with its sp_id and sp_name. */
	List<JsonObject> branches() {
		List<JsonObject> l = new ArrayList<JsonObject>();
		for (JsonObject sp : seedList("shops")) {
			for (JsonObject b : list(sp.get("branches"))) {
				JsonObject c = b.deepCopy();
				c.addProperty("sp_id", s(sp, "sp_id"));
				c.addProperty("sp_name", s(sp, "sp_name"));
				l.add(c);
			}
		}
		return l;
	}

	/** The top categories: the subcategories of the root group "0", its "all" entry left out. */
	List<JsonObject> topCategories() {
		List<JsonObject> l = list(seedList("categories").get(0).get("subcategory"));
		l.remove(0);
		return l;
	}

	JsonObject order(String tradeNo) {
		return find(list(arr("orders")), "trade_no", tradeNo);
	}

	List<JsonObject> orders(JsonObject user) {
		List<JsonObject> l = new ArrayList<JsonObject>();
		for (JsonObject o : list(arr("orders"))) {
			if (s(o, "uid").equals(s(user, "uid"))) {
				l.add(0, o);
			}
		}
		return l;
	}

	/** Items of a per-user collection, newest first. */
	List<JsonObject> mine(String kind, JsonObject user) {
		List<JsonObject> l = new ArrayList<JsonObject>();
		for (JsonObject o : list(arr(kind))) {
			if (s(o, "uid").equals(s(user, "uid"))) {
				l.add(0, o);
			}
		}
		return l;
	}

	void remove(String kind, JsonObject item) {
		arr(kind).remove(item);
	}

	// ---- users ----

	/** The user that uid, user_id or token names (callers put a token under uid too), or null. */
	JsonObject user(Req r) {
		for (String k : new String[] {"uid", "user_id", "token"}) {
			String v = r.s(k);
			for (JsonObject u : list(arr("users"))) {
				if (!v.isEmpty() && (v.equals(s(u, "uid")) || v.equals(s(u, "token")))) {
					return u;
				}
			}
		}
		return null;
	}

	JsonObject needUser(Req r) {
		JsonObject u = user(r);
		if (u == null) {
			throw new Fail(1006, "登录已过期，请重新登录");
		}
		return u;
	}

	JsonObject userBy(String key, String value) {
		return find(list(arr("users")), key, value);
	}

	JsonObject newUser(String mobile, String password) {
		String uid = next();
		JsonObject u = o("uid", uid, "user_id", uid, "user_name", mobile.isEmpty() ? "用户" + uid : mobile, "mobile", mobile,
				"password", password, "token", "tk" + uid + digits(8), "money", "0", "tixian_money", "0", "p_code", "", "exp", 0);
		arr("users").add(u);
		JsonObject w = seed.getAsJsonObject("welcome_letter");
		letter(u, s(w, "type"), s(w, "title"), s(w, "content"));
		return u;
	}

	void letter(JsonObject u, String type, String title, String content) {
		arr("letters").add(o("id", next(), "uid", s(u, "uid"), "type", type, "title", title, "content", content,
				"time", time(now(), "yyyy-MM-dd HH:mm"), "custom", "", "read", "0"));
	}

	/** Sends an SMS code to a mobile: stored for the check and for the test that reads it. */
	String sendCode(String mobile) {
		String code = digits(6);
		st.getAsJsonObject("sms").addProperty(mobile, code);
		return code;
	}

	boolean codeOk(String mobile, String code) {
		return !code.isEmpty() && code.equals(s(st.getAsJsonObject("sms"), mobile));
	}

	static String masked(String mobile) {
		return mobile.length() < 11 ? mobile : mobile.substring(0, 3) + "****" + mobile.substring(7);
	}

	// ---- orders ----

	/** Unpaid ticket orders past their expiry are closed and give their seats back. */
	void expire() {
		for (JsonObject o : list(arr("orders"))) {
			if ("1".equals(s(o, "status")) && "2".equals(s(o, "otype")) && num(s(o, "expire_time")) < now()) {
				o.addProperty("status", "0");
				release(o);
			}
		}
	}

	void release(JsonObject order) {
		JsonObject locks = st.getAsJsonObject("locks").getAsJsonObject(s(order, "seqNo"));
		if (locks != null) {
			for (String k : new ArrayList<String>(locks.keySet())) {
				if (s(locks, k).equals(s(order, "trade_no"))) {
					locks.remove(k);
				}
			}
		}
	}

	/** Marks an order paid, as the payment (balance or outside) reports: coupon used, stock counted, codes or ticket code, message. */
	void paid(JsonObject order, String by) {
		if (!"1".equals(s(order, "status"))) {
			return;
		}
		order.addProperty("status", "7");
		order.addProperty("paid_by", by);
		order.addProperty("pay_time", now());
		for (JsonObject c : list(arr("coupons"))) {
			if (s(c, "coupon_id").equals(s(order, "coupon_id"))) {
				c.addProperty("status", "2");
				c.addProperty("status_name", "已使用");
			}
		}
		JsonArray codes = new JsonArray();
		if ("2".equals(s(order, "otype"))) {
			order.addProperty("ticket_code", digits(8));
		} else {
			for (JsonObject g : list(order.get("goods"))) {
				JsonObject goods = goods(s(g, "goods_id"));
				goods.addProperty("left", String.valueOf((int) (num(s(goods, "left")) - num(s(g, "amount")))));
				goods.addProperty("bought", String.valueOf((int) (num(s(goods, "bought")) + num(s(g, "amount")))));
				for (int i = 0; i < num(s(g, "amount")); i++) {
					codes.add(o("code", digits(12), "password", digits(6), "code_status", "0", "status_msg", "未使用",
							"goods_id", s(g, "goods_id"), "is_ab", "0", "is_confirm", "0"));
				}
			}
		}
		order.add("codes", codes);
		JsonObject u = userBy("uid", s(order, "uid"));
		if (u != null) {
			u.addProperty("exp", (int) num(s(u, "exp")) + (int) num(s(order, "total_fee")));
			letter(u, "2", "支付成功", "您的订单 " + s(order, "trade_no") + "（" + s(order, "product") + "）已支付成功。");
		}
	}
}
