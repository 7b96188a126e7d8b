/*
 * Holds an id, a name and an AddressList of Area entries, with equals and hashCode built from all
 * three, so two towns match only when their ids, names and area collections are all equal. Whether
 * the areas match depends on AddressList's own equals and hashCode. toString prints all three
 * fields.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;

public class Town implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    private AddressList<Area> areas;

    /**
     * Compares areas, then id, then name; each must be null on both sides or equal by its own
     * equals, and the first mismatch returns false.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        Town other = (Town) obj;
        if (areas == null) {
            if (other.areas != null)
                return false;
        } else if (!areas.equals(other.areas))
            return false;
        if (id == null) {
            if (other.id != null)
                return false;
        } else if (!id.equals(other.id))
            return false;
        if (name == null) {
            if (other.name != null)
                return false;
        } else if (!name.equals(other.name))
            return false;
        return true;
    }

    public AddressList<Area> getAreas() {
        return areas;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Example: with areas, id and name all null the result is 31 cubed, 29791. Equal towns always
     * get equal hashes because the same three fields feed both methods, but changing a field after
     * the town is stored in a hash-based collection makes the stored entry unreachable.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((areas == null) ? 0 : areas.hashCode());
        result = prime * result + ((id == null) ? 0 : id.hashCode());
        result = prime * result + ((name == null) ? 0 : name.hashCode());
        return result;
    }

    public void setAreas(AddressList<Area> areas) {
        this.areas = areas;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "Town [id=" + id + ", name=" + name + ", areas=" + areas + "]";
    }
}
