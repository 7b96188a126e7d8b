/*
 * Formats millisecond times as yyyy-MM-dd dates in the default time zone and turns strings into
 * lowercase SHA-256 hex.
 */
package com.welrolio.movies.core.movies;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 电影接口的参数: the schedule dates ("2014-05-20") and the request signature.
 */
public class MovieParamUtil {

	public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

	public static String formatDate(long time) {
		return dateFormat.format(new Date(time));
	}

	public static String sha256Hex(String data) {
		try {
			byte[] digest = MessageDigest.getInstance("SHA-256").digest(data.getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				// b & 0xff turns negative bytes into 0 to 255, so -1 prints "ff" and 10 prints
				// "0a"; the 32 digest bytes give 64 characters.
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			// Both checked failures are rethrown unchecked; SHA-256 and UTF-8 are required on
			// every Java platform.
			throw new IllegalStateException(e);
		} catch (java.io.UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
