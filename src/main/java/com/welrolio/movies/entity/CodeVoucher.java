/*
 * Holds one voucher's data as twenty-six text fields with plain getters and setters, doing no
 * conversion or checking, and every field stays null until set. Unlike CodeItem and CodeList it
 * defines no equals or hashCode, so two vouchers count as equal only when they are the same
 * object, and hash collections hold separate entries even for identical field values.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;

/**
 * 消费券验证码
 */
public class CodeVoucher implements Serializable {

    /**
     * Java serialization checks this id when reading, and since every field is a String,
     * serializing a voucher needs no other class to be Serializable.
     */
    private static final long serialVersionUID = 1L;

    private String add_time;
    private String allow_cat;
    private String allow_cat_name;
    private String allow_channel;
    private String buy_trade_no;
    private String buyer_id;
    /**
     * Kept as text like every amount here, so any arithmetic needs the caller to parse it and
     * handle null or non-numeric values.
     */
    private String consume_fee;
    private String consume_goods_id;
    private String consume_time;
    private String consume_trade_no;
    private String dcode;
    /**
     * Stored as given; nothing here relates it to price or value or checks its range.
     */
    private String discount;
    private String expire;
    private String goods_id;
    private String kind;
    /**
     * Text with no format rule, so "5" and "5.00" are simply different strings.
     */
    private String price;
    private String status;
    private String temp_1;
    private String temp_2;
    private String temp_3;
    private String temp_4;
    /**
     * Independent of buy_trade_no and consume_trade_no; nothing here keeps the three in step.
     */
    private String trade_no;
    private String type;
    private String valid_time;
    private String value;
    private String youhui_id;

    /**
     * Returns the string as stored, null included, and does no date parsing.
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

    public String getType() {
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

    /**
     * Setters store exactly what they receive, with no trimming, format check or copy.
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

    /**
     * The four temp fields behave like the others, as independent strings with no meaning enforced
     * here.
     */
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

    public void setType(String type) {
        this.type = type;
    }

    public void setValid_time(String valid_time) {
        this.valid_time = valid_time;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setYouhui_id(String youhui_id) {
        // Replaces any earlier value outright, and passing null clears the field.
        this.youhui_id = youhui_id;
    }

}
