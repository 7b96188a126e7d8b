/*
 * Collects one queried order: text fields for numbers, times, seat position and amounts, plus
 * nested Cinema, Schedule, Section and CouponData objects. Every member is a plain field with a
 * matching getter and setter and no validation, so each field stays null until it is set. Amounts
 * such as totalPrice, needPay and total_fee are strings. Setters store nested objects by
 * reference, so changes made through a returned Cinema or Schedule show up in this order too.
 */
package com.welrolio.movies.entity.movie;

import java.io.Serializable;

public class QueryOrder implements Serializable {
	private static final long serialVersionUID = 1L;
	private String orderNo;
	private String orderTime;
	private String filmName;
	private String address;
	private String time;
	private String totalPrice;
	private String needPay;
	private String columnId;
	/**
	 * columnId and rowId reuse the seat field names from Seat and SelectedSeat; here they are
	 * single strings, so one order holds one pair.
	 */
	private String rowId;
	private String bookingId;
	private String confirmationId;
	private String message;
	/**
	 * trade_no, trade_time and total_fee share names and String types with the fields of
	 * OrderLockSeat.
	 */
	private String trade_no;
	private String trade_time;
	private String status;
	private String total_fee;
	/**
	 * voucher is a CouponData object, separate from the code_voucher string at the end of the
	 * list.
	 */
	private CouponData voucher;
	private Cinema cinema;
	private Schedule schedule;
	private Section section;
	private String code_voucher;
	
	/**
	 * The no-argument constructor leaves every field null, which is the starting state for filling
	 * through setters.
	 */
	public QueryOrder() {
		super();
	}

	public String getAddress() {
		return address;
	}

	public String getBookingId() {
		return bookingId;
	}

	public Cinema getCinema() {
		return cinema;
	}

	public String getCode_voucher() {
		return code_voucher;
	}

	public String getColumnId() {
		return columnId;
	}

	public String getConfirmationId() {
		return confirmationId;
	}

	public String getFilmName() {
		return filmName;
	}

	public String getMessage() {
		return message;
	}

	public String getNeedPay() {
		return needPay;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public String getOrderTime() {
		return orderTime;
	}

	public String getRowId() {
		return rowId;
	}

	public Schedule getSchedule() {
		return schedule;
	}

	public Section getSection() {
		return section;
	}

	public String getStatus() {
		return status;
	}

	public String getTime() {
		return time;
	}

	public String getTotalPrice() {
		return totalPrice;
	}

	public String getTotal_fee() {
		return total_fee;
	}

	public String getTrade_no() {
		return trade_no;
	}

	public String getTrade_time() {
		return trade_time;
	}

	public CouponData getVoucher() {
		return voucher;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setBookingId(String bookingId) {
		this.bookingId = bookingId;
	}

	public void setCinema(Cinema cinema) {
		this.cinema = cinema;
	}

	public void setCode_voucher(String code_voucher) {
		this.code_voucher = code_voucher;
	}

	public void setColumnId(String columnId) {
		this.columnId = columnId;
	}

	public void setConfirmationId(String confirmationId) {
		this.confirmationId = confirmationId;
	}

	public void setFilmName(String filmName) {
		this.filmName = filmName;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setNeedPay(String needPay) {
		this.needPay = needPay;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public void setOrderTime(String orderTime) {
		this.orderTime = orderTime;
	}

	public void setRowId(String rowId) {
		this.rowId = rowId;
	}

	public void setSchedule(Schedule schedule) {
		this.schedule = schedule;
	}

	public void setSection(Section section) {
		this.section = section;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setTotalPrice(String totalPrice) {
		this.totalPrice = totalPrice;
	}

	public void setTotal_fee(String total_fee) {
		this.total_fee = total_fee;
	}

	public void setTrade_no(String trade_no) {
		this.trade_no = trade_no;
	}

	public void setTrade_time(String trade_time) {
		this.trade_time = trade_time;
	}

	public void setVoucher(CouponData voucher) {
		this.voucher = voucher;
	}

	/**
	 * Prints every field except code_voucher. The nested cinema, schedule, section and voucher
	 * appear through their own toString, and Schedule's in turn prints its Hall.
	 */
	@Override
	public String toString() {
		return "QueryOrder [orderNo=" + orderNo + ", orderTime=" + orderTime
				+ ", filmName=" + filmName + ", address=" + address
				+ ", time=" + time + ", totalPrice=" + totalPrice
				+ ", needPay=" + needPay + ", columnId=" + columnId
				+ ", rowId=" + rowId + ", bookingId=" + bookingId
				+ ", confirmationId=" + confirmationId + ", message=" + message
				+ ", trade_no=" + trade_no + ", trade_time=" + trade_time
				+ ", status=" + status + ", total_fee=" + total_fee
				+ ", cinema=" + cinema + ", schedule=" + schedule + ", section="
				+ section + ", voucher=" + voucher + "]";
	}
	
}
