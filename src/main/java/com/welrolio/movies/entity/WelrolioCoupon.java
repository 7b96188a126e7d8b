/*
 * A serializable coupon record whose nineteen fields are all strings, stored and returned exactly
 * as set with no parsing or checks. Equality, hashing and the text form each use all nineteen
 * fields, so two coupons are equal only when every field matches, and changing any field through a
 * setter changes the hash. Because the hash depends on mutable fields, a coupon stored as a hash
 * key or set element must not be changed while it is stored, or lookups will miss it.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;

public class WelrolioCoupon implements Serializable {

	/**
	 * Because this value is fixed, compatible field changes such as added fields still let older
	 * serialized coupons be read back; changing a field's type breaks that.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Every field is a String, including those whose names suggest times, counts or flags, so
	 * equals compares them as text: "1" and "01" are different values.
	 */
	private String add_time;
	private String code;
	private String consume_time;
	private String donor_id;
	private String donor_say;
	private String expire;
	private String extra_cols;
	private String fd_id;
	private String goods_id;
	private String is_self;
	private String leave_sign;
	private String password;
	private String product;
	private String short_title;
	private String sm_count;
	private String sp_id;
	private String status;
	private String timestamp;
	private String type;
	/**
	 * Fields are compared one by one; two nulls count as equal, while null against a value does
	 * not. getClass() is used instead of instanceof, so a subclass instance never equals a
	 * WelrolioCoupon.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		WelrolioCoupon other = (WelrolioCoupon) obj;
		// The first field that differs returns false at once, and the remaining fields are not
		// checked.
		if (add_time == null) {
			if (other.add_time != null)
				return false;
		} else if (!add_time.equals(other.add_time))
			return false;
		if (code == null) {
			if (other.code != null)
				return false;
		} else if (!code.equals(other.code))
			return false;
		if (consume_time == null) {
			if (other.consume_time != null)
				return false;
		} else if (!consume_time.equals(other.consume_time))
			return false;
		if (donor_id == null) {
			if (other.donor_id != null)
				return false;
		} else if (!donor_id.equals(other.donor_id))
			return false;
		if (donor_say == null) {
			if (other.donor_say != null)
				return false;
		} else if (!donor_say.equals(other.donor_say))
			return false;
		if (expire == null) {
			if (other.expire != null)
				return false;
		} else if (!expire.equals(other.expire))
			return false;
		if (extra_cols == null) {
			if (other.extra_cols != null)
				return false;
		} else if (!extra_cols.equals(other.extra_cols))
			return false;
		if (fd_id == null) {
			if (other.fd_id != null)
				return false;
		} else if (!fd_id.equals(other.fd_id))
			return false;
		if (goods_id == null) {
			if (other.goods_id != null)
				return false;
		} else if (!goods_id.equals(other.goods_id))
			return false;
		if (is_self == null) {
			if (other.is_self != null)
				return false;
		} else if (!is_self.equals(other.is_self))
			return false;
		if (leave_sign == null) {
			if (other.leave_sign != null)
				return false;
		} else if (!leave_sign.equals(other.leave_sign))
			return false;
		if (password == null) {
			if (other.password != null)
				return false;
		} else if (!password.equals(other.password))
			return false;
		if (product == null) {
			if (other.product != null)
				return false;
		} else if (!product.equals(other.product))
			return false;
		if (short_title == null) {
			if (other.short_title != null)
				return false;
		} else if (!short_title.equals(other.short_title))
			return false;
		if (sm_count == null) {
			if (other.sm_count != null)
				return false;
		} else if (!sm_count.equals(other.sm_count))
			return false;
		if (sp_id == null) {
			if (other.sp_id != null)
				return false;
		} else if (!sp_id.equals(other.sp_id))
			return false;
		if (status == null) {
			if (other.status != null)
				return false;
		} else if (!status.equals(other.status))
			return false;
		if (timestamp == null) {
			if (other.timestamp != null)
				return false;
		} else if (!timestamp.equals(other.timestamp))
			return false;
		if (type == null) {
			if (other.type != null)
				return false;
		} else if (!type.equals(other.type))
			return false;
		// Reached only when all nineteen fields have matched.
		return true;
	}
	/**
	 * Getters return fields unchanged, so any field never set reads as null.
	 */
	public String getAdd_time() {
		return add_time;
	}
	public String getCode() {
		return code;
	}
	public String getConsume_time() {
		return consume_time;
	}
	public String getDonor_id() {
		return donor_id;
	}
	public String getDonor_say() {
		return donor_say;
	}
	public String getExpire() {
		return expire;
	}
	public String getExtra_cols() {
		return extra_cols;
	}
	public String getFd_id() {
		return fd_id;
	}
	public String getGoods_id() {
		return goods_id;
	}
	public String getIs_self() {
		return is_self;
	}
	public String getLeave_sign() {
		return leave_sign;
	}
	public String getPassword() {
		return password;
	}
	public String getProduct() {
		return product;
	}
	public String getShort_title() {
		return short_title;
	}
	public String getSm_count() {
		return sm_count;
	}
	public String getSp_id() {
		return sp_id;
	}
	public String getStatus() {
		return status;
	}
	public String getTimestamp() {
		return timestamp;
	}
	public String getType() {
		return type;
	}
	/**
	 * Combines the same nineteen fields that equals compares, in declaration order, so equal
	 * coupons always get equal hashes. Each step multiplies the running value by 31 and adds the
	 * field's hash, or 0 for null. For example, a null add_time gives 31*1+0 = 31, and then code
	 * "a" (hash 97) gives 31*31+97 = 1058. Int overflow wraps around, and the result is still the
	 * same for the same field values.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		// Starting at 1 rather than 0 means a coupon with every field null hashes to a power of 31
		// wrapped to int, an odd value that is not 0.
		int result = 1;
		result = prime * result
				+ ((add_time == null) ? 0 : add_time.hashCode());
		result = prime * result + ((code == null) ? 0 : code.hashCode());
		result = prime * result
				+ ((consume_time == null) ? 0 : consume_time.hashCode());
		result = prime * result
				+ ((donor_id == null) ? 0 : donor_id.hashCode());
		result = prime * result
				+ ((donor_say == null) ? 0 : donor_say.hashCode());
		result = prime * result + ((expire == null) ? 0 : expire.hashCode());
		result = prime * result
				+ ((extra_cols == null) ? 0 : extra_cols.hashCode());
		result = prime * result + ((fd_id == null) ? 0 : fd_id.hashCode());
		result = prime * result
				+ ((goods_id == null) ? 0 : goods_id.hashCode());
		result = prime * result
				+ ((is_self == null) ? 0 : is_self.hashCode());
		result = prime * result
				+ ((leave_sign == null) ? 0 : leave_sign.hashCode());
		result = prime * result
				+ ((password == null) ? 0 : password.hashCode());
		result = prime * result + ((product == null) ? 0 : product.hashCode());
		result = prime * result
				+ ((short_title == null) ? 0 : short_title.hashCode());
		result = prime * result
				+ ((sm_count == null) ? 0 : sm_count.hashCode());
		result = prime * result + ((sp_id == null) ? 0 : sp_id.hashCode());
		result = prime * result + ((status == null) ? 0 : status.hashCode());
		result = prime * result
				+ ((timestamp == null) ? 0 : timestamp.hashCode());
		result = prime * result + ((type == null) ? 0 : type.hashCode());
		return result;
	}
	/**
	 * Setters store the argument as given, null included; no value is trimmed or checked.
	 */
	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public void setConsume_time(String consume_time) {
		this.consume_time = consume_time;
	}
	public void setDonor_id(String donor_id) {
		this.donor_id = donor_id;
	}
	public void setDonor_say(String donor_say) {
		this.donor_say = donor_say;
	}
	public void setExpire(String expire) {
		this.expire = expire;
	}
	public void setExtra_cols(String extra_cols) {
		this.extra_cols = extra_cols;
	}
	public void setFd_id(String fd_id) {
		this.fd_id = fd_id;
	}
	public void setGoods_id(String goods_id) {
		this.goods_id = goods_id;
	}
	public void setIs_self(String is_self) {
		this.is_self = is_self;
	}
	public void setLeave_sign(String leave_sign) {
		this.leave_sign = leave_sign;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public void setProduct(String product) {
		this.product = product;
	}
	public void setShort_title(String short_title) {
		this.short_title = short_title;
	}
	public void setSm_count(String sm_count) {
		this.sm_count = sm_count;
	}
	public void setSp_id(String sp_id) {
		this.sp_id = sp_id;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}
	public void setType(String type) {
		this.type = type;
	}
	/**
	 * Lists all nineteen fields in an order that differs from their declaration, prints "null" for
	 * unset ones, and shows every value as is, password included.
	 */
	@Override
	public String toString() {
		return "WelrolioCoupon [code=" + code + ", password=" + password
				+ ", sp_id=" + sp_id + ", goods_id=" + goods_id + ", status="
				+ status + ", expire=" + expire + ", add_time=" + add_time
				+ ", consume_time=" + consume_time + ", sm_count=" + sm_count
				+ ", donor_id=" + donor_id + ", donor_say=" + donor_say
				+ ", fd_id=" + fd_id + ", leave_sign=" + leave_sign
				+ ", extra_cols=" + extra_cols + ", timestamp=" + timestamp
				+ ", product=" + product + ", short_title=" + short_title
				+ ", type=" + type + ", is_self=" + is_self + "]";
	}

}
