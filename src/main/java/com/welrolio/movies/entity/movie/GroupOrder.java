/*
 * Describes the result of an order as strings for quantity, total price, amount already paid, user
 * balance, purchase time, goods title and trade number, plus an ErrMessage reference. Nothing here
 * ties the error to the other values or computes any of them; callers set each one through its
 * setter.
 */
package com.welrolio.movies.entity.movie;

import java.io.Serializable;

public class GroupOrder implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Accessor names follow this spelling, as in getAleadyPay, so renaming the field means
     * renaming both accessors and every caller.
     */
    private String aleadyPay;
    private String amount;
    private String buy_time;
    /**
     * Held by reference and null until setErrMessage is called.
     */
    private ErrMessage errMessage;
    private String goods_title;
    /**
     * Kept as a string, so any check against amount or aleadyPay has to parse the values first.
     */
    private String totalPrice;
    private String trade_no;
    private String userBalance;

    public String getAleadyPay() {
        return this.aleadyPay;
    }

    public String getAmount() {
        return this.amount;
    }

    public String getBuy_time() {
        return this.buy_time;
    }

    public ErrMessage getErrMessage() {
        return this.errMessage;
    }

    public String getGoods_title() {
        return this.goods_title;
    }

    public String getTotalPrice() {
        return this.totalPrice;
    }

    public String getTrade_no() {
        return this.trade_no;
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

    public void setBuy_time(String buy_time) {
        this.buy_time = buy_time;
    }

    public void setErrMessage(ErrMessage errMessage) {
        this.errMessage = errMessage;
    }

    public void setGoods_title(String goods_title) {
        this.goods_title = goods_title;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setTrade_no(String trade_no) {
        this.trade_no = trade_no;
    }

    public void setUserBalance(String userBalance) {
        this.userBalance = userBalance;
    }
}
