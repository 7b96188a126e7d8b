/*
 * Describes one goods entry: amount, price, convey fee and free-convey amount, per-user min and
 * max, left, refund fields, flags and images. It also carries nested lists of FdInfo and SubGood
 * and a WelrolioPrice. Only amount has a setter, so it is the one field that can change on an
 * existing instance.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;
import java.util.List;

public class GoodsAttribute implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * amount is a string; parse it before arithmetic, and expect a NumberFormatException on
	 * non-numeric text.
	 */
	private String amount;
	private String conveyFee;
	private List<FdInfo> fdInfo;
	private String freeConveyAmount;
	private String goodsId;
	private String goodsType;
	private List<Images> images;
	/**
	 * isCoupon, isFd and isRadio are strings, not booleans, so they must be compared as text.
	 */
	private String isCoupon;
	private String isFd;
	private String isRadio;
	private String left;
	private String maxPerUser;
	private String minPerUser;
	private String price;
	private String product;
	private String sevenRefund;
	private List<SubGood> subGoods;
	private String timeoutRefund;
	private WelrolioPrice welrolio_price;

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getConveyFee() {
		return conveyFee;
	}

	public List<FdInfo> getFdInfo() {
		return fdInfo;
	}

	public String getFreeConveyAmount() {
		return freeConveyAmount;
	}

	public String getGoodsId() {
		return goodsId;
	}

	public String getGoodsType() {
		return goodsType;
	}

	public List<Images> getImages() {
		return images;
	}

	public String getIsCoupon() {
		return isCoupon;
	}

	public String getIsFd() {
		return isFd;
	}

	public String getIsRadio() {
		return isRadio;
	}

	public String getLeft() {
		return left;
	}

	public String getMaxPerUser() {
		return maxPerUser;
	}

	public String getMinPerUser() {
		return minPerUser;
	}

	public String getPrice() {
		return price;
	}

	public String getProduct() {
		return product;
	}

	public String getSevenRefund() {
		return sevenRefund;
	}

	public List<SubGood> getSubGoods() {
		return subGoods;
	}

	public String getTimeoutRefund() {
		return timeoutRefund;
	}

	public WelrolioPrice getWelrolio_price() {
		return welrolio_price;
	}
}
