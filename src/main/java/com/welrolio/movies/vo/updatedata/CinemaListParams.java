/*
 * Collects the filter and paging values for a cinema list query as strings: city, type, brand,
 * order, offset, location, page size, date, film and area filters. The two-argument constructor
 * and reset give a blank start with offset "0" and empty strings, and clearDistrict empties only
 * the six area filters. None of these three touches date or filmId, which keep whatever was last
 * set.
 */
package com.welrolio.movies.vo.updatedata;

import java.io.Serializable;

public class CinemaListParams implements Serializable {
    private static final long serialVersionUID = 1L;
    private String city_id;
    private String cinemaType;//影院类型
    private String brandType;//影院品牌
    private String order;
    private String offset;
    private String lng;
    private String lat;
    private String page_size;
    private String date;
    private String filmId;

    private String district_id;
    private String zone_id;
    private String subway;
    private String line;
    private String station;
    private String near;

    /**
     * Sets only city_id; every other field stays null rather than empty, unlike with the
     * two-argument constructor.
     */
    public CinemaListParams(String city_id) {
        this.city_id = city_id;
    }

    public CinemaListParams(String city_id, String order) {
        this.city_id = city_id;
        this.cinemaType = "";
        this.brandType = "";
        this.order = order;
        // Offset starts at "0" while the other optional filters start as empty strings.
        this.offset = "0";
        this.lng = "";
        this.lat = "";
        this.page_size = "";
        // Blanks the area filters through the same method callers use to drop a district choice.
        clearDistrict();
    }

    /**
     * Sets district, zone, subway, line, station and near to empty strings; the other filters and
     * paging stay as they are.
     */
    public void clearDistrict() {
        this.district_id = "";
        this.zone_id = "";
        this.subway = "";
        this.line = "";
        this.station = "";
        this.near = "";
    }

    public String getBrandType() {
        return brandType;
    }

    public String getCinemaType() {
        return cinemaType;
    }



    public String getCity_id() {
        return city_id;
    }

    public String getDate() {
        return date;
    }


    public String getDistrict_id() {
        return district_id;
    }

    public String getFilmId() {
        return filmId;
    }


    public String getLat() {
        return lat;
    }

    public String getLine() {
        return line;
    }

    public String getLng() {
        return lng;
    }

    public String getNear() {
        return near;
    }

    public String getOffset() {
        return offset;
    }

    public String getOrder() {
        return order;
    }

    public String getPage_size() {
        return page_size;
    }

    public String getStation() {
        return station;
    }

    public String getSubway() {
        return subway;
    }

    public String getZone_id() {
        return zone_id;
    }

    /**
     * Returns the object to its starting state for a new city, like the two-argument constructor,
     * but order is forced to "5" instead of taken from the caller; date and filmId are kept.
     */
    public void reset(String cityid) {
        this.city_id = cityid;
        this.brandType = "";
        this.cinemaType = "";
        this.order = "5";
        this.offset = "0";
        this.lng = "";
        this.lat = "";
        this.page_size = "";
        clearDistrict();
    }

    public void setBrandType(String brandType) {
        this.brandType = brandType;
    }

    public void setCinemaType(String cinemaType) {
        this.cinemaType = cinemaType;
    }


    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDistrict_id(String district_id) {
        this.district_id = district_id;
    }

    public void setFilmId(String filmId) {
        this.filmId = filmId;
    }


    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLine(String line) {
        this.line = line;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setNear(String near) {
        this.near = near;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setPage_size(String page_size) {
        this.page_size = page_size;
    }


    public void setStation(String station) {
        this.station = station;
    }

    public void setSubway(String subway) {
        this.subway = subway;
    }

    public void setZone_id(String zone_id) {
        this.zone_id = zone_id;
    }


    @Override
    public String toString() {
        // Shows only city, order and offset, so queries that differ only in their other filters
        // print alike.
        return "city_id:" + city_id + ",order:" + order + ",offset:" + offset;
    }
}
