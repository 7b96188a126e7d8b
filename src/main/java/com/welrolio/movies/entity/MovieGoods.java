/*
 * Describes one goods listing with sixteen fields: ids, titles, price and value text, counts,
 * several is_ flags, refund flags, distance, goods_type and a list of Images. equals and hashCode
 * both read every one of those sixteen fields, so equal objects hash the same. Every field except
 * images is a String and is compared as exact text, so numeric-looking values match only when
 * spelled identically.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;
import java.util.List;

public class MovieGoods implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * goods_id is text, not a number, and takes part in equality like any other field, so two
	 * objects with the same goods_id but a different price are unequal.
	 */
	private String goods_id;

	private String short_title;

	private String product;

	private String title;

	private String value;

	private String price;

	/**
	 * Counts such as bought, and distance, are text, so "5" and "05" make two objects unequal.
	 */
	private String bought;

	/**
	 * The is_ flags are compared as exact strings; this class does not interpret them as booleans.
	 */
	private String is_new;

	private String is_appointment;

	private String left_time;

	private String seven_refund;

	private String distance;

	private String is_sell_up;

	private String time_refund;

	private String goods_type;

	/**
	 * setImages stores the caller's list reference, so changing that list later changes the
	 * results of equals and hashCode for this object.
	 */
	private List<Images> images;

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// The getClass comparison means a subclass instance never equals a MovieGoods, which keeps
		// equals symmetric.
		if (getClass() != obj.getClass()) {
			return false;
		}
		MovieGoods other = (MovieGoods) obj;
		// Each block applies the same null-safe rule: both null matches, one null fails, and
		// otherwise String.equals decides. The first mismatch returns false.
		if (bought == null) {
			if (other.bought != null) {
				return false;
			}
		} else if (!bought.equals(other.bought)) {
			return false;
		}
		if (distance == null) {
			if (other.distance != null) {
				return false;
			}
		} else if (!distance.equals(other.distance)) {
			return false;
		}
		if (goods_id == null) {
			if (other.goods_id != null) {
				return false;
			}
		} else if (!goods_id.equals(other.goods_id)) {
			return false;
		}
		if (goods_type == null) {
			if (other.goods_type != null) {
				return false;
			}
		} else if (!goods_type.equals(other.goods_type)) {
			return false;
		}
		// List equality compares elements pairwise in order, so the same images in a different
		// order make the objects unequal.
		if (images == null) {
			if (other.images != null) {
				return false;
			}
		} else if (!images.equals(other.images)) {
			return false;
		}
		if (is_appointment == null) {
			if (other.is_appointment != null) {
				return false;
			}
		} else if (!is_appointment.equals(other.is_appointment)) {
			return false;
		}
		if (is_new == null) {
			if (other.is_new != null) {
				return false;
			}
		} else if (!is_new.equals(other.is_new)) {
			return false;
		}
		if (is_sell_up == null) {
			if (other.is_sell_up != null) {
				return false;
			}
		} else if (!is_sell_up.equals(other.is_sell_up)) {
			return false;
		}
		if (left_time == null) {
			if (other.left_time != null) {
				return false;
			}
		} else if (!left_time.equals(other.left_time)) {
			return false;
		}
		if (price == null) {
			if (other.price != null) {
				return false;
			}
		} else if (!price.equals(other.price)) {
			return false;
		}
		if (product == null) {
			if (other.product != null) {
				return false;
			}
		} else if (!product.equals(other.product)) {
			return false;
		}
		if (seven_refund == null) {
			if (other.seven_refund != null) {
				return false;
			}
		} else if (!seven_refund.equals(other.seven_refund)) {
			return false;
		}
		if (short_title == null) {
			if (other.short_title != null) {
				return false;
			}
		} else if (!short_title.equals(other.short_title)) {
			return false;
		}
		if (time_refund == null) {
			if (other.time_refund != null) {
				return false;
			}
		} else if (!time_refund.equals(other.time_refund)) {
			return false;
		}
		if (title == null) {
			if (other.title != null) {
				return false;
			}
		} else if (!title.equals(other.title)) {
			return false;
		}
		if (value == null) {
			if (other.value != null) {
				return false;
			}
		} else if (!value.equals(other.value)) {
			return false;
		}
		// This is reached only when all sixteen fields matched.
		return true;
	}

	public String getBought() {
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

	public List<Images> getImages() {
		return images;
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

	public String getLeft_time() {
		return left_time;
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
		// Each field is folded in as result = 31 * result + fieldHash, with a null field counting
		// as 0. For example, with only goods_id set, the fold reaches 961 after bought and
		// distance, then 961*31 + hash(goods_id) = 29791 + hash(goods_id). Thirteen more
		// multiplications by 31 follow, wrapping on int overflow.
		final int prime = 31;
		int result = 1;
		// The fold runs in alphabetical field order, not declaration order. Reordering these lines
		// changes every hash value, though equality stays the same.
		result = prime * result + ((bought == null) ? 0 : bought.hashCode());
		result = prime * result + ((distance == null) ? 0 : distance.hashCode());
		result = prime * result + ((goods_id == null) ? 0 : goods_id.hashCode());
		result = prime * result + ((goods_type == null) ? 0 : goods_type.hashCode());
		result = prime * result + ((images == null) ? 0 : images.hashCode());
		result = prime * result + ((is_appointment == null) ? 0 : is_appointment.hashCode());
		result = prime * result + ((is_new == null) ? 0 : is_new.hashCode());
		result = prime * result + ((is_sell_up == null) ? 0 : is_sell_up.hashCode());
		result = prime * result + ((left_time == null) ? 0 : left_time.hashCode());
		result = prime * result + ((price == null) ? 0 : price.hashCode());
		result = prime * result + ((product == null) ? 0 : product.hashCode());
		result = prime * result + ((seven_refund == null) ? 0 : seven_refund.hashCode());
		result = prime * result + ((short_title == null) ? 0 : short_title.hashCode());
		result = prime * result + ((time_refund == null) ? 0 : time_refund.hashCode());
		result = prime * result + ((title == null) ? 0 : title.hashCode());
		// Because hashCode reads mutable fields, changing any of them while the object is stored
		// in a HashSet or as a HashMap key makes it unfindable there.
		result = prime * result + ((value == null) ? 0 : value.hashCode());
		return result;
	}

	/**
	 * The setters do no validation; every field accepts null, which equals and hashCode treat as
	 * described above.
	 */
	public void setBought(String bought) {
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

	public void setImages(List<Images> images) {
		this.images = images;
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

	public void setLeft_time(String left_time) {
		this.left_time = left_time;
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
		// Prints the fields in declaration order, with images shown through the list's own
		// toString.
		return "MovieGoods [goods_id=" + goods_id + ", short_title=" + short_title + ", product=" + product + ", title=" + title + ", value="
				+ value + ", price=" + price + ", bought=" + bought + ", is_new=" + is_new + ", is_appointment=" + is_appointment + ", left_time="
				+ left_time + ", seven_refund=" + seven_refund + ", distance=" + distance + ", is_sell_up=" + is_sell_up + ", time_refund=" + time_refund
				+ ", goods_type=" + goods_type + ", images=" + images + "]";
	}

}
