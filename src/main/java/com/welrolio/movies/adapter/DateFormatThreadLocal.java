/*
 * Gives each thread its own SimpleDateFormat using the pattern yyyy-MM-dd, because
 * SimpleDateFormat is not thread-safe.
 */
package com.welrolio.movies.adapter;

import java.text.SimpleDateFormat;

/**
 * 线程本地简单日期格式化
 */
final class DateFormatThreadLocal extends ThreadLocal {
    @Override
    protected final Object initialValue() {
        return new SimpleDateFormat("yyyy-MM-dd");
    }
}
