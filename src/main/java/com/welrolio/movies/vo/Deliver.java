/*
 * Serializable delivery record for one trade number. It holds an address and its id, the delivery
 * company, delivery number, status and send time as strings, plus a list of DeliverDetails
 * entries.
 */
package com.welrolio.movies.vo;

import java.io.Serializable;
import java.util.List;

public class Deliver implements Serializable {
	private static final long serialVersionUID = 1L;
	private String address;
	private String addressid;
	private String delivery_company;
	/**
	 * Each DeliverDetails entry pairs a status string with a time string; the list stays null
	 * until it is set.
	 */
	private List<DeliverDetails> delivery_details;
	private String delivery_no;
	private String delivery_stat;
	/**
	 * The send time is kept as a raw string, with no parsing or format check.
	 */
	private String sendtime;
	private String trade_no;
	public String getAddress() {
		return address;
	}
	public String getAddressid() {
		return addressid;
	}
	public String getDelivery_company() {
		return delivery_company;
	}
	public List<DeliverDetails> getDelivery_details() {
		return delivery_details;
	}
	public String getDelivery_no() {
		return delivery_no;
	}
	public String getDelivery_stat() {
		return delivery_stat;
	}
	public String getSendtime() {
		return sendtime;
	}
	public String getTrade_no() {
		return trade_no;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setAddressid(String addressid) {
		this.addressid = addressid;
	}
	public void setDelivery_company(String delivery_company) {
		this.delivery_company = delivery_company;
	}
	public void setDelivery_details(List<DeliverDetails> delivery_details) {
		// The list is stored by reference, so the caller's list and this object share the same
		// entries.
		this.delivery_details = delivery_details;
	}
	public void setDelivery_no(String delivery_no) {
		this.delivery_no = delivery_no;
	}
	public void setDelivery_stat(String delivery_stat) {
		this.delivery_stat = delivery_stat;
	}
	public void setSendtime(String sendtime) {
		this.sendtime = sendtime;
	}
	public void setTrade_no(String trade_no) {
		this.trade_no = trade_no;
	}
}
