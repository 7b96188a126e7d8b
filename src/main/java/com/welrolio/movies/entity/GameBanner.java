/*
 * Describes one banner entry: id, position and type, title and content text, three image strings,
 * an update time, an int image resource id and a status string. Equality and hashing cover nine
 * string fields and leave img_resid and advert_status out, so banners that differ only in those
 * two compare equal and share a hash. GameBannerResult groups lists of these objects.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;

public class GameBanner implements Serializable {
    private static final long serialVersionUID = 1L;
    private String advert_id;
    private String advert_position;
    private String advert_type;
    private String title;
    private String content;
    private String img_big;
    private String img_mid;
    private String img_small;
    private String update_time;
    /**
     * Primitive int, so it reads 0 until set; this field is neither compared nor printed.
     */
    private int img_resid;
    /**
     * Also outside equals, hashCode and toString.
     */
    private String advert_status;

    public int getImg_resid() {
        return img_resid;
    }

    /**
     * Changing this after the banner is used as a map key does not disturb lookups, since the hash
     * ignores it.
     */
    public void setImg_resid(int img_resid) {
        this.img_resid = img_resid;
    }

    public String getAdvert_status() {
        return advert_status;
    }

    public void setAdvert_status(String advert_status) {
        this.advert_status = advert_status;
    }

    /**
     * Checks the nine strings in alphabetical order, advert_id through update_time, each
     * null-safe; the other object must be exactly a GameBanner.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (getClass() != obj.getClass()) return false;
        GameBanner other = (GameBanner) obj;
        if (advert_id == null) {
            if (other.advert_id != null) return false;
        } else if (!advert_id.equals(other.advert_id)) return false;
        if (advert_position == null) {
            if (other.advert_position != null) return false;
        } else if (!advert_position.equals(other.advert_position)) return false;
        if (advert_type == null) {
            if (other.advert_type != null) return false;
        } else if (!advert_type.equals(other.advert_type)) return false;
        if (content == null) {
            if (other.content != null) return false;
        } else if (!content.equals(other.content)) return false;
        if (img_big == null) {
            if (other.img_big != null) return false;
        } else if (!img_big.equals(other.img_big)) return false;
        if (img_mid == null) {
            if (other.img_mid != null) return false;
        } else if (!img_mid.equals(other.img_mid)) return false;
        if (img_small == null) {
            if (other.img_small != null) return false;
        } else if (!img_small.equals(other.img_small)) return false;
        if (title == null) {
            if (other.title != null) return false;
        } else if (!title.equals(other.title)) return false;
        if (update_time == null) {
            if (other.update_time != null) return false;
        } else if (!update_time.equals(other.update_time)) return false;
        return true;
    }

    public String getAdvert_id() {
        return advert_id;
    }

    public String getAdvert_position() {
        return advert_position;
    }

    public String getAdvert_type() {
        return advert_type;
    }

    public String getContent() {
        return content;
    }

    public String getImg_big() {
        return img_big;
    }

    public String getImg_mid() {
        return img_mid;
    }

    public String getImg_small() {
        return img_small;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdate_time() {
        return update_time;
    }

    @Override
    public int hashCode() {
        // Uses the same nine fields in the same order as equals, which keeps equal banners on
        // equal hashes; adding img_resid or advert_status to one method but not the other would
        // break that pairing.
        final int prime = 31;
        int result = 1;
        // Example: a banner with only advert_id "1" (hash 49) set gives 31+49 = 80 here, then each
        // of the eight null fields multiplies by 31 and adds 0.
        result = prime * result + ((advert_id == null) ? 0 : advert_id.hashCode());
        result = prime * result + ((advert_position == null) ? 0 : advert_position.hashCode());
        result = prime * result + ((advert_type == null) ? 0 : advert_type.hashCode());
        result = prime * result + ((content == null) ? 0 : content.hashCode());
        result = prime * result + ((img_big == null) ? 0 : img_big.hashCode());
        result = prime * result + ((img_mid == null) ? 0 : img_mid.hashCode());
        result = prime * result + ((img_small == null) ? 0 : img_small.hashCode());
        result = prime * result + ((title == null) ? 0 : title.hashCode());
        result = prime * result + ((update_time == null) ? 0 : update_time.hashCode());
        return result;
    }

    public void setAdvert_id(String advert_id) {
        this.advert_id = advert_id;
    }

    public void setAdvert_position(String advert_position) {
        this.advert_position = advert_position;
    }

    public void setAdvert_type(String advert_type) {
        this.advert_type = advert_type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImg_big(String img_big) {
        this.img_big = img_big;
    }

    public void setImg_mid(String img_mid) {
        this.img_mid = img_mid;
    }

    public void setImg_small(String img_small) {
        this.img_small = img_small;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Changing update_time or any other compared field after the banner is placed in a HashSet or
     * used as a HashMap key strands the entry under its old hash.
     */
    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    @Override
    public String toString() {
        // Labels the text Banner rather than GameBanner and leaves out img_resid and
        // advert_status, so printed output does not show those two values.
        return "Banner [advert_id=" + advert_id + ", advert_position=" + advert_position + ", advert_type=" + advert_type + ", title=" + title + ", content=" + content + ", img_big="
                + img_big + ", img_mid=" + img_mid + ", img_small=" + img_small + ", update_time=" + update_time + "]";
    }

}
