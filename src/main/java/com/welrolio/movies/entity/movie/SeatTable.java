/*
 * Keeps a seat map: rowSize and columnSize, an int ticket limit, a 2-D Seat array and two
 * String-keyed Seat maps, one named for drawing and one for checking. Nothing here builds them or
 * ties the array dimensions to rowSize and columnSize, so the code that fills the table must keep
 * them in step.
 */
package com.welrolio.movies.entity.movie;

import java.io.Serializable;
import java.util.Map;

/**座位图实体类*/
public class SeatTable implements Serializable {
	private static final long serialVersionUID = 1L;
	
	private int rowSize;//行
	private int columnSize;//列
	
	private int maxTicketNum;//最大出票张数
	private Seat[][] seatTableArr;
	private Map<String,Seat> allSeatsForDraw;
	private Map<String,Seat> allSeatForCheck;
	
	public SeatTable() {
		super();
	}

	public Map<String, Seat> getAllSeatForCheck() {
		return allSeatForCheck;
	}

	public Map<String, Seat> getAllSeatsForDraw() {
		return allSeatsForDraw;
	}

	public int getColumnSize() {
		return columnSize;
	}

	public int getMaxTicketNum() {
		return maxTicketNum;
	}

	public int getRowSize() {
		return rowSize;
	}

	public Seat[][] getSeatTableArr() {
		return seatTableArr;
	}

	public void setAllSeatForCheck(Map<String, Seat> allSeatForCheck) {
		this.allSeatForCheck = allSeatForCheck;
	}

	public void setAllSeatsForDraw(Map<String, Seat> allSeatsForDraw) {
		this.allSeatsForDraw = allSeatsForDraw;
	}

	public void setColumnSize(int columnSize) {
		this.columnSize = columnSize;
	}

	public void setMaxTicketNum(int maxTicketNum) {
		this.maxTicketNum = maxTicketNum;
	}

	public void setRowSize(int rowSize) {
		this.rowSize = rowSize;
	}

	/**
	 * Setters store the array and the maps by reference, so later edits by the caller change this
	 * table as well.
	 */
	public void setSeatTableArr(Seat[][] seatTableArr) {
		this.seatTableArr = seatTableArr;
	}

}
