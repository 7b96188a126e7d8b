package com.welrolio.movies.activity.movie;

import com.welrolio.movies.entity.movie.Cinema;

import java.util.Comparator;

final class DistanceComparator implements Comparator<Object> {
    private double distance1;
    private double distance2;

    @Override
    public final int compare(Object arg0, Object arg1) {
        // Gives -1 only when the first cinema is strictly nearer. Otherwise it gives 1, ties and
        // errors included.
        int flag = 1;
        try {
            String s = ((Cinema)arg0).getDistance();
            String s1 = ((Cinema)arg1).getDistance();
            if(s != null && s1 != null) {
                // The text before "km" is parsed, so "3.5km" gives 3.5.
                distance1 = Double.parseDouble(s.split("km")[0]);
                distance2 = Double.parseDouble(s1.split("km")[0]);
            }
            if(distance1 < distance2){
                flag = -1;
                return flag;
            }
        } catch (Exception exception) { }
        return flag;
    }
}
