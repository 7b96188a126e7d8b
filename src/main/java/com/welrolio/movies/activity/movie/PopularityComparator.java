/*
 * Comparator on Cinema.getPopLevel, used for the 人气最高 sort, that places the smaller popLevel
 * first.
 */
package com.welrolio.movies.activity.movie;

import com.welrolio.movies.entity.movie.Cinema;

import java.util.Comparator;

final class PopularityComparator implements Comparator<Object> {

    @Override
    public final int compare(Object arg0, Object arg1) {
        // Lower popLevel sorts first: -1 when the first is smaller, 0 when equal, otherwise 1,
        // errors included.
        int flag = 1;
        try {
            if(((Cinema)arg0).getPopLevel() < ((Cinema)arg1).getPopLevel()) {
                flag = -1;
                return flag;
            }
            // This is reached only when the first popLevel is not smaller, so not greater means
            // equal; for example, 3 against 3 gives 0, and 5 against 3 keeps 1.
            if(!(((Cinema)arg0).getPopLevel() > ((Cinema)arg1).getPopLevel())) {
                flag = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

}
