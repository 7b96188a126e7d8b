/*
 * Groups banners into header, center and bottom lists alongside token and webtime strings; it does
 * not declare Serializable and defines no equals or hashCode, so two results compare by identity.
 */
package com.welrolio.movies.entity;

import java.util.List;

public class GameBannerResult {
    private List< GameBanner> header_banner;
    private List< GameBanner> center_banner;
    private List< GameBanner> bottom_banner;
    private String token;
    private String webtime;


    public List< GameBanner> getHeader_banner() {
        return header_banner;
    }

    public List< GameBanner> getCenter_banner() {
        return center_banner;
    }

    public List< GameBanner> getBottom_banner() {
        return bottom_banner;
    }

    public String getToken() {
        return token;
    }

    public String getWebtime() {
        return webtime;
    }

    /**
     * Each list setter keeps the caller's list itself, so changes made to it later show through
     * the matching getter; any list may be null.
     */
    public void setHeader_banner(List< GameBanner> header_banner) {
        this.header_banner = header_banner;
    }

    public void setCenter_banner(List< GameBanner> center_banner) {
        this.center_banner = center_banner;
    }

    public void setBottom_banner(List< GameBanner> bottom_banner) {
        this.bottom_banner = bottom_banner;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setWebtime(String webtime) {
        this.webtime = webtime;
    }
}
