/*
 * Describes one line of an order list: goods id and title, trade number and time, quantity, total,
 * already paid, still to pay, user balance and an order status, all as strings. None of the
 * amounts are derived from one another here; each holds whatever its setter received, and the
 * class has no equals or hashCode, so instances compare by identity.
 */
package com.welrolio.movies.entity.movie;

import java.io.Serializable;

public class GroupOrderItem implements Serializable {
    private static final long serialVersionUID = 1L;

    private String goods_id;
    private String goods_title;
    private String trade_no;
    private String amount;
    private String totalPrice; // 总价
    private String aleadyPay;
    /**
     * Stored independently of totalPrice and aleadyPay; nothing in this class recomputes it when
     * either of those changes.
     */
    private String shouldPay;
    private String userBalance;
    /**
     * A plain string with no fixed set of values enforced here.
     */
    private String orderStatus;
    private String trade_time;

    public String getAleadyPay() {
        return this.aleadyPay;
    }

    public String getAmount() {
        return this.amount;
    }

    public String getGoods_id() {
        return this.goods_id;
    }

    public String getGoods_title() {
        return this.goods_title;
    }

    public String getOrderStatus() {
        return this.orderStatus;
    }

    public String getShouldPay() {
        return this.shouldPay;
    }

    public String getTotalPrice() {
        return this.totalPrice;
    }

    public String getTrade_no() {
        return this.trade_no;
    }

    public String getTrade_time() {
        return this.trade_time;
    }

    public String getUserBalance() {
        return this.userBalance;
    }

    public void setAleadyPay(String aleadyPay) {
        this.aleadyPay = aleadyPay;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setGoods_title(String goods_title) {
        this.goods_title = goods_title;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setShouldPay(String shouldPay) {
        this.shouldPay = shouldPay;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setTrade_no(String trade_no) {
        this.trade_no = trade_no;
    }

    public void setTrade_time(String trade_time) {
        this.trade_time = trade_time;
    }

    public void setUserBalance(String userBalance) {
        this.userBalance = userBalance;
    }

    /**
     * Builds a one-line summary of the order fields in their declared order, printing unset values
     * as null.
     */
    public String toString() {
        return "GroupOrderItem [goods_id=" + this.goods_id + ", goods_title="
                + this.goods_title + ", trade_no=" + this.trade_no
                + ", amount=" + this.amount + ", totalPrice=" + this.totalPrice
                + ", aleadyPay=" + this.aleadyPay + ", shouldPay="
                + this.shouldPay + ", userBalance=" + this.userBalance
                + ", orderStatus=" + this.orderStatus + "]";
    }
}
