/*
 * Holds the detail of one group-buy package as plain mutable fields: flags, prices and text kept
 * as strings, lists of Image and HotelOffer, a list of strings in detail_imags, a ShopInfo and a
 * CommentList. Callers fill it through setters and read it through getters, and no value is
 * checked. equals and hashCode work over the same 21 fields in the same order, which keeps them
 * consistent for hashed collections. lastmodified is left out of equals, hashCode and toString.
 * Java serialization of an instance succeeds only if the nested objects and list contents are
 * serializable too.
 */
package com.welrolio.movies.vo;

import com.welrolio.movies.entity.CommentList;
import com.welrolio.movies.entity.HotelOffer;
import com.welrolio.movies.entity.Image;
import com.welrolio.movies.entity.ShopInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 
 * @description 团购套餐实体类
 * 
 */
public class GoodsDetail implements Serializable {
	/**
	 * Java serialization checks this fixed id when reading. Adding or removing fields leaves the
	 * id unchanged, and a field missing from an older stream reads back as null.
	 */
	private static final long serialVersionUID = 1L;
	private String goods_id;
	private String product;
	private String title;
	private String short_title;
	private String seven_refund;
	/**
	 * is_appointment, is_sell_up and time_refund are strings here but ints in SearchGoods, so
	 * values moved between the two types need converting.
	 */
	private String time_refund;
	private String is_appointment;
	private String bought;
	private String is_sell_up;
	private String left_time;
	private String goods_show_type;
	/**
	 * price and value are text, so sorting or arithmetic needs parsing first. equals compares them
	 * as text, so "28.5" and "28.50" count as different.
	 */
	private String price;
	private String value;
	private String is_collected;
	/**
	 * Setters store the given list and getters hand back that same reference, not a copy. Changing
	 * a returned list changes this object's equals and hashCode results.
	 */
	private List<Image> images;
	private List<HotelOffer> hotel_offer;
	private ShopInfo sp_info;
	private String details;
	private List<String> detail_imags;
	private String notice;
	private CommentList comment;
	/**
	 * Read and written only through getLastModified and setLastModified. It never affects
	 * equality, hashing or the printed form.
	 */
	private String lastmodified;

	/**
	 * Compares field by field and returns false at the first mismatch. Two nulls count as equal,
	 * while a null against a value counts as different. Because of the getClass check, an instance
	 * of a subclass never equals a plain GoodsDetail, even when every field matches. List fields
	 * use List.equals, so the same elements in another order are unequal. comment, sp_info and
	 * list elements compare through their own classes' equals.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		// The cast cannot fail here because the class check above has passed.
		GoodsDetail other = (GoodsDetail) obj;
		// Each block below applies the same null-aware test to one field. The fields run in
		// alphabetical order, which has no effect on the result.
		if (bought == null) {
			if (other.bought != null)
				return false;
		} else if (!bought.equals(other.bought))
			return false;
		if (comment == null) {
			if (other.comment != null)
				return false;
		} else if (!comment.equals(other.comment))
			return false;
		if (detail_imags == null) {
			if (other.detail_imags != null)
				return false;
		} else if (!detail_imags.equals(other.detail_imags))
			return false;
		if (details == null) {
			if (other.details != null)
				return false;
		} else if (!details.equals(other.details))
			return false;
		if (goods_id == null) {
			if (other.goods_id != null)
				return false;
		} else if (!goods_id.equals(other.goods_id))
			return false;
		if (goods_show_type == null) {
			if (other.goods_show_type != null)
				return false;
		} else if (!goods_show_type.equals(other.goods_show_type))
			return false;
		if (hotel_offer == null) {
			if (other.hotel_offer != null)
				return false;
		} else if (!hotel_offer.equals(other.hotel_offer))
			return false;
		if (images == null) {
			if (other.images != null)
				return false;
		} else if (!images.equals(other.images))
			return false;
		if (is_appointment == null) {
			if (other.is_appointment != null)
				return false;
		} else if (!is_appointment.equals(other.is_appointment))
			return false;
		if (is_collected == null) {
			if (other.is_collected != null)
				return false;
		} else if (!is_collected.equals(other.is_collected))
			return false;
		if (is_sell_up == null) {
			if (other.is_sell_up != null)
				return false;
		} else if (!is_sell_up.equals(other.is_sell_up))
			return false;
		if (left_time == null) {
			if (other.left_time != null)
				return false;
		} else if (!left_time.equals(other.left_time))
			return false;
		if (notice == null) {
			if (other.notice != null)
				return false;
		} else if (!notice.equals(other.notice))
			return false;
		if (price == null) {
			if (other.price != null)
				return false;
		} else if (!price.equals(other.price))
			return false;
		if (product == null) {
			if (other.product != null)
				return false;
		} else if (!product.equals(other.product))
			return false;
		if (seven_refund == null) {
			if (other.seven_refund != null)
				return false;
		} else if (!seven_refund.equals(other.seven_refund))
			return false;
		if (short_title == null) {
			if (other.short_title != null)
				return false;
		} else if (!short_title.equals(other.short_title))
			return false;
		if (sp_info == null) {
			if (other.sp_info != null)
				return false;
		} else if (!sp_info.equals(other.sp_info))
			return false;
		if (time_refund == null) {
			if (other.time_refund != null)
				return false;
		} else if (!time_refund.equals(other.time_refund))
			return false;
		if (title == null) {
			if (other.title != null)
				return false;
		} else if (!title.equals(other.title))
			return false;
		if (value == null) {
			if (other.value != null)
				return false;
		} else if (!value.equals(other.value))
			return false;
		// Reached only when all 21 compared fields match.
		return true;
	}

	public String getBought() {
		return bought;
	}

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

	public String getGoods_show_type() {
		return goods_show_type;
	}

	public List<HotelOffer> getHotel_offer() {
		return hotel_offer;
	}

	public List<Image> getImages() {
		return images;
	}

	public String getIs_appointment() {
		return is_appointment;
	}

	public String getIs_collected() {
		return is_collected;
	}

	public String getIs_sell_up() {
		return is_sell_up;
	}

	public String getLastModified() {
		return lastmodified;
	}

	public String getLeft_time() {
		return left_time;
	}

	public String getNotice() {
		return notice;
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

	public ShopInfo getSp_info() {
		return sp_info;
	}

	public String getTime_refund() {
		return time_refund;
	}

	public String getTitle() {
		return title;
	}

	public String getValue() {
		return value;
	}

	/**
	 * Folds the same 21 fields that equals compares, using result = 31 * result + fieldHash, where
	 * a null field adds 0. Equal objects therefore get equal codes, as long as the nested types
	 * keep their own hashCode consistent with equals. Int overflow wraps silently. For example,
	 * with only value set to "a" and every other field null, result starts at 1 and is multiplied
	 * by 31 for each of the 20 null fields. The last step then gives 31 * that + 97, since
	 * "a".hashCode() is 97.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((bought == null) ? 0 : bought.hashCode());
		result = prime * result + ((comment == null) ? 0 : comment.hashCode());
		result = prime * result
				+ ((detail_imags == null) ? 0 : detail_imags.hashCode());
		result = prime * result + ((details == null) ? 0 : details.hashCode());
		result = prime * result
				+ ((goods_id == null) ? 0 : goods_id.hashCode());
		result = prime * result
				+ ((goods_show_type == null) ? 0 : goods_show_type.hashCode());
		result = prime * result
				+ ((hotel_offer == null) ? 0 : hotel_offer.hashCode());
		result = prime * result + ((images == null) ? 0 : images.hashCode());
		result = prime * result
				+ ((is_appointment == null) ? 0 : is_appointment.hashCode());
		result = prime * result
				+ ((is_collected == null) ? 0 : is_collected.hashCode());
		result = prime * result
				+ ((is_sell_up == null) ? 0 : is_sell_up.hashCode());
		result = prime * result
				+ ((left_time == null) ? 0 : left_time.hashCode());
		result = prime * result + ((notice == null) ? 0 : notice.hashCode());
		result = prime * result + ((price == null) ? 0 : price.hashCode());
		result = prime * result + ((product == null) ? 0 : product.hashCode());
		result = prime * result
				+ ((seven_refund == null) ? 0 : seven_refund.hashCode());
		result = prime * result
				+ ((short_title == null) ? 0 : short_title.hashCode());
		result = prime * result
				+ ((sp_info == null) ? 0 : sp_info.hashCode());
		result = prime * result
				+ ((time_refund == null) ? 0 : time_refund.hashCode());
		result = prime * result + ((title == null) ? 0 : title.hashCode());
		result = prime * result + ((value == null) ? 0 : value.hashCode());
		return result;
	}

	public void setBought(String bought) {
		this.bought = bought;
	}

	public void setComment(CommentList comment) {
		this.comment = comment;
	}

	public void setDetail_imags(List<String> detail_imags) {
		this.detail_imags = detail_imags;
	}

	public void setDetails(String details) {
		this.details = details;
	}

	public void setGoods_id(String goods_id) {
		this.goods_id = goods_id;
	}

	public void setGoods_show_type(String goods_show_type) {
		this.goods_show_type = goods_show_type;
	}

	/**
	 * The parameter name differs from the field, but the list is stored as given, and null is
	 * accepted.
	 */
	public void setHotel_offer(List<HotelOffer> list) {
		this.hotel_offer = list;
	}

	public void setImages(List<Image> images) {
		this.images = images;
	}

	public void setIs_appointment(String is_appointment) {
		this.is_appointment = is_appointment;
	}

	public void setIs_collected(String is_collected) {
		this.is_collected = is_collected;
	}

	public void setIs_sell_up(String is_sell_up) {
		this.is_sell_up = is_sell_up;
	}

	public void setLastModified(String lastmodified) {
		this.lastmodified = lastmodified;
	}

	public void setLeft_time(String left_time) {
		this.left_time = left_time;
	}

	public void setNotice(String notice) {
		this.notice = notice;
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

	public void setSp_info(ShopInfo sp_info) {
		this.sp_info = sp_info;
	}

	public void setTime_refund(String time_refund) {
		this.time_refund = time_refund;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * Prints the fields in declaration order, leaving out lastmodified. A null field prints as
	 * "null", and nested objects and lists print through their own toString.
	 */
	@Override
	public String toString() {
		return "GoodsDetail [goods_id=" + goods_id + ", product=" + product
				+ ", title=" + title + ", short_title=" + short_title
				+ ", seven_refund=" + seven_refund + ", time_refund="
				+ time_refund + ", is_appointment=" + is_appointment
				+ ", bought=" + bought + ", is_sell_up=" + is_sell_up
				+ ", left_time=" + left_time + ", goods_show_type="
				+ goods_show_type + ", price=" + price + ", value=" + value
				+ ", is_collected=" + is_collected + ", images=" + images
				+ ", hotel_offer=" + hotel_offer + ", sp_info=" + sp_info
				+ ", details=" + details + ", detail_imags=" + detail_imags
				+ ", notice=" + notice + ", comment=" + comment + "]";
	}

}
