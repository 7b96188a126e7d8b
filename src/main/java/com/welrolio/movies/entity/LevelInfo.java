/*
 * Holds a level value with its min and max level and the current, min and max experience, all as
 * Strings with no check that they are numeric or ordered.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;

public class LevelInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Nothing here enforces min_exp <= now_exp <= max_exp. Any range comparison must parse these
     * texts first, since as strings "9" sorts after "10".
     */
    private String now_exp;

    private String level;

    private String min_level;

    private String max_level;

    private String min_exp;

    private String max_exp;

    public String getLevel() {
        return level;
    }

    public String getMax_exp() {
        return max_exp;
    }

    public String getMax_level() {
        return max_level;
    }

    public String getMin_exp() {
        return min_exp;
    }

    public String getMin_level() {
        return min_level;
    }

    public String getNow_exp() {
        return now_exp;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setMax_exp(String max_exp) {
        this.max_exp = max_exp;
    }

    public void setMax_level(String max_level) {
        this.max_level = max_level;
    }

    public void setMin_exp(String min_exp) {
        this.min_exp = min_exp;
    }

    public void setMin_level(String min_level) {
        this.min_level = min_level;
    }

    public void setNow_exp(String now_exp) {
        this.now_exp = now_exp;
    }

}
