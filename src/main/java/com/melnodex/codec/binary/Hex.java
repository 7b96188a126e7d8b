/*
 * Turns bytes into a lowercase hex string, two characters per byte.
 */
package com.melnodex.codec.binary;

public class Hex {

	private static final char[] DIGITS = "0123456789abcdef".toCharArray();

	/** 字节转为小写十六进制字符串 */
	public static String a(byte[] data) {
		char[] out = new char[data.length * 2];
		for (int i = 0; i < data.length; i++) {
			// The high nibble goes first and is masked after the shift so negative bytes still
			// index 0 to 15; e.g. 0xA3 gives 'a' then '3'.
			out[i * 2] = DIGITS[(data[i] >> 4) & 0x0f];
			out[i * 2 + 1] = DIGITS[data[i] & 0x0f];
		}
		return new String(out);
	}
}
