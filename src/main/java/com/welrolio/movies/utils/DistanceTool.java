package com.welrolio.movies.utils;

/**
 * 路线的距离与时长文字
 */
public class DistanceTool {

	/** 850 gives "850米", 1234 gives "1.2公里". */
	public static String getDistanceStr(float meters) {
		if (meters < 1000) {
			return (int) meters + "米";
		}
		return String.format("%.1f公里", meters / 1000);
	}

	/** Seconds: 3000 gives "50分钟", 4500 gives "1小时15分钟"; under a minute counts as one. */
	public static String getDurationStr(long seconds) {
		long minutes = Math.max(1, (seconds + 59) / 60);
		if (minutes < 60) {
			return minutes + "分钟";
		}
		return minutes / 60 + "小时" + (minutes % 60 == 0 ? "" : minutes % 60 + "分钟");
	}
}
