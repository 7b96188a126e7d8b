/*
 * Formats second counts as Chinese day/hour/minute strings and parses date strings whose format is
 * not known in advance. parseDate and convertDate try every DateStyle pattern through
 * parseWithPattern, then selectBestDate chooses among the resulting timestamps. Formatting and
 * parsing go through createFormat. compareDate and daysBetween use only yyyy-MM-dd and report
 * parse failures as 0.
 */
package com.melnodex.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DateUtil {
    

    /**
     * Splits seconds into whole days, hours and minutes and drops leftover seconds: 90061 gives
     * 1天1时1分 (86400 + 3600 + 60 + 1). Negative input gives negative parts, since integer division
     * truncates toward zero.
     */
    public static String formatDuration(int duration) {

        int days, hours, minutes;

        StringBuilder sb = new StringBuilder();

        days = duration / (24 * 60 * 60);
        int remainder = duration - days * 24 * 60 * 60;
        hours = remainder / (60 * 60);
        minutes = (remainder - hours * 60 * 60) / 60;

        if(duration == 0) {

            sb.append("0天0时0分");

        } else {

            sb.append(days + "天");
            sb.append(hours + "时");
            sb.append(minutes + "分");

        }
        return sb.toString();

    }
    
    /**
     * @Description: convert Date from one format to another
     * @param dateString - 需要转化的日期
     * @param newFormat - 目标格式
     * @return convert result
     */
    public static String convertDate(String dateString, String newFormat) {
        // Maps each parsed timestamp back to the style that produced it; if two styles give the
        // same timestamp, the later one in DateStyle.values() wins.
        Map<Long, DateStyle> timestamp2DateStyle = new HashMap<Long, DateStyle>();
        List<Long> timestampTableList = new ArrayList<Long>();
        for (DateStyle ds : DateStyle.values()) {
            // SimpleDateFormat.parse reads from the start of the string and ignores trailing text,
            // so a shorter pattern can also match a longer string.
            Date date = parseWithPattern(dateString, ds.getValue());
            if (date != null) {
                timestampTableList.add(date.getTime());
                timestamp2DateStyle.put(date.getTime(), ds);
            }
        }
        Date bestFitDate = selectBestDate(timestampTableList);
        if (bestFitDate == null) {
            return null;
        }
        DateStyle styleForParsing = timestamp2DateStyle.get(bestFitDate.getTime());
        if (styleForParsing != null) {
            // Reparses with the chosen style and formats the result with newFormat; a newFormat
            // that SimpleDateFormat rejects makes formatDate return null.
            return formatDate(parseWithPattern(dateString, styleForParsing.getValue()), newFormat);
        }
        return null;
    }
    
    /**
     * 将日期按 YYYY_MM_DD 格式转为字符串形式
     *
     * @param date
     *            日期
     * @return 返回String 类型格式的日期
     */
    public static String formatDate(Date date) {
        return date == null ?
                null : formatDate(date, DateStyle.YYYY_MM_DD.getValue());
    }
    
    /**
     * Returns null for a null date or for a pattern SimpleDateFormat rejects, because the
     * exception is swallowed.
     */
    public static String formatDate(Date date, String pattern) {
        String dateString = null;
        if (date != null) {
            try {
                dateString = createFormat(pattern).format(date);
            } catch (Exception e) {
            }
        }
        return dateString;
    }
    /***
     * 解析日期字符串
     * 
     * @param date
     * @return Date
     */
    public static Date parseDate(String date) {
        // Uses the same candidate search as convertDate and returns the chosen timestamp as a
        // Date, or null when no style parses.
        Date resultDate = null;
        List<Long> timestampTableList = new ArrayList<Long>();
        for (DateStyle ds : DateStyle.values()) {
            Date dd = parseWithPattern(date, ds.getValue());
            if (dd != null) {
                timestampTableList.add(dd.getTime());
            }
        }
        Date bestFitDate = selectBestDate(timestampTableList);
        if (bestFitDate != null) {
            resultDate = bestFitDate;
        }
        return resultDate;
    }
    /**
     * @Description: select the best fit date
     * @param timestampTableList - the set of all timestamp
     * @return best-fit Date
     */
    private static Date selectBestDate(List<Long> timestampTableList) {
        // With one candidate, that candidate is returned. With three or more, it finds the pair
        // with the smallest gap and returns the later timestamp of that pair. With exactly two, it
        // returns the later one if they lie under 100000000000 ms apart, else the one nearer to
        // now. An empty list, or a result of exactly 0 (the epoch), gives null.
        long resultTimestamp = 0;
        Map<Long, long[]> differenceTimestamp2RawTimestamp = new HashMap<Long, long[]>();
        List<Long> timestampDifferenceList = new ArrayList<Long>();
        if (timestampTableList != null && timestampTableList.size() > 0) {
            if (timestampTableList.size() > 1) {
                for (int i = 0; i < timestampTableList.size(); i++) {
                    for (int j = i + 1; j < timestampTableList.size(); j++) {
                        long diff = Math.abs(timestampTableList.get(i) - timestampTableList.get(j));
                        timestampDifferenceList.add(diff);
                        long[] rawTimestamp = new long[]{timestampTableList.get(i), timestampTableList.get(j)};
                        // Pairs with an equal gap share one key, so only the last such pair is
                        // kept.
                        differenceTimestamp2RawTimestamp.put(diff, rawTimestamp);
                    }
                }
                // The -1 marker is replaced by the first gap whenever there is one; the nested
                // loop then settles on the smallest gap.
                long minTimestampDifference = -1;
                if (!timestampDifferenceList.isEmpty()) {
                    minTimestampDifference = timestampDifferenceList.get(0);
                }
                for (int i = 0; i < timestampDifferenceList.size(); i++) {

                    for (int j = i + 1; j < timestampDifferenceList.size(); j++) {
                        if (timestampDifferenceList.get(i) > timestampDifferenceList.get(j)) {
                            minTimestampDifference = Math.min(minTimestampDifference, timestampDifferenceList.get(j));
                        } else {
                            minTimestampDifference = Math.min(minTimestampDifference, timestampDifferenceList.get(i));
                        }
                    }

                }

                if (minTimestampDifference != -1) {
                    long[] bestFitTimestamp = differenceTimestamp2RawTimestamp
                    .get(minTimestampDifference);
                    if (timestampDifferenceList.size() > 1) {
                        resultTimestamp = Math.max(bestFitTimestamp[0], bestFitTimestamp[1]);
                    } else if (timestampDifferenceList.size() == 1) {
                        long now = new Date().getTime();
                        // 100000000000 ms is about 1157 days.
                        if (Math.abs(bestFitTimestamp[0] - bestFitTimestamp[1]) < 100000000000l) {
                            resultTimestamp = Math.max(bestFitTimestamp[0], bestFitTimestamp[1]);
                        } else {
                            resultTimestamp = Math.abs(bestFitTimestamp[0] - now) > Math
                                    .abs(bestFitTimestamp[1] - now) ? bestFitTimestamp[1]
                                    : bestFitTimestamp[0];
                        }
                    }
                }
            } else {
                resultTimestamp = timestampTableList.get(0);
            }
        }
        return resultTimestamp == 0 ? null : new Date(resultTimestamp);
    }
    /**
     * 比较两个日期的大小
     * 
     * @param date1
     * @param date2
     * @return 如果前面日期大 返回-1 如果后面日期大 返回1 相等或解析失败返回0
     */
    public static int compareDate(String date1, String date2)
    {
        // A parse failure goes to LogUtils.logDebug, which prints only while LogUtils.enabled is
        // true.
        int result = 0;
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        try
        {
            Date d1 = df.parse(date1);
            Date d2 = df.parse(date2);
            if (d1.getTime() > d2.getTime())
            {
                result = -1;
            }
            else if (d1.getTime() < d2.getTime())
            {
                result = 1;
            }
        }
        catch (Exception exception)
        {
            LogUtils.logDebug("DataUtil:" + exception);
        }
        return result;
    }
    
    /**
     * @Description: transform time to 999分99秒
     * @param duration
     * @return
     */
    public static String formatMinutesSeconds(int duration) {

        // Minutes are total minutes and are not capped at 59, so 3725 gives 62分5秒.
        int days, hours, minutes, seconds;

        StringBuilder sb = new StringBuilder();

        days = duration / (24 * 60 * 60);
        int remainder = duration - days * 24 * 60 * 60;
        hours = remainder / (60 * 60);
        remainder = remainder - hours * 60 * 60;
        minutes = duration / 60;

        seconds = duration - minutes * 60;

        if(duration == 0) {

            sb.append("0分0秒");

        } else {

            sb.append(minutes + "分");
            sb.append(seconds + "秒");

        }

        return sb.toString();

    }
    
    /**
     * Creates a new instance per call, so no formatter object is shared between calls or threads.
     */
    private static SimpleDateFormat createFormat(String pattern) {
        return new SimpleDateFormat(pattern);
    }
    
    /**
     * Returns the absolute gap in whole days, truncated toward zero, so argument order does not
     * matter and a span one hour short of N days counts as N−1. Unparsable input prints a stack
     * trace and returns 0.
     */
    public static int daysBetween(String startDate, String endDate) {
    	int days = 0;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {

        	Date start = sdf.parse(startDate);
			Date end = sdf.parse(endDate);
			long timestamp = (start.getTime() - end.getTime() > 0) ? start
					.getTime() - end.getTime() : end.getTime()
					- start.getTime();
			timestamp = timestamp / 1000;
			timestamp = timestamp / 3600;
			timestamp = timestamp / 24;
			days = (int) timestamp;
		} catch (Exception e) {
			e.printStackTrace();
		}

        return days;
        
    }
    /**
     * parse with one kind of format
     * 
     * @param dateString
     * @param pattern
     * @return
     */
    private static Date parseWithPattern(String dateString, String pattern) {
        // A null string or any parse failure gives null, which callers treat as this style not
        // matching.
        Date date = null;
        if (dateString != null) {
            try {
                date = createFormat(pattern).parse(dateString);
            } catch (Exception e) {
            }
        }
        return date;
    }
    
}
