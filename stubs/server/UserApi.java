// Stand-in for the app's backend (api.movie.example), which can't be had: account, message, address, favourite, lottery and shake actions.
package server;

import static server.State.list;
import static server.State.num;
import static server.State.o;
import static server.State.pick;
import static server.State.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in API server (see ApiServer): register, login (password, SMS code, bound
 * account, union), password and pay code, phone binding, profile and counts, balance pages,
 * messages, feedback, delivery and common addresses, favourites, lottery and shake.
 * Password login takes username (mobile or user name) and password (plain or MD5); union login
 * takes type and openid. SMS codes are kept for the test to read (ApiServer.smsCode).
 */
final class UserApi {

	private final State st;
	private final ShopApi shop;
	private int thinkId = 1;

	UserApi(State st, ShopApi shop) {
		this.st = st;
		this.shop = shop;
	}

	void routes(Map<String, State.Handler> m) {
		m.put("login/login", this::login);
		m.put("login/getmobilecode", this::mobileCode);
		m.put("login/mobilelogin", this::mobileLogin);
		m.put("login/mobilebind", this::bindLogin);
		m.put("joinlogin/login", this::unionLogin);
		m.put("login/regmobilecheck", r -> free(r.s("mobile")));
		m.put("login/getregcode", r -> {
			free(r.s("mobile"));
			st.sendCode(r.s("mobile"));
			return new JsonObject();
		});
		m.put("login/regcodecheck", this::regCodeCheck);
		m.put("login/regmobile", this::register);
		m.put("pass/findpwd", r -> o("html", s(st.seed.getAsJsonObject("pages"), "findpwd")));
		m.put("login/updatepass", this::updatePass);
		m.put("login/logout", this::logout);
		m.put("users/profile", this::profile);
		m.put("movie/apiindex/getusercountbyuid", this::counts);
		m.put("letter/getletternew", r -> o("newcount", unread(st.needUser(r))));
		m.put("letter/getletterlist", this::letters);
		m.put("letter/delletter", this::deleteLetters);
		m.put("function/checkmc", this::checkMobile);
		m.put("function/sendnewvercode", this::sendBindCode);
		m.put("function/checknewvercode", this::bindPhone);
		m.put("function/sendcodeforusersetting", this::sendSettingCode);
		m.put("usersetting/setpcode", this::setPayCode);
		m.put("epurse/my", this::balancePage);
		m.put("epurse/tixianrecords", this::withdrawPage);
		m.put("useraddress/myaddress", this::addresses);
		m.put("useraddress/addaddress", this::saveAddress);
		m.put("useraddress/editaddress", this::saveAddress);
		m.put("useraddress/deleteaddress", this::deleteAddress);
		m.put("useraddress/nearaddress", this::nearAddresses);
		m.put("useraddress/addnear", this::addNear);
		m.put("useraddress/deletenear", this::deleteNear);
		m.put("usercollect/updatecollection", this::collect);
		m.put("usercollect/collect", this::collections);
		m.put("feedback/savefeedback", this::saveFeedback);
		m.put("feedback/getfeedreply", this::feedback);
		m.put("lottery/myjoin", this::joinLottery);
		m.put("lottery/getticket", this::lotteryTickets);
		m.put("lottery/getwinninginfo", this::lotteryResult);
		m.put("advert/shake", this::shakePage);
		m.put("shakeactivity/shake", this::shake);
		m.put("shakeactivity/addchance", this::addChance);
	}

	static String md5(String text) {
		try {
			byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
			return String.format("%032x", new BigInteger(1, d));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	// ---- login and register ----

	/** A login answer; the user's token goes into the envelope too. */
	private JsonObject loggedIn(State.Req r, JsonObject user) {
		r.extra.addProperty("token", s(user, "token"));
		return pick(user, "uid,user_id,user_name,mobile,token,money");
	}

	/** A new session id, ThinkID in the envelope. */
	private void think(State.Req r) {
		r.extra.addProperty("ThinkID", "think" + thinkId++);
	}

	private static String safe(JsonObject user) {
		return s(user, "p_code").isEmpty() ? "0" : "1";
	}

	/** Several accounts that the name and password fit are answered as ulist, to choose one of (login/mobilebind). */
	private JsonElement login(State.Req r) {
		think(r);
		List<JsonObject> users = byPassword(r);
		if (users.size() > 1) {
			return o("ulist", choices(users));
		}
		JsonObject u = users.get(0), profile = loggedIn(r, u);
		profile.addProperty("safe", safe(u));
		return o("profile", profile);
	}

	/** The users that username (mobile or user name) and password (or pwd; plain or MD5) name. */
	private List<JsonObject> byPassword(State.Req r) {
		String name = r.s("username", "mobile"), password = r.s("password", "pwd");
		List<JsonObject> l = new ArrayList<JsonObject>();
		for (JsonObject u : list(st.arr("users"))) {
			boolean named = name.equals(s(u, "mobile")) || name.equals(s(u, "user_name"));
			if (named && !password.isEmpty() && (password.equals(s(u, "password")) || password.equalsIgnoreCase(md5(s(u, "password"))))) {
				l.add(u);
			}
		}
		if (l.isEmpty()) {
			throw new State.Fail(20, "用户名或密码错误");
		}
		return l;
	}

	/** The accounts to choose from, by id (the uid that login/mobilebind takes) and name. */
	private static List<JsonObject> choices(List<JsonObject> users) {
		List<JsonObject> l = new ArrayList<JsonObject>();
		for (JsonObject u : users) {
			l.add(o("id", s(u, "uid"), "user_name", s(u, "user_name")));
		}
		return l;
	}

	private static void mobileOk(String mobile) {
		if (!mobile.matches("1\\d{10}")) {
			throw new State.Fail(40, "请输入正确的手机号");
		}
	}

	private JsonElement mobileCode(State.Req r) {
		mobileOk(r.s("mobile"));
		think(r);
		st.sendCode(r.s("mobile"));
		return o("captcha", "0");
	}

	/** The users that share a mobile whose SMS code is right; a new user when the mobile is new. */
	private List<JsonObject> byCode(State.Req r) {
		if (!st.codeOk(r.s("mobile"), r.s("code"))) {
			throw new State.Fail(20, "验证码错误");
		}
		List<JsonObject> l = new ArrayList<JsonObject>();
		for (JsonObject u : list(st.arr("users"))) {
			if (r.s("mobile").equals(s(u, "mobile"))) {
				l.add(u);
			}
		}
		if (l.isEmpty()) {
			l.add(st.newUser(r.s("mobile"), ""));
		}
		return l;
	}

	/** A mobile that several accounts share is answered with is_rbind 1 and their ulist, to choose one of. */
	private JsonElement mobileLogin(State.Req r) {
		think(r);
		List<JsonObject> users = byCode(r);
		if (users.size() > 1) {
			return o("is_rbind", "1", "ulist", choices(users));
		}
		JsonObject u = users.get(0), out = loggedIn(r, u);
		out.addProperty("safe", safe(u));
		out.addProperty("is_rbind", "0");
		out.add("ulist", new JsonArray());
		return out;
	}

	/** Login to the account chosen (id) among those bound to a mobile: type 1 by username and pwd, type 2 by SMS code. */
	private JsonElement bindLogin(State.Req r) {
		think(r);
		JsonObject u = State.find("1".equals(r.s("type")) ? byPassword(r) : byCode(r), "uid", r.s("id"));
		if (u == null) {
			throw new State.Fail(20, "请选择要登录的账号");
		}
		JsonObject info = loggedIn(r, u);
		info.addProperty("safe", safe(u));
		return o("status", "1", "token", s(u, "token"), "ThinkID", s(r.extra, "ThinkID"), "uinfo", info);
	}

	private JsonElement unionLogin(State.Req r) {
		String key = r.s("type") + ":" + r.s("openid");
		if (r.s("openid").isEmpty()) {
			throw new State.Fail(20, "授权信息不完整");
		}
		JsonObject u = st.userBy("union", key);
		if (u == null) {
			u = st.newUser("", "");
			u.addProperty("union", key);
			u.addProperty("user_name", r.s("nickname", "name").isEmpty() ? s(u, "user_name") : r.s("nickname", "name"));
		}
		return o("profile", loggedIn(r, u));
	}

	private JsonElement free(String mobile) {
		mobileOk(mobile);
		if (st.userBy("mobile", mobile) != null) {
			throw new State.Fail(11, "该手机号已注册");
		}
		return new JsonObject();
	}

	private JsonElement regCodeCheck(State.Req r) {
		if (!st.codeOk(r.s("mobile"), r.s("code"))) {
			throw new State.Fail(12, "验证码错误");
		}
		st.st.getAsJsonObject("sms").addProperty(r.s("mobile") + ":checked", r.s("code"));
		return new JsonObject();
	}

	private JsonElement register(State.Req r) {
		free(r.s("mobile"));
		if (!st.codeOk(r.s("mobile"), s(st.st.getAsJsonObject("sms"), r.s("mobile") + ":checked"))) {
			throw new State.Fail(12, "请先验证手机号");
		}
		if (r.s("password").length() < 6) {
			throw new State.Fail(13, "密码至少6位");
		}
		st.st.getAsJsonObject("sms").remove(r.s("mobile"));
		JsonObject u = st.newUser(r.s("mobile"), r.s("password"));
		r.extra.addProperty("token", s(u, "token"));
		return o("profile", pick(u, "uid,user_id,mobile,token"));
	}

	/** old_pwd is the MD5 of the old password; new_pwd and confirm_pwd the new one. */
	private JsonElement updatePass(State.Req r) {
		JsonObject u = st.needUser(r);
		if (!r.s("old_pwd").equalsIgnoreCase(md5(s(u, "password"))) && !r.s("old_pwd").equals(s(u, "password"))) {
			throw new State.Fail(21, "原密码错误");
		} else if (!r.s("new_pwd").equals(r.s("confirm_pwd"))) {
			throw new State.Fail(22, "两次输入的密码不一致");
		} else if (r.s("new_pwd").length() < 6) {
			throw new State.Fail(13, "密码至少6位");
		}
		u.addProperty("password", r.s("new_pwd"));
		r.extra.addProperty("msg", "修改成功");
		return new JsonObject();
	}

	/** The token given out at login stops working. */
	private JsonElement logout(State.Req r) {
		JsonObject u = st.needUser(r);
		u.addProperty("token", "tk" + s(u, "uid") + st.digits(8));
		return new JsonObject();
	}

	// ---- account ----

	static String level(State st, JsonObject user) {
		return s(levelOf(st, user), "level");
	}

	private static JsonObject levelOf(State st, JsonObject user) {
		JsonObject at = null;
		for (JsonObject l : st.seedList("levels")) {
			at = num(s(user, "exp")) >= num(s(l, "min_exp")) ? l : at;
		}
		return at;
	}

	private JsonElement profile(State.Req r) {
		JsonObject u = st.needUser(r), level = levelOf(st, u);
		List<JsonObject> levels = st.seedList("levels");
		JsonObject p = pick(u, "uid,user_id,user_name,mobile,money,tixian_money");
		p.addProperty("has_tixian_record", "0");
		p.addProperty("is_user_epurse", "1");
		p.addProperty("is_user_level", "1");
		p.addProperty("safe", safe(u));
		p.add("level_info", o("now_exp", s(u, "exp"), "level", s(level, "level"), "min_level", s(levels.get(0), "level"),
				"max_level", s(levels.get(levels.size() - 1), "level"), "min_exp", s(level, "min_exp"), "max_exp", s(level, "max_exp")));
		return o("profile", p);
	}

	private JsonElement counts(State.Req r) {
		JsonObject u = st.needUser(r);
		int codes = 0, comment = 0, unpaid = 0, tickets = 0;
		for (JsonObject order : st.orders(u)) {
			String status = s(order, "status");
			unpaid += "1".equals(status) ? 1 : 0;
			comment += "7".equals(status) && "1".equals(s(order, "otype")) ? 1 : 0;
			tickets += ("7".equals(status) || "8".equals(status)) && "2".equals(s(order, "otype")) ? 1 : 0;
			for (JsonObject c : list(order.get("codes"))) {
				codes += "0".equals(s(c, "code_status")) ? 1 : 0;
			}
		}
		return o("code_num", String.valueOf(codes), "notcomment_num", String.valueOf(comment), "notpay_num", String.valueOf(unpaid),
				"ticket_num", String.valueOf(tickets));
	}

	private int unread(JsonObject u) {
		return (int) st.mine("letters", u).stream().filter(l -> "0".equals(s(l, "read"))).count();
	}

	/** A page of the user's messages, newest first; the page shown counts as read. */
	private JsonElement letters(State.Req r) {
		JsonObject u = st.needUser(r);
		int unread = unread(u), offset = r.i("offset", 0), size = r.i("pageSize", 20);
		List<JsonObject> page = State.page(st.mine("letters", u), offset, size);
		JsonArray out = new JsonArray();
		for (JsonObject l : page) {
			out.add(pick(l, "id,type,title,content,time,custom"));
			l.addProperty("read", "1");
		}
		return o("offset", String.valueOf(offset + page.size()), "page_size", String.valueOf(size),
				"count", String.valueOf(st.mine("letters", u).size()), "newcount", String.valueOf(unread), "letter_list", out);
	}

	private JsonElement deleteLetters(State.Req r) {
		JsonObject u = st.needUser(r);
		int n = 0;
		for (String id : r.s("id").split(",")) {
			JsonObject l = State.find(st.mine("letters", u), "id", id.trim());
			if (l != null) {
				st.remove("letters", l);
				n++;
			}
		}
		if (n == 0) {
			throw new State.Fail(20, "消息不存在");
		}
		r.extra.addProperty("msg", "删除成功");
		return new JsonObject();
	}

	/** A bound phone is changed on the screens that 10004 (no balance) and 10005 (balance) name. */
	private JsonElement checkMobile(State.Req r) {
		JsonObject u = st.needUser(r);
		if (s(u, "mobile").isEmpty()) {
			throw new State.Fail(20, "请先绑定手机号");
		}
		throw num(s(u, "money")) > 0 ? new State.Fail(10005, "请验证原手机号") : new State.Fail(10004, "请验证原手机号");
	}

	/** The number a binding step's SMS code goes to: at step 2 (an account with balance) the old one, else the new one. */
	private static String bindTarget(State.Req r) {
		return r.i("stepcode", 0) == 2 ? r.s("old_mobile") : r.s("phone_number");
	}

	/** Step 0 binds a first number; steps 1 to 3 change the bound one, which old_mobile names. */
	private static void oldOk(State.Req r, JsonObject u) {
		if (r.i("stepcode", 0) > 0 && !r.s("old_mobile").equals(s(u, "mobile"))) {
			throw new State.Fail(15, "原手机号不正确");
		}
	}

	private JsonElement sendBindCode(State.Req r) {
		JsonObject u = st.needUser(r), owner = st.userBy("mobile", bindTarget(r));
		mobileOk(bindTarget(r));
		oldOk(r, u);
		if (owner != null && owner != u) {
			throw new State.Fail(11, "该手机号已被其他账号绑定");
		}
		st.sendCode(bindTarget(r));
		r.extra.addProperty("msg", "验证码已发送");
		return new JsonObject();
	}

	/** Checks the code of the step (code, code1, code2 or code3 as stepcode says; at step 3 also the old
	 *  number's code2). Step 2 only confirms the old number, answered 10500; the others bind phone_number. */
	private JsonElement bindPhone(State.Req r) {
		JsonObject u = st.needUser(r);
		int step = r.i("stepcode", 0);
		oldOk(r, u);
		if (!st.codeOk(bindTarget(r), r.s(step <= 0 ? "code" : "code" + step)) || step == 3 && !st.codeOk(s(u, "mobile"), r.s("code2"))) {
			throw new State.Fail(12, "验证码错误");
		} else if (step == 2) {
			throw new State.Fail(10500, "原手机号验证成功，请绑定新手机号");
		}
		u.addProperty("mobile", r.s("phone_number"));
		return o("mobile", s(u, "mobile"), "mobileEncode", State.masked(s(u, "mobile")));
	}

	/** bindding_mobile is the bound mobile, plain or masked as the pay code screen sends it. */
	private static boolean bound(State.Req r, JsonObject u) {
		return !s(u, "mobile").isEmpty() && (r.s("bindding_mobile").equals(s(u, "mobile")) || r.s("bindding_mobile").equals(State.masked(s(u, "mobile"))));
	}

	private JsonElement sendSettingCode(State.Req r) {
		JsonObject u = st.needUser(r);
		if (!bound(r, u)) {
			throw new State.Fail(15, "手机号与绑定手机号不一致");
		}
		st.sendCode(s(u, "mobile"));
		r.extra.addProperty("msg", "验证码已发送");
		return new JsonObject();
	}

	private JsonElement setPayCode(State.Req r) {
		JsonObject u = st.needUser(r);
		if (!bound(r, u) || !st.codeOk(s(u, "mobile"), r.s("v_code"))) {
			throw new State.Fail(12, "验证码错误");
		} else if (r.s("p_code").length() < 6) {
			throw new State.Fail(13, "支付密码至少6位");
		}
		u.addProperty("p_code", r.s("p_code"));
		r.extra.addProperty("msg", "支付密码设置成功");
		return new JsonObject();
	}

	private JsonElement balancePage(State.Req r) {
		JsonObject u = st.needUser(r);
		StringBuilder html = new StringBuilder("<h2>我的余额</h2><p>账户余额：" + s(u, "money") + "元</p><p>可提现：" + s(u, "tixian_money") + "元</p>");
		for (JsonObject order : st.orders(u)) {
			if ("balance".equals(s(order, "paid_by")) || order.has("refund")) {
				html.append("<p>").append(s(order, "product")).append(order.has("refund") ? " 退款 +" + s(order, "refund") : " 支付 -" + s(order, "due")).append("元</p>");
			}
		}
		return o("html", html.toString());
	}

	private JsonElement withdrawPage(State.Req r) {
		JsonObject u = st.needUser(r);
		return o("html", "<h2>提现记录</h2><p>可提现：" + s(u, "tixian_money") + "元</p><p>暂无提现记录</p>");
	}

	// ---- addresses ----

	private String region(String code) {
		String name = s(st.seed.getAsJsonObject("regions"), code);
		return name.isEmpty() ? code : name;
	}

	private JsonElement addresses(State.Req r) {
		List<JsonObject> l = st.mine("addresses", st.needUser(r));
		return l.isEmpty() ? new JsonObject() : State.tree(l);
	}

	/** Adds (no addressid) or edits an address; address_default "1" makes it the only default. */
	private JsonElement saveAddress(State.Req r) {
		JsonObject u = st.needUser(r);
		if (r.s("uname").isEmpty() || r.s("address").isEmpty() || r.s("mobile").isEmpty()) {
			throw new State.Fail(20, "请填写完整的收货信息");
		}
		JsonObject a = r.p.containsKey("addressid") ? State.find(st.mine("addresses", u), "id", r.s("addressid")) : null;
		if (a == null && r.p.containsKey("addressid")) {
			throw new State.Fail(20, "地址不存在");
		} else if (a == null) {
			a = o("id", st.next(), "u_id", s(u, "uid"), "uid", s(u, "uid"));
			st.arr("addresses").add(a);
		}
		if ("1".equals(r.s("address_default"))) {
			for (JsonObject other : st.mine("addresses", u)) {
				other.addProperty("address_default", "0");
			}
		}
		String[] keys = {"username", "uname", "mobilephone", "mobile", "address", "address", "code", "code", "address_default", "address_default",
				"provice", "province", "city", "city", "town", "area"};
		for (int i = 0; i < keys.length; i += 2) {
			a.addProperty(keys[i], r.s(keys[i + 1]));
		}
		a.addProperty("provice_name", region(r.s("province")));
		a.addProperty("city_name", region(r.s("city")));
		a.addProperty("area_name", region(r.s("area")));
		JsonObject out = a.deepCopy();
		out.addProperty("addressid", s(a, "id"));
		return r.p.containsKey("addressid") ? new JsonObject() : out;
	}

	private JsonElement deleteAddress(State.Req r) {
		JsonObject a = State.find(st.mine("addresses", st.needUser(r)), "id", r.s("addressid"));
		if (a == null) {
			throw new State.Fail(20, "地址不存在");
		}
		st.remove("addresses", a);
		return new JsonObject();
	}

	private JsonElement nearAddresses(State.Req r) {
		JsonArray out = new JsonArray();
		for (JsonObject a : st.mine("near", st.needUser(r))) {
			if (r.s("type").isEmpty() || r.s("type").equals(s(a, "type"))) {
				out.add(pick(a, "type,address,city_id,lat,lng"));
			}
		}
		return o("address", out);
	}

	/** One common address per type (home, company, ...): a new one replaces the old. */
	private JsonElement addNear(State.Req r) {
		JsonObject u = st.needUser(r);
		if (r.s("address").isEmpty() || r.s("type").isEmpty()) {
			throw new State.Fail(20, "请选择地址");
		}
		JsonObject old = State.find(st.mine("near", u), "type", r.s("type"));
		if (old != null) {
			st.remove("near", old);
		}
		st.arr("near").add(o("uid", s(u, "uid"), "type", r.s("type"), "address", r.s("address"), "city_id", r.s("city_id"),
				"lat", r.s("lat"), "lng", r.s("lng")));
		return new JsonObject();
	}

	private JsonElement deleteNear(State.Req r) {
		JsonObject a = State.find(st.mine("near", st.needUser(r)), "type", r.s("type"));
		if (a == null) {
			throw new State.Fail(20, "地址不存在");
		}
		st.remove("near", a);
		return new JsonObject();
	}

	// ---- favourites ----

	/** With token: cancels the favourites goods_id (comma separated); without: adds, answered
	 *  with ret 10401, which is how the app learns that the goods is now a favourite. */
	private JsonElement collect(State.Req r) {
		JsonObject u = st.needUser(r);
		if (r.p.containsKey("token")) {
			for (String id : r.s("goods_id").split(",")) {
				JsonObject c = State.find(st.mine("collections", u), "goods_id", id.trim());
				if (c != null) {
					st.remove("collections", c);
				}
			}
			r.extra.addProperty("msg", "取消收藏成功");
			return new JsonObject();
		}
		shop.goods(r.s("goods_id"));
		if (State.find(st.mine("collections", u), "goods_id", r.s("goods_id")) == null) {
			st.arr("collections").add(o("uid", s(u, "uid"), "goods_id", r.s("goods_id"), "time", State.now()));
		}
		throw new State.Fail(10401, "收藏成功");
	}

	private JsonElement collections(State.Req r) {
		JsonObject u = st.needUser(r);
		List<JsonObject> l = new ArrayList<JsonObject>();
		for (JsonObject c : st.mine("collections", u)) {
			JsonObject item = shop.item(st.goods(s(c, "goods_id")), r.here());
			item.addProperty("if_join", State.find(st.mine("lottery", u), "goods_id", s(c, "goods_id")) == null ? "0" : "1");
			l.add(item);
		}
		int offset = r.i("offset", 0);
		List<JsonObject> page = State.page(l, offset, r.i("pagesize", 20));
		return o("collection_detail", page, "collection_sum", String.valueOf(l.size()), "offset", String.valueOf(offset + page.size()));
	}

	// ---- feedback ----

	private JsonElement saveFeedback(State.Req r) {
		if (r.s("feedback").isEmpty()) {
			throw new State.Fail(20, "请填写反馈内容");
		}
		st.arr("feedback").add(o("uid", r.s("user_id", "uid"), "type", "0", "content", r.s("feedback"), "contact", r.s("contact"),
				"time", State.time(State.now(), "yyyy-MM-dd HH:mm")));
		return new JsonObject();
	}

	private JsonElement feedback(State.Req r) {
		List<JsonObject> l = new ArrayList<JsonObject>();
		for (JsonObject f : list(st.arr("feedback"))) {
			if (s(f, "uid").equals(r.s("uid", "user_id"))) {
				l.add(pick(f, "type,content,time"));
			}
		}
		int offset = r.i("offset", 0);
		List<JsonObject> page = State.page(l, offset, 20);
		return o("feedinfo", page, "nextoffset", offset + page.size(), "count", l.size());
	}

	// ---- lottery ----

	private JsonObject lotteryGoods(String id) {
		JsonObject g = shop.goods(id);
		if (!"1".equals(s(g, "is_lottery"))) {
			throw new State.Fail(20, "该商品不是抽奖商品");
		}
		return g;
	}

	private JsonElement joinLottery(State.Req r) {
		JsonObject u = st.needUser(r), g = lotteryGoods(r.s("goods_id"));
		if (State.find(st.mine("lottery", u), "goods_id", s(g, "goods_id")) != null) {
			throw new State.Fail(44, "您已参加过该抽奖");
		}
		String number = st.digits(8);
		st.arr("lottery").add(o("uid", s(u, "uid"), "goods_id", s(g, "goods_id"), "number", number, "mobile", r.s("mobile"),
				"time", State.time(State.now(), "yyyy-MM-dd HH:mm")));
		return o("name", s(g, "product"), "message", "参与成功，" + s(g, "lottery_time") + "开奖", "ticketlist", State.tree(List.of(number)));
	}

	private JsonElement lotteryTickets(State.Req r) {
		JsonArray out = new JsonArray();
		int offset = r.i("offset", 0);
		List<JsonObject> page = State.page(st.mine("lottery", st.needUser(r)), offset, r.i("pagesize", 20));
		for (JsonObject t : page) {
			JsonObject g = st.goods(s(t, "goods_id")), winner = winner(g);
			out.add(o("goods_id", (int) num(s(g, "goods_id")), "product", s(g, "product"), "number", s(t, "number"), "time", s(t, "time"),
					"lottery_time", s(g, "lottery_time"), "lottery_type", winner == null ? 0 : winner == t ? 1 : 2, "lottery_desc", s(g, "lottery_desc"),
					"image", s(list(g.get("images")).get(0), "image")));
		}
		return o("offset", offset + page.size(), "ticketlist", out);
	}

	/** The winning ticket of a lottery goods, the lowest number, once the lottery time has passed; else null. */
	private JsonObject winner(JsonObject g) {
		JsonObject winner = null;
		for (JsonObject t : list(st.arr("lottery"))) {
			if (s(t, "goods_id").equals(s(g, "goods_id")) && (winner == null || s(t, "number").compareTo(s(winner, "number")) < 0)) {
				winner = t;
			}
		}
		return LocalDateTime.parse(s(g, "lottery_time").replace(' ', 'T')).isBefore(LocalDateTime.now()) ? winner : null;
	}

	/** The draw's winner and the user's tickets; a message only while it is not drawn, as the result page reads it. */
	private JsonElement lotteryResult(State.Req r) {
		JsonObject u = st.needUser(r), g = lotteryGoods(r.s("goods_id")), winner = winner(g);
		boolean drawn = LocalDateTime.parse(s(g, "lottery_time").replace(' ', 'T')).isBefore(LocalDateTime.now());
		JsonArray winners = new JsonArray(), mine = new JsonArray();
		if (winner != null) {
			winners.add(o("number", s(winner, "number"), "user_id", s(winner, "uid"), "mobile", State.masked(s(winner, "mobile"))));
		}
		for (JsonObject t : st.mine("lottery", u)) {
			if (s(t, "goods_id").equals(s(g, "goods_id"))) {
				mine.add(o("lottery_type", t == winner ? 2 : 1, "lottery_desc", s(g, "lottery_desc"), "number", s(t, "number")));
			}
		}
		return o("image", s(list(g.get("images")).get(0), "image"), "title", s(g, "product"),
				"message", drawn ? "" : "尚未开奖，开奖时间" + s(g, "lottery_time"),
				"winners", winners, "ltimes", State.tree(List.of(o("time", s(g, "lottery_time")))), "ticketlist", mine);
	}

	// ---- shake ----

	private JsonObject shakeAdvert(String id) {
		JsonObject a = State.find(st.seedList("shake_adverts"), "advert_id", id);
		if (a == null) {
			throw new State.Fail(20, "活动不存在");
		}
		return a;
	}

	/** The shake record of an advert: its winners and each user's chances of the day. */
	private JsonObject shakes(String advertId) {
		JsonObject all = st.st.getAsJsonObject("shakes");
		if (!all.has(advertId)) {
			all.add(advertId, o("winners", new JsonArray(), "users", new JsonObject()));
		}
		return all.getAsJsonObject(advertId);
	}

	private JsonObject today(JsonObject rec, JsonObject user) {
		JsonObject users = rec.getAsJsonObject("users");
		JsonObject day = users.getAsJsonObject(s(user, "uid"));
		if (day == null || !LocalDate.now().toString().equals(s(day, "date"))) {
			JsonObject fresh = o("date", LocalDate.now().toString(), "used", 0, "extra", 0, "shared", 0, "total", day == null ? 0 : day.get("total"));
			users.add(s(user, "uid"), fresh);
			return fresh;
		}
		return day;
	}

	private JsonElement shakePage(State.Req r) {
		JsonObject a = shakeAdvert(r.s("advert_id")), rec = shakes(s(a, "advert_id"));
		return o("advert_id", s(a, "advert_id"), "title", s(a, "title"), "img_back", s(a, "img_back"), "img_shake", s(a, "img_shake"),
				"regular", s(a, "regular"), "share_info", a.get("share_info").deepCopy(), "in_lottery", rec.get("winners").deepCopy(),
				"join_count", String.valueOf(rec.getAsJsonObject("users").size()));
	}

	/** One shake: uses a chance of the day; every win_every-th shake of the user wins the prize coupon. */
	private JsonElement shake(State.Req r) {
		JsonObject u = st.needUser(r), a = shakeAdvert(r.s("advert_id")), rec = shakes(s(a, "advert_id")), day = today(rec, u);
		int left = (int) (num(s(a, "chances")) + num(s(day, "extra")) - num(s(day, "used")));
		if (left <= 0) {
			return chances(o("title", "机会用完了", "content", "今天的机会已用完，分享可再得一次机会", "btname", "分享", "is_win", "0",
					"winfo", o("type", "0", "value", "")), a, 0);
		}
		day.addProperty("used", (int) num(s(day, "used")) + 1);
		int total = (int) num(s(day, "total")) + 1;
		day.addProperty("total", total);
		if (total % (int) num(s(a, "win_every")) != 0) {
			return chances(o("title", "没摇中", "content", "还剩" + (left - 1) + "次机会，再摇一次试试", "btname", "再摇一次", "is_win", "0",
					"winfo", o("type", "0", "value", "")), a, left - 1);
		}
		JsonObject coupon = ShopApi.addCoupon(st, u, a.getAsJsonObject("prize"), "shake" + s(a, "advert_id"));
		rec.getAsJsonArray("winners").add(o("create_time", State.time(State.now(), "yyyy-MM-dd HH:mm"), "goods_id", "", "hide_name",
				State.masked(s(u, "mobile")), "msg", "摇中" + s(coupon, "price") + "元优惠券", "uid", s(u, "uid"), "user_name", s(u, "user_name"),
				"value", s(coupon, "price")));
		return chances(o("title", "恭喜中奖", "content", "获得" + s(coupon, "price") + "元优惠券，" + s(coupon, "condition"), "btname", "查看优惠券",
				"is_win", "1", "winfo", o("type", s(coupon, "coupon_type"), "value", s(coupon, "price"))), a, left - 1);
	}

	/** What the chances left call for: the share offer (is_show 1) once none is left, else a notice of the answer
	 *  (is_show 0); the share text (sbody) tells them. */
	private static JsonObject chances(JsonObject answer, JsonObject a, int left) {
		answer.addProperty("is_show", left > 0 ? "0" : "1");
		answer.addProperty("sbody", s(a.getAsJsonObject("share_info"), "body") + (left > 0 ? "今天还剩" + left + "次机会。" : "今天的机会用完了，分享再摇一次！"));
		return answer;
	}

	/** Sharing the advert adds one chance a day. */
	private JsonElement addChance(State.Req r) {
		JsonObject u = st.needUser(r), a = shakeAdvert(r.s("advert_id")), day = today(shakes(s(a, "advert_id")), u);
		if (num(s(day, "shared")) > 0) {
			return o("title", "今天已分享过", "content", "每天分享只增加一次机会", "type", r.s("type"));
		}
		day.addProperty("shared", 1);
		day.addProperty("extra", (int) num(s(day, "extra")) + 1);
		return o("title", "分享成功", "content", "获得1次摇奖机会", "type", r.s("type"));
	}
}
