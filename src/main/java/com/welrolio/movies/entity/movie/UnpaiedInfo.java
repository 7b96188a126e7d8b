/*
 * Carries the state of one order as serializable strings plus its seat list. Values go in and out
 * through setters and getters unchanged, and nothing here parses the times or checks the status.
 */
package com.welrolio.movies.entity.movie;

import java.io.Serializable;
import java.util.List;

public class UnpaiedInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	private String expire_time;// (订单过期时间)
	private String trade_no;
	/**
	 * A free string, so any text is stored; nothing here checks it against the listed codes, and a
	 * comparison with them must match case exactly.
	 */
	private String status;// 交易状态:
							// TRADE_SUCCESS(交易成功),TRADE_CLOSED(交易关闭),CREATE_BUYER_PAY(买家已下单等待付款)
	private String service_time;//  (服务时间)
	private List<Seat> seats;

	public String getExpire_time() {
		return expire_time;
	}

	public List<Seat> getSeats() {
		return seats;
	}

	public String getService_time() {
		return service_time;
	}

	public String getStatus() {
		return status;
	}

	public String getTrade_no() {
		return trade_no;
	}

	public void setExpire_time(String expire_time) {
		this.expire_time = expire_time;
	}

	/**
	 * Keeps the caller's list by reference, so later changes to that list show in getSeats; null
	 * is accepted.
	 */
	public void setSeats(List<Seat> seats) {
		this.seats = seats;
	}

	public void setService_time(String service_time) {
		this.service_time = service_time;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setTrade_no(String trade_no) {
		this.trade_no = trade_no;
	}
	

}
