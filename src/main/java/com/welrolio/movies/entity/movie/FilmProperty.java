/*
 * Holds two film-related string values, a price range as high and low strings, and a long time, as
 * a serializable bean whose equals and hashCode cover all five fields. The prices stay as strings,
 * so nothing here parses them or checks that the low value is below the high one.
 */
package com.welrolio.movies.entity.movie;

import java.io.Serializable;

public class FilmProperty implements Serializable {
    private static final long serialVersionUID = 1L;
    private String filmMatches;
    private String filmNum;
    private String priceHigh; // 最高价格
    private String priceLow; // 最低价格
    /**
     * Defaults to 0 when never set; equals compares it with == and hashCode folds its two 32-bit
     * halves together.
     */
    private long time;

    /**
     * The parameter type is Object, so this overrides Object.equals and is what hashed collections
     * use. Same reference returns true, null or another class returns false, then each string is
     * compared null-safely and time is compared directly.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj == null)
                return false;
            if (getClass() != obj.getClass()) {
                return false;
            }

            FilmProperty other = (FilmProperty) obj;
            if (this.filmMatches == null) {
                if (other.filmMatches != null)
                    return false;
            } else if (!this.filmMatches.equals(other.filmMatches)) {
                return false;
            }
            if (this.filmNum == null) {
                if (other.filmNum != null)
                    return false;
            } else if (!this.filmNum.equals(other.filmNum)) {
                return false;
            }
            if (this.priceHigh == null) {
                if (other.priceHigh != null)
                    return false;
            } else if (!this.priceHigh.equals(other.priceHigh)) {
                return false;
            }
            if (this.priceLow == null) {
                if (other.priceLow != null)
                    return false;
            } else if (!this.priceLow.equals(other.priceLow)) {
                return false;
            }
            if (this.time != other.time)
                return false;
        }

        return true;
    }

    public String getFilmMatches() {
        return this.filmMatches;
    }

    public String getFilmNum() {
        return this.filmNum;
    }

    public String getPriceHigh() {
        return this.priceHigh;
    }

    public String getPriceLow() {
        return this.priceLow;
    }

    public long getTime() {
        return this.time;
    }

    /**
     * Combines the same five fields equals checks; with every string null and time 0 the result
     * goes 1, 31, 961, 29791, 923521 and ends at 28629151.
     */
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((this.filmMatches == null) ? 0 : this.filmMatches.hashCode());
        result = prime * result + ((this.filmNum == null) ? 0 : this.filmNum.hashCode());
        result = prime * result + ((this.priceHigh == null) ? 0 : this.priceHigh.hashCode());
        result = prime * result + ((this.priceLow == null) ? 0 : this.priceLow.hashCode());
        // XOR of the upper and lower 32 bits: time 5 contributes 5, while 0x100000001 contributes
        // 0, so distinct times can share a hash without affecting equality.
        result = prime * result + (int) (this.time ^ (this.time >>> 32));
        return result;
    }

    public void setFilmMatches(String filmMatches) {
        this.filmMatches = filmMatches;
    }

    public void setFilmNum(String filmNum) {
        this.filmNum = filmNum;
    }

    public void setPriceHigh(String priceHigh) {
        this.priceHigh = priceHigh;
    }

    public void setPriceLow(String priceLow) {
        this.priceLow = priceLow;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * Lists all five fields, prices first, with null strings printed as null.
     */
    public String toString() {
        return "FilmProperty [priceHigh=" + this.priceHigh + ", priceLow="
                + this.priceLow + ", filmNum=" + this.filmNum + ", time="
                + this.time + ", filmMatches=" + this.filmMatches + "]";
    }
}
