/*
 * Pairs a hall id with a hall name, both strings, and prints them in toString; it declares no
 * serialVersionUID, so the runtime derives one from the class structure.
 */
package com.welrolio.movies.entity.movie;

import java.io.Serializable;

public class Hall implements Serializable {
    private String hallId;
    private String hallName;

    public String getHallId() {
        return this.hallId;
    }

    public String getHallName() {
        return this.hallName;
    }

    public void setHallId(String hallId) {
        this.hallId = hallId;
    }

    public void setHallName(String hallName) {
        this.hallName = hallName;
    }

    public String toString() {
        return "Hall [hallId=" + this.hallId + ", hallName=" + this.hallName
                + "]";
    }
}
