/*
 * Abstract base whose subclasses supply one boolean answer through a().
 */
package uk.co.senab.photoview.viewpager;

public abstract class PagerAdapter {

	public abstract boolean a();
}
