/*
 * Holds a list of FeedInfo items together with the int values nextoffset and count, and is the
 * payload that a FeedBean refers to.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;
import java.util.List;

public class FeedResult implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<FeedInfo> feedinfo;
    private int nextoffset;
    private int count;

    public int getCount() {
        return count;
    }

    public List<FeedInfo> getFeedinfo() {
        return feedinfo;
    }

    public int getNextoffset() {
        return nextoffset;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Stores the caller's list itself without copying, so later changes to that list show through
     * getFeedinfo; null is accepted.
     */
    public void setFeedinfo(List<FeedInfo> feedinfo) {
        this.feedinfo = feedinfo;
    }

    public void setNextoffset(int nextoffset) {
        this.nextoffset = nextoffset;
    }

    @Override
    public String toString() {
        return "FeedResult [feedinfo=" + feedinfo + ", nextoffset=" + nextoffset + ", count=" + count + "]";
    }

}
