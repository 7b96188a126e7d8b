/*
 * Carries a pending ticket order for payment: trade number, film and cinema names, the chosen
 * schedule and seats, and amount strings. The constructor fills the six order fields, and
 * expire_time, userBalance, is_coupon and service_time are set afterwards through setters.
 * Serialization succeeds only if the held Schedule and Seat objects are themselves serializable.
 */
package com.welrolio.movies.entity.movie;

import java.io.Serializable;
import java.util.List;

public class MoiveOrderPay implements Serializable {

	private static final long serialVersionUID = 1L;
	private String trade_no;
	private String filmName;
	private String cinemaName;
	private Schedule schedule;
	private List<Seat> selectedSeats;
	/**
	 * Fee and balance are strings, so arithmetic needs parsing first, and a malformed value fails
	 * at that parse rather than here.
	 */
	private String total_fee;
	private String expire_time;
	private String userBalance;
	private int is_coupon;
	private String service_time;

	/**
	 * expire_time, userBalance and service_time stay null and is_coupon stays 0 until their
	 * setters run; the seat list is kept by reference, so later changes to the caller's list show
	 * here.
	 */
	public MoiveOrderPay(String trade_no, String filmName, String cinemaName, Schedule schedule, List<Seat> selectedSeats, String total_fee) {
		super();
		this.trade_no = trade_no;
		this.filmName = filmName;
		this.cinemaName = cinemaName;
		this.schedule = schedule;
		this.selectedSeats = selectedSeats;
		this.total_fee = total_fee;
	}

	public String getCinemaName() {
		return cinemaName;
	}

	public String getExpire_time() {
		return expire_time;
	}

	public String getFilmName() {
		return filmName;
	}

	public int getIs_coupon() {
		return is_coupon;
	}

	public Schedule getSchedule() {
		return schedule;
	}

	public List<Seat> getSelectedSeats() {
		return selectedSeats;
	}

	public String getService_time() {
		return service_time;
	}

	public String getTotal_fee() {
		return total_fee;
	}

	public String getTrade_no() {
		return trade_no;
	}

	public String getUserBalance() {
		return userBalance;
	}

	public void setCinemaName(String cinemaName) {
		this.cinemaName = cinemaName;
	}

	public void setExpire_time(String expire_time) {
		this.expire_time = expire_time;
	}

	public void setFilmName(String filmName) {
		this.filmName = filmName;
	}

	public void setIs_coupon(int is_coupon) {
		this.is_coupon = is_coupon;
	}

	public void setSchedule(Schedule schedule) {
		this.schedule = schedule;
	}

	public void setSelectedSeats(List<Seat> selectedSeats) {
		this.selectedSeats = selectedSeats;
	}

	public void setService_time(String service_time) {
		this.service_time = service_time;
	}

	public void setTotal_fee(String total_fee) {
		this.total_fee = total_fee;
	}

	public void setTrade_no(String trade_no) {
		this.trade_no = trade_no;
	}

	public void setUserBalance(String userBalance) {
		this.userBalance = userBalance;
	}

	@Override
	public String toString() {
		return "MoiveOrderPay [trade_no=" + trade_no + ", filmName=" + filmName + ", cinemaName=" + cinemaName + ", schedule="
				+ schedule + ", selectedSeats=" + selectedSeats + ", total_fee=" + total_fee + ", expire_time=" + expire_time
				+ ", userBalance=" + userBalance + ", is_coupon=" + is_coupon + "]";
	}
}
