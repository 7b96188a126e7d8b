/*
 * Carries one page of results: a large image string, a title, the list of SpecialGoodsBean items,
 * and offset and count kept as strings. Accessors store and return values unchanged, so callers
 * must parse offset and count themselves and may see null for anything never set.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;
import java.util.List;

public class SpecialListResult implements Serializable {

    private static final long serialVersionUID = 1L ;


    private String img_big;
    private String title;
    /**
     * Keeps the same list reference the setter received, with no copy or null check, so an absent
     * list stays null rather than becoming empty.
     */
    private List<SpecialGoodsBean> goods_list;
    private String offset;
    private String count;

    public String getCount() {
        return count;
    }

    public List<SpecialGoodsBean> getGoods_list() {
        return goods_list;
    }

    public String getImg_big() {
        return img_big;
    }

    public String getOffset() {
        return offset;
    }

    public String getTitle() {
        return title;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setGoods_list(List<SpecialGoodsBean> goods_list) {
        this.goods_list = goods_list;
    }

    public void setImg_big(String img_big) {
        this.img_big = img_big;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // Nested goods appear through the list's toString and then each SpecialGoodsBean's
        // toString, so this output grows with the number of items.
        return "SpecialListResult [img_big=" + img_big + ", title=" + title
                + ", goods_list=" + goods_list + ", offset=" + offset
                + ", count=" + count + "]";
    }




}
