/*
 * Holder type with no fields, so its instances carry no views.
 */
package com.welrolio.movies.adapter;

final class EmptyHolder {
}
