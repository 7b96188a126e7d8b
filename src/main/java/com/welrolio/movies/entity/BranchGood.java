/*
 * Describes one goods entry with twenty-one string fields and a list of Images, and gives it value
 * equality over every field. equals walks the fields in alphabetical order and returns false at
 * the first mismatch. hashCode folds the same twenty-two fields in the same order, so equal
 * objects always hash alike, while toString lists them in declaration order. Setters store
 * whatever they are given, including null, with no parsing or checks, so numeric-looking values
 * stay text throughout.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;
import java.util.List;

public class BranchGood implements Serializable {

	/**
	 * Java serialization compares this value with the one recorded in a stream; a mismatch makes
	 * reading fail with InvalidClassException, so changing it cuts off previously written data.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * goods_id is compared like every other field, so two entries with the same goods_id but a
	 * different distance text are not equal.
	 */
	private String goods_id;

	private String goods_type;

	private String product;

	private String title;

	private String short_title;

	private String seven_refund;

	private String time_refund;

	/**
	 * value and price are text, so equality is textual: "9.9" and "9.90" differ, and no arithmetic
	 * is possible without parsing first.
	 */
	private String value;

	private String price;

	/**
	 * Like price, lat and lng are plain strings, so "30.5" and "30.50" make two otherwise
	 * identical entries unequal.
	 */
	private String lat;

	private String lng;

	private String bought;

	/**
	 * The is_ fields hold strings rather than booleans; whatever text they carry is compared and
	 * hashed as is, and null counts as a distinct value.
	 */
	private String is_sell_up;

	private String is_appointment;

	private String goods_show_type;

	private String is_collected;

	private String distance;

	private String left_time;

	/**
	 * This is the only non-string field; equals and hashCode rely on List behaviour, so element
	 * order matters and each element is compared with Images.equals.
	 */
	private List<Images> images;

	/**
	 * l_display, l_text and l_price are stored and compared as plain strings like the rest; the
	 * code gives them no special handling.
	 */
	private String l_display;

	private String l_text;

	private String l_price;

	@Override
	public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Comparing runtime classes rather than using instanceof means a subclass instance is
		// never equal to a plain BranchGood, which keeps equals symmetric.
		if (this.getClass() != obj.getClass()) {
			return false;
		}
		final BranchGood other = (BranchGood) obj;
		// Every check treats two nulls as equal and a null against a non-null as different, so a
		// null field never causes a NullPointerException here.
		if (this.bought == null) {
			if (other.bought != null) {
				return false;
			}
		} else if (!this.bought.equals(other.bought)) {
			return false;
		}
		if (this.distance == null) {
			if (other.distance != null) {
				return false;
			}
		} else if (!this.distance.equals(other.distance)) {
			return false;
		}
		if (this.goods_id == null) {
			if (other.goods_id != null) {
				return false;
			}
		} else if (!this.goods_id.equals(other.goods_id)) {
			return false;
		}
		if (this.goods_show_type == null) {
			if (other.goods_show_type != null) {
				return false;
			}
		} else if (!this.goods_show_type.equals(other.goods_show_type)) {
			return false;
		}
		if (this.goods_type == null) {
			if (other.goods_type != null) {
				return false;
			}
		} else if (!this.goods_type.equals(other.goods_type)) {
			return false;
		}
		// Delegates to List.equals, which needs both lists to have the same size and pairwise
		// equal elements in the same positions.
		if (this.images == null) {
			if (other.images != null) {
				return false;
			}
		} else if (!this.images.equals(other.images)) {
			return false;
		}
		if (this.is_appointment == null) {
			if (other.is_appointment != null) {
				return false;
			}
		} else if (!this.is_appointment.equals(other.is_appointment)) {
			return false;
		}
		if (this.is_collected == null) {
			if (other.is_collected != null) {
				return false;
			}
		} else if (!this.is_collected.equals(other.is_collected)) {
			return false;
		}
		if (this.is_sell_up == null) {
			if (other.is_sell_up != null) {
				return false;
			}
		} else if (!this.is_sell_up.equals(other.is_sell_up)) {
			return false;
		}
		if (this.l_display == null) {
			if (other.l_display != null) {
				return false;
			}
		} else if (!this.l_display.equals(other.l_display)) {
			return false;
		}
		if (this.l_price == null) {
			if (other.l_price != null) {
				return false;
			}
		} else if (!this.l_price.equals(other.l_price)) {
			return false;
		}
		if (this.l_text == null) {
			if (other.l_text != null) {
				return false;
			}
		} else if (!this.l_text.equals(other.l_text)) {
			return false;
		}
		if (this.lat == null) {
			if (other.lat != null) {
				return false;
			}
		} else if (!this.lat.equals(other.lat)) {
			return false;
		}
		if (this.left_time == null) {
			if (other.left_time != null) {
				return false;
			}
		} else if (!this.left_time.equals(other.left_time)) {
			return false;
		}
		if (this.lng == null) {
			if (other.lng != null) {
				return false;
			}
		} else if (!this.lng.equals(other.lng)) {
			return false;
		}
		if (this.price == null) {
			if (other.price != null) {
				return false;
			}
		} else if (!this.price.equals(other.price)) {
			return false;
		}
		if (this.product == null) {
			if (other.product != null) {
				return false;
			}
		} else if (!this.product.equals(other.product)) {
			return false;
		}
		if (this.seven_refund == null) {
			if (other.seven_refund != null) {
				return false;
			}
		} else if (!this.seven_refund.equals(other.seven_refund)) {
			return false;
		}
		if (this.short_title == null) {
			if (other.short_title != null) {
				return false;
			}
		} else if (!this.short_title.equals(other.short_title)) {
			return false;
		}
		if (this.time_refund == null) {
			if (other.time_refund != null) {
				return false;
			}
		} else if (!this.time_refund.equals(other.time_refund)) {
			return false;
		}
		if (this.title == null) {
			if (other.title != null) {
				return false;
			}
		} else if (!this.title.equals(other.title)) {
			return false;
		}
		if (this.value == null) {
			if (other.value != null) {
				return false;
			}
		} else if (!this.value.equals(other.value)) {
			return false;
		}
		// Reached only after all twenty-two fields have matched.
		return true;
	}

	public String getBought() {
		return this.bought;
	}

	public String getDistance() {
		return this.distance;
	}

	public String getGoods_id() {
		return this.goods_id;
	}

	public String getGoods_show_type() {
		return this.goods_show_type;
	}

	public String getGoods_type() {
		return this.goods_type;
	}

	/**
	 * Returns the stored list itself, so a caller adding or removing images changes this object's
	 * equals and hashCode results.
	 */
	public List<Images> getImages() {
		return this.images;
	}

	public String getIs_appointment() {
		return this.is_appointment;
	}

	public String getIs_collected() {
		return this.is_collected;
	}

	public String getIs_sell_up() {
		return this.is_sell_up;
	}

	public String getL_display() {
		return this.l_display;
	}

	public String getL_price() {
		return this.l_price;
	}

	public String getL_text() {
		return this.l_text;
	}

	public String getLat() {
		return this.lat;
	}

	public String getLeft_time() {
		return this.left_time;
	}

	public String getLng() {
		return this.lng;
	}

	public String getPrice() {
		return this.price;
	}

	public String getProduct() {
		return this.product;
	}

	public String getSeven_refund() {
		return this.seven_refund;
	}

	public String getShort_title() {
		return this.short_title;
	}

	public String getTime_refund() {
		return this.time_refund;
	}

	public String getTitle() {
		return this.title;
	}

	public String getValue() {
		return this.value;
	}

	/**
	 * Starts at 1 and, for each field, multiplies the running result by 31 and adds the field's
	 * hash, with null adding 0; for example, bought = "a" gives 31 * 1 + 97 = 128 after the first
	 * step. int overflow simply wraps around, which does no harm for hashing.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + (this.bought == null ? 0 : this.bought.hashCode());
		result = prime * result + (this.distance == null ? 0 : this.distance.hashCode());
		result = prime * result + (this.goods_id == null ? 0 : this.goods_id.hashCode());
		result = prime * result + (this.goods_show_type == null ? 0 : this.goods_show_type.hashCode());
		result = prime * result + (this.goods_type == null ? 0 : this.goods_type.hashCode());
		// List.hashCode combines element hashes in order, so reordering images changes the result
		// just as it changes equality.
		result = prime * result + (this.images == null ? 0 : this.images.hashCode());
		result = prime * result + (this.is_appointment == null ? 0 : this.is_appointment.hashCode());
		result = prime * result + (this.is_collected == null ? 0 : this.is_collected.hashCode());
		result = prime * result + (this.is_sell_up == null ? 0 : this.is_sell_up.hashCode());
		result = prime * result + (this.l_display == null ? 0 : this.l_display.hashCode());
		result = prime * result + (this.l_price == null ? 0 : this.l_price.hashCode());
		result = prime * result + (this.l_text == null ? 0 : this.l_text.hashCode());
		result = prime * result + (this.lat == null ? 0 : this.lat.hashCode());
		result = prime * result + (this.left_time == null ? 0 : this.left_time.hashCode());
		result = prime * result + (this.lng == null ? 0 : this.lng.hashCode());
		result = prime * result + (this.price == null ? 0 : this.price.hashCode());
		result = prime * result + (this.product == null ? 0 : this.product.hashCode());
		result = prime * result + (this.seven_refund == null ? 0 : this.seven_refund.hashCode());
		result = prime * result + (this.short_title == null ? 0 : this.short_title.hashCode());
		result = prime * result + (this.time_refund == null ? 0 : this.time_refund.hashCode());
		result = prime * result + (this.title == null ? 0 : this.title.hashCode());
		result = prime * result + (this.value == null ? 0 : this.value.hashCode());
		// Two different objects may still share a hash, so callers must confirm with equals; only
		// the reverse, that equal objects give equal hashes, is guaranteed.
		return result;
	}

	/**
	 * The setters assign the given reference directly; passing null clears the field, and equals,
	 * hashCode and toString all accept it.
	 */
	public void setBought(final String bought) {
		this.bought = bought;
	}

	public void setDistance(final String distance) {
		this.distance = distance;
	}

	public void setGoods_id(final String goods_id) {
		this.goods_id = goods_id;
	}

	public void setGoods_show_type(final String goods_show_type) {
		this.goods_show_type = goods_show_type;
	}

	public void setGoods_type(final String goods_type) {
		this.goods_type = goods_type;
	}

	/**
	 * Keeps the caller's list rather than a copy, so the caller and this object share it
	 * afterwards.
	 */
	public void setImages(final List<Images> images) {
		this.images = images;
	}

	public void setIs_appointment(final String is_appointment) {
		this.is_appointment = is_appointment;
	}

	public void setIs_collected(final String is_collected) {
		this.is_collected = is_collected;
	}

	public void setIs_sell_up(final String is_sell_up) {
		this.is_sell_up = is_sell_up;
	}

	public void setL_display(final String l_display) {
		this.l_display = l_display;
	}

	public void setL_price(final String l_price) {
		this.l_price = l_price;
	}

	public void setL_text(final String l_text) {
		this.l_text = l_text;
	}

	public void setLat(final String lat) {
		this.lat = lat;
	}

	public void setLeft_time(final String left_time) {
		this.left_time = left_time;
	}

	public void setLng(final String lng) {
		this.lng = lng;
	}

	public void setPrice(final String price) {
		this.price = price;
	}

	public void setProduct(final String product) {
		this.product = product;
	}

	public void setSeven_refund(final String seven_refund) {
		this.seven_refund = seven_refund;
	}

	public void setShort_title(final String short_title) {
		this.short_title = short_title;
	}

	public void setTime_refund(final String time_refund) {
		this.time_refund = time_refund;
	}

	public void setTitle(final String title) {
		this.title = title;
	}

	public void setValue(final String value) {
		this.value = value;
	}

	/**
	 * String concatenation prints a null field as the text null, and prints images through the
	 * list's own toString, which uses each element's toString.
	 */
	@Override
	public String toString() {
		return "BranchGood [goods_id=" + this.goods_id + ", goods_type=" + this.goods_type + ", product="
				+ this.product + ", title=" + this.title + ", short_title=" + this.short_title + ", seven_refund="
				+ this.seven_refund + ", time_refund=" + this.time_refund + ", value=" + this.value + ", price="
				+ this.price + ", lat=" + this.lat + ", lng=" + this.lng + ", bought=" + this.bought
				+ ", is_sell_up=" + this.is_sell_up + ", is_appointment=" + this.is_appointment
				+ ", goods_show_type=" + this.goods_show_type + ", is_collected=" + this.is_collected
				+ ", distance=" + this.distance + ", left_time=" + this.left_time + ", images=" + this.images
				+ ", l_display=" + this.l_display + ", l_text=" + this.l_text + ", l_price=" + this.l_price
				+ "]";
	}

}
