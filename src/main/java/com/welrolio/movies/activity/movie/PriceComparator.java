package com.welrolio.movies.activity.movie;

import com.welrolio.movies.entity.movie.Cinema;

import java.util.Comparator;

final class PriceComparator implements Comparator<Object> {

    @Override
    public final int compare(Object arg0, Object arg1) {
        // Lowest price sorts first: -1 when the first price is smaller, 0 when the prices are
        // equal, otherwise 1, errors included.
        int flag = 1;
        try {
            if(((Cinema)arg0).getLowestPrice() < ((Cinema)arg1).getLowestPrice()) {
                flag = -1;
                return flag;
            }
            if(Double.compare(((Cinema)arg0).getLowestPrice(), ((Cinema)arg1).getLowestPrice()) == 0) {
                flag = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

}
