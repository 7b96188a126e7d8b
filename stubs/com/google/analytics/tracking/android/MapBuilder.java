// Stand-in for Google Analytics v3's MapBuilder: the fields of one hit, under the measurement protocol's names.
package com.google.analytics.tracking.android;

import java.util.HashMap;
import java.util.Map;

public class MapBuilder {
	private final Map<String, String> fields = new HashMap<String, String>();

	/**
	 * Private here, so callers can add no fields of their own, unlike the library's MapBuilder,
	 * whose set(String, String) is public.
	 */
	private MapBuilder set(String name, Object value) {
		if (value != null) {
			fields.put(name, String.valueOf(value));
		}
		return this;
	}

	public static MapBuilder createTransaction(String id, String affiliation, Double revenue, Double tax, Double shipping,
			String currencyCode) {
		return new MapBuilder().set("&t", "transaction").set("&ti", id).set("&ta", affiliation).set("&tr", revenue)
				.set("&tt", tax).set("&ts", shipping).set("&cu", currencyCode);
	}

	public static MapBuilder createItem(String transactionId, String name, String sku, String category, Double price,
			Long quantity, String currencyCode) {
		return new MapBuilder().set("&t", "item").set("&ti", transactionId).set("&in", name).set("&ic", sku)
				.set("&iv", category).set("&ip", price).set("&iq", quantity).set("&cu", currencyCode);
	}

	public Map<String, String> build() {
		return new HashMap<String, String>(fields);
	}
}
