/*
 * Checks SeatMapUtil on seat maps parsed from JSON with Gson. One test places a section's seats on
 * a grid with sold and damaged seats marked; the other orders sections by index. It runs as a
 * plain JUnit test without the Robolectric runner.
 */
package com.welrolio.movies.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welrolio.movies.entity.movie.Seat;
import com.welrolio.movies.entity.movie.SeatList;
import com.welrolio.movies.entity.movie.SeatTable;

import java.util.List;

import org.junit.Test;

public class SeatMapUtilTest {

    /**
     * The TypeToken keeps the generic List<SeatList> type, so Gson builds SeatList elements rather
     * than maps.
     */
    private static List<SeatList> sections(String json) {
        return new Gson().fromJson(json, new TypeToken<List<SeatList>>() {}.getType());
    }

    @Test
    public void soldAndDamagedSeatsCannotBeTakenAndSeatsSitAtTheirGridPlaces() {
        List<SeatList> hall = sections("[{\"sectionId\":\"s1\",\"index\":\"0\",\"seats\":["
                + "{\"rowId\":\"A\",\"columnId\":\"1\",\"rowNum\":\"1\",\"columnNum\":\"1\"},"
                + "{\"rowId\":\"A\",\"columnId\":\"3\",\"rowNum\":\"1\",\"columnNum\":\"3\"},"
                + "{\"rowId\":\"B\",\"columnId\":\"2\",\"rowNum\":\"2\",\"columnNum\":\"2\",\"isDamaged\":\"1\"}]}]");
        // rowId and columnId are the labels the screens print, rowNum and columnNum the place.
        List<SeatList> sold = sections("[{\"sectionId\":\"s1\",\"seats\":[{\"rowId\":\"A\",\"columnId\":\"3\"}]}]");
        SeatTable table = new SeatTable();

        // Seat A3 is in the sold list and B2 is flagged damaged, while A1 is free.
        SeatMapUtil.mapSeatCoordinate(hall.get(0), sold.get(0), table);

        // The grid is sized by the largest row and column numbers, here two rows and three
        // columns; a seat at rowNum r and columnNum c lands at [r-1][c-1].
        assertEquals(2, table.getRowSize());
        assertEquals(3, table.getColumnSize());
        Seat[][] grid = table.getSeatTableArr();
        // Status 1 marks A1 as free, and both sold A3 and damaged B2 get 0.
        assertEquals(1, grid[0][0].getStatus());
        assertEquals(0, grid[0][2].getStatus());
        assertEquals(0, grid[1][1].getStatus());
        // Row 1, column 2 has no seat, so its cell stays null.
        assertNull(grid[0][1]);
        assertEquals("s1", grid[0][0].getSectionId());
        // The gap rules look seats up by their physical row and number.
        assertSame(grid[0][2], table.getAllSeatForCheck().get("1:3"));
    }

    @Test
    public void sectionsAreOrderedByIndexAndTheirSeatsTakeTheSectionId() {
        List<SeatList> hall = sections("[{\"sectionId\":\"b\",\"index\":\"2\",\"seats\":[{\"rowId\":\"0\",\"columnId\":\"0\"}]},"
                + "{\"sectionId\":\"a\",\"index\":\"1\",\"seats\":[]}]");

        // Section b comes first with index 2 and section a second with index 1; after the call a
        // leads, and b's seat has taken b as its section id.
        SeatMapUtil.modifySeatMapList(hall);

        assertEquals("a", hall.get(0).getSectionId());
        assertEquals("b", hall.get(1).getSeats().get(0).getSectionId());
    }
}
