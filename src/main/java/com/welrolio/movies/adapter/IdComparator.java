package com.welrolio.movies.adapter;

import java.util.Comparator;

final class IdComparator implements Comparator {

	@Override
	public final int compare(Object a, Object b) {
		final StringPair p1 = (StringPair) a;
		final StringPair p2 = (StringPair) b;
		// Orders pairs by first value parsed as long; non-numeric text throws
		// NumberFormatException.
		return (int) (Long.parseLong(p1.getFirst()) - Long.parseLong(p2.getFirst()));
	}

}
