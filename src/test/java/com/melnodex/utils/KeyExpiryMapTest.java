/*
 * Checks that KeyExpiryMap treats the Long put with each key as that key's expiry time in
 * milliseconds. A key whose time has passed is missing from containsKey, get and size.
 */
package com.melnodex.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class KeyExpiryMapTest {

    @Test
    public void keyCountsOnlyUntilItsExpiry() {
        KeyExpiryMap<String, Long> map = new KeyExpiryMap<String, Long>();
        long later = System.currentTimeMillis() + 60000;
        map.put("live", later);
        // One millisecond in the past, so the key has already expired when it is read.
        map.put("gone", System.currentTimeMillis() - 1);

        assertTrue(map.containsKey("live"));
        assertEquals(later, map.get("live"));
        assertFalse(map.containsKey("gone"));
        assertNull(map.get("gone"));
        assertEquals(1, map.size());
    }
}
