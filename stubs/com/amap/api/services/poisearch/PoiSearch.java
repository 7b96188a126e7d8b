// Stand-in for the AMap search SDK's PoiSearch (its server can't be had): looks the words up in a small table of places, answered on the main thread.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

public class PoiSearch {
	// city code, city, place, address, latitude, longitude
	public static final String[][] PLACES = {
			{ "010", "北京", "天安门广场", "北京市东城区东长安街", "39.903740", "116.397827" },
			{ "010", "北京", "王府井大街", "北京市东城区王府井大街", "39.914350", "116.411040" },
			{ "010", "北京", "北京西站", "北京市丰台区莲花池东路118号", "39.894920", "116.321290" },
			{ "010", "北京", "北京南站", "北京市丰台区永外大街车站路12号", "39.865190", "116.378530" },
			{ "010", "北京", "三里屯太古里", "北京市朝阳区三里屯路19号", "39.933480", "116.454680" },
			{ "010", "北京", "中关村大街", "北京市海淀区中关村大街", "39.983950", "116.315870" },
			{ "010", "北京", "国贸商城", "北京市朝阳区建国门外大街1号", "39.909530", "116.459880" },
			{ "010", "北京", "西单大悦城", "北京市西城区西单北大街131号", "39.910620", "116.372920" },
			{ "021", "上海", "上海火车站", "上海市静安区秣陵路303号", "31.249574", "121.455708" },
			{ "021", "上海", "人民广场", "上海市黄浦区人民大道", "31.231706", "121.475164" } };

	public interface OnPoiSearchListener {
		void onPoiSearched(PoiResult result, int rCode);

		void onPoiItemDetailSearched(PoiItemDetail detail, int rCode);
	}

	/** Words to find, a category (not used by this table) and a city code or name; an empty city means everywhere. */
	public static class Query {
		private final String query;
		private final String ctgr;
		private final String city;
		private int pageSize = 20;
		private int pageNum;

		public Query(String query, String ctgr, String city) {
			this.query = query;
			this.ctgr = ctgr;
			this.city = city;
		}

		public void setPageSize(int pageSize) {
			this.pageSize = pageSize;
		}

		/** Pages count from 0. */
		public void setPageNum(int pageNum) {
			this.pageNum = pageNum;
		}

		@Override
		public boolean equals(Object o) {
			if (!(o instanceof Query)) {
				return false;
			}
			Query other = (Query) o;
			return String.valueOf(query).equals(String.valueOf(other.query)) && String.valueOf(ctgr).equals(String.valueOf(other.ctgr))
					&& String.valueOf(city).equals(String.valueOf(other.city)) && pageSize == other.pageSize && pageNum == other.pageNum;
		}

		@Override
		public int hashCode() {
			return (String.valueOf(query) + ctgr + city).hashCode() * 31 + pageNum;
		}

		/**
		 * A place matches when the trimmed words occur in its name or address and the city is
		 * empty, equals its code, or starts with its city name; for example, 上海市 matches 上海.
		 */
		final boolean matches(String[] place) {
			String words = query == null ? "" : query.trim();
			String where = city == null ? "" : city.trim();
			boolean inCity = where.length() == 0 || where.equals(place[0]) || where.startsWith(place[1]);
			return inCity && words.length() > 0 && (place[2].contains(words) || place[3].contains(words));
		}
	}

	private final Query query;
	private OnPoiSearchListener listener;

	public PoiSearch(Context context, Query query) {
		this.query = query;
	}

	public void setOnPoiSearchListener(OnPoiSearchListener listener) {
		this.listener = listener;
	}

	/**
	 * The page is filled at once on the calling thread and only the callback is posted, unlike
	 * AMap's server search; with pageSize 20 and pageNum 1, the first 20 matches are skipped.
	 */
	public void searchPOIAsyn() {
		final ArrayList<PoiItem> page = new ArrayList<PoiItem>();
		int skip = query.pageNum * query.pageSize;
		for (String[] place : PLACES) {
			if (query.matches(place) && skip-- <= 0 && page.size() < query.pageSize) {
				page.add(new PoiItem(new LatLonPoint(Double.parseDouble(place[4]), Double.parseDouble(place[5])), place[2], place[3]));
			}
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onPoiSearched(new PoiResult(query, page), 0);
				}
			}
		});
	}
}
