package com.welrolio.movies.activity;

/**
 * Declares no fields or methods, so it carries no state or behaviour.
 */
final class ActivityPlaceholder {
	
}
