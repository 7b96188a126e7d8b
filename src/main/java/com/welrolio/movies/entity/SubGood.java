/*
 * Holds eight String fields for one sub-item record and gives it value semantics: equals and
 * hashCode both read all eight fields, so two instances with the same contents compare equal and
 * hash alike, and they can serve as keys in hash-based collections. Counts and limits such as
 * sub_left or sub_max_per_user stay text, so "5" and "05" are different values here. Accessor
 * names are camel case while the fields keep underscores. Because the fields are mutable, changing
 * one after the object is stored in a HashSet or used as a HashMap key changes its hash, and the
 * entry can no longer be found.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;

public class SubGood implements Serializable {
    private static final long serialVersionUID = 1L ;


    private String sub_goods_id;
    private String sub_left;
    private String sub_max_bought;
    private String sub_min_per_user;
    private String sub_max_per_user;
    private String sub_user_can_bought;
    private String sub_title;
    private String sub_amount;

    /**
     * Compares field by field, with null equal only to null, and returns false at the first
     * mismatch. The exact getClass test, rather than instanceof, means a subclass instance never
     * equals a SubGood, which keeps the relation symmetric.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        SubGood other = (SubGood) obj;
        // Example: sub_amount null on both sides passes; null here and "1" on the other side
        // returns false; "1" and "1" moves on to the next field.
        if (sub_amount == null) {
            if (other.sub_amount != null)
                return false;
        } else if (!sub_amount.equals(other.sub_amount))
            return false;
        if (sub_goods_id == null) {
            if (other.sub_goods_id != null)
                return false;
        } else if (!sub_goods_id.equals(other.sub_goods_id))
            return false;
        if (sub_left == null) {
            if (other.sub_left != null)
                return false;
        } else if (!sub_left.equals(other.sub_left))
            return false;
        if (sub_max_bought == null) {
            if (other.sub_max_bought != null)
                return false;
        } else if (!sub_max_bought.equals(other.sub_max_bought))
            return false;
        if (sub_max_per_user == null) {
            if (other.sub_max_per_user != null)
                return false;
        } else if (!sub_max_per_user.equals(other.sub_max_per_user))
            return false;
        if (sub_min_per_user == null) {
            if (other.sub_min_per_user != null)
                return false;
        } else if (!sub_min_per_user.equals(other.sub_min_per_user))
            return false;
        if (sub_title == null) {
            if (other.sub_title != null)
                return false;
        } else if (!sub_title.equals(other.sub_title))
            return false;
        if (sub_user_can_bought == null) {
            if (other.sub_user_can_bought != null)
                return false;
        } else if (!sub_user_can_bought.equals(other.sub_user_can_bought))
            return false;
        // Reached only when all eight fields matched.
        return true;
    }

    public String getSubAmount() {
        return sub_amount;
    }
    public String getSubGoodsId() {
        return sub_goods_id;
    }
    public String getSubLeft() {
        return sub_left;
    }
    public String getSubMaxBought() {
        return sub_max_bought;
    }
    public String getSubMaxPerUser() {
        return sub_max_per_user;
    }
    public String getSubMinPerUser() {
        return sub_min_per_user;
    }
    public String getSubTitle() {
        return sub_title;
    }
    public String getSubUserCanBought() {
        return sub_user_can_bought;
    }

    /**
     * Applies the usual multiply-by-31 fold over the same eight fields that equals checks,
     * counting null as 0, so equal objects always get equal hashes. Example with every field null:
     * result goes 1, 31, 961 and so on up to 31 to the eighth power, which overflows int and wraps
     * silently; the wrap does not matter for hashing.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result
                + ((sub_amount == null) ? 0 : sub_amount.hashCode());
        result = prime * result
                + ((sub_goods_id == null) ? 0 : sub_goods_id.hashCode());
        result = prime * result
                + ((sub_left == null) ? 0 : sub_left.hashCode());
        result = prime * result
                + ((sub_max_bought == null) ? 0 : sub_max_bought.hashCode());
        result = prime
                * result
                + ((sub_max_per_user == null) ? 0 : sub_max_per_user.hashCode());
        result = prime
                * result
                + ((sub_min_per_user == null) ? 0 : sub_min_per_user.hashCode());
        result = prime * result
                + ((sub_title == null) ? 0 : sub_title.hashCode());
        result = prime
                * result
                + ((sub_user_can_bought == null) ? 0 : sub_user_can_bought
                        .hashCode());
        return result;
    }

    /**
     * The setters overwrite fields directly, so calling any of them changes the value hashCode
     * returns and can change the result of equals.
     */
    public void setSubAmount(String sub_amount) {
        this.sub_amount = sub_amount;
    }
    public void setSubGoodsId(String sub_goods_id) {
        this.sub_goods_id = sub_goods_id;
    }
    public void setSubLeft(String sub_left) {
        this.sub_left = sub_left;
    }
    public void setSubMaxBought(String sub_max_bought) {
        this.sub_max_bought = sub_max_bought;
    }
    public void setSubMaxPerUser(String sub_max_per_user) {
        this.sub_max_per_user = sub_max_per_user;
    }
    public void setSubMinPerUser(String sub_min_per_user) {
        this.sub_min_per_user = sub_min_per_user;
    }
    public void setSubTitle(String sub_title) {
        this.sub_title = sub_title;
    }
    public void setSubUserCanBought(String sub_user_can_bought) {
        this.sub_user_can_bought = sub_user_can_bought;
    }

    @Override
    public String toString() {
        return "SubGood [sub_goods_id=" + sub_goods_id + ", sub_left="
                + sub_left + ", sub_max_bought=" + sub_max_bought
                + ", sub_min_per_user=" + sub_min_per_user
                + ", sub_max_per_user=" + sub_max_per_user
                + ", sub_user_can_bought=" + sub_user_can_bought
                + ", sub_title=" + sub_title + ", sub_amount=" + sub_amount
                + "]";
    }
}
