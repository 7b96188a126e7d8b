/*
 * Carries one purchasable item's id, title, price, image value and bought value, all as strings,
 * each read and written through a plain getter and setter with no validation or parsing.
 */
package com.welrolio.movies.entity.movie;

import java.io.Serializable;

public class GroupBuyTicket implements Serializable {
    private static final long serialVersionUID = 1L;
    private String bought;
    private String img_1;
    private String price;
    private String goods_id;
    private String goods_title;

    /**
     * Leaves every field null, for code that fills the object through setters.
     */
    public GroupBuyTicket() {
    }


    /**
     * Assigns only goods_id and goods_title; bought, img_1 and price stay null until their setters
     * are called.
     */
    public GroupBuyTicket(Long id, String goods_id, String goods_title) {
        this.goods_id = goods_id;
        this.goods_title = goods_title;
    }


    public String getBought() {
        return this.bought;
    }

    public String getGoods_id() {
        return this.goods_id;
    }

    public String getGoods_title() {
        return this.goods_title;
    }

    public String getImg_1() {
        return this.img_1;
    }

    public String getPrice() {
        return this.price;
    }

    public void setBought(String bought) {
        this.bought = bought;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setGoods_title(String goods_title) {
        this.goods_title = goods_title;
    }

    public void setImg_1(String img_1) {
        this.img_1 = img_1;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
