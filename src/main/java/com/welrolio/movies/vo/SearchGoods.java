/*
 * Holds one goods entry from a search, as listed under a fandan or in a search result's goods
 * lists. Prices, discount text and coordinates are strings. The sell-out, refund-time, appointment
 * and is_new flags and the bought count are ints, so any left unset read as 0 rather than null.
 * Under the meanings noted on the fields, that default makes an unset entry look sold out and not
 * bookable. The class has only getters and setters, with no equals, hashCode or toString, so two
 * entries compare by identity.
 */
package com.welrolio.movies.vo;

import java.io.Serializable;
import java.util.List;

/**
 * @description 搜索内容,商品实体类
 * 
 */
public class SearchGoods implements Serializable {
	private static final long serialVersionUID = 1L;
	/** 0：已售罄1：未售罄 */
	private int is_sell_up;
	/**
	 * seven_refund is text here while time_refund below is an int, so the two refund flags need
	 * different handling.
	 */
	private String seven_refund;
	private String goods_id;
	/**
	 * GoodsDetail keeps its time_refund as a string, while this one is an int.
	 */
	private int time_refund;
	/** 标题 */
	private String title;
	/** 原价 */
	private String value;
	/** 现价 */
	private String price;
	/** 距离 */
	private String distance;
	/** 可折扣,区间折扣,折扣 */
	private String l_text;
	/** 金额(28.5)保留小数点后一位 */
	private String l_price;
	/** 显示样式 -1:无样式 1：只显示 l_text 2：显示折扣价(l_text + l_price) */
	private String l_display;
	/** 描述 */
	private String short_title;
	/** 客户端类型(0:通用 1:保险) */
	private String goods_type;
	private String product;
	/** 是否可以预约(0-不可预约，1-可以预约) */
	private int is_appointment;
	/** 游标，如：{"desc":"天,小时,分钟,秒","expires":"1,22,31,23"} */
	private String left_time;
	/** 有正在售卖中时为1，其余情况为0 */
	private int is_new;
	/** 纬度 */
	private String lat;
	/** 经度 */
	private String lng;
	/**
	 * Uses SearchImage, a different element type from the Image list in GoodsDetail.
	 */
	private List<SearchImage> images;

	/**
	 * bought is declared at the bottom of the class and stays 0 until setBought is called.
	 */
	public int getBought() {
		return bought;
	}

	public String getDistance() {
		return distance;
	}

	public String getGoods_id() {
		return goods_id;
	}

	public String getGoods_type() {
		return goods_type;
	}

	public List<SearchImage> getImages() {
		return images;
	}

	public int getIs_appointment() {
		return is_appointment;
	}

	public int getIs_new() {
		return is_new;
	}

	public int getIs_sell_up() {
		return is_sell_up;
	}

	public String getL_display() {
		return l_display;
	}

	public String getL_price() {
		return l_price;
	}

	public String getL_text() {
		return l_text;
	}

	public String getLat() {
		return lat;
	}

	public String getLeft_time() {
		return left_time;
	}

	public String getLng() {
		return lng;
	}

	public String getPrice() {
		return price;
	}

	public String getProduct() {
		return product;
	}

	public String getSeven_refund() {
		return seven_refund;
	}

	public String getShort_title() {
		return short_title;
	}

	public int getTime_refund() {
		return time_refund;
	}

	public String getTitle() {
		return title;
	}

	public String getValue() {
		return value;
	}

	/**
	 * Stores the count as given, with no check on negative values.
	 */
	public void setBought(int bought) {
		this.bought = bought;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public void setGoods_id(String goods_id) {
		this.goods_id = goods_id;
	}

	public void setGoods_type(String goods_type) {
		this.goods_type = goods_type;
	}

	public void setImages(List<SearchImage> images) {
		this.images = images;
	}

	public void setIs_appointment(int is_appointment) {
		this.is_appointment = is_appointment;
	}

	public void setIs_new(int is_new) {
		this.is_new = is_new;
	}

	public void setIs_sell_up(int is_sell_up) {
		this.is_sell_up = is_sell_up;
	}

	public void setL_display(String l_display) {
		this.l_display = l_display;
	}

	public void setL_price(String l_price) {
		this.l_price = l_price;
	}

	public void setL_text(String l_text) {
		this.l_text = l_text;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public void setLeft_time(String left_time) {
		this.left_time = left_time;
	}

	public void setLng(String lng) {
		this.lng = lng;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setProduct(String product) {
		this.product = product;
	}

	public void setSeven_refund(String seven_refund) {
		this.seven_refund = seven_refund;
	}

	public void setShort_title(String short_title) {
		this.short_title = short_title;
	}

	public void setTime_refund(int time_refund) {
		this.time_refund = time_refund;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * Placed after the methods, but placement does not change how the field is accessed or
	 * defaulted.
	 */
	private int bought;
}
