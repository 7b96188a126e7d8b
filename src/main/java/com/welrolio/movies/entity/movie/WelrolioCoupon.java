/*
 * Holds one purchased voucher code with its goods, price, merchant and time details as plain
 * string fields, filled through setters and read through getters. No field is validated or
 * converted: prices stay text, the refund flags must be compared as strings, and times are kept in
 * whatever format they arrive.
 */
package com.welrolio.movies.entity.movie;

import java.io.Serializable;

public class WelrolioCoupon implements Serializable {

	/**
	 * Fixed at 1L; changing it makes previously serialized instances unreadable.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * buy_time, consume_time and expire_time are stored as given; no format or ordering between
	 * them is checked here.
	 */
	private String buy_time; // 购买时间
	private String code_id; // 券号id
	private String code_password; // 券密码
	private String code_status; // 券状态
	private String consume_time; // 消费时间
	private String expire_time; // 过期时间
	private String goodsTips; // 分组名称
	private String goods_id; // 商品Id
	private String goods_title; // 商品名称
	private String imageSmall; // 图片
	/**
	 * initialPrice and price are both strings; a discount must be computed by parsing both, and a
	 * blank or malformed value fails at that parse.
	 */
	private String initialPrice; // 原价
	/**
	 * A null flag fails equals("1") just as "0" does, so both read as not supported under that
	 * check.
	 */
	private String isAutoRefund; // 是否随时退商品 0 表示不支持，1 表示支持 allowAutoRefund
	private String isSevenRefund; // 是否七天退商品 0 表示不支持，1 表示支持 allowSevenRefund
	private String price; // 现价
	/**
	 * Merchant fields are plain text with no structure; sp_phone is not checked as a number.
	 */
	private String sp_address; // 商家地址信息
	private String sp_name; // 商家名称
	private String sp_open_time; // 营业时间
	private String sp_phone; // 商家电话
	private String trade_no; // 获取的订单号，查看订单详情用到

	public String getBuy_time() {
		return buy_time;
	}

	public String getCode_id() {
		return code_id;
	}

	public String getCode_password() {
		return code_password;
	}

	public String getCode_status() {
		return code_status;
	}

	public String getConsume_time() {
		return consume_time;
	}

	public String getExpire_time() {
		return expire_time;
	}

	public String getGoodsTips() {
		return goodsTips;
	}

	public String getGoods_id() {
		return goods_id;
	}

	public String getGoods_title() {
		return goods_title;
	}

	public String getImageSmall() {
		return imageSmall;
	}

	public String getInitialPrice() {
		return initialPrice;
	}

	public String getIsAutoRefund() {
		return isAutoRefund;
	}

	public String getIsSevenRefund() {
		return isSevenRefund;
	}

	public String getPrice() {
		return price;
	}

	public String getSp_address() {
		return sp_address;
	}

	public String getSp_name() {
		return sp_name;
	}

	public String getSp_open_time() {
		return sp_open_time;
	}

	public String getSp_phone() {
		return sp_phone;
	}

	public String getTrade_no() {
		return trade_no;
	}

	public void setBuy_time(String buy_time) {
		this.buy_time = buy_time;
	}

	public void setCode_id(String code_id) {
		this.code_id = code_id;
	}

	public void setCode_password(String code_password) {
		this.code_password = code_password;
	}

	public void setCode_status(String code_status) {
		this.code_status = code_status;
	}

	public void setConsume_time(String consume_time) {
		this.consume_time = consume_time;
	}

	public void setExpire_time(String expire_time) {
		this.expire_time = expire_time;
	}

	public void setGoodsTips(String goodsTips) {
		this.goodsTips = goodsTips;
	}

	public void setGoods_id(String goods_id) {
		this.goods_id = goods_id;
	}

	public void setGoods_title(String goods_title) {
		this.goods_title = goods_title;
	}

	public void setImageSmall(String imageSmall) {
		this.imageSmall = imageSmall;
	}

	public void setInitialPrice(String initialPrice) {
		this.initialPrice = initialPrice;
	}

	public void setIsAutoRefund(String isAutoRefund) {
		this.isAutoRefund = isAutoRefund;
	}

	public void setIsSevenRefund(String isSevenRefund) {
		this.isSevenRefund = isSevenRefund;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setSp_address(String sp_address) {
		this.sp_address = sp_address;
	}

	public void setSp_name(String sp_name) {
		this.sp_name = sp_name;
	}

	public void setSp_open_time(String sp_open_time) {
		this.sp_open_time = sp_open_time;
	}

	public void setSp_phone(String sp_phone) {
		this.sp_phone = sp_phone;
	}

	public void setTrade_no(String trade_no) {
		this.trade_no = trade_no;
	}

	/**
	 * Builds a one-line string whose leading label is the fixed literal GroupWelrolioTicketItem
	 * rather than the class name; expire_time, sp_address, sp_name and sp_phone are not printed.
	 */
	@Override
	public String toString() {
		return "GroupWelrolioTicketItem [code_id=" + code_id + ", goods_id=" + goods_id + ", goods_title=" + goods_title
				+ ", imageSmall=" + imageSmall + ", price=" + price + ", initialPrice=" + initialPrice
				+ ", isSevenRefund=" + isSevenRefund + ", isAutoRefund=" + isAutoRefund + ", goodsTips=" + goodsTips
				+ ", sp_open_time=" + sp_open_time + ", buy_time=" + buy_time + ", trade_no=" + trade_no
				+ ", code_password=" + code_password + ", consume_time=" + consume_time + ", code_status=" + code_status
				+ ", latitude=" + ", longitude=" + "]";
	}

}
