/*
 * Holds one voucher record as a serializable bean whose fields are almost all strings, amounts,
 * rates and times included, set and read through plain accessors. equals and hashCode both cover
 * every field, including type and the four temp fields, so two vouchers are equal only when all
 * values match as text. toString prints every field. Because amounts are strings, a value of
 * "5.00" and one of "5.0" count as different vouchers.
 */
package com.welrolio.movies.entity.movie;

import java.io.Serializable;

public class Voucher implements Serializable {
	/**
	 * Fixed at 1, so the serialized form declares its version explicitly instead of having one
	 * computed from the class shape; adding or removing fields does not change it.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * The only int field, so equals compares it with != and hashCode adds it directly, while every
	 * other field goes through String methods.
	 */
	private int type;// 	券类型：1-兑换券，2-抵用券
	private String trade_no;// 	订单id
	/**
	 * Kept as text, not a number; nothing here parses or rounds it, so equals compares the exact
	 * string.
	 */
	private String value;// 	券面额，单位：X.YY元
	private String valid_time;// 	券有效期，格式：yyyy-MM-dd HH:mm:ss
	private String youhui_id;// 	为券生成的唯一Id
	private String add_time;// 	购买卡券的时间，格式：yyyy-MM-dd HH:mm:ss
	private String allow_cat;// 	返现时允许消费的订单类型，0-全部，1-电影，2-演出，3-通用
	private String allow_cat_name;//	返现时允许消费的订单类型名称：全部，演出
	private String allow_channel;// 	返现时允许消费的渠道，0-全部，1-WAP，2-PC，3-客户端
	private String buy_trade_no;// 	购买卡券时生成的订单Id
	private String buyer_id;// 	购买卡券的用户Id
	private String consume_fee;// 	券消费金额，单位：X.YY元
	private String consume_goods_id;// 	券消费的产品Id
	private String consume_time;// 	券的消费时间，格式：yyyy-MM-dd HH:mm:ss
	private String consume_trade_no;// 	券消费时生成的订单Id
	private String dcode;// 	兑换券：券的兑换码;抵用券：券的密码
	/**
	 * Also text, so "5" and "5.0" are different values for equals and hashCode.
	 */
	private String discount;// 	券的折扣，例如：打五折，discount值为5
	private String expire;// 	券的有效次数
	private String goods_id;// 	券购买的产品Id
	private String kind;// 	券的类别
	private String price;// 	订单付款金额，单位：X.YY元
	private String status;// 	券消费状态，未消费|已消费
	/**
	 * These four fields still take part in equals, hashCode and toString, so two vouchers that
	 * differ only here are unequal.
	 */
	private String temp_1;// 	无效字段，请勿使用
	private String temp_2;// 	无效字段，请勿使用
	private String temp_3;// 	无效字段，请勿使用
	private String temp_4;// 	无效字段，请勿使用

	
	/**
	 * Compares field by field in a fixed order and returns false at the first mismatch, so later
	 * fields are not read once one differs.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Uses getClass rather than instanceof, so an instance of a subclass is never equal to a
		// plain Voucher even with the same values, which keeps the relation symmetric.
		if (getClass() != obj.getClass())
			return false;
		Voucher other = (Voucher) obj;
		// The same null-safe pattern repeats for every String field: both null counts as equal,
		// exactly one null fails, and otherwise String.equals decides, so case and spacing matter.
		if (add_time == null) {
			if (other.add_time != null)
				return false;
		} else if (!add_time.equals(other.add_time))
			return false;
		if (allow_cat == null) {
			if (other.allow_cat != null)
				return false;
		} else if (!allow_cat.equals(other.allow_cat))
			return false;
		if (allow_cat_name == null) {
			if (other.allow_cat_name != null)
				return false;
		} else if (!allow_cat_name.equals(other.allow_cat_name))
			return false;
		if (allow_channel == null) {
			if (other.allow_channel != null)
				return false;
		} else if (!allow_channel.equals(other.allow_channel))
			return false;
		if (buy_trade_no == null) {
			if (other.buy_trade_no != null)
				return false;
		} else if (!buy_trade_no.equals(other.buy_trade_no))
			return false;
		if (buyer_id == null) {
			if (other.buyer_id != null)
				return false;
		} else if (!buyer_id.equals(other.buyer_id))
			return false;
		if (consume_fee == null) {
			if (other.consume_fee != null)
				return false;
		} else if (!consume_fee.equals(other.consume_fee))
			return false;
		if (consume_goods_id == null) {
			if (other.consume_goods_id != null)
				return false;
		} else if (!consume_goods_id.equals(other.consume_goods_id))
			return false;
		if (consume_time == null) {
			if (other.consume_time != null)
				return false;
		} else if (!consume_time.equals(other.consume_time))
			return false;
		if (consume_trade_no == null) {
			if (other.consume_trade_no != null)
				return false;
		} else if (!consume_trade_no.equals(other.consume_trade_no))
			return false;
		if (dcode == null) {
			if (other.dcode != null)
				return false;
		} else if (!dcode.equals(other.dcode))
			return false;
		if (discount == null) {
			if (other.discount != null)
				return false;
		} else if (!discount.equals(other.discount))
			return false;
		if (expire == null) {
			if (other.expire != null)
				return false;
		} else if (!expire.equals(other.expire))
			return false;
		if (goods_id == null) {
			if (other.goods_id != null)
				return false;
		} else if (!goods_id.equals(other.goods_id))
			return false;
		if (kind == null) {
			if (other.kind != null)
				return false;
		} else if (!kind.equals(other.kind))
			return false;
		if (price == null) {
			if (other.price != null)
				return false;
		} else if (!price.equals(other.price))
			return false;
		if (status == null) {
			if (other.status != null)
				return false;
		} else if (!status.equals(other.status))
			return false;
		if (temp_1 == null) {
			if (other.temp_1 != null)
				return false;
		} else if (!temp_1.equals(other.temp_1))
			return false;
		if (temp_2 == null) {
			if (other.temp_2 != null)
				return false;
		} else if (!temp_2.equals(other.temp_2))
			return false;
		if (temp_3 == null) {
			if (other.temp_3 != null)
				return false;
		} else if (!temp_3.equals(other.temp_3))
			return false;
		if (temp_4 == null) {
			if (other.temp_4 != null)
				return false;
		} else if (!temp_4.equals(other.temp_4))
			return false;
		if (trade_no == null) {
			if (other.trade_no != null)
				return false;
		} else if (!trade_no.equals(other.trade_no))
			return false;
		// A direct primitive comparison; a type 1 and a type 2 voucher with identical strings are
		// unequal here.
		if (type != other.type)
			return false;
		if (valid_time == null) {
			if (other.valid_time != null)
				return false;
		} else if (!valid_time.equals(other.valid_time))
			return false;
		if (value == null) {
			if (other.value != null)
				return false;
		} else if (!value.equals(other.value))
			return false;
		if (youhui_id == null) {
			if (other.youhui_id != null)
				return false;
		} else if (!youhui_id.equals(other.youhui_id))
			return false;
		// Reached only when all twenty-five string fields and type match.
		return true;
	}


	/**
	 * Getters return the stored references with no defaults, so an unset field comes back as null,
	 * or 0 for type.
	 */
	public String getAdd_time() {
		return add_time;
	}


	public String getAllow_cat() {
		return allow_cat;
	}

	public String getAllow_cat_name() {
		return allow_cat_name;
	}

	public String getAllow_channel() {
		return allow_channel;
	}

	public String getBuy_trade_no() {
		return buy_trade_no;
	}

	public String getBuyer_id() {
		return buyer_id;
	}

	public String getConsume_fee() {
		return consume_fee;
	}

	public String getConsume_goods_id() {
		return consume_goods_id;
	}

	public String getConsume_time() {
		return consume_time;
	}

	public String getConsume_trade_no() {
		return consume_trade_no;
	}

	public String getDcode() {
		return dcode;
	}

	public String getDiscount() {
		return discount;
	}

	public String getExpire() {
		return expire;
	}

	public String getGoods_id() {
		return goods_id;
	}

	public String getKind() {
		return kind;
	}

	public String getPrice() {
		return price;
	}

	public String getStatus() {
		return status;
	}

	public String getTemp_1() {
		return temp_1;
	}

	public String getTemp_2() {
		return temp_2;
	}

	public String getTemp_3() {
		return temp_3;
	}

	public String getTemp_4() {
		return temp_4;
	}

	public String getTrade_no() {
		return trade_no;
	}

	public int getType() {
		return type;
	}

	public String getValid_time() {
		return valid_time;
	}

	public String getValue() {
		return value;
	}

	public String getYouhui_id() {
		return youhui_id;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		// Starts at 1; with only add_time set to "a" (hash 97) the first step gives 31*1+97=128,
		// and each later null field multiplies that by 31 again.
		int result = 1;
		// A null field adds 0, which matches equals treating two nulls as equal.
		result = prime * result + ((add_time == null) ? 0 : add_time.hashCode());
		result = prime * result + ((allow_cat == null) ? 0 : allow_cat.hashCode());
		result = prime * result + ((allow_cat_name == null) ? 0 : allow_cat_name.hashCode());
		result = prime * result + ((allow_channel == null) ? 0 : allow_channel.hashCode());
		result = prime * result + ((buy_trade_no == null) ? 0 : buy_trade_no.hashCode());
		result = prime * result + ((buyer_id == null) ? 0 : buyer_id.hashCode());
		result = prime * result + ((consume_fee == null) ? 0 : consume_fee.hashCode());
		result = prime * result + ((consume_goods_id == null) ? 0 : consume_goods_id.hashCode());
		result = prime * result + ((consume_time == null) ? 0 : consume_time.hashCode());
		result = prime * result + ((consume_trade_no == null) ? 0 : consume_trade_no.hashCode());
		result = prime * result + ((dcode == null) ? 0 : dcode.hashCode());
		result = prime * result + ((discount == null) ? 0 : discount.hashCode());
		result = prime * result + ((expire == null) ? 0 : expire.hashCode());
		result = prime * result + ((goods_id == null) ? 0 : goods_id.hashCode());
		result = prime * result + ((kind == null) ? 0 : kind.hashCode());
		result = prime * result + ((price == null) ? 0 : price.hashCode());
		result = prime * result + ((status == null) ? 0 : status.hashCode());
		result = prime * result + ((temp_1 == null) ? 0 : temp_1.hashCode());
		result = prime * result + ((temp_2 == null) ? 0 : temp_2.hashCode());
		result = prime * result + ((temp_3 == null) ? 0 : temp_3.hashCode());
		result = prime * result + ((temp_4 == null) ? 0 : temp_4.hashCode());
		result = prime * result + ((trade_no == null) ? 0 : trade_no.hashCode());
		// type is added as its own int value, so type 2 adds 2 at this step.
		result = prime * result + type;
		result = prime * result + ((valid_time == null) ? 0 : valid_time.hashCode());
		result = prime * result + ((value == null) ? 0 : value.hashCode());
		result = prime * result + ((youhui_id == null) ? 0 : youhui_id.hashCode());
		return result;
	}


	/**
	 * Setters store the given value as-is; changing any field after a voucher is placed in a
	 * HashSet or used as a HashMap key changes its hash, so the collection can no longer find it.
	 */
	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}


	public void setAllow_cat(String allow_cat) {
		this.allow_cat = allow_cat;
	}


	public void setAllow_cat_name(String allow_cat_name) {
		this.allow_cat_name = allow_cat_name;
	}


	public void setAllow_channel(String allow_channel) {
		this.allow_channel = allow_channel;
	}


	public void setBuy_trade_no(String buy_trade_no) {
		this.buy_trade_no = buy_trade_no;
	}


	public void setBuyer_id(String buyer_id) {
		this.buyer_id = buyer_id;
	}


	public void setConsume_fee(String consume_fee) {
		this.consume_fee = consume_fee;
	}


	public void setConsume_goods_id(String consume_goods_id) {
		this.consume_goods_id = consume_goods_id;
	}


	public void setConsume_time(String consume_time) {
		this.consume_time = consume_time;
	}

	/**
	 * Accepts null, which equals and hashCode then treat as a distinct value from any string.
	 */
	public void setConsume_trade_no(String consume_trade_no) {
		this.consume_trade_no = consume_trade_no;
	}

	public void setDcode(String dcode) {
		this.dcode = dcode;
	}


	public void setDiscount(String discount) {
		this.discount = discount;
	}


	public void setExpire(String expire) {
		this.expire = expire;
	}


	public void setGoods_id(String goods_id) {
		this.goods_id = goods_id;
	}


	public void setKind(String kind) {
		this.kind = kind;
	}

	public void setPrice(String price) {
		this.price = price;
	}


	public void setStatus(String status) {
		this.status = status;
	}


	public void setTemp_1(String temp_1) {
		this.temp_1 = temp_1;
	}


	public void setTemp_2(String temp_2) {
		this.temp_2 = temp_2;
	}


	public void setTemp_3(String temp_3) {
		this.temp_3 = temp_3;
	}

	public void setTemp_4(String temp_4) {
		this.temp_4 = temp_4;
	}

	public void setTrade_no(String trade_no) {
		this.trade_no = trade_no;
	}
	/**
	 * Any int is accepted; nothing here limits it to the listed types.
	 */
	public void setType(int type) {
		this.type = type;
	}
	public void setValid_time(String valid_time) {
		this.valid_time = valid_time;
	}
	/**
	 * Nothing checks the X.YY form, so any text, including an empty string, is stored and compared
	 * as given.
	 */
	public void setValue(String value) {
		this.value = value;
	}


	public void setYouhui_id(String youhui_id) {
		this.youhui_id = youhui_id;
	}


	@Override
	public String toString() {
		return "Voucher [type=" + type + ", trade_no=" + trade_no + ", value=" + value + ", valid_time=" + valid_time + ", youhui_id=" + youhui_id
				+ ", add_time=" + add_time + ", allow_cat=" + allow_cat + ", allow_cat_name=" + allow_cat_name + ", allow_channel=" + allow_channel
				+ ", buy_trade_no=" + buy_trade_no + ", buyer_id=" + buyer_id + ", consume_fee=" + consume_fee + ", consume_goods_id=" + consume_goods_id
				+ ", consume_time=" + consume_time + ", consume_trade_no=" + consume_trade_no + ", dcode=" + dcode + ", discount=" + discount + ", expire="
				+ expire + ", goods_id=" + goods_id + ", kind=" + kind + ", price=" + price + ", status=" + status + ", temp_1=" + temp_1 + ", temp_2="
				+ temp_2 + ", temp_3=" + temp_3 + ", temp_4=" + temp_4 + "]";
	}

}
