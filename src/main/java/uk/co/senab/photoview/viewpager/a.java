/*
 * Comparator that reports every pair of objects as equal by returning 0.
 */
package uk.co.senab.photoview.viewpager;

import java.util.Comparator;

final class a implements Comparator {

	@Override
	public final int compare(Object paramObject1, Object paramObject2) {
		return 0;
	}
}
