/*
 * Two static methods, debug and trace, both with empty bodies.
 */
package com.melnodex.vo;

public class Log {

	public static void debug() {
	}

	public static void trace() {
	}

}
