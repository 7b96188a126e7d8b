/*
 * Holds only a rowId and columnId pair as strings, the same two display labels a Seat carries,
 * with no other state.
 */
package com.welrolio.movies.entity.movie;

import java.io.Serializable;

public class SelectedSeat implements Serializable{
	private static final long serialVersionUID = 1L;
	private String rowId;
	private String columnId;
	public String getColumnId() {
		return columnId;
	}
	public String getRowId() {
		return rowId;
	}
	public void setColumnId(String columnId) {
		this.columnId = columnId;
	}
	public void setRowId(String rowId) {
		this.rowId = rowId;
	}
}
