/*
 * Each constant wraps one date pattern string, in dash, slash or Chinese-character form, with or
 * without a time part, and getValue returns that pattern.
 */
package com.melnodex.utils;

/**
 * DateUtil 解析日期字符串时依次尝试的格式。
 */
public enum DateStyle {

	YYYY_MM_DD_HH_MM_SS("yyyy-MM-dd HH:mm:ss"),
	YYYY_MM_DD_HH_MM("yyyy-MM-dd HH:mm"),
	YYYY_MM_DD("yyyy-MM-dd"),
	YYYY_MM_DD_HH_MM_SS_EN("yyyy/MM/dd HH:mm:ss"),
	YYYY_MM_DD_EN("yyyy/MM/dd"),
	YYYY_MM_DD_HH_MM_CN("yyyy年MM月dd日 HH:mm"),
	YYYY_MM_DD_CN("yyyy年MM月dd日");

	private final String value;

	DateStyle(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
