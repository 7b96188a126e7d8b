/*
 * Empty package-private class with no fields or methods.
 */
package uk.co.senab.photoview.viewpager;

final class c {
}
