/*
 * Holds one item's record as a plain mutable value object: fifteen String fields, one int field
 * named bought, and a list of Specialmage entries. Every accessor just reads or writes its field
 * with no checks or conversion, so numeric-looking values such as price, value, lat and lng stay
 * as text and callers must parse them themselves. It implements Serializable, and toString prints
 * every field, including the images list. Because equals and hashCode are not overridden, two
 * instances compare equal only when they are the same object.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;
import java.util.List;

public class SpecialGoodsBean implements Serializable {
    /**
     * Serialization compares this value with the one recorded in a stream, and a stream written
     * under a different value is rejected with InvalidClassException, so it must change whenever
     * the field layout changes incompatibly.
     */
    private static final long serialVersionUID = 1L ;

    private String goods_id;
    private String goods_type;
    private String product;
    private String title;
    private String short_title;
    private String seven_refund;
    private String time_refund;
    private String is_new;
    private String value;
    private String price;
    private String lat;
    private String lng;
    /**
     * The only primitive scalar field: it defaults to 0 when never set, whereas every String field
     * defaults to null.
     */
    private int bought;
    private String is_appointment;
    private String left_time;
    private String is_sell_up;
    /**
     * Holds whatever list reference setImages received; it is stored and returned as is, so the
     * list is shared with the caller, and it stays null until set.
     */
    private List<Specialmage> images;

    public int getBought() {
        return bought;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_type() {
        return goods_type;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it are seen by this
     * bean; the result is null if setImages was never called or was passed null.
     */
    public List<Specialmage> getImages() {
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

    public String getLat() {
        return lat;
    }

    public String getLeft_time() {
        return left_time;
    }

    public String getLng() {
        return lng;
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

    public void setBought(int bought) {
        this.bought = bought;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setGoods_type(String goods_type) {
        this.goods_type = goods_type;
    }

    public void setImages(List<Specialmage> images) {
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

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLeft_time(String left_time) {
        this.left_time = left_time;
    }

    public void setLng(String lng) {
        this.lng = lng;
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
        // Concatenates every field in declaration order; null fields print as the text null, and
        // images prints through the list's own toString.
        return "SpecialGoodsBean [goods_id=" + goods_id + ", goods_type="
                + goods_type + ", product=" + product + ", title=" + title
                + ", short_title=" + short_title + ", seven_refund="
                + seven_refund + ", time_refund=" + time_refund + ", is_new="
                + is_new + ", value=" + value + ", price=" + price + ", lat="
                + lat + ", lng=" + lng + ", bought=" + bought
                + ", is_appointment=" + is_appointment + ", left_time="
                + left_time + ", is_sell_up=" + is_sell_up + ", images="
                + images + "]";
    }


}
