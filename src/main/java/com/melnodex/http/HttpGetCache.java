/*
 * Keeps GET response bodies in a size-bounded LRU, each with an absolute expiry time. put ignores
 * null values and non-positive lifetimes, so with the default of zero nothing is stored.
 */
package com.melnodex.http;

import com.melnodex.utils.LruMemoryCache;

/**
 * GET 请求结果的内存缓存，按地址保存到过期时间为止。
 */
public class HttpGetCache {

	/** 默认有效期（毫秒）：0，即不缓存，接口数据由应用自己的缓存管理 */
	private static final long DEFAULT_EXPIRY = 0;

	/**
	 * Entries are weighed by character count.
	 */
	private final LruMemoryCache<String, String> cache = new LruMemoryCache<String, String>(1024 * 1024) {
		@Override
		protected int sizeOf(String value) {
			return value.length();
		}
	};

	/** @return 默认有效期（毫秒） */
	public static long a() {
		return DEFAULT_EXPIRY;
	}

	public String get(String url) {
		return url == null ? null : cache.get(url);
	}

	public void put(String url, String result, long expiry) {
		if (url != null && result != null && expiry > 0) {
			// Stores a deadline, not a duration: expiry 60000 at time T keeps the entry until T +
			// 60000 ms.
			cache.put(url, result, System.currentTimeMillis() + expiry);
		}
	}
}
