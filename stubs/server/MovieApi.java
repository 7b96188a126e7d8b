// Stand-in for the app's backend (api.movie.example), which can't be had: film, cinema, schedule, seat and ticket order actions.
package server;

import static server.State.list;
import static server.State.num;
import static server.State.o;
import static server.State.pick;
import static server.State.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the stand-in API server (see ApiServer): films, cinemas, schedules (today and the next
 * two days, made from each cinema's shows), seat maps, seat locks and ticket orders. A schedule's
 * seqNo is cinemaId-hallId-filmId-yyyyMMddHHmm.
 */
final class MovieApi {

	static final String FILM = "filmId,filmName,title,imageUrl,posterUrl,img_bg,img_big,img_mid,img_small,grade,duration,dimensional,imax,releaseDate,short_brief,brief,status,starCode";
	static final int DAYS = 3;
	private static final DateTimeFormatter SEQ = DateTimeFormatter.ofPattern("yyyyMMddHHmm");

	private final State st;

	MovieApi(State st) {
		this.st = st;
	}

	void routes(Map<String, State.Handler> m) {
		m.put("apiindex/filmhot", this::films);
		m.put("movie/film/gethotfilmlist", this::films);
		m.put("movie/apiindex/filmdetail", this::filmDetail);
		m.put("movie/film/getfilmnumberandprice", this::filmNumAndPrice);
		m.put("filmlist/getfilmcomment", r -> comments(st.seed.getAsJsonObject("film_comments").get(r.s("filmId")), r));
		m.put("filmcinema/getcinemabyfilm", this::cinemasByFilm);
		m.put("movie/film/getcinemalistbyfilm", this::cinemaList);
		m.put("movie/apiindex/v2cinemasbyb", this::cinemaList);
		m.put("apiindex/v1cinemasby", this::cinemaList);
		m.put("movie/film/getselectorbyfilm", this::selectorByFilm);
		m.put("movie/apiindex/getcinemaandbrandtype", r -> o("items", types(cinemas(r))));
		m.put("movie/cinema/getdistrictnum", this::cinemaNums);
		m.put("movie/cinema/gettypenum", this::cinemaNums);
		m.put("movie/cinema/getcinemaadvert", this::cinemaAdvert);
		m.put("apiindex/cinemasoon", this::recentCinemas);
		m.put("apiindex/cinemarecommend", this::recommendCinemas);
		m.put("movie/apiindex/cinemadetail", this::cinemaDetail);
		m.put("movie/film/getcinemanumberandprice", this::cinemaNumAndPrice);
		m.put("movie/cinema/getcinemacomment", r -> comments(cinema(r.s("cinemaId")).get("comments"), r));
		m.put("film/getfilmbycinemaid", this::filmsByCinema);
		m.put("film/cinemagoodsinfo", this::cinemaGoods);
		m.put("movie/film/getschedule", this::schedules);
		m.put("movie/film/getschedulavailable", this::available);
		m.put("movie/cinema/ishasnopayorder", this::unpaidOrder);
		m.put("movie/film/seatlist", this::seatList);
		m.put("film/querylockseatsandsections", this::soldSeats);
		m.put("film/createorder", this::createOrder);
		m.put("filmlist/orderdetail", this::orderDetail);
		m.put("movie/film/getticketcode", this::ticketStatus);
		m.put("filmlist/getticketdetail", this::ticketDetail);
		m.put("movie/cinema/serchcinemac", this::searchCinema);
	}

	// ---- films ----

	/** A film with the number of cinemas and shows it has in the city in the coming days. */
	JsonObject film(JsonObject f, String city) {
		JsonObject out = pick(f, FILM);
		int cinemas = 0, shows = 0;
		for (JsonObject c : st.seedList("cinemas")) {
			int n = 0;
			for (int day = 0; day < DAYS; day++) {
				n += shows(c, s(f, "filmId"), day).size();
			}
			if (n > 0 && (city.isEmpty() || city.equals(s(c, "city_id")))) {
				cinemas++;
				shows += n;
			}
		}
		out.addProperty("showCinemasCount", String.valueOf(cinemas));
		out.addProperty("showSchedulesCount", String.valueOf(shows));
		out.addProperty("have_schedule", shows > 0 ? "1" : "0");
		return out;
	}

	/** Films now showing in the city (type 0) or coming (type 1). */
	private JsonElement films(State.Req r) {
		String type = r.s("type").isEmpty() ? "0" : r.s("type"), city = r.s("cityId", "city_id");
		JsonArray out = new JsonArray();
		for (JsonObject f : st.seedList("films")) {
			JsonObject film = film(f, city);
			if (type.equals(s(f, "status")) && ("1".equals(type) || "1".equals(s(film, "have_schedule")))) {
				out.add(film);
			}
		}
		return out;
	}

	private JsonObject needFilm(String id) {
		JsonObject f = st.film(id);
		if (f == null) {
			throw new State.Fail(20, "影片不存在");
		}
		return f;
	}

	private JsonElement filmDetail(State.Req r) {
		JsonObject f = needFilm(r.s("filmId"));
		JsonObject film = film(f, r.s("cityId"));
		JsonObject out = pick(f, "actor,country,description,director,duration,filmId,filmType,title,cinema_prevue_url");
		out.addProperty("grade", num(s(f, "grade")));
		out.addProperty("film_status", s(f, "status"));
		out.addProperty("have_schedule", s(film, "have_schedule"));
		out.addProperty("can_book", s(film, "have_schedule"));
		out.addProperty("pic", s(f, "posterUrl"));
		out.addProperty("stillPath", s(f, "img_bg"));
		out.addProperty("stillList", s(f, "img_bg") + ";" + s(f, "img_big"));
		out.addProperty("bigStillPath", s(f, "img_bg"));
		out.addProperty("release_time", s(f, "releaseDate"));
		out.addProperty("short_intro", s(f, "short_brief"));
		out.add("comment", State.tree(page(st.seed.getAsJsonObject("film_comments").get(s(f, "filmId")), 0, 3)));
		return out;
	}

	private JsonElement filmNumAndPrice(State.Req r) {
		String filmId = needFilm(r.s("filmId")).get("filmId").getAsString();
		List<JsonObject> all = new ArrayList<JsonObject>();
		Set<String> cinemas = new LinkedHashSet<String>();
		for (JsonObject c : cinemas(r)) {
			if (!r.set("cinemaId") || r.s("cinemaId").equals(s(c, "cinemaId"))) {
				List<JsonObject> l = upcoming(c, filmId);
				all.addAll(l);
				if (!l.isEmpty()) {
					cinemas.add(s(c, "cinemaId"));
				}
			}
		}
		return o("priceLow", State.money(low(all)), "priceHigh", State.money(high(all)), "cinemaNum", String.valueOf(cinemas.size()),
				"time", State.now(), "isHaveSchedule", all.isEmpty() ? "0" : "1");
	}

	private static double low(List<JsonObject> shows) {
		return shows.stream().mapToDouble(x -> num(s(x, "price"))).min().orElse(0);
	}

	private static double high(List<JsonObject> shows) {
		return shows.stream().mapToDouble(x -> num(s(x, "price"))).max().orElse(0);
	}

	private static List<JsonObject> page(JsonElement all, int offset, int size) {
		return State.page(list(all), offset, size);
	}

	private JsonElement comments(JsonElement all, State.Req r) {
		int offset = r.i("offset", 0), size = r.i("pageSize", 10);
		return o("commentList", page(all, offset, size), "count", list(all).size(), "offset", offset + page(all, offset, size).size());
	}

	// ---- cinemas ----

	JsonObject cinema(String id) {
		JsonObject c = st.cinema(id);
		if (c == null) {
			throw new State.Fail(20, "影院不存在");
		}
		return c;
	}

	/** The cinemas of the city the request names (all when it names none). */
	private List<JsonObject> cinemas(State.Req r) {
		String city = r.s("city_id", "cityId");
		List<JsonObject> l = new ArrayList<JsonObject>();
		for (JsonObject c : st.seedList("cinemas")) {
			if (city.isEmpty() || city.equals(s(c, "city_id"))) {
				l.add(c);
			}
		}
		return l;
	}

	/** A cinema as the lists show it: distance from the caller, lowest price, today's shows, deals. */
	JsonObject cinemaItem(JsonObject c, double[] here, String filmId) {
		JsonObject out = pick(c, "cinemaId,cinemaName,address,phone,lat,lng,grade,brandName,buyType,istuan,popLevel,cinema_url");
		out.addProperty("latitude", s(c, "lat"));
		out.addProperty("longitude", s(c, "lng"));
		out.addProperty("distance", State.dist(here, c));
		out.addProperty("districtName", name(st.seed.getAsJsonObject("districts").get(s(c, "city_id")), "district_id", s(c, "district_id"), "district_name"));
		out.addProperty("areaName", nameIn(st.seed.getAsJsonObject("districts").get(s(c, "city_id")), "tradeAreas", "id", s(c, "zone_id"), "trade_area_name"));
		out.addProperty("subwayName", name(st.seed.getAsJsonObject("subways").get(s(c, "city_id")), "line_id", s(c, "line_id"), "line_name"));
		out.addProperty("stationName", nameIn(st.seed.getAsJsonObject("subways").get(s(c, "city_id")), "stations", "zhan_id", s(c, "station_id"), "zhan_name"));
		List<JsonObject> up = upcoming(c, filmId);
		out.addProperty("lowestPrice", State.money(low(up)));
		out.addProperty("restScheduleCount", String.valueOf(shows(c, filmId, 0).size()));
		out.addProperty("totalScheduleCount", String.valueOf(up.size()));
		JsonArray deals = new JsonArray();
		for (JsonObject g : st.seedList("goods")) {
			if (s(g, "cinema_id").equals(s(c, "cinemaId"))) {
				deals.add(o("goods_id", s(g, "goods_id"), "goods_title", s(g, "title"), "price", s(g, "price"), "bought", s(g, "bought"),
						"img_1", s(list(g.get("images")).get(0), "image")));
			}
		}
		out.add("groupBuy", deals);
		return out;
	}

	private static String name(JsonElement items, String key, String id, String nameKey) {
		JsonObject o = State.find(list(items), key, id);
		return o == null ? "" : s(o, nameKey);
	}

	/** The name of the item in any group's list (a district's trade areas, a subway line's stations). */
	private static String nameIn(JsonElement groups, String listKey, String key, String id, String nameKey) {
		for (JsonObject group : list(groups)) {
			String n = name(group.get(listKey), key, id, nameKey);
			if (!n.isEmpty()) {
				return n;
			}
		}
		return "";
	}

	private static boolean has(JsonObject c, String arrayKey, String value) {
		for (JsonElement e : c.getAsJsonArray(arrayKey)) {
			if (e.getAsString().equals(value)) {
				return true;
			}
		}
		return false;
	}

	/** The city's cinemas that match the filters sent: film and date, district and trade area or
	 *  subway line and station, cinema type, brand, radius (near, metres) and keyword; sorted by
	 *  order (2 popularity, 3 lowest price, else distance when the caller sent a position). */
	private List<JsonObject> filter(State.Req r) {
		String filmId = r.s("filmId", "film_id"), keyword = r.s("keyWord", "keyword");
		double[] here = r.here();
		List<JsonObject> l = new ArrayList<JsonObject>();
		for (JsonObject c : cinemas(r)) {
			boolean ok = filmId.isEmpty() || !(r.set("date") ? shows(c, filmId, day(r.s("date"))) : upcoming(c, filmId)).isEmpty();
			if ("1".equals(r.s("subway"))) {
				ok &= (!r.set("line") || r.s("line").equals(s(c, "line_id"))) && (!r.set("station") || r.s("station").equals(s(c, "station_id")));
			} else {
				ok &= (!r.set("district_id") || r.s("district_id").equals(s(c, "district_id"))) && (!r.set("zone_id") || r.s("zone_id").equals(s(c, "zone_id")));
			}
			ok &= !r.set("cinemaType", "cinema_type") || has(c, "cinemaType", r.s("cinemaType", "cinema_type"));
			ok &= !r.set("brandType", "brand_type") || r.s("brandType", "brand_type").equals(s(c, "brandType"));
			ok &= !r.set("near") || here == null || State.metres(here, c) <= num(r.s("near"));
			ok &= keyword.isEmpty() || s(c, "cinemaName").contains(keyword) || s(c, "address").contains(keyword);
			if (ok) {
				l.add(cinemaItem(c, here, filmId));
			}
		}
		String order = r.s("order");
		Comparator<JsonObject> by = "2".equals(order) ? Comparator.comparingDouble(c -> -num(s(c, "popLevel")))
				: "3".equals(order) ? Comparator.comparingDouble(c -> num(s(c, "lowestPrice")))
				: Comparator.comparingDouble(c -> here == null ? 0 : num(s(c, "distance")));
		l.sort(by);
		return l;
	}

	private JsonElement cinemaList(State.Req r) {
		JsonObject p = State.paged("items", filter(r), r.i("offset", 0), r.i("page_size", 20));
		p.remove("page_size");
		return p;
	}

	private JsonElement searchCinema(State.Req r) {
		List<JsonObject> l = filter(r);
		if (l.isEmpty()) {
			throw new State.Fail(524, "没有找到相关影院");
		}
		JsonObject p = State.paged("result", l, r.i("offset", 0), 20);
		p.remove("page_size");
		p.addProperty("pageSize", 20);
		return p;
	}

	private JsonElement cinemasByFilm(State.Req r) {
		List<JsonObject> all = filter(r);
		JsonObject user = st.user(r);
		JsonArray mine = new JsonArray();
		for (JsonObject c : all) {
			boolean bought = false;
			for (JsonObject order : user == null ? new ArrayList<JsonObject>() : st.orders(user)) {
				bought |= s(order, "cinemaId").equals(s(c, "cinemaId"));
			}
			if (bought) {
				mine.add(c);
			}
		}
		return o("cinemas", all, "mycinemas", mine);
	}

	/** Cinema and brand types, and the dates with shows, of the cinemas showing the film. */
	private JsonElement selectorByFilm(State.Req r) {
		List<JsonObject> l = new ArrayList<JsonObject>();
		Set<String> dates = new LinkedHashSet<String>();
		for (int day = 0; day < DAYS; day++) {
			for (JsonObject c : cinemas(r)) {
				if (!shows(c, r.s("filmId"), day).isEmpty()) {
					dates.add(LocalDate.now().plusDays(day).toString());
					if (!l.contains(c)) {
						l.add(c);
					}
				}
			}
		}
		JsonObject out = types(l);
		String city = r.s("cityId", "city_id");
		out.add("date", State.tree(new ArrayList<String>(dates)));
		out.add("districts", State.tree(list(st.seed.getAsJsonObject("districts").get(city))));
		out.add("subways", State.tree(list(st.seed.getAsJsonObject("subways").get(city))));
		return out;
	}

	/** {cinemaType: {id: label}, brandType: {id: label}} of the types these cinemas have. */
	private JsonObject types(List<JsonObject> cinemas) {
		JsonObject types = new JsonObject(), brands = new JsonObject();
		JsonObject allTypes = st.seed.getAsJsonObject("cinema_types"), allBrands = st.seed.getAsJsonObject("brand_types");
		for (String t : allTypes.keySet()) {
			for (JsonObject c : cinemas) {
				if (has(c, "cinemaType", t)) {
					types.addProperty(t, s(allTypes, t));
				}
			}
		}
		for (String b : allBrands.keySet()) {
			for (JsonObject c : cinemas) {
				if (b.equals(s(c, "brandType"))) {
					brands.addProperty(b, s(allBrands, b));
				}
			}
		}
		return o("cinemaType", types, "brandType", brands);
	}

	/** Cinema counts: per district ("0" all, then per trade area), per subway line ("0" all, then
	 *  per station), and per type ({type: {"0": n}}, with brand counts under type "3"). */
	private JsonElement cinemaNums(State.Req r) {
		List<JsonObject> l = new ArrayList<JsonObject>();
		for (JsonObject c : cinemas(r)) {
			String filmId = r.s("film_id", "filmId");
			boolean ok = filmId.isEmpty() || !(r.set("date") ? shows(c, filmId, day(r.s("date"))) : upcoming(c, filmId)).isEmpty();
			if (ok) {
				l.add(c);
			}
		}
		JsonObject out = areaNums(l);
		JsonObject type = new JsonObject();
		for (String t : st.seed.getAsJsonObject("cinema_types").keySet()) {
			type.add(t, o("0", String.valueOf(l.stream().filter(c -> has(c, "cinemaType", t)).count())));
		}
		for (String b : st.seed.getAsJsonObject("brand_types").keySet()) {
			type.getAsJsonObject("3").addProperty(b, String.valueOf(l.stream().filter(c -> b.equals(s(c, "brandType"))).count()));
		}
		out.add("type", type);
		return out;
	}

	/** Counts of places (each with district_id, zone_id, line_id, station_id) as TradeAreaNums. */
	static JsonObject areaNums(List<JsonObject> places) {
		JsonObject district = new JsonObject(), subway = new JsonObject();
		for (JsonObject p : places) {
			count(district, s(p, "district_id"), s(p, "zone_id"));
			count(subway, s(p, "line_id"), s(p, "station_id"));
		}
		return o("district", district, "subway", subway, "type", new JsonObject());
	}

	private static void count(JsonObject map, String outer, String inner) {
		if (outer.isEmpty()) {
			return;
		}
		if (!map.has(outer)) {
			map.add(outer, new JsonObject());
		}
		JsonObject m = map.getAsJsonObject(outer);
		for (String k : new String[] {"0", inner}) {
			if (!k.isEmpty()) {
				m.addProperty(k, String.valueOf((int) num(s(m, k)) + 1));
			}
		}
	}

	private JsonElement cinemaAdvert(State.Req r) {
		for (JsonObject b : CityApi.forCity(st.seedList("banners"), r.s("cityId", "city_id"))) {
			if ("cinema".equals(s(b, "position"))) {
				return pick(b, "advert_id,advert_type,title,content,img_big,img_mid");
			}
		}
		throw new State.Fail(1, "暂无广告");
	}

	/** The cinemas of the city where the user bought tickets, most recent first. */
	private JsonElement recentCinemas(State.Req r) {
		JsonObject user = st.user(r);
		List<JsonObject> l = new ArrayList<JsonObject>();
		Set<String> seen = new LinkedHashSet<String>();
		for (JsonObject order : user == null ? new ArrayList<JsonObject>() : st.orders(user)) {
			JsonObject c = st.cinema(s(order, "cinemaId"));
			if (c != null && cinemas(r).contains(c) && seen.add(s(c, "cinemaId"))) {
				l.add(cinemaItem(c, r.here(), ""));
			}
		}
		return State.tree(l);
	}

	/** The city's best graded cinemas. */
	private JsonElement recommendCinemas(State.Req r) {
		List<JsonObject> l = new ArrayList<JsonObject>();
		for (JsonObject c : cinemas(r)) {
			l.add(cinemaItem(c, r.here(), ""));
		}
		l.sort(Comparator.comparingDouble(c -> -num(s(c, "grade"))));
		return State.tree(State.page(l, 0, 3));
	}

	private JsonElement cinemaDetail(State.Req r) {
		JsonObject c = cinema(r.s("cinemaId", "cinema_id"));
		JsonArray posters = new JsonArray();
		for (JsonObject f : st.seedList("films")) {
			if (!upcoming(c, s(f, "filmId")).isEmpty()) {
				posters.add(o("filmId", s(f, "filmId"), "filmUrl", s(f, "imageUrl")));
			}
		}
		return o("cinema", cinemaItem(c, r.here(), ""), "cinemaFeature",
				o("cinema_service", c.get("services").deepCopy(), "traffic_info", c.get("traffic").deepCopy(),
					"nearby_equipment", new JsonArray()), "filmList", posters);
	}

	private JsonElement cinemaNumAndPrice(State.Req r) {
		JsonObject c = cinema(r.s("cinemaId"));
		List<JsonObject> up = upcoming(c, "");
		Set<String> films = new LinkedHashSet<String>();
		for (JsonObject x : up) {
			films.add(s(x, "filmId"));
		}
		return o("filmMatches", String.valueOf(up.size()), "filmNum", String.valueOf(films.size()), "priceLow", State.money(low(up)),
				"priceHigh", State.money(high(up)), "time", State.now());
	}

	private JsonElement filmsByCinema(State.Req r) {
		JsonObject c = cinema(r.s("cinemaId"));
		JsonArray out = new JsonArray();
		for (JsonObject f : st.seedList("films")) {
			if (!upcoming(c, s(f, "filmId")).isEmpty()) {
				out.add(film(f, s(c, "city_id")));
			}
		}
		return out;
	}

	private JsonElement cinemaGoods(State.Req r) {
		JsonArray out = new JsonArray();
		for (JsonObject g : st.seedList("goods")) {
			if (s(g, "cinema_id").equals(r.s("cinemaId"))) {
				JsonObject shop = st.shop(s(g, "sp_id"));
				out.add(o("groupId", s(g, "goods_id"), "title", s(g, "title"), "imageUrl", s(list(g.get("images")).get(0), "image"),
						"price", s(g, "price"), "originPrice", s(g, "value"), "supplierName", s(shop, "sp_name"),
						"l_display", s(g, "l_display"), "l_price", s(g, "l_price"), "l_text", s(g, "l_text"), "time", State.now()));
			}
		}
		return out;
	}

	// ---- schedules ----

	/** Day offset of a yyyy-MM-dd date from today. */
	private static int day(String date) {
		try {
			return (int) (LocalDate.parse(date).toEpochDay() - LocalDate.now().toEpochDay());
		} catch (RuntimeException e) {
			return -1;
		}
	}

	private static JsonObject hall(JsonObject c, String hallId) {
		return State.find(list(c.get("halls")), "hallId", hallId);
	}

	private JsonObject schedule(JsonObject c, JsonObject show, LocalDateTime at) {
		JsonObject hall = hall(c, s(show, "hallId")), f = st.film(s(show, "filmId"));
		String seq = s(c, "cinemaId") + "-" + s(hall, "hallId") + "-" + s(f, "filmId") + "-" + at.format(SEQ);
		return o("seq", seq, "seqNo", seq, "language", s(show, "language"), "dimensional", s(show, "dimensional"), "imax", s(f, "imax"),
				"price", s(show, "price"), "initialPrice", s(show, "initialPrice"), "startDate", at.toLocalDate().toString(),
				"startTime", at.toLocalTime().toString(), "expectEndTime", at.plusMinutes((long) num(s(f, "duration"))).toLocalTime().toString(),
				"duration", s(f, "duration"), "hallId", s(hall, "hallId"), "hallName", s(hall, "hallName"), "campaignSign", "0",
				"hall", o("hallId", s(hall, "hallId"), "hallName", s(hall, "hallName")), "filmId", s(f, "filmId"), "cinemaId", s(c, "cinemaId"));
	}

	/** The cinema's shows of the film ("" all films) on day (0 today), started ones left out. */
	List<JsonObject> shows(JsonObject c, String filmId, int day) {
		List<JsonObject> out = new ArrayList<JsonObject>();
		if (day < 0 || day >= DAYS) {
			return out;
		}
		LocalDate d = LocalDate.now().plusDays(day);
		for (JsonObject show : list(c.get("shows"))) {
			if (filmId.isEmpty() || filmId.equals(s(show, "filmId"))) {
				for (JsonElement t : show.getAsJsonArray("times")) {
					LocalDateTime at = LocalDateTime.of(d, LocalTime.parse(t.getAsString()));
					if (at.isAfter(LocalDateTime.now())) {
						out.add(schedule(c, show, at));
					}
				}
			}
		}
		out.sort(Comparator.comparing(x -> s(x, "startTime")));
		return out;
	}

	private List<JsonObject> upcoming(JsonObject c, String filmId) {
		List<JsonObject> l = new ArrayList<JsonObject>();
		for (int day = 0; day < DAYS; day++) {
			l.addAll(shows(c, filmId, day));
		}
		return l;
	}

	/** The schedule a seqNo names (started or not), null when it names none. */
	JsonObject show(String seqNo) {
		String[] k = seqNo.split("-");
		JsonObject c = k.length == 4 ? st.cinema(k[0]) : null;
		if (c != null) {
			for (JsonObject show : list(c.get("shows"))) {
				for (JsonElement t : show.getAsJsonArray("times")) {
					if (k[1].equals(s(show, "hallId")) && k[2].equals(s(show, "filmId")) && k[3].endsWith(t.getAsString().replace(":", ""))) {
						return schedule(c, show, LocalDateTime.parse(k[3], SEQ));
					}
				}
			}
		}
		return null;
	}

	private JsonElement schedules(State.Req r) {
		JsonObject c = cinema(r.s("cinemaId"));
		List<JsonObject> films = st.seedList("films");
		films.sort(Comparator.comparing(f -> r.s("filmId").equals(s(f, "filmId")) ? 0 : 1));
		JsonArray movies = new JsonArray();
		for (JsonObject f : films) {
			JsonArray plist = new JsonArray();
			for (int day = 0; day < DAYS; day++) {
				List<JsonObject> l = shows(c, s(f, "filmId"), day);
				if (!l.isEmpty()) {
					plist.add(o("days", day, "schedule", l));
				}
			}
			if (plist.size() > 0) {
				movies.add(o("filmId", s(f, "filmId"), "filmName", s(f, "filmName"), "img", s(f, "imageUrl"), "grade", s(f, "grade"),
						"duration", s(f, "duration"), "today", LocalDate.now().toString(), "plist", plist));
			}
		}
		return o("cinema_id", s(c, "cinemaId"), "cinema_name", s(c, "cinemaName"), "is_self_schedule", 1, "tips", "", "movies", movies);
	}

	private JsonElement available(State.Req r) {
		JsonObject show = show(r.s("seqNo"));
		boolean ok = show != null && LocalDateTime.parse(s(show, "startDate") + "T" + s(show, "startTime")).isAfter(LocalDateTime.now())
				&& locks(r.s("seqNo")).size() < seats(show).size();
		return State.tree(List.of(ok ? "1" : "0"));
	}

	/** An unpaid ticket order of the user for the same cinema, film, hall and start time. */
	private JsonElement unpaidOrder(State.Req r) {
		JsonObject user = st.user(r);
		for (JsonObject order : user == null ? new ArrayList<JsonObject>() : st.orders(user)) {
			if ("1".equals(s(order, "status")) && "2".equals(s(order, "otype")) && s(order, "cinemaId").equals(r.s("cinema_id"))
					&& s(order, "filmId").equals(r.s("film_id")) && s(order, "show_time").equals(r.s("start_time"))
					&& (!r.set("the_hall") || r.s("the_hall").equals(s(order, "hallId")))) {
				return o("status", "1", "trade_no", s(order, "trade_no"), "expire_time", s(order, "expire_time"),
						"service_time", String.valueOf(State.now()), "seats", order.get("seats").deepCopy());
			}
		}
		return o("status", "0");
	}

	// ---- seats and ticket orders ----

	/** The seat map of a hall: rowId and columnId are the row and seat labels the screens print, rowNum and columnNum the seat's place on the map; all count from 1. */
	private static List<JsonObject> seats(JsonObject hallOrShow, JsonObject c) {
		JsonObject hall = hall(c, s(hallOrShow, "hallId"));
		List<JsonObject> l = new ArrayList<JsonObject>();
		for (int row = 0; hall != null && row < num(s(hall, "rows")); row++) {
			for (int col = 0; col < num(s(hall, "cols")); col++) {
				l.add(o("rowId", String.valueOf(row + 1), "columnId", String.valueOf(col + 1), "rowNum", String.valueOf(row + 1),
						"columnNum", String.valueOf(col + 1), "rowName", String.valueOf(row + 1), "seatName", (row + 1) + "排" + (col + 1) + "座",
						"isDamaged", "0", "type", "0", "sectionId", "1", "status", 1));
			}
		}
		return l;
	}

	private List<JsonObject> seats(JsonObject show) {
		return seats(show, st.cinema(s(show, "cinemaId")));
	}

	private JsonObject section(JsonObject c, String hallId, List<JsonObject> seats) {
		JsonObject hall = hall(c, hallId);
		return o("sectionId", "1", "sectionName", "普通区", "maxTicketNum", s(hall, "maxTicketNum"), "api_source", "1", "token", "",
				"seatDirection", "0", "index", "0", "seats", seats);
	}

	private JsonElement seatList(State.Req r) {
		JsonObject c = cinema(r.s("cinemaId"));
		if (hall(c, r.s("hallId")) == null) {
			throw new State.Fail(20, "影厅不存在");
		}
		return State.tree(List.of(section(c, r.s("hallId"), seats(o("hallId", r.s("hallId")), c))));
	}

	private JsonObject locks(String seqNo) {
		JsonObject all = st.st.getAsJsonObject("locks");
		if (!all.has(seqNo)) {
			all.add(seqNo, new JsonObject());
		}
		return all.getAsJsonObject(seqNo);
	}

	/** The seats of a schedule that are sold or locked by an unpaid order (status 2). */
	private JsonElement soldSeats(State.Req r) {
		JsonObject show = show(r.s("seqNo"));
		if (show == null) {
			throw new State.Fail(20, "场次不存在");
		}
		List<JsonObject> sold = new ArrayList<JsonObject>();
		for (JsonObject seat : seats(show)) {
			if (locks(r.s("seqNo")).has(s(seat, "rowId") + ":" + s(seat, "columnId"))) {
				seat.addProperty("status", 2);
				sold.add(seat);
			}
		}
		return State.tree(List.of(section(st.cinema(s(show, "cinemaId")), s(show, "hallId"), sold)));
	}

	/** Locks the seats ("rowId:columnId|...") of a schedule for the user in a new unpaid order. */
	private JsonElement createOrder(State.Req r) {
		JsonObject user = st.needUser(r);
		JsonObject show = show(r.s("seqNo"));
		if (show == null || !LocalDateTime.parse(s(show, "startDate") + "T" + s(show, "startTime")).isAfter(LocalDateTime.now())) {
			throw new State.Fail(6500, "该场次已停止售票，请选择其他场次");
		}
		JsonObject c = st.cinema(s(show, "cinemaId"));
		List<JsonObject> all = seats(show), chosen = new ArrayList<JsonObject>();
		JsonObject locks = locks(r.s("seqNo"));
		for (String key : r.s("seats").split("\\|")) {
			JsonObject seat = null;
			for (JsonObject x : all) {
				seat = key.equals(s(x, "rowId") + ":" + s(x, "columnId")) ? x : seat;
			}
			if (seat == null || locks.has(key)) {
				throw new State.Fail(6500, "座位已被占用，请重新选座");
			}
			chosen.add(seat);
		}
		if (chosen.size() > num(s(hall(c, s(show, "hallId")), "maxTicketNum"))) {
			throw new State.Fail(6500, "选座数量超过上限");
		}
		JsonObject f = st.film(s(show, "filmId"));
		long now = State.now();
		long start = LocalDateTime.parse(s(show, "startDate") + "T" + s(show, "startTime")).atZone(ZoneId.systemDefault()).toEpochSecond();
		String tradeNo = "M" + st.next();
		JsonObject order = o("trade_no", tradeNo, "otype", "2", "uid", s(user, "uid"), "status", "1", "product", s(f, "filmName"),
				"seqNo", r.s("seqNo"), "cinemaId", s(c, "cinemaId"), "hallId", s(show, "hallId"), "filmId", s(f, "filmId"),
				"startDate", s(show, "startDate"), "startTime", s(show, "startTime"), "show_time", String.valueOf(start),
				"sectionId", "1", "seats", chosen, "amount", String.valueOf(chosen.size()), "price", s(show, "price"),
				"total_fee", State.money(num(s(show, "price")) * chosen.size()), "mobile", r.s("mobile"),
				"trade_time", String.valueOf(now), "expire_time", String.valueOf(now + 900), "buy_time", State.time(now, "yyyy-MM-dd HH:mm:ss"));
		st.arr("orders").add(order);
		for (JsonObject seat : chosen) {
			locks.addProperty(s(seat, "rowId") + ":" + s(seat, "columnId"), tradeNo);
		}
		return o("trade", o("trade_no", tradeNo, "is_coupon", ShopApi.validCoupons(st, user).isEmpty() ? 0 : 1, "trade_time", String.valueOf(now),
				"expire_time", String.valueOf(now + 900), "service_time", String.valueOf(now), "userBalance", s(user, "money"),
				"total_fee", s(order, "total_fee")));
	}

	private JsonObject ticketOrder(State.Req r, String... keys) {
		JsonObject order = st.order(r.s(keys));
		if (order == null || !"2".equals(s(order, "otype"))) {
			throw new State.Fail(20, "订单不存在");
		}
		return order;
	}

	private JsonElement orderDetail(State.Req r) {
		JsonObject order = ticketOrder(r, "trade_no");
		JsonObject user = st.userBy("uid", s(order, "uid"));
		boolean paid = !"1".equals(s(order, "status")) && !"0".equals(s(order, "status"));
		JsonArray coupons = new JsonArray();
		for (JsonObject cp : ShopApi.validCoupons(st, user)) {
			coupons.add(o("youhui_id", s(cp, "coupon_id"), "consume_fee", s(cp, "condition"), "consume_time", "", "valid_time", s(cp, "expire"),
					"price", s(cp, "price"), "expire", s(cp, "expire"), "value", s(cp, "price")));
		}
		JsonObject c = st.cinema(s(order, "cinemaId"));
		JsonObject trade = o("api_source", "1", "trade_no", s(order, "trade_no"), "orderNo", s(order, "trade_no"), "sale_price", s(order, "price"),
				"ticketCount", s(order, "amount"), "total_fee", s(order, "total_fee"), "charge_pay", paid ? "0" : s(order, "total_fee"),
				"epurse_payed", "0", "payed", paid ? s(order, "total_fee") : "0", "hadPay", paid ? "1" : "0", "message", s(order, "ticket_code"),
				"trade_time", s(order, "trade_time"), "expire_time", s(order, "expire_time"), "service_time", String.valueOf(State.now()),
				"confirm_status", "5".equals(s(order, "status")) ? 2 : order.has("ticket_code") ? 1 : 0, "status", s(order, "status"), "userYuE", s(user, "money"), "userBalance", s(user, "money"),
				"is_coupon", coupons.size() > 0 ? 1 : 0, "youhuiquan", coupons, "film", film(st.film(s(order, "filmId")), ""),
				"cinema", cinemaItem(c, null, ""), "schedule", show(s(order, "seqNo")),
				"section", o("sectionId", "1", "sectionName", "普通区", "api_source", "1", "seats", order.get("seats").deepCopy()));
		return o("trade", trade);
	}

	/** Ticket state: 3 awaiting payment, 4 ticket issued, 2 failed (cancelled or refunded). */
	private static int confirm(JsonObject order) {
		String status = s(order, "status");
		return "1".equals(status) ? 3 : "0".equals(status) || "5".equals(status) ? 2 : 4;
	}

	private JsonObject ticket(JsonObject order) {
		JsonObject c = st.cinema(s(order, "cinemaId")), show = show(s(order, "seqNo")), f = st.film(s(order, "filmId"));
		StringBuilder seats = new StringBuilder();
		for (JsonObject seat : list(order.get("seats"))) {
			seats.append(seats.length() > 0 ? " " : "").append(s(seat, "seatName"));
		}
		return o("sectionId", "1", "seqNo", s(order, "seqNo"), "cinemaId", s(c, "cinemaId"), "cinemaName", s(c, "cinemaName"),
				"hallId", s(show, "hallId"), "hallName", s(show, "hallName"), "seat", seats.toString(), "code", s(order, "ticket_code"),
				"confirm_status", confirm(order), "campaignSign", 0, "filmId", s(f, "filmId"), "filmName", s(f, "filmName"),
				"startDate", s(order, "startDate"), "startTime", s(order, "startTime"), "nextstep", 0, "apiSource", "1",
				"get_ticket_from", "影院自助取票机", "time", State.now());
	}

	private JsonElement ticketStatus(State.Req r) {
		return ticket(ticketOrder(r, "orderId", "trade_no"));
	}

	private JsonElement ticketDetail(State.Req r) {
		JsonObject order = ticketOrder(r, "trade_no");
		JsonObject t = ticket(order);
		return o("cinema", cinemaItem(st.cinema(s(order, "cinemaId")), null, ""), "code", s(order, "ticket_code"),
				"film", film(st.film(s(order, "filmId")), ""), "schedule", show(s(order, "seqNo")),
				"section", o("sectionId", "1", "sectionName", "普通区", "seats", order.get("seats").deepCopy()), "ticketStatus", t.get("confirm_status"));
	}
}
