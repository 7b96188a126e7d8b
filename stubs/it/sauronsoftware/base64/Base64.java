// Stand-in for sauronsoftware's Base64 (shrunk names as the app calls them).
package it.sauronsoftware.base64;

import java.nio.charset.StandardCharsets;

public class Base64 {

	/** Encodes the string's UTF-8 bytes (encode). */
	public static String a(String text) {
		return java.util.Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
	}
}
