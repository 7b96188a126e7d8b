/*
 * Comparator that orders Cinema objects by the number before "km" in their distance text;
 * CinemaSortClickListener uses it for the 距离最近 sort.
 */
package com.welrolio.movies.activity.movie;

import com.welrolio.movies.entity.movie.Cinema;

import java.util.Comparator;

final class DistanceComparator implements Comparator<Object> {
    /**
     * The parsed values are kept in fields rather than locals, so each compare call overwrites
     * them.
     */
    private double distance1;
    private double distance2;

    @Override
    public final int compare(Object arg0, Object arg1) {
        // Orders cinemas by distance, nearest first. Equal distances give 0, and a missing or
        // unreadable distance counts as the farthest.
        int flag = 1;
        try {
            String firstDistance = ((Cinema)arg0).getDistance();
            String secondDistance = ((Cinema)arg1).getDistance();
            distance1 = parseDistance(firstDistance);
            distance2 = parseDistance(secondDistance);
            if(distance1 < distance2){
                flag = -1;
                return flag;
            }
            // This point is reached only when distance1 is not smaller, so the result is 0 or 1;
            // two infinite distances compare as 0.
            flag = Double.compare(distance1, distance2);
        } catch (Exception exception) { }
        return flag;
    }

    /**
     * Turns a distance string into a number, mapping null or unparsable text to positive infinity
     * so the cinema sorts last.
     */
    private static double parseDistance(String s) {
        if (s == null) {
            return Double.POSITIVE_INFINITY;
        }
        try {
            // For example, "2.5km" splits to "2.5" and parses to 2.5, while "800m" contains no
            // "km", so the whole string is parsed, fails and gives infinity.
            return Double.parseDouble(s.split("km")[0]);
        } catch (NumberFormatException e) {
            return Double.POSITIVE_INFINITY;
        }
    }
}
