package com.welrolio.movies.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;
import android.widget.ListView;

import com.welrolio.movies.adapter.CityDesAdapter;
import com.welrolio.movies.adapter.CityHotAdapter;
import com.welrolio.movies.vo.updatedata.TravelCityList;
import com.welrolio.movies.vo.updatedata.TravelCityList.DesCity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 目的地城市列表: the hot destinations in a grid on top, then every destination grouped by the
 * first letter of its pinyin. The group-buy list shows one at a time, so the views reach it
 * statically.
 */
public class CityListView extends ListView {

	private static CityListView instance;
	private final CityDesAdapter cityAdapter;
	private final CityHotAdapter hotAdapter;

	public CityListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		instance = this;
		GridView hotGrid = new GridView(context);
		hotGrid.setNumColumns(3);
		hotAdapter = new CityHotAdapter(context);
		hotGrid.setAdapter(hotAdapter);
		hotGrid.setOnItemClickListener(new CityListPositionClickListener(this));
		addHeaderView(hotGrid);
		cityAdapter = new CityDesAdapter(context);
		setAdapter(cityAdapter);
		setOnItemClickListener(new CityListItemClickListener(this));
	}

	public static CityListView getInstance() {
		return instance;
	}

	static ListView getListView(Object unused) {
		return instance;
	}

	/** Groups the destinations under the first letters of their pinyin, in letter order. */
	public static void setTravelCityList(TravelCityList travelCityList) {
		Map<String, List<DesCity>> groups = new TreeMap<String, List<DesCity>>();
		if (travelCityList.getCity_list() != null) {
			for (DesCity city : travelCityList.getCity_list()) {
				String pinyin = city.getPinyin();
				String letter = pinyin == null || pinyin.length() == 0 ? "#"
						: pinyin.substring(0, 1).toUpperCase();
				if (!groups.containsKey(letter)) {
					groups.put(letter, new ArrayList<DesCity>());
				}
				groups.get(letter).add(city);
			}
		}
		List<String> titles = new ArrayList<String>(groups.keySet());
		List<Integer> positions = new ArrayList<Integer>();
		int position = 0;
		for (String title : titles) {
			positions.add(position);
			position += groups.get(title).size();
		}
		instance.cityAdapter.setData(groups, titles, positions);
		List<DesCity> hot = travelCityList.getHot_city();
		instance.hotAdapter.setCities(hot == null ? new ArrayList<DesCity>() : hot);
	}

	/** 选择城市后收起列表 */
	static void onCityItemSelected() {
		instance.setVisibility(GONE);
	}

	/** The item listeners don't hand the city on, so a choice only closes the list. */
	static void onAdapterCityClicked() {
	}

	static void onPositionCityClicked() {
	}

	/** The letter slider keeps no highlight of its own. */
	static void clearSliderHighlight() {
	}
}
