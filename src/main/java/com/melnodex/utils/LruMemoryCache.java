/*
 * In-memory LRU cache that pairs an access-ordered map of values with a KeyExpiryMap of expiry
 * timestamps for the same keys. put adds the new value's size, subtracts any replaced one, records
 * the expiry and trims from the least recently used end. get returns null when keyExpiryMap no
 * longer holds the key, and in that case it also drops the value. Subclasses override sizeOf to
 * count in units other than entries, and it must give the same result for a value every time it is
 * asked.
 */
package com.melnodex.utils;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 内存 LRU 缓存：按 sizeOf 计算的总大小超过 maxSize 时，淘汰最久未访问的条目。
 * 每个条目带一个过期时间点（毫秒），过期后 get 返回 null 并移除该条目。
 */
public class LruMemoryCache<K, V> {

	private final LinkedHashMap<K, V> map = new LinkedHashMap<K, V>(0, 0.75f, true);
	private final KeyExpiryMap<K, Long> keyExpiryMap = new KeyExpiryMap<K, Long>();
	private final int maxSize;
	/**
	 * Total of sizeOf over the stored values, kept in step by put, remove, trimToSize and
	 * evictAll.
	 */
	private int size;

	public LruMemoryCache(int maxSize) {
		if (maxSize <= 0) {
			throw new IllegalArgumentException("maxSize <= 0");
		}
		this.maxSize = maxSize;
	}

	public final synchronized V get(K key) {
		// A key missing from keyExpiryMap is treated as gone; remove also drops its value and
		// subtracts its size.
		if (!keyExpiryMap.containsKey(key)) {
			remove(key);
			return null;
		}
		return map.get(key);
	}

	/** 不过期的条目 */
	public final V put(K key, V value) {
		return put(key, value, Long.MAX_VALUE);
	}

	public final synchronized V put(K key, V value, long expiryTimestamp) {
		if (key == null || value == null) {
			throw new NullPointerException("key == null || value == null");
		}
		// Size is adjusted by the difference, e.g. replacing a value of size 3 with one of size 5
		// adds 5 and subtracts 3.
		V previous = map.put(key, value);
		size += sizeOf(value);
		if (previous != null) {
			size -= sizeOf(previous);
		}
		keyExpiryMap.put(key, expiryTimestamp);
		// Trimming can evict the value just stored if it alone is larger than maxSize.
		trimToSize(maxSize);
		return previous;
	}

	public final synchronized V remove(K key) {
		keyExpiryMap.remove(key);
		V previous = map.remove(key);
		if (previous != null) {
			size -= sizeOf(previous);
		}
		return previous;
	}

	public final synchronized void evictAll() {
		map.clear();
		keyExpiryMap.clear();
		size = 0;
	}

	public final synchronized int size() {
		return size;
	}

	/**
	 * Iterates from the least recently accessed entry and removes through the iterator, which the
	 * map allows during iteration.
	 */
	private void trimToSize(int max) {
		Iterator<Map.Entry<K, V>> it = map.entrySet().iterator();
		while (size > max && it.hasNext()) {
			Map.Entry<K, V> eldest = it.next();
			it.remove();
			keyExpiryMap.remove(eldest.getKey());
			size -= sizeOf(eldest.getValue());
		}
	}

	/** 条目的大小，默认每条为 1 */
	protected int sizeOf(V value) {
		return 1;
	}
}
