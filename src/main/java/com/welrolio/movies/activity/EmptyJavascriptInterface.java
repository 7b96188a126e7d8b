package com.welrolio.movies.activity;

/**
 * The object the refund and self-test pages are given as their JavaScript interface: it
 * declares no fields or methods, so it carries no state or behaviour.
 */
final class EmptyJavascriptInterface {
	
}
