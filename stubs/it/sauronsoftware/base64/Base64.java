// Stand-in for sauronsoftware's Base64 (the member the app calls).
package it.sauronsoftware.base64;

import java.nio.charset.StandardCharsets;

public class Base64 {

	/** Encodes the string's UTF-8 bytes. */
	public static String encode(String text) {
		return java.util.Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
	}
}
