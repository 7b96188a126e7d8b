/*
 * Holds one goods listing as strings for id, title, image URL, supplier name, current and original
 * price and three l_ values, plus a long time. It defines no equals or hashCode, so two instances
 * compare by identity even when every field matches, and its toString prints every field.
 */
package com.welrolio.movies.entity.movie;

import java.io.Serializable;

public class GroupGood implements Serializable {
    private static final long serialVersionUID = 1L;
    private String groupId;
    private String imageUrl;
    private String l_display;
    private String l_price;
    private String l_text;
    /**
     * Kept as a string like price, so any comparison or arithmetic between the two prices needs
     * the caller to parse them first.
     */
    private String originPrice;
    private String price;
    private String supplierName;
    /**
     * Primitive long, so it reads as 0 until setTime is called, unlike the string fields, which
     * read as null.
     */
    private long time;
    private String title;

    public String getGroupId() {
        return this.groupId;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getL_display() {
        return this.l_display;
    }

    public String getL_price() {
        return this.l_price;
    }

    public String getL_text() {
        return this.l_text;
    }

    public String getOriginPrice() {
        return this.originPrice;
    }

    public String getPrice() {
        return this.price;
    }

    public String getSupplierName() {
        return this.supplierName;
    }

    public long getTime() {
        return this.time;
    }

    public String getTitle() {
        return this.title;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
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

    public void setOriginPrice(String originPrice) {
        this.originPrice = originPrice;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Prints all ten fields as they were last set; prices show their raw strings, so their
     * formatting is whatever the setter was given, and unset strings appear as null.
     */
    public String toString() {
        return "GroupGood [groupId=" + this.groupId + ", title=" + this.title
                + ", imageUrl=" + this.imageUrl + ", supplierName="
                + this.supplierName + ", price=" + this.price
                + ", originPrice=" + this.originPrice + ", time=" + this.time
                + ", l_display=" + this.l_display + ", l_text=" + this.l_text
                + ", l_price=" + this.l_price + "]";
    }
}
