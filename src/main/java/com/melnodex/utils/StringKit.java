package com.melnodex.utils;

import java.util.Base64;

/**
 * 二进制数据与文本之间的转换（Base64），供加密后的数据在接口中传输。
 */
public class StringKit {

	/**
	 * Encodes with the standard Base64 alphabet and padding, with no line breaks.
	 */
	public static String encodeToString(byte[] data) {
		return Base64.getEncoder().encodeToString(data);
	}

	public static byte[] decodeToBytes(String text) {
		// The MIME decoder accepts input split by line breaks and ignores characters outside the
		// Base64 alphabet.
		return Base64.getMimeDecoder().decode(text);
	}
}
