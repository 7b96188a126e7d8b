/*
 * Holds the choices offered for filtering a cinema list: type and brand maps, a date list,
 * districts and subways. It does not implement Serializable, and its getters return the held
 * collections themselves.
 */
package com.welrolio.movies.vo.updatedata;

import java.util.List;
import java.util.Map;

public class CinemaListSelector {
    private Map<String, String> cinemaType;
    private Map<String, String> brandType;
    private List<String> date;
    /**
     * Each District carries its own list of trade areas.
     */
    private List<District> districts;
    private List<Subway> subways;

    public Map<String, String> getBrandType() {
        return brandType;
    }

    public Map<String, String> getCinemaType() {
        return cinemaType;
    }

    public List<String> getDate() {
        return date;
    }

    public List<District> getDistricts() {
        return districts;
    }

    public List<Subway> getSubways() {
        return subways;
    }

    public void setBrandType(Map<String, String> brandType) {
        this.brandType = brandType;
    }

    public void setCinemaType(Map<String, String> cinemaType) {
        this.cinemaType = cinemaType;
    }

    public void setDate(List<String> date) {
        this.date = date;
    }

    public void setDistricts(List<District> districts) {
        this.districts = districts;
    }

    public void setSubways(List<Subway> subways) {
        this.subways = subways;
    }

}
