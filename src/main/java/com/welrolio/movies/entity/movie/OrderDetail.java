/*
 * Holds the full state of one ticket order for the detail and payment screens: identifiers,
 * amounts, times, the confirm_status code, coupon data, and the linked film, cinema, schedule and
 * section objects. Amounts and times are kept as strings, so callers parse them before computing
 * or comparing. Fields are set one by one through setters with no validation between them, so a
 * half-filled instance is legal. Serialization succeeds only if the held Film, Cinema, Schedule,
 * Section and MovieCouponItem objects are serializable.
 */
package com.welrolio.movies.entity.movie;

import com.welrolio.movies.entity.MovieCouponItem;

import java.io.Serializable;
import java.util.List;

public class OrderDetail implements Serializable {

	private static final long serialVersionUID = 1L;
	private String api_source;
	private String trade_no; // 订单编号
	private String orderNo; // 影院订单编号
	private String sale_price; // 现价
	private String ticketCount; // 数量
	/**
	 * charge_pay, epurse_payed and payed are separate string amounts; nothing here checks that
	 * they add up to total_fee.
	 */
	private String charge_pay; // 积分
	private String epurse_payed; // 余额
	private String payed; // 支付金额
	private String message; // 支付说明
	private String trade_time; // 支付时间
	private String expire_time; // 到期时间
	private String service_time;// 影院确认时间
	private String total_fee; // 总金额
	/**
	 * Kept as an int, so an unset value reads 0, which lies outside the listed codes 1 to 8.
	 */
	private int confirm_status; // 订单状态 1=未支付 2=已支付 3=消费确认 4=取消支付退款中 5=已过期 6=已消费 7=退款失败 8=已退款
	private String status; // 刷新详情页标识 1 取消 2 刷新
	/**
	 * Stored as text, so callers compare it with equals or Boolean.parseBoolean; a null value
	 * parses as false.
	 */
	private String hadPay; // 是否使用余额 true/false
	private String userYuE; // 账户余额
	private String userBalance;
	/**
	 * An unset value reads 0, the not-allowed case.
	 */
	private int is_coupon;// 是否可以使用优惠券 0不可以使用 1可以使用
	/**
	 * Kept and returned by reference, so changes to the list a caller passed in or got back show
	 * up here.
	 */
	private List<MovieCouponItem> youhuiquan;

	/**
	 * References to the related objects are stored as given, not copied.
	 */
	private Film film;
	private Cinema cinema;
	private Schedule schedule;
	private Section section;


	public String getCharge_pay() {
		return charge_pay;
	}

	public Cinema getCinema() {
		return cinema;
	}

	public int getConfirm_status() {
		return confirm_status;
	}

	public String getEpurse_payed() {
		return epurse_payed;
	}

	public String getExpire_time() {
		return expire_time;
	}

	public Film getFilm() {
		return film;
	}

	public String getHadPay() {
		return hadPay;
	}

	public int getIs_coupon() {
		return is_coupon;
	}

	public String getMessage() {
		return message;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public String getPayed() {
		return payed;
	}

	public String getSale_price() {
		return sale_price;
	}

	public Schedule getSchedule() {
		return schedule;
	}

	public Section getSection() {
		return section;
	}

	public String getService_time() {
		return service_time;
	}

	public String getStatus() {
		return status;
	}

	public String getTicketCount() {
		return ticketCount;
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

	public String getUserYuE() {
		return userYuE;
	}

	public List<MovieCouponItem> getYouhuiquan() {
		return youhuiquan;
	}

	public void setCharge_pay(String charge_pay) {
		this.charge_pay = charge_pay;
	}

	public void setCinema(Cinema cinema) {
		this.cinema = cinema;
	}

	public void setConfirm_status(int confirm_status) {
		this.confirm_status = confirm_status;
	}

	public void setEpurse_payed(String epurse_payed) {
		this.epurse_payed = epurse_payed;
	}

	public void setExpire_time(String expire_time) {
		this.expire_time = expire_time;
	}

	public void setFilm(Film film) {
		this.film = film;
	}

	public void setHadPay(String hadPay) {
		this.hadPay = hadPay;
	}

	public void setIs_coupon(int is_coupon) {
		this.is_coupon = is_coupon;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public void setPayed(String payed) {
		this.payed = payed;
	}

	public void setSale_price(String sale_price) {
		this.sale_price = sale_price;
	}

	public void setSchedule(Schedule schedule) {
		this.schedule = schedule;
	}

	public void setSection(Section section) {
		this.section = section;
	}

	public void setService_time(String service_time) {
		this.service_time = service_time;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setTicketCount(String ticketCount) {
		this.ticketCount = ticketCount;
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

	public void setUserYuE(String userYuE) {
		this.userYuE = userYuE;
	}

	public void setYouhuiquan(List<MovieCouponItem> youhuiquan) {
		this.youhuiquan = youhuiquan;
	}

	/**
	 * Prints the nested film, cinema, schedule and section through their own toString methods,
	 * with schedule under the label schedules; api_source, userYuE, is_coupon and youhuiquan are
	 * not included.
	 */
	@Override
	public String toString() {
		return "OrderDetail [trade_no=" + trade_no + ", orderNo=" + orderNo + ", sale_price=" + sale_price + ", ticketCount="
				+ ticketCount + ", charge_pay=" + charge_pay + ", epurse_payed=" + epurse_payed + ", payed=" + payed + ", message="
				+ message + ", trade_time=" + trade_time + ", expire_time=" + expire_time + ", service_time=" + service_time
				+ ", total_fee=" + total_fee + ", confirm_status=" + confirm_status + ", status=" + status + ", hadPay=" + hadPay
				+ ", userBalance=" + userBalance + ", film=" + film + ", cinema=" + cinema + ", schedules=" + schedule + ", section="
				+ section + "]";
	}

}
