/*
 * Stores one trade record as twenty String fields, a long named miao and a list of Image entries,
 * with plain getters and setters and nothing else. It overrides none of equals, hashCode or
 * toString, so two instances are equal only when they are the same object, and printing one shows
 * the default class name and hash form. Every text value, including total_fee, price, express_fee
 * and buy_time, is kept unparsed, and callers must convert them themselves.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;
import java.util.List;

public class SubTrade implements Serializable {

    private static final long serialVersionUID = 1L;

    private String details;
    private String buy_time;
    private String goods_id;
    private String product;
    private String trade_no;
    private String total_fee;
    private String amount;
    private String otype;
    private String seven_refund;
    private String timeout_refund;
    private String short_title;
    private String goods_type;
    private String is_cbuy;
    private String l_price;
    private String l_text;
    private String sname;
    private String price;
    private String l_display;
    private String express_fee;
    private String value;
    /**
     * The only numeric field; a long defaults to 0 when never set, so a stored 0 cannot be told
     * apart from an unset value.
     */
    private long miao;
    
    /**
     * Stored as given and null until setImages runs; getImages hands back the same list, so edits
     * through it affect this record.
     */
    private List<Image> images;

    public String getAmount() {
        return amount;
    }

    public String getBuy_time() {
        return buy_time;
    }

    public String getDetails() {
        return details;
    }

    public String getExpress_fee() {
        return express_fee;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_type() {
        return goods_type;
    }

    public List<Image> getImages() {
        return images;
    }

    public String getIs_cbuy() {
        return is_cbuy;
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

    /**
     * Returns the raw long unchanged; no unit or range check is applied here.
     */
    public long getMiao() {
        return miao;
    }

    public String getOtype() {
        return otype;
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

    public String getSname() {
        return sname;
    }

    public String getTimeout_refund() {
        return timeout_refund;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public String getTrade_no() {
        return trade_no;
    }

    public String getValue() {
        return value;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBuy_time(String buy_time) {
        this.buy_time = buy_time;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setExpress_fee(String express_fee) {
        this.express_fee = express_fee;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setGoods_type(String goods_type) {
        this.goods_type = goods_type;
    }

    /**
     * Keeps the caller's list reference without copying it, so later changes the caller makes to
     * that list show up through getImages.
     */
    public void setImages(List<Image> images) {
        this.images = images;
    }

    public void setIs_cbuy(String is_cbuy) {
        this.is_cbuy = is_cbuy;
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

    public void setMiao(long miao) {
        this.miao = miao;
    }

    public void setOtype(String otype) {
        this.otype = otype;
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

    public void setSname(String sname) {
        this.sname = sname;
    }

    public void setTimeout_refund(String timeout_refund) {
        this.timeout_refund = timeout_refund;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }

    public void setTrade_no(String trade_no) {
        this.trade_no = trade_no;
    }

    /**
     * Like every setter here, it overwrites the field without checks, so passing null simply
     * clears it.
     */
    public void setValue(String value) {
        this.value = value;
    }
}
