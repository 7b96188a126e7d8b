/*
 * Holds one goods entry of the kind Foods keeps in its goods_list. It adds sixteen String fields
 * to MyGoods; twelve of them are set by the long constructor, and the other four (l_display,
 * l_price, l_text, is_sell_up) are set only through setters. equals and hashCode first take
 * MyGoods's own result and then fold in the twelve constructor fields. The four setter-only fields
 * take no part in equality, hashing or toString. Every value is kept as a String, so flags, prices
 * and counts are not parsed here.
 */
package com.welrolio.movies.vo.updatedata;

public class FoodGoods extends MyGoods {
	private static final long serialVersionUID = 1L;
	/**
	 * This field and the three after it (l_price, l_text, is_sell_up) are left out of equals,
	 * hashCode and toString, so two goods that differ only in these compare equal.
	 */
	private String l_display;
	private String l_price;

	private String l_text;
	private String is_sell_up;
	private String short_title;
	private String product;
	private String title;
	private String value;
	private String bought;
	private String fd_name;
	private String fd_id;
	private String is_new;
	private String is_appointment;
	private String left_time;

	/**
	 * The two refund fields are Strings like the rest; nothing here reads them as flags.
	 */
	private String seven_refund;
	private String time_refund;

	public FoodGoods() {
	}

	/**
	 * Takes exactly the twelve fields that equals and hashCode compare; the four setter-only
	 * fields stay null. MyGoods is built through its no-argument constructor implicitly.
	 */
	public FoodGoods(String short_title, String product, String title, String value, String bought, String fd_name,
			String fd_id, String is_new, String is_appointment, String left_time, String seven_refund,
			String time_refund) {
		this.short_title = short_title;
		this.product = product;
		this.title = title;
		this.value = value;
		this.bought = bought;
		this.fd_name = fd_name;
		this.fd_id = fd_id;
		this.is_new = is_new;
		this.is_appointment = is_appointment;
		this.left_time = left_time;
		this.seven_refund = seven_refund;
		this.time_refund = time_refund;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// MyGoods.equals decides the inherited part first; only when it returns true are the class
		// and the twelve local fields checked.
		if (!super.equals(obj))
			return false;
		// Requires the exact same class, so a FoodGoods never equals a plain MyGoods or an
		// instance of another subclass here.
		if (getClass() != obj.getClass())
			return false;
		FoodGoods other = (FoodGoods) obj;
		// Each local String field is compared null-safely: two nulls match, while null against
		// non-null differs. Any single mismatch returns false at once.
		if (bought == null) {
			if (other.bought != null)
				return false;
		} else if (!bought.equals(other.bought))
			return false;
		if (fd_id == null) {
			if (other.fd_id != null)
				return false;
		} else if (!fd_id.equals(other.fd_id))
			return false;
		if (fd_name == null) {
			if (other.fd_name != null)
				return false;
		} else if (!fd_name.equals(other.fd_name))
			return false;
		if (is_appointment == null) {
			if (other.is_appointment != null)
				return false;
		} else if (!is_appointment.equals(other.is_appointment))
			return false;
		if (is_new == null) {
			if (other.is_new != null)
				return false;
		} else if (!is_new.equals(other.is_new))
			return false;
		if (left_time == null) {
			if (other.left_time != null)
				return false;
		} else if (!left_time.equals(other.left_time))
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
		return true;
	}

	public String getBought() {
		return bought;
	}

	public String getFd_id() {
		return fd_id;
	}

	public String getFd_name() {
		return fd_name;
	}

	public String getIs_appointment() {
		return is_appointment;
	}

	public String getIs_new() {
		return is_new;
	}

	public String getIs_sell_up() {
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

	public String getLeft_time() {
		return left_time;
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

	public String getTime_refund() {
		return time_refund;
	}

	public String getTitle() {
		return title;
	}

	public String getValue() {
		return value;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		// Starts from MyGoods.hashCode so the hash follows the same split as equals. It then folds
		// in the twelve local fields with multiplier 31, counting a null field as 0.
		int result = super.hashCode();
		result = prime * result + ((bought == null) ? 0 : bought.hashCode());
		result = prime * result + ((fd_id == null) ? 0 : fd_id.hashCode());
		result = prime * result + ((fd_name == null) ? 0 : fd_name.hashCode());
		result = prime * result + ((is_appointment == null) ? 0 : is_appointment.hashCode());
		result = prime * result + ((is_new == null) ? 0 : is_new.hashCode());
		result = prime * result + ((left_time == null) ? 0 : left_time.hashCode());
		result = prime * result + ((product == null) ? 0 : product.hashCode());
		result = prime * result + ((seven_refund == null) ? 0 : seven_refund.hashCode());
		result = prime * result + ((short_title == null) ? 0 : short_title.hashCode());
		result = prime * result + ((time_refund == null) ? 0 : time_refund.hashCode());
		result = prime * result + ((title == null) ? 0 : title.hashCode());
		result = prime * result + ((value == null) ? 0 : value.hashCode());
		return result;
	}

	public void setBought(String bought) {
		this.bought = bought;
	}

	public void setFd_id(String fd_id) {
		this.fd_id = fd_id;
	}

	public void setFd_name(String fd_name) {
		this.fd_name = fd_name;
	}

	public void setIs_appointment(String is_appointment) {
		this.is_appointment = is_appointment;
	}

	public void setIs_new(String is_new) {
		this.is_new = is_new;
	}

	public void setIs_sell_up(String is_sell_up) {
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

	public void setLeft_time(String left_time) {
		this.left_time = left_time;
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

	public void setTime_refund(String time_refund) {
		this.time_refund = time_refund;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setValue(String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		// Lists only the twelve constructor fields: inherited MyGoods state and the four
		// setter-only fields do not appear.
		return "FoodGoods [short_title=" + short_title + ", product=" + product + ", title=" + title + ", value="
				+ value + ", bought=" + bought + ", fd_name=" + fd_name + ", fd_id=" + fd_id + ", is_new=" + is_new
				+ ", is_appointment=" + is_appointment + ", left_time=" + left_time + ", seven_refund=" + seven_refund
				+ ", time_refund=" + time_refund + "]";
	}

}
