/*
 * Represents a district with id, name, center coordinates held as strings, and a list of TradeArea
 * entries, and gives it value equality over all five fields. equals and hashCode read the same
 * fields in the same order, so equal districts hash alike; CinemaListSelector holds lists of
 * these.
 */
package com.welrolio.movies.vo.updatedata;

import java.io.Serializable;
import java.util.List;

/**
 * 商圈信息 主要针对影院的地区
 */
public class District implements Serializable {
    private static final long serialVersionUID = 1L;

    private String district_id;
    private String district_name;
    /**
     * Coordinates are strings, so equality compares text: "1.0" and "1" differ.
     */
    private String centerx;
    private String centery;
    private List<TradeArea> tradeAreas;


    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Uses getClass rather than instanceof, so a subclass instance never equals a District.
        if (getClass() != obj.getClass()) {
            return false;
        }
        District other = (District) obj;

        if (district_id == null) {
            if (other.district_id != null) {
                return false;
            }
        } else if (!district_id.equals(other.district_id)) {
            return false;
        }

        if (district_name == null) {
            if (other.district_name != null) {
                return false;
            }
        } else if (!district_name.equals(other.district_name)) {
            return false;
        }

        if (centerx == null) {
            if (other.centerx != null) {
                return false;
            }
        } else if (!centerx.equals(other.centerx)) {
            return false;
        }

        if (centery == null) {
            if (other.centery != null) {
                return false;
            }
        } else if (!centery.equals(other.centery)) {
            return false;
        }

        // Compared with List.equals: same size and pairwise-equal TradeArea elements in order, so
        // the same areas in another order make two districts unequal.
        if (tradeAreas == null) {
            if (other.tradeAreas != null) {
                return false;
            }
        } else if (!tradeAreas.equals(other.tradeAreas)) {
            return false;
        }

        return true;
    }

    public String getCenterx() {
        return centerx;
    }

    public String getCentery() {
        return centery;
    }

    public String getDistrict_id() {
        return district_id;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public List<TradeArea> getTradeAreas() {
        return tradeAreas;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;

        result = prime * result
                + ((district_id == null) ? 0 : district_id.hashCode());

        result = prime * result
                + ((district_name == null) ? 0 : district_name.hashCode());

        result = prime * result
                + ((centerx == null) ? 0 : centerx.hashCode());

        result = prime * result
                + ((centery == null) ? 0 : centery.hashCode());

        // Including the list makes the hash depend on each TradeArea's hashCode; changing the list
        // after storing the district in a hash set changes its hash there.
        result = prime * result
                + ((tradeAreas == null) ? 0 : tradeAreas.hashCode());

        return result;
    }

    public void setCenterx(String centerx) {
        this.centerx = centerx;
    }

    public void setCentery(String centery) {
        this.centery = centery;
    }

    public void setDistrict_id(String district_id) {
        this.district_id = district_id;
    }

    public void setDistrict_name(String district_name) {
        this.district_name = district_name;
    }

    /**
     * Stores the list reference, so later edits to that list alter equals and hashCode.
     */
    public void setTradeAreas(List<TradeArea> tradeAreas) {
        this.tradeAreas = tradeAreas;
    }

    @Override
    public String toString() {
        // Prints the trade area list through its own toString, so nested entries appear in full.
        return "District [district_id=" + district_id + ", district_name="
                + district_name + ", centerx=" + centerx + ", centery="
                + centery + ", tradeAreas=" + tradeAreas + "]";
    }
}
