/*
 * Holds an fd_id and fd_name string pair as a serializable value whose equals and hashCode are
 * both built from the two fields, so two instances with the same pair match as set members and map
 * keys.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;

public class FdInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String fd_id;
    private String fd_name;

    /**
     * The other object must be of exactly this runtime class, so a subclass instance never equals
     * an FdInfo; a null field matches only another null.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (getClass() != obj.getClass()) return false;
        FdInfo other = (FdInfo) obj;
        if (fd_id == null) {
            if (other.fd_id != null) return false;
        } else if (!fd_id.equals(other.fd_id)) return false;
        if (fd_name == null) {
            if (other.fd_name != null) return false;
        } else if (!fd_name.equals(other.fd_name)) return false;
        return true;
    }

    public String getFdId() {
        return fd_id;
    }

    public String getFdName() {
        return fd_name;
    }

    @Override
    public int hashCode() {
        // Example: with both fields null the result goes 31*1+0 = 31, then 31*31+0 = 961.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((fd_id == null) ? 0 : fd_id.hashCode());
        result = prime * result + ((fd_name == null) ? 0 : fd_name.hashCode());
        return result;
    }

    public void setFdId(String fd_id) {
        this.fd_id = fd_id;
    }

    public void setFdName(String fd_name) {
        this.fd_name = fd_name;
    }

    @Override
    public String toString() {
        return "FdInfo [fd_id=" + fd_id + ", fd_name=" + fd_name + "]";
    }

}
