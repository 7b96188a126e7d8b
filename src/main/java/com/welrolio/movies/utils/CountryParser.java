/*
 * Builds the province, town and area tree in one pass over the pull parser's events, adding each
 * element to the most recent parent seen. Only start tags are looked at, and other element names
 * are skipped. Nesting is therefore taken from document order, not from end tags.
 */
package com.welrolio.movies.utils;

import android.content.res.XmlResourceParser;

import com.welrolio.movies.entity.AddressList;
import com.welrolio.movies.entity.Area;
import com.welrolio.movies.entity.Province;
import com.welrolio.movies.entity.Town;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

/**
 * 解析省市区三级联动xml: &lt;province id name&gt; holds &lt;town id name&gt;, which holds
 * &lt;area id name&gt;.
 */
public class CountryParser {

	public AddressList<Province> parseInner(XmlResourceParser parser)
			throws XmlPullParserException, IOException {
		AddressList<Province> provinces = new AddressList<Province>();
		Province province = null;
		Town town = null;
		for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
			if (event != XmlPullParser.START_TAG) {
				continue;
			}
			// Missing attributes give null ids and names, which are stored as they are.
			String id = parser.getAttributeValue(null, "id");
			String name = parser.getAttributeValue(null, "name");
			if ("province".equals(parser.getName())) {
				province = new Province();
				province.setId(id);
				province.setName(name);
				province.setTowns(new AddressList<Town>());
				provinces.add(province);
			} else if ("town".equals(parser.getName())) {
				town = new Town();
				town.setId(id);
				town.setName(name);
				town.setAreas(new AddressList<Area>());
				// A town before any province throws NullPointerException, as province is still
				// null; an area before any town does the same.
				province.getTowns().add(town);
			} else if ("area".equals(parser.getName())) {
				Area area = new Area();
				area.setId(id);
				area.setName(name);
				town.getAreas().add(area);
			}
		}
		return provinces;
	}
}
