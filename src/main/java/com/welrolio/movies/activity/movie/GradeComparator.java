package com.welrolio.movies.activity.movie;

import com.welrolio.movies.entity.movie.Cinema;

import java.util.Comparator;

final class GradeComparator implements Comparator<Object> {

    @Override
    public final int compare(Object arg0, Object arg1) {
        // Higher grade sorts first: -1 when the first grade is greater, otherwise 1, ties and
        // errors included.
        int flag = 1;
        try {
            if(((Cinema)arg0).getGrade() > ((Cinema)arg1).getGrade()) {
                flag = -1;
                return flag;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

}
