package com.welrolio.movies.activity.movie;

import com.welrolio.movies.entity.movie.Cinema;

import java.util.Comparator;

final class GradeComparator implements Comparator<Object> {

    @Override
    public final int compare(Object arg0, Object arg1) {
        // Higher grade sorts first: -1 when the first grade is greater, 0 when the grades are
        // equal, otherwise 1, errors included.
        int flag = 1;
        try {
            if(((Cinema)arg0).getGrade() > ((Cinema)arg1).getGrade()) {
                flag = -1;
                return flag;
            } else if (!(((Cinema)arg0).getGrade() < ((Cinema)arg1).getGrade())) {
                flag = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

}
