package com.melnodex.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

/** The heartbeat sends its trace info DES-coded; a "des" response is decoded the same way. */
public class DesUtilsTest {

	@Test
	public void codedTextDecodesToTheOriginal() {
		String trace = "{\"uid\":\"2419\",\"city\":\"北京\",\"time\":1700000000}";
		String coded = DesUtils.encrypt(trace);
		assertNotEquals(trace, coded);
		assertEquals(trace, DesUtils.decrypt(coded));
	}
}
