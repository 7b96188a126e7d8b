/*
 * Keeps keys whose value is a Long expiry time in milliseconds since the epoch; a key exists only
 * while the current time is below its expiry. containsKey checks the clock and removes expired
 * keys. get, put and remove route through synchronized helpers built on containsKey.
 */
package com.melnodex.utils;

import java.util.concurrent.ConcurrentHashMap;

public class KeyExpiryMap<K, V> extends ConcurrentHashMap {

    public KeyExpiryMap() {
        // Sets an initial capacity of 0, a load factor of 0.75 and a concurrency level of 16.
        super(0, 0.75F, 16);
    }

    private synchronized Long getUnexpired(final Object key) {
        // Returns the stored expiry only while it is still in the future, else null.
        return (containsKey(key)) ? (Long) super.get(key) : null;
    }

    public final synchronized Long removeEntry(Object key) {
        return (Long) super.remove(key);
    }

    public final synchronized Long putWithExpiry(final K key, final Long expiry) {
        if (containsKey(key)) {
            removeEntry(key);
        }
        // ConcurrentHashMap rejects a null expiry with a NullPointerException.
        return (Long) super.put(key, expiry);
    }

    @Override
    public synchronized void clear() {
        super.clear();

    }

    // 已过期的键会被移除并视为不存在
    @Override
    public synchronized boolean containsKey(Object key) {

        if (super.get(key) != null) {
            final long now = System.currentTimeMillis();
            // An expiry equal to the current time already counts as expired.
            if (now < (Long) super.get(key)) {
                return true;
            }
            this.removeEntry(key);
        }
        return false;
    }

    @Override
    public Object get(Object key) {
        return getUnexpired(key);
    }

    @Override
    public Object put(Object key, Object expiry) {
        return putWithExpiry((K) key, (Long) expiry);
    }

    @Override
    public Object remove(Object key) {
        return removeEntry(key);
    }

}
