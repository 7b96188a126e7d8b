/*
 * Carries a goods entry's data: a CommentList, detail images, details and notice text, goods id
 * and type, show type, hotel offers, images, prices and titles. Setters exist for goods_id,
 * goods_show_type, if_join, price, product and value, so those six can be changed on an existing
 * instance; the rest are read-only.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;
import java.util.List;

public class GoodsDetail implements Serializable {

	private static final long serialVersionUID = 1L;

	private CommentList comment;
	/**
	 * detail_imags is a list of plain strings while images holds Image objects, so the two image
	 * sets are read differently.
	 */
	private List<String> detail_imags;
	private String details;
	/**
	 * goods_id and the separate id field are both held as strings and nothing here ties one to the
	 * other.
	 */
	private String goods_id;
	private String goods_show_type;
	private String goods_type;
	private List<HotelOffer> hotel_offer;
	private String id;
	private String if_join;
	private List<Image> images;
	private String notice;
	private String price;
	private String product;
	private String short_title;
	private String title;
	private String value;

	public CommentList getComment() {
		return comment;
	}

	public List<String> getDetail_imags() {
		return detail_imags;
	}

	public String getDetails() {
		return details;
	}

	public String getGoods_id() {
		return goods_id;
	}

	public void setGoods_id(String goods_id) {
		this.goods_id = goods_id;
	}

	public String getGoods_show_type() {
		return goods_show_type;
	}

	public void setGoods_show_type(String goods_show_type) {
		this.goods_show_type = goods_show_type;
	}

	public String getGoods_type() {
		return goods_type;
	}

	public List<HotelOffer> getHotel_offer() {
		return hotel_offer;
	}

	public String getId() {
		return id;
	}

	public String getIf_join() {
		return if_join;
	}

	public void setIf_join(String if_join) {
		this.if_join = if_join;
	}

	public List<Image> getImages() {
		return images;
	}

	public String getNotice() {
		return notice;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getProduct() {
		return product;
	}

	public void setProduct(String product) {
		this.product = product;
	}

	public String getShort_title() {
		return short_title;
	}

	public String getTitle() {
		return title;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
