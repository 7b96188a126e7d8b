/*
 * Describes one payment method offered to the user: its id and name, icon, intro text with a
 * highlight, an extra title, and the cards it lists as PaywayChild entries in creditCard and
 * depositCard. Every field has a setter, so an instance can be built in code as well as filled by
 * deserialization. Payways groups these entries into balance, coupon and a general list.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;
import java.util.List;

public class Payway implements Serializable {

	private static final long serialVersionUID = 1L;

	private String cardId;
	/**
	 * Both card lists stay null until set; setCreditCard and setDepositCard store the caller's
	 * list itself, so later changes to that list show up here.
	 */
	private List<PaywayChild> creditCard;
	private List<PaywayChild> depositCard;
	private String icon;
	private String intro;
	private String introHighlight;
	private String payId;
	private String payName;
	private String titleExt;
	/**
	 * The only boolean in the class; it reads false until setRecently(true) is called.
	 */
	private boolean recently;
	private String categoryPayId;
	private String platform;
	private String remark;
	/**
	 * Kept as a string, so comparing two values as text puts "10" before "9"; parse them first to
	 * order numerically.
	 */
	private String sort;
	private String status;
	private String thirdPayWay;
	private String title;

	public String getCardId() {
		return cardId;
	}

	public void setCardId(String cardId) {
		this.cardId = cardId;
	}

	public List<PaywayChild> getCreditCard() {
		return creditCard;
	}

	public void setCreditCard(List<PaywayChild> creditCard) {
		this.creditCard = creditCard;
	}

	public List<PaywayChild> getDepositCard() {
		return depositCard;
	}

	public void setDepositCard(List<PaywayChild> depositCard) {
		this.depositCard = depositCard;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getIntro() {
		return intro;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	public String getIntroHighlight() {
		return introHighlight;
	}

	public void setIntroHighlight(String introHighlight) {
		this.introHighlight = introHighlight;
	}

	public String getPayId() {
		return payId;
	}

	public void setPayId(String payId) {
		this.payId = payId;
	}

	public String getPayName() {
		return payName;
	}

	public void setPayName(String payName) {
		this.payName = payName;
	}

	public String getTitleExt() {
		return titleExt;
	}

	public void setTitleExt(String titleExt) {
		this.titleExt = titleExt;
	}

	public boolean isRecently() {
		return recently;
	}

	public void setRecently(boolean recently) {
		this.recently = recently;
	}

	public void setCategoryPayId(String categoryPayId) {
		this.categoryPayId = categoryPayId;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setThirdPayWay(String thirdPayWay) {
		this.thirdPayWay = thirdPayWay;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
