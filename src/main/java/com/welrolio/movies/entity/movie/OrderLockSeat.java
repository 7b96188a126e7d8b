/*
 * A plain serializable bean for the reply after seats are locked. Each field is set and read only
 * through its own setter and getter, with no checks, defaults or conversions, so whatever fills it
 * decides every value. Times and amounts are kept as strings exactly as received, so any
 * arithmetic or date handling has to parse them first.
 */
package com.welrolio.movies.entity.movie;

import java.io.Serializable;

/**
 * @Description: 锁座后的订单响应实体类
 */
public class OrderLockSeat implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * trade_no, trade_time and expire_time are stored exactly as given; nothing here compares
	 * expire_time with any clock.
	 */
	private String trade_no;
	private int is_coupon;//是否可使用代金券。0：无，1：可使用。
	private String trade_time;
	private String expire_time;
	private String service_time;
	private String userBalance;
	private String total_fee;
	public OrderLockSeat() {
		super();
	}
	public String getExpire_time() {
		return expire_time;
	}
	public int getIs_coupon() {
		return is_coupon;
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
	public String getTrade_time() {
		return trade_time;
	}
	public String getUserBalance() {
		return userBalance;
	}
	public void setExpire_time(String expire_time) {
		this.expire_time = expire_time;
	}
	public void setIs_coupon(int is_coupon) {
		this.is_coupon = is_coupon;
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
	public void setTrade_time(String trade_time) {
		this.trade_time = trade_time;
	}
	public void setUserBalance(String userBalance) {
		this.userBalance = userBalance;
	}
	/**
	 * Prints all the text fields but leaves out is_coupon, so two objects that differ only in the
	 * coupon flag print the same.
	 */
	@Override
	public String toString() {
		return "OrderLockSeat [trade_no=" + trade_no + ", trade_time="
				+ trade_time + ", expire_time=" + expire_time
				+ ", service_time=" + service_time + ", total_fee=" + total_fee
				+ ", userBalance=" + userBalance + "]";
	}
}
