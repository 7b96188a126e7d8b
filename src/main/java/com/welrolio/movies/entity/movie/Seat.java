/*
 * Models one seat under two naming schemes: the displayed rowId/columnId and the physical
 * rowNum/columnNum. It also holds a damage flag, a type, names, a section and an int status. Three
 * constructors fill different subsets: nothing, the two display labels, or both label pairs with
 * the damage flag; everything else is filled by setters. SeatList and Section keep lists of these,
 * and SeatTable holds them in a 2-D array and two maps.
 */
package com.welrolio.movies.entity.movie;

import java.io.Serializable;

/**
 * @Description: 座位对象实体类
 */
public class Seat implements Serializable {
	private static final long serialVersionUID = 1L;

	private String rowId;//座位图上行Id（显示的排号）
	private String columnId;//座位图上列Id（显示的座号）
	private String rowNum;//物理行号
	private String columnNum;//物理座位号
	private String isDamaged;//是否损坏 1：损坏
	private String type;//类型
	private String rowName;
	private String seatName;//格式：1排12座（无锁座信息时）或 8排9座(已锁定座位)
	private String sectionId;
	private int status;//是否已被选中
	
	public Seat() {
		super();
	}

	/**
	 * Sets only the row and seat labels; rowNum, columnNum, isDamaged and the rest stay null and status
	 * stays 0.
	 */
	public Seat(String rowId, String columnId) {
		super();
		this.rowId = rowId;
		this.columnId = columnId;
	}

	/**
	 * The parameter order is rowId, rowNum, columnId, columnNum, isDamaged, which differs from the
	 * field order, so callers pass the row pair first and then the column pair. rowName, seatName,
	 * type and sectionId stay null, and status stays 0.
	 */
	public Seat(String rowId, String rowNum, String columnId, String columnNum,
			String isDamaged) {
		super();
		this.rowId = rowId;
		this.columnId = columnId;
		this.columnNum = columnNum;
		this.rowNum = rowNum;
		this.isDamaged = isDamaged;
	}

	public String getColumnId() {
		return columnId;
	}

	public String getColumnNum() {
		return columnNum;
	}

	public String getIsDamaged() {
		return isDamaged;
	}

	public String getRowId() {
		return rowId;
	}

	public String getRowName() {
		return rowName;
	}

	public String getRowNum() {
		return rowNum;
	}

	public String getSeatName() {
		return seatName;
	}

	public String getSectionId() {
		return sectionId;
	}

	public int getStatus() {
		return status;
	}

	public String getType() {
		return type;
	}

	public void setColumnId(String columnId) {
		this.columnId = columnId;
	}

	public void setColumnNum(String columnNum) {
		this.columnNum = columnNum;
	}

	public void setIsDamaged(String isDamaged) {
		this.isDamaged = isDamaged;
	}

	public void setRowId(String rowId) {
		this.rowId = rowId;
	}

	public void setRowName(String rowName) {
		this.rowName = rowName;
	}

	public void setRowNum(String rowNum) {
		this.rowNum = rowNum;
	}

	public void setSeatName(String seatName) {
		this.seatName = seatName;
	}

	public void setSectionId(String sectionId) {
		this.sectionId = sectionId;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * Leaves sectionId out of the printed text.
	 */
	@Override
	public String toString() {
		return "Seat [rowId=" + rowId + ", columnId=" + columnId + ", rowNum="
				+ rowNum + ", columnNum=" + columnNum + ", isDamaged="
				+ isDamaged + ", type=" + type + ", rowName=" + rowName
				+ ", seatName=" + seatName + ", status=" + status + "]";
	}

}
