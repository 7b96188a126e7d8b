/*
 * Alphabetical region picker: a ListView of regions next to an AUBladeView letter index. parseJson
 * turns the "country" array into one letter per group and a flat list of RegionInfo rows.
 * bindView, which needs that data, hands the rows to a RegionAdapter and the letters to the index,
 * and attaches item and letter listeners.
 */
package com.alipay.android.mini.uielement;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.alipay.android.app.util.ResUtils;
import com.alipay.android.mini.widget.AUBladeView;
import com.alipay.android.mini.widget.RegionAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.RegionItemClickListener;
import unnamed.RegionLetterSelectListener;

public class UIIndexList extends BaseElement {
	private ListView listView;
	private List regions;
	private AUBladeView letterView;
	private ArrayList letters;

	public static List getRegions(UIIndexList uiIndexList) {
        return uiIndexList.regions;
    }

    public static ListView getListView(UIIndexList uiIndexList) {
        return uiIndexList.listView;
    }

    @Override
	public final int getViewId() {
		// Returns 0 without assigning an id, unlike the other elements.
		return 0;
	}

	@Override
	protected final int getLayoutId() {
		return ResUtils.layout("mini_indexlist_layout");
	}

	@Override
	protected final void bindView(Activity context, View view) {
		this.listView = ((ListView) view.findViewById(ResUtils.id("listview")));
		// ListView data begin
		RegionAdapter adapter = new RegionAdapter(context, this.regions);
		this.listView.setAdapter(adapter);
		this.listView.setOnItemClickListener(new RegionItemClickListener(this));
		// ListView data end
		this.letterView = ((AUBladeView) view.findViewById(ResUtils.id("letterView")));
		this.letterView.setLetters(this.letters);
		this.letterView.setOnItemClickListener(new RegionLetterSelectListener(this));
	}

	@Override
	public final void parseJson(JSONObject jsonObj) {
		super.parseJson(jsonObj);
		try {
			if (jsonObj.has("country")) {
				// Expected shape: [{"A":[{"Albania":"355"},{"Austria":"43"}]}]. This example
				// yields letter A and two rows, with the first row carrying header A.
				JSONArray countryArray = jsonObj.getJSONArray("country");
				this.regions = new ArrayList();
				this.letters = new ArrayList();
				int countryArraySize = countryArray.length();
				for (int i = 0; i < countryArraySize; i++) {
					JSONObject obj = (JSONObject) countryArray.get(i);
					// Only the first key of each object is read, and any extra keys are ignored.
					String key = obj.keys().next();
					this.letters.add(key);
					JSONArray countries = obj.getJSONArray(key);
					int countriesSize = countries.length();
					for (int j = 0; j < countriesSize; j++) {
						RegionAdapter.RegionInfo cInfo = new RegionAdapter.RegionInfo();
						// Only the first row of each group shows the letter header, so the list
						// has one header per letter.
						if (j == 0) {
							cInfo.headerVisible = true;
							cInfo.headerText = key;
						}
						JSONObject objCountry = (JSONObject) countries.get(j);
						String countryName = objCountry.keys().next();
						String countryNo = objCountry.getString(countryName);
						cInfo.regionName = countryName;
						cInfo.regionNumber = countryNo;
						this.regions.add(cInfo);
					}
				}
			}
		} catch (JSONException e) {
			// A malformed entry stops parsing and leaves any rows and letters already added.
			e.printStackTrace();
		}
	}

	@Override
	public final JSONObject toJson() {
		return createJson();
	}

}
