package com.welrolio.movies.utils;

import android.text.TextUtils;

import com.welrolio.movies.entity.movie.Seat;
import com.welrolio.movies.entity.movie.SeatList;
import com.welrolio.movies.entity.movie.SeatTable;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 座位图: lays a section's seats out on its grid. Status 0 is a seat that can't be taken (sold,
 * locked or damaged), 1 a free seat and 2 a seat the user picked.
 */
public class SeatMapUtil {

	/**
	 * Sorts the sections by their index and gives every seat its section's id, which the seat
	 * screens compare when the user picks seats.
	 */
	public static void modifySeatMapList(List<SeatList> seatLists) {
		if (seatLists == null) {
			return;
		}
		Collections.sort(seatLists, new Comparator<SeatList>() {
			public int compare(SeatList a, SeatList b) {
				return indexOf(a) - indexOf(b);
			}
		});
		for (SeatList seatList : seatLists) {
			if (seatList.getSeats() == null) {
				continue;
			}
			for (Seat seat : seatList.getSeats()) {
				seat.setSectionId(seatList.getSectionId());
			}
		}
	}

	private static int indexOf(SeatList seatList) {
		try {
			return Integer.parseInt(seatList.getIndex());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/**
	 * Puts each seat at [rowNum - 1][columnNum - 1] of the table, its place on the map; rowId and
	 * columnId are the labels the screens print ("3排5座"). Seats in the sold list (same rowId and
	 * columnId) and damaged seats get status 0, the others 1. allSeatsForDraw is keyed
	 * "rowId:columnId", allSeatForCheck "rowNum:columnNum" for the gap rules.
	 */
	public static void mapSeatCoordinate(SeatList seatList, SeatList soldSeatList, SeatTable table) {
		Set<String> sold = new HashSet<String>();
		if (soldSeatList != null && soldSeatList.getSeats() != null) {
			for (Seat seat : soldSeatList.getSeats()) {
				sold.add(seat.getRowId() + ":" + seat.getColumnId());
			}
		}
		List<Seat> seats = seatList.getSeats();
		int rowSize = 0;
		int columnSize = 0;
		for (Seat seat : seats) {
			rowSize = Math.max(rowSize, Integer.parseInt(seat.getRowNum()));
			columnSize = Math.max(columnSize, Integer.parseInt(seat.getColumnNum()));
		}
		Seat[][] arr = new Seat[rowSize][columnSize];
		Map<String, Seat> forDraw = new HashMap<String, Seat>();
		Map<String, Seat> forCheck = new HashMap<String, Seat>();
		for (Seat seat : seats) {
			String key = seat.getRowId() + ":" + seat.getColumnId();
			boolean taken = sold.contains(key) || "1".equals(seat.getIsDamaged());
			seat.setStatus(taken ? 0 : 1);
			if (TextUtils.isEmpty(seat.getSectionId())) {
				seat.setSectionId(seatList.getSectionId());
			}
			arr[Integer.parseInt(seat.getRowNum()) - 1][Integer.parseInt(seat.getColumnNum()) - 1] = seat;
			forDraw.put(key, seat);
			forCheck.put(Integer.parseInt(seat.getRowNum()) + ":" + Integer.parseInt(seat.getColumnNum()), seat);
		}
		table.setRowSize(rowSize);
		table.setColumnSize(columnSize);
		table.setSeatTableArr(arr);
		table.setAllSeatsForDraw(forDraw);
		table.setAllSeatForCheck(forCheck);
	}
}
