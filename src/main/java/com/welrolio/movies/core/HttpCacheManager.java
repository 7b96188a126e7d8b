/*
 * Caches HTTP responses in a process-wide singleton that combines a string LRU memory layer with a
 * backing store. saveCache always writes to memory first and then to the store chosen by
 * cacheType: a background thread for FILE, or a direct database insert for DB. getCache reads
 * memory first and falls back to that same store. Both methods synchronize on the singleton, so a
 * save and a read never interleave within this class.
 */
package com.welrolio.movies.core;

import android.content.Context;
import android.text.TextUtils;

import com.melnodex.utils.AppUtils;
import com.melnodex.utils.AppUtils.StorageFile;
import com.melnodex.utils.LruMemoryCache;
import com.melnodex.vo.CacheData;
import com.welrolio.movies.utils.DBUtils;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

/**
 * 缓存管理类
 * 用于管理http请求缓存的操作
 *
 */
public class HttpCacheManager {
    private static HttpCacheManager instance;
    private LruMemoryCache<String, String> memoryCache = null;
    /**
     * 4 * 1024 * 1024 = 4,194,304, which is passed as the capacity of the StringLruCache.
     */
    private int memoryCacheSize = 1024 * 1024 * 4;
    /**
     * This class never reassigns the field, so the FILE branches are the ones that run.
     */
    private CacheType cacheType = CacheType.FILE;
    private Context context;

    private HttpCacheManager(Context context) {
        this.context = context;
        memoryCache = new StringLruCache(memoryCacheSize);
    }

    /**
     * The first caller's Context is the one kept; Contexts passed on later calls are ignored.
     */
    public static HttpCacheManager getInstance(Context context) {
        if (null == instance) {
            instance = new HttpCacheManager(context);
        }
        return instance;
    }

    /**
     * 缓存获取的结果
     * 
     * @synchronized 互斥
     * @param url the key -> the url
     * @param cache 缓存标识
     * @param params 请求参数
     * @param json 返回的数据
     * @return code:success 0,fail -1
     */
    public final synchronized int saveCache(String url, String cache, String params, String json) {

        // The constructor always sets memoryCache, so in practice this method returns 0, even if
        // the background file write later fails.
        if (memoryCache == null) {
            return -1;
        }
        long currentTimeMillis = System.currentTimeMillis();
        // 同时在内存中缓存一份
        memoryCache.put(url + "_key", cache + ":" + params, currentTimeMillis);
        memoryCache.put(url + "_value", json, currentTimeMillis);

        switch (cacheType) {
        case FILE:
            Thread thread = new CacheWriteThread(cache, json, params, context, url);
            // The file write runs asynchronously, so a getCache on another path may find no file
            // yet; the memory entry covers that gap.
            thread.setPriority(Thread.MAX_PRIORITY);
            thread.start();
            break;
        case DB:
            // A null json is skipped for DB, although it is still put into memory and handed to
            // the file thread.
            if (json != null) {
                CacheData data = new CacheData();
                data.setKey(url);
                data.setTime(cache + ":" + params);
                data.setValue(json);
                DBUtils.insertCache(context, data);
            }
            break;
        default:
            break;
        }

        return 0;
    }

    /**
     * 获取缓存数据
     * 
     * @synchronized 互斥
     * @param url 缓存的键
     * @return 缓存的数据，没有时为null
     */
    public final synchronized Object getCache(String url) {
        Object obj = null;
        if (!TextUtils.isEmpty(url)) {

            if (memoryCache != null) {
                // 如果指定了内存缓存则从内存拿
                obj = memoryCache.get(url);
                // A memory hit returns at once without touching the file or the database.
                if (obj != null) {
                    return obj;
                }
            }
            switch (cacheType) {
            case FILE:
                try {
                    // The url is used directly as the file name inside the app storage directory.
                    // A missing file or an IOException leaves the result null.
                    File cacheFile = new File(AppUtils.getStorageDir(context, StorageFile.file), url);
                    if (cacheFile.exists()) {
                        obj = FileUtils.readFileToString(cacheFile);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case DB:
                // The url must contain "_". The part before the first one is the database key, so
                // "abc_value" looks up "abc"; without an underscore, substring(0, -1) throws.
                obj = DBUtils.queryCache(context, url.substring(0, url.indexOf("_")));
                break;
            default:
                break;
            }
        }
        return obj;
    }

    public enum CacheType {
        FILE, DB
    }

}
