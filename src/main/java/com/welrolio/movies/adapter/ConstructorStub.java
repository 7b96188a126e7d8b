/*
 * Declares an empty final class with no fields or methods.
 */
package com.welrolio.movies.adapter;

final class ConstructorStub {
}
