/*
 * Wraps a single list of NormalGoods in a Serializable holder; the getter returns the stored
 * reference, which stays null until setGoodlist is called.
 */
package com.welrolio.movies.entity;

import com.welrolio.movies.vo.updatedata.NormalGoods;

import java.io.Serializable;
import java.util.List;

public class TodayRecommend implements Serializable{
    private static final long serialVersionUID = 1501765025417132633L;
    private List<NormalGoods> goodlist;

    public List<NormalGoods> getGoodlist() {
        return goodlist;
    }

    public void setGoodlist(List<NormalGoods> goodlist) {
        this.goodlist = goodlist;
    }
}
