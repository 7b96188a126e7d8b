package com.melnodex.codec.binary;

import java.nio.charset.Charset;

public class StringUtils {

	/** 字符串的 UTF-8 字节，null 时为 null */
	public static byte[] a(String text) {
		return text == null ? null : text.getBytes(Charset.forName("UTF-8"));
	}
}
