/*
 * Orders StringPair items ascending by their first string read as a long, so "9" comes before
 * "10". A non-numeric or null value throws NumberFormatException.
 */
package com.welrolio.movies.adapter;

import java.util.Comparator;

final class IdComparator implements Comparator {

	@Override
	public final int compare(Object a, Object b) {
		final StringPair p1 = (StringPair) a;
		final StringPair p2 = (StringPair) b;
		final long v1 = Long.parseLong(p1.getFirst());
		final long v2 = Long.parseLong(p2.getFirst());
		return v1 < v2 ? -1 : (v1 == v2 ? 0 : 1);
	}

}
