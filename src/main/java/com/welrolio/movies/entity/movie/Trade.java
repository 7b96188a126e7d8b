/*
 * Declares an empty class with no fields or methods.
 */
package com.welrolio.movies.entity.movie;

public class Trade {
}
