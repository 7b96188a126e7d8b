// Stand-in for the app's backend (api.movie.example), which can't be had: launch, city, update data, banner and device report actions.
package server;

import static server.State.list;
import static server.State.o;
import static server.State.pick;
import static server.State.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in API server (see ApiServer): launch advert, cities and location, the update
 * data (categories, districts, subway, pay ways), selectors, banners, the activity pages, the
 * upgrade check and the device reports.
 */
final class CityApi {

	static final String CITY = "centerx,centery,city_id,has_cinema,isHotCity,name,pinyin,province";
	static final String BANNER = "advert_id,advert_type,advert_position,title,content,img_big,img_mid,img_small,update_time,advert_status";

	private final State st;

	CityApi(State st) {
		this.st = st;
	}

	void routes(Map<String, State.Handler> m) {
		m.put("movie/cinema/getstartactivity", this::start);
		m.put("movie/district/getcitylist", this::cities);
		m.put("movie/district/getcitybylocation", this::locate);
		m.put("update/updatedata", this::update);
		m.put("selector/getselectors", r -> st.seed.get("selectors").deepCopy());
		m.put("category/getcatelist", this::categoryList);
		m.put("advert/advertbanner", this::banners);
		m.put("movie/cinema/getactivityinfo", this::gameBanners);
		m.put("activity/page", this::activityPage);
		m.put("movie/upgrade/utfversion", this::upgrade);
		for (String path : "heart/heart,log/logs,apns/home,apns/pushswitch,apns/uploaddevice,apns/openmsg,movie/cinema/getdeviceinfo,movie/cinema/getmessagestatus".split(",")) {
			m.put(path, r -> report(path, r));
		}
	}

	/** The launch advert of the city (city_id "0" is every city). */
	private JsonElement start(State.Req r) {
		List<JsonObject> ads = forCity(st.seedList("start_adverts"), r.s("city_id"));
		if (ads.isEmpty()) {
			throw new State.Fail(1, "暂无启动广告");
		}
		return pick(ads.get(0), "title,img_big,advert_url,start_time,end_time,second");
	}

	/** Items of the city, then those for every city. */
	static List<JsonObject> forCity(List<JsonObject> items, String cityId) {
		List<JsonObject> l = new ArrayList<JsonObject>();
		for (JsonObject i : items) {
			if (s(i, "city_id").equals(cityId)) {
				l.add(i);
			}
		}
		for (JsonObject i : items) {
			if ("0".equals(s(i, "city_id"))) {
				l.add(i);
			}
		}
		return l;
	}

	private JsonElement cities(State.Req r) {
		JsonArray hot = new JsonArray(), all = new JsonArray();
		for (JsonObject c : st.seedList("cities")) {
			all.add(pick(c, CITY));
			if (c.get("isHotCity").getAsBoolean()) {
				hot.add(pick(c, CITY));
			}
		}
		return o("hotcity", hot, "allcity", all);
	}

	/** The city whose centre is nearest to latitude/longitude. */
	private JsonElement locate(State.Req r) {
		double[] here = r.here();
		if (here == null) {
			throw new State.Fail(10, "无法获取位置");
		}
		JsonObject best = null;
		for (JsonObject c : st.seedList("cities")) {
			JsonObject at = o("lat", s(c, "centery"), "lng", s(c, "centerx"));
			if (best == null || State.metres(here, at) < State.metres(here, o("lat", s(best, "centery"), "lng", s(best, "centerx")))) {
				best = c;
			}
		}
		return o("city", pick(best, CITY));
	}

	/** One entry per type in update_content: 1 categories (counted in the city), 2 districts and subway, 3 pay ways. */
	private JsonElement update(State.Req r) {
		String city = r.s("city_id");
		JsonArray out = new JsonArray();
		for (String type : r.s("update_content").split(",")) {
			JsonElement data;
			if ("1".equals(type.trim())) {
				data = o("categories", o("category", categories(city)));
			} else if ("2".equals(type.trim())) {
				data = o("districts", area("districts", city), "subways", area("subways", city));
			} else if ("3".equals(type.trim())) {
				data = st.seed.get("payways").deepCopy();
			} else {
				continue;
			}
			out.add(o("update_type", type.trim(), "update_time", String.valueOf(State.now()), "update_data", data));
		}
		return out;
	}

	private JsonElement area(String kind, String city) {
		JsonElement e = st.seed.getAsJsonObject(kind).get(city);
		return e == null ? new JsonArray() : e.deepCopy();
	}

	/** The category tree (root group "0", its top categories, their subcategories) with the number
	 *  of the city's goods under each. */
	private List<JsonObject> categories(String city) {
		List<JsonObject> l = new ArrayList<JsonObject>();
		for (JsonObject c : st.seedList("categories")) {
			JsonObject cat = c.deepCopy();
			cat.addProperty("count", count(city, s(cat, "category_id")));
			for (JsonObject sub : list(cat.get("subcategory"))) {
				sub.addProperty("count", count(city, s(sub, "subcategory_id")));
				for (JsonObject child : list(sub.get("childcategory"))) {
					child.addProperty("count", count(city, s(child, "childcategory_id")));
				}
			}
			l.add(cat);
		}
		return l;
	}

	/** The number of the city's goods of a category or subcategory ("0" is all). */
	private String count(String city, String id) {
		int n = 0;
		for (JsonObject g : st.seedList("goods")) {
			if (s(g, "city_id").equals(city) && ("0".equals(id) || id.equals(s(g, "category")) || id.equals(s(g, "subcategory")))) {
				n++;
			}
		}
		return String.valueOf(n);
	}

	private JsonElement categoryList(State.Req r) {
		JsonArray out = new JsonArray();
		for (JsonObject c : st.topCategories()) {
			JsonArray subs = new JsonArray();
			for (JsonObject child : list(c.get("childcategory"))) {
				if (!s(child, "childcategory_id").equals(s(c, "subcategory_id"))) {
					subs.add(o("id", s(child, "childcategory_id"), "name", s(child, "childcategory_name")));
				}
			}
			out.add(o("cate_id", s(c, "subcategory_id"), "cate_name", s(c, "subcategory_name"), "img_url", s(c, "img_url"), "sub_cate", subs));
		}
		return out;
	}

	/** The city's banners of the position asked for, in the slot the position names. */
	private JsonElement banners(State.Req r) {
		String position = r.s("position");
		List<JsonObject> l = new ArrayList<JsonObject>();
		for (JsonObject b : forCity(st.seedList("banners"), r.s("city_id"))) {
			if (position.isEmpty() || position.equals(s(b, "position"))) {
				l.add(pick(b, BANNER));
			}
		}
		String slot = "3".equals(position) ? "shopping_banner" : "2".equals(position) ? "center_banner" : "header_banner";
		return o(slot, l, "webtime", String.valueOf(State.now()));
	}

	/** The city's game banners of the positions in postion (1 header, 2 centre, 3 bottom). */
	private JsonElement gameBanners(State.Req r) {
		String positions = "," + r.s("postion", "position").replace(" ", "") + ",";
		JsonObject out = o("header_banner", new JsonArray(), "center_banner", new JsonArray(), "bottom_banner", new JsonArray(),
				"webtime", String.valueOf(State.now()));
		String[] slots = {"header_banner", "center_banner", "bottom_banner"};
		for (JsonObject b : forCity(st.seedList("game_banners"), r.s("city_id"))) {
			int p = (int) State.num(s(b, "advert_position"));
			if (p >= 1 && p <= 3 && (",,".equals(positions) || positions.contains("," + p + ","))) {
				out.getAsJsonArray(slots[p - 1]).add(pick(b, BANNER));
			}
		}
		return out;
	}

	/** index.php/Activity/page/id/N: the activity page of game banner N. */
	private JsonElement activityPage(State.Req r) {
		JsonObject b = State.find(st.seedList("game_banners"), "advert_id", r.s("id"));
		if (b == null) {
			throw new State.Fail(404, "活动不存在");
		}
		return o("htmlinfo", "<html><body><h1>" + s(b, "title") + "</h1>" + s(b, "html") + "</body></html>");
	}

	/** The newest release: the seed's, until a test publishes another (ApiServer.publishVersion). */
	static JsonObject release(State st) {
		if (!st.st.has("upgrade")) {
			st.st.add("upgrade", st.seed.get("upgrade").deepCopy());
		}
		return st.st.getAsJsonObject("upgrade");
	}

	/** The package of the newest release, a small file made from its version, served at /download/. */
	static String apk(State st) {
		return "WelrolioGroupBuy " + s(release(st), "newestVersion");
	}

	private JsonElement upgrade(State.Req r) {
		JsonObject u = release(st).deepCopy();
		u.addProperty("md5", UserApi.md5(apk(st)));
		return u;
	}

	/** Device reports (heart beat, logs, push): stored with their parameters. */
	private JsonElement report(String path, State.Req r) {
		JsonObject params = new JsonObject();
		r.p.forEach(params::addProperty);
		st.arr("uploads").add(o("path", path, "params", params, "time", State.now()));
		return new JsonObject();
	}
}
