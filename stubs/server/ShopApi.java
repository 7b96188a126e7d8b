// Stand-in for the app's backend (api.movie.example), which can't be had: goods, shop, search, order, payment, code and coupon actions.
package server;

import static server.State.list;
import static server.State.money;
import static server.State.num;
import static server.State.o;
import static server.State.pick;
import static server.State.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in API server (see ApiServer): group-buy goods and their shops, search, the
 * deal orders, payment (balance, or unpaid until the outside payment reports it), order lists,
 * codes, comments, refunds and coupons.
 */
final class ShopApi {

	static final String GOODS = "goods_id,goods_type,goods_show_type,product,title,short_title,price,value,bought,is_new,is_appointment,is_lottery,seven_refund,time_refund,l_display,l_price,l_text,images";

	private final State st;

	ShopApi(State st) {
		this.st = st;
	}

	void routes(Map<String, State.Handler> m) {
		m.put("goods/new_goods", r -> goodsList(r, "goods_list", 20));
		m.put("goods/goods", r -> goodsList(r, "goods_list", 20));
		m.put("goods/around", r -> goodsList(r, "goods_list", 20));
		m.put("goods/custom_goods", r -> goodsList(r, "goods_list", 20));
		m.put("movie/filmcinema/themecontent", this::theme);
		m.put("category/getcatenum", this::categoryNums);
		m.put("district/gettradeareanums", this::areaNums);
		m.put("district/travelcitylist", this::travelCities);
		m.put("goods/goodsdetail", this::detail);
		m.put("goods/goodsdetailrefresh", this::refresh);
		m.put("goods/similars", this::similar);
		m.put("goods/detail", r -> o("detail", s(goods(r.s("goods_id")), "details")));
		m.put("comment/getcommentlist", r -> comments(r.s("goods_id"), r.i("offset", 0), r.i("pageSize", 10)));
		m.put("goods/shopgoods", r -> o("goodlist", shopGoods(r.s("sp_id"), r.here())));
		m.put("shop/shopaddress", this::branches);
		m.put("goodsattribute/goodsfd", this::branches);
		m.put("push/shopinfo", this::shopInfo);
		m.put("push/shopinfonew", this::shopInfo);
		m.put("users/invite", this::invite);
		m.put("verifycode/getselftestcodes", this::invite);
		m.put("search/search", this::search);
		m.put("search/gethotwords", r -> o("hot", st.seed.get("hot_words").deepCopy()));
		m.put("movie/cinema/getsuggestwords", this::suggest);
		m.put("userrecommend/dailyrecommend", r -> o("goodlist", top(r, 5)));
		m.put("userrecommend/sprecommend", r -> o("goodlist", top(r, 3)));
		m.put("userrecommend/recommend", r -> State.tree(List.of(o("date", LocalDate.now().toString(), "detail", top(r, 5)))));
		m.put("paysimple/check", this::checkBuy);
		m.put("pay/orderinfo", this::orderInfo);
		m.put("pay/payways", r -> o("flag", "1", "data", st.seed.get("payways").deepCopy()));
		m.put("payment/pay", this::pay);
		m.put("pay/status", this::payStatus);
		m.put("movie/mylist/orderslistnew", this::orderList);
		m.put("film/orderlist", this::orderList);
		m.put("movie/order/orderdetail", r -> orderItem(myOrder(r)));
		m.put("movie/order/cancel_order", this::cancel);
		m.put("comment/comment", this::comment);
		m.put("traderefund/refundcheck", this::refundCheck);
		m.put("traderefund/apply", this::refund);
		m.put("traderefund/refundinfo", this::refundInfo);
		m.put("userdelivery/delivery", this::delivery);
		m.put("movie/code/moviecodeslist", this::codes);
		m.put("code/confirm", this::confirm);
		m.put("coupon/couponlist", this::coupons);
		m.put("code/recharge", this::recharge);
	}

	// ---- goods ----

	JsonObject goods(String id) {
		JsonObject g = st.goods(id);
		if (g == null) {
			throw new State.Fail(402, "商品不存在");
		}
		return g;
	}

	/** The branches of the goods' shop in the goods' city. */
	private List<JsonObject> places(JsonObject g) {
		List<JsonObject> l = new ArrayList<JsonObject>();
		for (JsonObject b : st.branches()) {
			if (s(b, "sp_id").equals(s(g, "sp_id")) && s(b, "city_id").equals(s(g, "city_id"))) {
				l.add(b);
			}
		}
		return l;
	}

	/** Where the goods of the category (and other filters) are, by district and subway, whatever area is chosen. */
	private JsonElement areaNums(State.Req r) {
		State.Req all = new State.Req(new LinkedHashMap<String, String>(r.p));
		all.p.keySet().removeAll(List.of("district_id", "districtid", "zone_id", "zoneid", "subway", "line", "station"));
		List<JsonObject> l = new ArrayList<JsonObject>();
		for (JsonObject g : filter(all, true)) {
			l.addAll(places(st.goods(s(g, "goods_id"))));
		}
		return MovieApi.areaNums(l);
	}

	private JsonObject nearest(JsonObject g, double[] here) {
		List<JsonObject> l = places(g);
		l.sort(Comparator.comparingDouble(b -> State.metres(here, b)));
		return l.isEmpty() ? new JsonObject() : l.get(0);
	}

	/** The goods as lists show it, with distance, time left and sold-out flag. */
	JsonObject item(JsonObject g, double[] here) {
		JsonObject out = pick(g, GOODS), at = nearest(g, here);
		out.addProperty("id", s(g, "goods_id"));
		out.addProperty("lat", s(at, "lat"));
		out.addProperty("lng", s(at, "lng"));
		out.addProperty("fd_name", s(at, "fd_name"));
		out.addProperty("distance", State.dist(here, at));
		long left = LocalDate.parse(s(g, "end_time")).toEpochDay() * 86400 - State.now();
		out.addProperty("left_time", String.valueOf(Math.max(0, left)));
		out.addProperty("is_sell_up", num(s(g, "left")) <= 0 ? "1" : "0");
		return out;
	}

	/** The city's goods that match the filters sent: category (or subcategory), district and
	 *  trade area or subway line and station, no appointment (booking=1), holiday, voucher, meal,
	 *  price range "a-b", radius (near/distance, metres), keyword and the custom list (cate_id, id). */
	private List<JsonObject> filter(State.Req r, boolean withCategory) {
		String city = r.s("city_id");
		double[] here = r.here();
		List<JsonObject> l = new ArrayList<JsonObject>();
		for (JsonObject g : st.seedList("goods")) {
			boolean ok = city.isEmpty() || city.equals(s(g, "city_id"));
			for (String cat : withCategory ? new String[] {r.s("category"), r.s("cate_id")} : new String[0]) {
				ok &= cat.isEmpty() || "0".equals(cat) || "-1".equals(cat) || cat.equals(s(g, "category")) || cat.equals(s(g, "subcategory"));
			}
			boolean place = false;
			for (JsonObject b : places(g)) {
				boolean in = "1".equals(r.s("subway"))
						? (!r.set("line") || r.s("line").equals(s(b, "line_id"))) && (!r.set("station") || r.s("station").equals(s(b, "station_id")))
						: (!r.set("district_id", "districtid") || r.s("district_id", "districtid").equals(s(b, "district_id")))
								&& (!r.set("zone_id", "zoneid") || r.s("zone_id", "zoneid").equals(s(b, "zone_id")));
				String near = r.s("near", "distance");
				place |= in && (near.isEmpty() || "0".equals(near) || here == null || State.metres(here, b) <= num(near));
			}
			ok &= place || places(g).isEmpty() && !r.set("district_id", "districtid") && !r.set("line");
			ok &= !"1".equals(r.s("booking")) || "0".equals(s(g, "is_appointment"));
			for (String k : new String[] {"holiday", "voucher"}) {
				ok &= !"1".equals(r.s(k)) || "1".equals(s(g, k));
			}
			ok &= !r.set("meal") || r.s("meal").equals(s(g, "meal"));
			String[] range = r.s("price_range").split("-");
			if (range.length == 2) {
				ok &= num(s(g, "price")) >= num(range[0]) && (range[1].isEmpty() || num(s(g, "price")) <= num(range[1]));
			}
			String keyword = r.s("keyword");
			ok &= keyword.isEmpty() || s(g, "title").contains(keyword) || s(g, "product").contains(keyword);
			ok &= !r.set("id") || r.s("id").equals(s(g, "subcategory")) || r.s("id").equals(s(nearest(g, null), "district_id"));
			if (ok) {
				l.add(item(g, here));
			}
		}
		String order = r.s("order", "sort_type");
		Comparator<JsonObject> by = "2".equals(order) ? Comparator.comparingDouble(g -> -num(s(g, "bought")))
				: "3".equals(order) ? Comparator.comparingDouble(g -> num(s(g, "price")))
				: "1".equals(order) || "4".equals(order) ? Comparator.comparingDouble(g -> -num(s(g, "is_new")))
				: "6".equals(order) ? Comparator.comparingDouble(g -> -num(s(g, "price")))
				: Comparator.comparingDouble(g -> here == null ? 0 : num(s(g, "distance")));
		l.sort(by);
		return l;
	}

	private JsonElement goodsList(State.Req r, String key, int size) {
		JsonObject p = State.paged(key, filter(r, true), r.i("offset", 0), r.i("page_size", size));
		p.addProperty("list_type", "1");
		p.addProperty("time", State.now());
		return p;
	}

	private List<JsonObject> top(State.Req r, int n) {
		List<JsonObject> l = filter(r, true);
		JsonObject user = st.user(r);
		List<String> mine = new ArrayList<String>();
		for (JsonObject order : user == null ? new ArrayList<JsonObject>() : st.orders(user)) {
			for (JsonObject g : list(order.get("goods"))) {
				mine.add(s(st.goods(s(g, "goods_id")), "category"));
			}
		}
		l.sort(Comparator.comparing((JsonObject g) -> mine.contains(s(st.goods(s(g, "goods_id")), "category")) ? 0 : 1)
				.thenComparingDouble(g -> -num(s(g, "bought"))));
		return State.page(l, 0, n);
	}

	private JsonElement theme(State.Req r) {
		JsonObject t = State.find(st.seedList("themes"), "advert_id", r.s("advert_id"));
		if (t == null) {
			throw new State.Fail(20, "专题不存在");
		}
		List<JsonObject> l = new ArrayList<JsonObject>();
		for (JsonElement id : t.getAsJsonArray("goods")) {
			JsonObject g = st.goods(id.getAsString());
			if (!r.set("city_id") || r.s("city_id").equals(s(g, "city_id"))) {
				l.add(item(g, r.here()));
			}
		}
		JsonObject p = State.paged("goods_list", l, r.i("offset", 0), r.i("pagesize", 20));
		p.addProperty("title", s(t, "title"));
		p.addProperty("img_inner", s(t, "img_inner"));
		p.add("share_info", t.get("share_info").deepCopy());
		return p;
	}

	/** {category or subcategory id ("0" for all): number of goods} in the city and area sent. */
	private JsonElement categoryNums(State.Req r) {
		JsonObject out = new JsonObject();
		for (JsonObject g : filter(r, false)) {
			JsonObject full = st.goods(s(g, "goods_id"));
			for (String k : new String[] {"0", s(full, "category"), s(full, "subcategory")}) {
				out.addProperty(k, String.valueOf((int) num(s(out, k)) + 1));
			}
		}
		return out;
	}

	private JsonElement travelCities(State.Req r) {
		JsonArray all = new JsonArray(), hot = new JsonArray();
		for (JsonObject c : st.seedList("cities")) {
			long n = st.seedList("goods").stream().filter(g -> s(g, "city_id").equals(s(c, "city_id"))).count();
			JsonObject d = o("desCity", s(c, "city_id"), "desCityName", s(c, "name"), "pinyin", s(c, "pinyin"), "num", String.valueOf(n));
			all.add(d);
			if (c.get("isHotCity").getAsBoolean()) {
				hot.add(d.deepCopy());
			}
		}
		return o("city_list", all, "hot_city", hot, "cateId", r.s("category", "cate_id"), "cityId", r.s("city_id"));
	}

	private JsonObject shopInfo(JsonObject g, double[] here) {
		JsonObject at = nearest(g, here), sp = st.shop(s(g, "sp_id"));
		return o("count", String.valueOf(places(g).size()), "nearest_distance", State.dist(here, at), "nearest_shop",
				o("sp_id", s(sp, "sp_id"), "sp_name", s(at, "fd_name"), "sp_address", s(at, "address"), "sp_phone", s(at, "phone"),
						"sp_hours", s(at, "hours"), "lat", s(at, "lat"), "lng", s(at, "lng")));
	}

	private boolean collected(JsonObject user, String goodsId) {
		return user != null && st.mine("collections", user).stream().anyMatch(c -> goodsId.equals(s(c, "goods_id")));
	}

	private JsonElement detail(State.Req r) {
		JsonObject g = goods(r.s("goods_id")), user = st.user(r);
		JsonObject out = item(g, r.here());
		for (String k : "notice,details,detail_imags".split(",")) {
			out.add(k, g.get(k).deepCopy());
		}
		out.add("hotel_offer", new JsonArray());
		out.add("sp_info", shopInfo(g, r.here()));
		out.add("comment", comments(s(g, "goods_id"), 0, 3));
		out.addProperty("is_collected", collected(user, s(g, "goods_id")) ? "1" : "0");
		out.addProperty("if_join", user != null && st.mine("lottery", user).stream().anyMatch(t -> s(t, "goods_id").equals(s(g, "goods_id"))) ? "1" : "0");
		out.addProperty("lastmodified", String.valueOf(State.now()));
		return out;
	}

	private JsonElement refresh(State.Req r) {
		JsonObject g = goods(r.s("goods_id"));
		JsonObject out = pick(item(g, r.here()), "bought,goods_show_type,is_sell_up,left_time,seven_refund,time_refund");
		out.addProperty("btn_disabled", s(out, "is_sell_up"));
		out.addProperty("sp_id", s(g, "sp_id"));
		out.add("welrolio_price", o("price_title", "团购价", "price", s(g, "price"), "desc_tag", "", "desc", ""));
		out.add("sp_info", shopInfo(g, r.here()));
		return out;
	}

	private JsonElement similar(State.Req r) {
		JsonObject g = goods(r.s("goods_id"));
		JsonArray other = new JsonArray();
		for (JsonObject x : st.seedList("goods")) {
			if (x != g && s(x, "city_id").equals(s(g, "city_id")) && s(x, "category").equals(s(g, "category"))) {
				other.add(item(x, r.here()));
			}
		}
		return o("other_list", other, "looks_list", new JsonArray());
	}

	/** The goods' comments, seeded and written, newest written first, with each score's share in per cent. */
	private JsonObject comments(String goodsId, int offset, int size) {
		List<JsonObject> all = new ArrayList<JsonObject>();
		for (JsonObject c : list(st.arr("comments"))) {
			if (goodsId.equals(s(c, "goods_id"))) {
				all.add(0, pick(c, "user_id,user_level,score,gf_score,content,add_time"));
			}
		}
		all.addAll(list(st.seed.getAsJsonObject("goods_comments").get(goodsId)));
		JsonObject score = new JsonObject();
		double total = 0;
		for (int i = 1; i <= 5; i++) {
			final int n = i;
			long count = all.stream().filter(c -> (int) num(s(c, "score")) == n).count();
			score.addProperty("score_" + i, money(all.isEmpty() ? 0 : count * 100.0 / all.size()) + "%");
		}
		for (JsonObject c : all) {
			total += num(s(c, "score"));
		}
		String avg = all.isEmpty() ? "0" : money(Math.round(total / all.size() * 10) / 10.0);
		score.addProperty("totalscore", avg);
		JsonObject p = State.paged("items", all, offset, size);
		p.addProperty("total_score", avg);
		p.add("score", State.tree(List.of(score)));
		return p;
	}

	private List<JsonObject> shopGoods(String spId, double[] here) {
		List<JsonObject> l = new ArrayList<JsonObject>();
		for (JsonObject g : st.seedList("goods")) {
			if (s(g, "sp_id").equals(spId)) {
				l.add(item(g, here));
			}
		}
		return l;
	}

	/** The branches of the goods' shop (or sp_id), grouped by city, the caller's city first. */
	private JsonElement branches(State.Req r) {
		String spId = r.set("sp_id") ? r.s("sp_id") : s(goods(r.s("goods_id")), "sp_id");
		double[] here = r.here();
		Map<String, List<JsonObject>> byCity = new LinkedHashMap<String, List<JsonObject>>();
		byCity.put(r.s("city_id"), new ArrayList<JsonObject>());
		List<JsonObject> all = new ArrayList<JsonObject>();
		for (JsonObject b : st.branches()) {
			if (s(b, "sp_id").equals(spId)) {
				all.add(b);
			}
		}
		all.sort(Comparator.comparingDouble(b -> State.metres(here, b)));
		for (JsonObject b : all) {
			byCity.computeIfAbsent(s(b, "city_id"), k -> new ArrayList<JsonObject>()).add(o("branch_id", s(b, "fd_id"), "sp_id", spId,
					"fd_name", s(b, "fd_name"), "address", s(b, "address"), "distance", State.dist(here, b), "lat_lng", s(b, "lat") + "," + s(b, "lng"),
					"shop_hours", s(b, "hours"), "telephones", s(b, "phone"), "nearest", here != null && b == all.get(0), "section", false));
		}
		JsonArray out = new JsonArray();
		for (Map.Entry<String, List<JsonObject>> e : byCity.entrySet()) {
			if (!e.getValue().isEmpty()) {
				out.add(o("city_id", e.getKey(), "city_name", s(st.city(e.getKey()), "name"), "branch_sum", String.valueOf(e.getValue().size()),
						"sum", String.valueOf(all.size()), "branch_info", e.getValue()));
			}
		}
		return o("branch_detail", out);
	}

	private JsonObject branch(String fdId) {
		JsonObject b = State.find(st.branches(), "fd_id", fdId);
		if (b == null) {
			throw new State.Fail(20, "门店不存在");
		}
		return b;
	}

	/** A branch with its shop's goods; is_check tells whether the user holds unused codes for it. */
	private JsonElement shopInfo(State.Req r) {
		JsonObject b = branch(r.s("fd_id", "address_id")), user = st.user(r);
		JsonObject info = o("id", s(b, "fd_id"), "name", s(b, "fd_name"), "phone", s(b, "phone"), "lat", s(b, "lat"), "lng", s(b, "lng"),
				"address", s(b, "address"), "hours", s(b, "hours"));
		List<JsonObject> goods = shopGoods(s(b, "sp_id"), r.here());
		if (r.p.containsKey("address_id")) {
			return o("info", info, "hotel_offer", new JsonArray(), "glist", goods);
		}
		return o("info", info, "glist", o("goodlist", goods), "is_check", unusedCodes(user, s(b, "sp_id")).isEmpty() ? "0" : "1");
	}

	private List<JsonObject> unusedCodes(JsonObject user, String spId) {
		List<JsonObject> l = new ArrayList<JsonObject>();
		for (JsonObject order : user == null ? new ArrayList<JsonObject>() : st.orders(user)) {
			for (JsonObject c : list(order.get("codes"))) {
				if ("78".contains(s(order, "status")) && !s(order, "status").isEmpty() && "0".equals(s(c, "code_status")) && s(st.goods(s(c, "goods_id")), "sp_id").equals(spId)) {
					l.add(c);
				}
			}
		}
		return l;
	}

	/** Users/invite: a scanned QR text (url) names a user to follow; ac_fd_id (and
	 *  VerifyCode/getSelfTestCodes) lists the user's unused codes for that branch. */
	private JsonElement invite(State.Req r) {
		JsonObject user = st.user(r);
		if (r.set("ac_fd_id") || r.set("fd_id")) {
			JsonObject b = branch(r.s("ac_fd_id", "fd_id"));
			StringBuilder html = new StringBuilder("<h2>" + s(b, "fd_name") + "</h2>");
			for (JsonObject c : unusedCodes(user, s(b, "sp_id"))) {
				html.append("<p>").append(s(st.goods(s(c, "goods_id")), "product")).append("：").append(s(c, "code")).append("</p>");
			}
			return o("html", html.length() > s(b, "fd_name").length() + 9 ? html.toString() : html + "<p>暂无可用券码</p>");
		}
		if (user == null) {
			throw new State.Fail(310, "请先登录");
		}
		java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?:[?&/]id[=/])(\\d+)").matcher(r.s("url"));
		JsonObject who = m.find() ? st.userBy("uid", m.group(1)) : null;
		if (who == null) {
			throw new State.Fail(14, "该用户不存在");
		}
		return o("html", "<h2>" + s(who, "user_name") + "</h2><p>手机：" + State.masked(s(who, "mobile")) + "</p>");
	}

	private JsonElement search(State.Req r) {
		List<JsonObject> l = filter(r, true);
		JsonObject p = State.paged("goods_list", l, r.i("offset", 0), r.i("page_size", 20));
		p.addProperty("total", l.size());
		p.add("fd_list", new JsonArray());
		p.addProperty("list_type", 1);
		p.addProperty("time", State.now());
		p.addProperty("result_type", l.isEmpty() ? 0 : 1);
		p.add("rec_goods_list", State.tree(l.isEmpty() ? top(r, 3) : new ArrayList<JsonObject>()));
		JsonArray cats = new JsonArray();
		for (JsonObject c : st.topCategories()) {
			long n = l.stream().filter(g -> s(st.goods(s(g, "goods_id")), "category").equals(s(c, "subcategory_id"))).count();
			if (n > 0) {
				cats.add(o("category_id", s(c, "subcategory_id"), "category_name", s(c, "subcategory_name"), "count", String.valueOf(n)));
			}
		}
		p.add("category_info", cats);
		JsonArray zones = new JsonArray();
		for (JsonObject d : list(st.seed.getAsJsonObject("districts").get(r.s("city_id")))) {
			JsonArray zl = new JsonArray();
			for (JsonObject z : list(d.get("tradeAreas"))) {
				zl.add(o("zone_id", s(z, "id"), "zone_name", s(z, "trade_area_name")));
			}
			zones.add(o("district_id", s(d, "district_id"), "district_name", s(d, "district_name"), "zone_list", zl));
		}
		p.add("zone_info", zones);
		p.remove("count");
		return p;
	}

	/** Names of the city's films, cinemas and goods that contain the keyword. */
	private JsonElement suggest(State.Req r) {
		String k = r.s("keyword"), city = r.s("city_id");
		JsonArray out = new JsonArray();
		if (!k.isEmpty()) {
			for (JsonObject f : st.seedList("films")) {
				if (s(f, "filmName").contains(k)) {
					out.add(o("name", s(f, "filmName"), "count", "1"));
				}
			}
			for (JsonObject c : st.seedList("cinemas")) {
				if (s(c, "cinemaName").contains(k) && (city.isEmpty() || city.equals(s(c, "city_id")))) {
					out.add(o("name", s(c, "cinemaName"), "count", "1"));
				}
			}
			for (JsonObject g : st.seedList("goods")) {
				if (s(g, "product").contains(k) && (city.isEmpty() || city.equals(s(g, "city_id")))) {
					out.add(o("name", s(g, "product"), "count", "1"));
				}
			}
		}
		return o("suggest", out);
	}

	// ---- orders and payment ----

	/** How many of the goods the user holds in orders that are not closed, the pending order left out. */
	private int boughtBy(JsonObject user, String goodsId, JsonObject pending) {
		int n = 0;
		for (JsonObject order : user == null ? new ArrayList<JsonObject>() : st.orders(user)) {
			for (JsonObject g : list(order.get("goods"))) {
				if (goodsId.equals(s(g, "goods_id")) && !"0".equals(s(order, "status")) && order != pending) {
					n += (int) num(s(g, "amount"));
				}
			}
		}
		return n;
	}

	/** The user's newest unpaid order of exactly these goods, or null. */
	private JsonObject pending(JsonObject user, List<String> goodsIds) {
		for (JsonObject order : user == null ? new ArrayList<JsonObject>() : st.orders(user)) {
			List<String> ids = new ArrayList<String>();
			for (JsonObject g : list(order.get("goods"))) {
				ids.add(s(g, "goods_id"));
			}
			if ("1".equals(s(order, "status")) && ids.size() == goodsIds.size() && ids.containsAll(goodsIds)) {
				return order;
			}
		}
		return null;
	}

	/** Can the goods (goods_id, comma separated) be bought: stock and limit per user, its branches
	 *  and options (sub goods, bought in several amounts: isRadio 2); tradeNo names the user's
	 *  unpaid order of these goods, which the buyer goes on to pay. */
	private JsonElement checkBuy(State.Req r) {
		JsonObject user = st.user(r);
		JsonArray info = new JsonArray();
		List<String> cats = new ArrayList<String>(), ids = new ArrayList<String>();
		for (String id : r.s("goods_id").split(",")) {
			ids.add(id.trim());
		}
		JsonObject pending = pending(user, ids);
		for (String id : ids) {
			JsonObject g = goods(id);
			int left = (int) Math.min(num(s(g, "left")), num(s(g, "max_per_user")) - boughtBy(user, s(g, "goods_id"), pending));
			if (left <= 0) {
				throw new State.Fail(402, num(s(g, "left")) <= 0 ? "该商品已售完" : "您已达到该商品的购买上限");
			}
			JsonArray fd = new JsonArray(), images = new JsonArray();
			for (JsonObject b : places(g)) {
				fd.add(o("fd_id", s(b, "fd_id"), "fd_name", s(b, "fd_name")));
			}
			for (JsonObject i : list(g.get("images"))) {
				images.add(o("url", s(i, "image"), "width", s(i, "width")));
			}
			JsonArray subs = new JsonArray();
			for (JsonObject sub : list(g.get("sub_goods"))) {
				subs.add(o("sub_goods_id", s(sub, "sub_goods_id"), "sub_title", s(sub, "sub_title"), "sub_left", s(sub, "sub_left"),
						"sub_max_bought", String.valueOf(left), "sub_min_per_user", "0", "sub_max_per_user", String.valueOf(left),
						"sub_user_can_bought", String.valueOf(Math.min(left, (int) num(s(sub, "sub_left"))))));
			}
			info.add(o("goodsId", s(g, "goods_id"), "goodsType", s(g, "goods_type"), "product", s(g, "product"), "price", s(g, "price"),
					"amount", "1", "left", String.valueOf(left), "maxPerUser", String.valueOf(left), "minPerUser", s(g, "min_per_user"),
					"isCoupon", "1", "isFd", fd.size() > 1 ? "1" : "0", "isRadio", subs.isEmpty() ? "0" : "2", "fdInfo", fd, "images", images, "subGoods", subs,
					"sevenRefund", s(g, "seven_refund"), "timeoutRefund", s(g, "time_refund"), "conveyFee", s(g, "conveyFee"),
					"freeConveyAmount", s(g, "freeConveyAmount"), "welrolio_price", o("price_title", "团购价", "price", s(g, "price"), "desc_tag", "", "desc", "")));
			cats.add(s(State.find(st.topCategories(), "subcategory_id", s(g, "category")), "subcategory_name") + "###" + s(st.shop(s(g, "sp_id")), "sp_name"));
		}
		JsonArray addresses = new JsonArray();
		for (JsonObject a : user == null ? new ArrayList<JsonObject>() : st.mine("addresses", user)) {
			addresses.add(o("deliveryAddressId", s(a, "id"), "deliveryAddressName", s(a, "username"), "address", s(a, "address"), "tel", s(a, "mobilephone")));
		}
		List<JsonObject> coupons = validCoupons(st, user);
		return o("tradeNo", pending == null ? "" : s(pending, "trade_no"), "goods_info", info, "userInfo", o("balance", user == null ? "0" : s(user, "money"), "deliveryAddress", addresses),
				"coupon_info", coupons.isEmpty() ? null : coupons.get(0), "categoryStr", cats.get(0));
	}

	private JsonObject myOrder(State.Req r) {
		JsonObject user = st.needUser(r), order = st.order(r.s("trade_no", "pay_id"));
		if (order == null || !s(order, "uid").equals(s(user, "uid"))) {
			throw new State.Fail(20, "订单不存在");
		}
		return order;
	}

	private JsonElement orderInfo(State.Req r) {
		JsonObject order = myOrder(r);
		JsonArray out = new JsonArray();
		for (JsonObject g : list(order.get("goods"))) {
			out.add(o("tradeNo", s(order, "trade_no"), "goodsId", s(g, "goods_id"), "amount", s(g, "amount"), "subgoods", new JsonArray()));
		}
		return out;
	}

	/** A new unpaid deal order from good_container [{goods_id, amount, fd_id, subgoods}] (or goods_id and amount);
	 *  the user's unpaid order of the same goods, when there is one, takes the amounts instead. */
	private JsonObject newOrder(State.Req r, JsonObject user) {
		List<JsonObject> items = r.s("good_container").startsWith("[") ? list(JsonParser.parseString(r.s("good_container")))
				: List.of(o("goods_id", r.s("goods_id"), "amount", r.s("amount").isEmpty() ? "1" : r.s("amount")));
		List<String> ids = new ArrayList<String>();
		for (JsonObject it : items) {
			ids.add(s(it, "goods_id"));
		}
		JsonObject pending = pending(user, ids);
		JsonArray goods = new JsonArray();
		double total = 0;
		int amount = 0;
		for (JsonObject it : items) {
			JsonObject g = goods(s(it, "goods_id"));
			int n = Math.max(1, (int) num(s(it, "amount")));
			if (n > Math.min(num(s(g, "left")), num(s(g, "max_per_user")) - boughtBy(user, s(g, "goods_id"), pending))) {
				throw new State.Fail(402, "购买数量超过上限");
			}
			goods.add(o("goods_id", s(g, "goods_id"), "amount", String.valueOf(n), "price", s(g, "price"), "fd_id", s(it, "fd_id"),
					"subgoods", it.has("subgoods") ? it.get("subgoods").deepCopy() : new JsonArray()));
			total += n * num(s(g, "price"));
			amount += n;
		}
		JsonObject first = st.goods(s(items.get(0), "goods_id"));
		if (pending != null) {
			pending.add("goods", goods);
			pending.addProperty("amount", String.valueOf(amount));
			pending.addProperty("total_fee", money(total));
			return pending;
		}
		List<JsonObject> addresses = st.mine("addresses", user);
		JsonObject chosen = State.find(addresses, "id", s(items.get(0), "addressid"));
		long now = State.now();
		JsonObject order = o("trade_no", "T" + st.next(), "otype", "1", "uid", s(user, "uid"), "status", "1", "goods", goods,
				"product", s(first, "product"), "amount", String.valueOf(amount), "price", s(first, "price"), "total_fee", money(total),
				"trade_time", String.valueOf(now), "buy_time", State.time(now, "yyyy-MM-dd HH:mm:ss"),
				"address", "2".equals(s(first, "goods_type")) && !addresses.isEmpty() ? chosen != null ? chosen : addresses.get(0) : null);
		st.arr("orders").add(order);
		return order;
	}

	/** Pays an order (trade_no or pay_id, else a new one from good_container): with the balance
	 *  when is_balance=1 and it covers the amount, else through the outside payment of thirdPayType,
	 *  which leaves the order unpaid until it reports. Using the balance needs the pay password:
	 *  10001 when none is set, 10002 when none is sent, 10003 when the one sent is wrong. */
	private JsonElement pay(State.Req r) {
		JsonObject user = st.needUser(r);
		if ("1".equals(r.s("is_balance"))) {
			if (s(user, "p_code").isEmpty()) {
				throw new State.Fail(10001, "使用余额需要设置支付密码");
			} else if (r.s("pcode").isEmpty()) {
				throw new State.Fail(10002, "请输入支付密码");
			} else if (!r.s("pcode").equals(s(user, "p_code")) && !r.s("pcode").equalsIgnoreCase(UserApi.md5(s(user, "p_code")))) {
				throw new State.Fail(10003, "支付密码错误，请重新输入");
			}
		}
		JsonObject order = r.set("trade_no") || r.set("pay_id") ? myOrder(r) : newOrder(r, user);
		String tradeNo = s(order, "trade_no");
		if (!"1".equals(s(order, "status"))) {
			throw new State.Fail(543, "该订单已支付或已取消", o("trade_no", tradeNo));
		}
		double due = num(s(order, "total_fee"));
		JsonObject coupon = State.find(validCoupons(st, user), "coupon_id", r.s("coupon_id"));
		if (coupon != null && due >= num(s(coupon, "min"))) {
			due = Math.max(0, due - num(s(coupon, "price")));
			order.addProperty("coupon_id", s(coupon, "coupon_id"));
		}
		order.addProperty("due", money(due));
		JsonObject redirect = o("tradeNo", tradeNo);
		String third = r.s("thirdPayType").isEmpty() ? "0" : r.s("thirdPayType");
		boolean balance = "1".equals(r.s("is_balance")) && num(s(user, "money")) >= due;
		if (balance || due == 0) {
			user.addProperty("money", money(num(s(user, "money")) - due));
			st.paid(order, "balance");
			return o("trade_message", o("trade_no", tradeNo, "tradeTuangouStatus", "1"), "redirectTradeInfo", redirect);
		} else if ("0".equals(third)) {
			throw new State.Fail(501, "余额不足，请选择其他支付方式");
		}
		order.addProperty("pay_way", third);
		String wap = st.base + "/page/paywap?trade_no=" + tradeNo + "&total_fee=" + money(due);
		if ("4".equals(third)) {
			return o("payInfo", o("unionInfo", tradeNo), "redirectTradeInfo", redirect);
		} else if ("11".equals(third)) {
			return o("payInfo", o("info", "out_trade_no=\"" + tradeNo + "\"&subject=\"" + s(order, "product") + "\"&total_fee=\"" + money(due) + "\""), "redirectTradeInfo", redirect);
		} else if ("8".equals(third)) {
			// A card whose bank takes U付 (pay_goto 4) is paid there: its type is 0 credit, 1 debit, as the bank chooser pages them.
			for (JsonObject way : list(st.seed.getAsJsonObject("payways").get("payways"))) {
				String[] types = {"creditCard", "depositCard"};
				for (int i = 0; i < types.length; i++) {
					JsonObject card = State.find(list(way.get(types[i])), "cardId", r.s("card_id"));
					if (card != null && "4".equals(s(card, "pay_goto"))) {
						return o("pay_goto", "4", "tradeNo", tradeNo, "payType", String.valueOf(i), "bankName", s(card, "cardName"), "redirectTradeInfo", redirect);
					}
				}
			}
			return o("pay_goto", "1", "url", wap, "tradeNo", tradeNo, "redirectTradeInfo", redirect);
		}
		return o("url", wap, "redirectTradeInfo", redirect);
	}

	private JsonElement payStatus(State.Req r) {
		JsonObject order = st.order(r.s("trade_no"));
		if (order == null) {
			throw new State.Fail(20, "订单不存在");
		}
		String status = s(order, "status");
		boolean paid = "7".equals(status) || "8".equals(status);
		JsonArray codes = new JsonArray();
		for (JsonObject c : list(order.get("codes"))) {
			codes.add(o("pwd", s(c, "code")));
		}
		return o("status", paid ? "2" : "1".equals(status) ? "1" : "0", "status_name", paid ? "支付成功" : "1".equals(status) ? "等待支付" : "订单已关闭",
				"msg", paid ? "支付成功" : "尚未收到付款，请稍后刷新", "product", s(order, "product"), "trade_no", s(order, "trade_no"),
				"amount", s(order, "amount"), "codes", codes);
	}

	/** Orders of the user by type: 1 unpaid, 2 paid, 3 paid and not yet commented, 5 refunded. */
	private JsonElement orderList(State.Req r) {
		JsonObject user = st.needUser(r);
		String type = r.s("type");
		List<JsonObject> l = new ArrayList<JsonObject>();
		for (JsonObject order : st.orders(user)) {
			String status = s(order, "status");
			boolean ok = "1".equals(type) ? "1".equals(status) : "2".equals(type) ? "7,8,5".contains(status) && !status.isEmpty()
					: "3".equals(type) ? "7".equals(status) : "5".equals(type) ? "5".equals(status) : true;
			if (ok) {
				l.add(orderItem(order));
			}
		}
		int size = r.i("pagesize", 20);
		JsonObject p = State.paged("orders", l, r.i("page", r.i("offset", 0)), size);
		p.addProperty("order_type", type);
		return p;
	}

	/** An order as the order screens show it (OrderItem); score 0 until it is rated. */
	JsonObject orderItem(JsonObject order) {
		boolean movie = "2".equals(s(order, "otype"));
		JsonObject g = movie ? st.film(s(order, "filmId")) : st.goods(s(list(order.get("goods")).get(0), "goods_id"));
		JsonObject out = pick(order, "trade_no,product,price,amount,total_fee,status,otype,buy_time,score");
		out.addProperty("score", s(order, "score").isEmpty() ? "0" : s(order, "score"));
		out.addProperty("goods_id", movie ? s(g, "filmId") : s(g, "goods_id"));
		out.addProperty("goods_type", movie ? "3" : s(g, "goods_type"));
		out.addProperty("short_title", movie ? s(g, "filmName") : s(g, "short_title"));
		out.addProperty("value", movie ? s(order, "price") : s(g, "value"));
		out.addProperty("timeLeft", String.valueOf(Math.max(0, (long) num(s(order, "expire_time")) - State.now())));
		out.addProperty("is_cbuy", movie ? "0" : "1");
		JsonObject c = st.cinema(s(order, "cinemaId"));
		out.addProperty("sname", movie ? s(c, "cinemaName") : s(st.shop(s(g, "sp_id")), "sp_name"));
		out.addProperty("notice", movie ? "请凭取票码到影院自助取票机取票" : s(g, "notice"));
		StringBuilder seats = new StringBuilder();
		for (JsonObject seat : list(order.get("seats"))) {
			seats.append(" ").append(s(seat, "seatName"));
		}
		out.addProperty("details", movie ? "<p>" + s(c, "cinemaName") + " " + s(order, "startDate") + " " + s(order, "startTime") + seats + "</p>" : s(g, "details"));
		out.addProperty("seven_refund", s(g, "seven_refund"));
		out.addProperty("timeout_refund", s(g, "time_refund"));
		out.addProperty("l_display", "0");
		out.addProperty("trade_type_str", movie ? "电影票" : "团购");
		out.add("images", movie ? State.tree(List.of(o("image", s(g, "imageUrl"), "width", "440"))) : g.get("images").deepCopy());
		JsonArray comment = new JsonArray();
		for (JsonObject x : list(st.arr("comments"))) {
			if (s(x, "trade_no").equals(s(order, "trade_no"))) {
				comment.add(pick(x, "user_id,user_level,score,gf_score,content,add_time"));
			}
		}
		out.add("comment", comment);
		JsonArray subTrades = new JsonArray();
		for (JsonObject x : list(order.get("goods"))) {
			JsonObject sub = st.goods(s(x, "goods_id"));
			subTrades.add(o("goods_id", s(sub, "goods_id"), "product", s(sub, "product"), "trade_no", s(order, "trade_no"), "amount", s(x, "amount"),
					"price", s(x, "price"), "total_fee", money(num(s(x, "price")) * num(s(x, "amount"))), "short_title", s(sub, "short_title"),
					"goods_type", s(sub, "goods_type"), "buy_time", s(order, "buy_time"), "images", sub.get("images").deepCopy()));
		}
		out.add("sub_trade", subTrades);
		JsonObject a = order.has("address") && order.get("address").isJsonObject() ? order.getAsJsonObject("address") : null;
		out.add("delivery", State.tree(a == null ? List.of() : List.of(o("name", s(a, "username"), "delivery_mobile", s(a, "mobilephone"),
				"delivery_address", s(a, "address"), "sendtime_str", s(order, "send_time"), "delivery_stat_str", shipped(order), "express_type", "快递",
				"delivery_no", s(order, "delivery_no")))));
		return out;
	}

	private JsonElement cancel(State.Req r) {
		JsonObject order = myOrder(r);
		if (!"1".equals(s(order, "status"))) {
			throw new State.Fail(20, "该订单不能取消");
		}
		order.addProperty("status", "0");
		st.release(order);
		return new JsonObject();
	}

	/** Comments on a paid order: score select_1, service score select_2. */
	private JsonElement comment(State.Req r) {
		JsonObject order = myOrder(r), user = st.needUser(r);
		if (!"7".equals(s(order, "status"))) {
			throw new State.Fail(20, "该订单不能评价");
		}
		order.addProperty("status", "8");
		order.addProperty("score", r.s("select_1"));
		String goodsId = "2".equals(s(order, "otype")) ? s(order, "filmId") : s(list(order.get("goods")).get(0), "goods_id");
		st.arr("comments").add(o("goods_id", goodsId, "trade_no", s(order, "trade_no"), "uid", s(user, "uid"), "user_id", s(user, "user_id"),
				"user_level", UserApi.level(st, user), "score", r.s("select_1"), "gf_score", r.s("select_2"), "content", r.s("comment"),
				"add_time", State.time(State.now(), "yyyy-MM-dd HH:mm")));
		return new JsonObject();
	}

	private double refundable(JsonObject order) {
		if (!"7".equals(s(order, "status")) && !"8".equals(s(order, "status"))) {
			return -1;
		}
		double unused = 0;
		for (JsonObject c : list(order.get("codes"))) {
			unused += "0".equals(s(c, "code_status")) ? num(s(st.goods(s(c, "goods_id")), "price")) : 0;
		}
		return "2".equals(s(order, "otype")) ? -1 : unused;
	}

	private JsonElement refundCheck(State.Req r) {
		JsonObject order = myOrder(r);
		double money = refundable(order);
		if (money <= 0) {
			throw new State.Fail(20, "该订单不支持退款");
		}
		return o("html", "<h2>申请退款</h2><p>可退金额：" + money(money) + "元，退回账户余额。</p><p><a href=\"" + st.base
				+ "/api.php/TradeRefund/apply/trade_no/" + s(order, "trade_no") + "/uid/" + s(order, "uid") + "\">确认退款</a></p>");
	}

	/** Refunds the unused codes of an order to the balance. */
	private JsonElement refund(State.Req r) {
		JsonObject order = myOrder(r);
		double money = refundable(order);
		if (money <= 0) {
			throw new State.Fail(20, "该订单不支持退款");
		}
		for (JsonObject c : list(order.get("codes"))) {
			if ("0".equals(s(c, "code_status"))) {
				c.addProperty("code_status", "2");
				c.addProperty("status_msg", "已退款");
			}
		}
		order.addProperty("status", "5");
		order.addProperty("refund", money(money));
		JsonObject user = st.userBy("uid", s(order, "uid"));
		user.addProperty("money", money(num(s(user, "money")) + money));
		return o("refund", money(money));
	}

	private JsonElement refundInfo(State.Req r) {
		JsonObject order = myOrder(r);
		boolean done = "5".equals(s(order, "status"));
		return o("status", refundable(order) > 0 ? "1" : "0", "has_refund_info", done ? "1" : "0",
				"html", done ? "<p>已退款" + s(order, "refund") + "元至账户余额。</p>" : "<p>暂无退款信息</p>");
	}

	private JsonElement delivery(State.Req r) {
		JsonObject order = myOrder(r);
		JsonObject a = order.has("address") && order.get("address").isJsonObject() ? order.getAsJsonObject("address") : null;
		if (a == null || "1".equals(s(order, "status"))) {
			throw new State.Fail(20, "该订单暂无物流信息");
		}
		JsonArray details = new JsonArray();
		details.add(o("delivery_detail_stat", "订单已支付，等待发货", "delivery_detail_time", State.time((long) num(s(order, "pay_time")), "yyyy-MM-dd HH:mm")));
		if (order.has("delivery_no")) {
			details.add(o("delivery_detail_stat", "商家已发货，" + s(order, "delivery_company") + "运单号" + s(order, "delivery_no"), "delivery_detail_time", s(order, "send_time")));
		}
		return o("trade_no", s(order, "trade_no"), "address", s(a, "address"), "addressid", s(a, "id"),
				"delivery_company", order.has("delivery_company") ? s(order, "delivery_company") : "快递",
				"delivery_no", s(order, "delivery_no"), "delivery_stat", shipped(order), "sendtime", s(order, "send_time"), "delivery_details", details);
	}

	private static String shipped(JsonObject order) {
		return order.has("delivery_no") ? "已发货" : "待发货";
	}

	/** The merchant ships a paid order of delivered goods: carrier, waybill number and time. */
	static void ship(JsonObject order, String company, String number) {
		order.addProperty("delivery_company", company);
		order.addProperty("delivery_no", number);
		order.addProperty("send_time", State.time(State.now(), "yyyy-MM-dd HH:mm"));
	}

	/** The codes of the user's paid deal orders and the ticket codes (type 2) of the paid ticket orders;
	 *  trade_no names an order or one of its codes. */
	private JsonElement codes(State.Req r) {
		JsonObject user = st.needUser(r);
		String only = r.s("trade_no");
		List<JsonObject> l = new ArrayList<JsonObject>();
		for (JsonObject order : st.orders(user)) {
			List<JsonObject> codes = list(order.get("codes"));
			boolean named = only.isEmpty() || only.equals(s(order, "trade_no")) || codes.stream().anyMatch(c -> only.equals(s(c, "code")));
			if (order.has("ticket_code") && named) {
				String show = s(order, "startDate") + " " + s(order, "startTime");
				JsonObject cinema = pick(st.cinema(s(order, "cinemaId")), "cinemaId,cinemaName,address,phone,lat,lng");
				JsonArray seats = new JsonArray();
				for (JsonObject seat : list(order.get("seats"))) {
					seats.add(s(seat, "seatName"));
				}
				cinema.add("seats", seats);
				l.add(o("code_type", "2", "trade_no", s(order, "trade_no"), "product", s(order, "product"), "codes_num", s(order, "amount"),
						"codes", List.of(o("code", s(order, "ticket_code"), "code_status", "1", "status_msg", "已出票", "is_ab", "0", "is_confirm", 0)),
						"schedule_time", show, "valid_time", show, "image", s(st.film(s(order, "filmId")), "imageUrl"),
						"cinema", cinema));
			}
			if (codes.isEmpty() || !named) {
				continue;
			}
			JsonObject g = st.goods(s(codes.get(0), "goods_id")), c = st.cinema(s(g, "cinema_id"));
			JsonObject item = pick(g, "goods_id,goods_type,product,short_title,price,value,notice,l_display,l_price,l_text,seven_refund");
			item.addProperty("timeout_refund", s(g, "time_refund"));
			item.addProperty("trade_no", s(order, "trade_no"));
			item.addProperty("code_type", "1");
			item.add("codes", State.tree(codes));
			item.addProperty("codes_num", String.valueOf(codes.size()));
			item.addProperty("expire", s(g, "end_time"));
			item.addProperty("valid_time", s(g, "end_time"));
			item.addProperty("expire_msg", "有效期至" + s(g, "end_time"));
			item.addProperty("image", s(list(g.get("images")).get(0), "image"));
			item.addProperty("qrcode_image", st.base + "/img/qr_" + s(codes.get(0), "code") + ".png");
			item.addProperty("is_cbuy", "1");
			item.addProperty("is_check", "0");
			item.addProperty("is_crefund", refundable(order) > 0 ? "1" : "0");
			item.addProperty("schedule_time", "");
			item.add("cinema", c == null ? null : pick(c, "cinemaId,cinemaName,address,phone,lat,lng"));
			l.add(item);
		}
		JsonObject p = State.paged("codelist", l, r.i("offset", 0), r.i("pagesize", 20));
		p.remove("page_size");
		return p;
	}

	/** Marks one of the user's codes used; the answer is a Response inside result. */
	private JsonElement confirm(State.Req r) {
		JsonObject user = st.needUser(r);
		for (JsonObject order : st.orders(user)) {
			for (JsonObject c : list(order.get("codes"))) {
				if (r.s("code").equals(s(c, "code")) || r.s("code").equals(s(c, "password"))) {
					if (!"0".equals(s(c, "code_status"))) {
						throw new State.Fail(30, "该券码不可用：" + s(c, "status_msg"));
					}
					c.addProperty("code_status", "1");
					c.addProperty("status_msg", "已使用");
					c.addProperty("is_confirm", "1");
					return o("ret", "10000", "msg", "验证成功", "result", s(c, "code"));
				}
			}
		}
		throw new State.Fail(30, "券码不存在");
	}

	// ---- coupons ----

	/** The user's coupons, their status brought up to date (1 valid, 2 used, 3 expired). */
	static List<JsonObject> coupons(State st, JsonObject user) {
		List<JsonObject> l = user == null ? new ArrayList<JsonObject>() : st.mine("coupons", user);
		for (JsonObject c : l) {
			if ("1".equals(s(c, "status")) && LocalDate.parse(s(c, "expire").substring(11, 21)).isBefore(LocalDate.now())) {
				c.addProperty("status", "3");
				c.addProperty("status_name", "已过期");
			}
		}
		return l;
	}

	static List<JsonObject> validCoupons(State st, JsonObject user) {
		List<JsonObject> l = new ArrayList<JsonObject>();
		for (JsonObject c : coupons(st, user)) {
			if ("1".equals(s(c, "status"))) {
				l.add(c);
			}
		}
		return l;
	}

	/** Gives the user a coupon (price off orders of at least min) valid for days; the price has
	 *  two decimals and expire its first day, then from index 11 its last day and time, as the coupon lists show and sort them. */
	static JsonObject addCoupon(State st, JsonObject user, JsonObject kind, String source) {
		String expire = LocalDate.now().plusDays((long) num(s(kind, "days"))) + " 23:59:59";
		JsonObject c = o("coupon_id", st.next(), "uid", s(user, "uid"), "coupon_type", s(kind, "coupon_type"), "price", String.format("%.2f", num(s(kind, "price"))),
				"value", s(kind, "price"), "min", s(kind, "min"), "condition", s(kind, "condition"), "expire", LocalDate.now() + "至" + expire,
				"expire_msg", "有效期至" + expire, "status", "1", "status_name", "未使用", "source", source);
		st.arr("coupons").add(c);
		return c;
	}

	/** type 0 all (paged); type 1 with an order (trade_no or good_container): usable or not for its total. */
	private JsonElement coupons(State.Req r) {
		JsonObject user = st.needUser(r);
		List<JsonObject> all = coupons(st, user);
		double total = 0;
		JsonObject order = st.order(r.s("trade_no"));
		if (order != null) {
			total = num(s(order, "total_fee"));
		} else if (r.s("good_container").startsWith("[")) {
			for (JsonObject it : list(JsonParser.parseString(r.s("good_container")))) {
				total += num(s(goods(s(it, "goods_id")), "price")) * Math.max(1, num(s(it, "amount")));
			}
		}
		List<JsonObject> valid = new ArrayList<JsonObject>(), invalid = new ArrayList<JsonObject>();
		for (JsonObject c : all) {
			("1".equals(s(c, "status")) && total >= num(s(c, "min")) ? valid : invalid).add(c);
		}
		List<JsonObject> shown = "1".equals(r.s("type")) ? valid : all;
		List<JsonObject> page = State.page(shown, r.i("offset", 0), r.i("pagesize", 20));
		return o("num", String.valueOf(shown.size()), "offset", String.valueOf(r.i("offset", 0) + page.size()), "valid", valid,
				"inValid", invalid, "youhuis", page);
	}

	private JsonElement recharge(State.Req r) {
		JsonObject user = st.needUser(r);
		JsonObject kind = State.find(st.seedList("coupon_codes"), "gt_code", r.s("gt_code").toUpperCase());
		if (kind == null) {
			throw new State.Fail(30, "兑换码无效");
		}
		if (State.find(st.mine("coupons", user), "source", s(kind, "gt_code")) != null) {
			throw new State.Fail(31, "您已兑换过该兑换码");
		}
		addCoupon(st, user, kind, s(kind, "gt_code"));
		return o("message", "兑换成功，获得" + s(kind, "price") + "元优惠券");
	}
}
