/*
 * Carries three strings, featureId, featureDescription and isHave, as a serializable value; equals
 * and hashCode both use all three, so changing any of them after the object is stored in a HashSet
 * or used as a HashMap key leaves the entry under a stale hash.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;

public class FeatrueDetail implements Serializable {

    private static final long serialVersionUID = 1L;
    private String featureId;
    private String featureDescription;
    private String isHave;

    /**
     * Fields are compared in the order description, id, isHave, each null-tolerant; only an object
     * of exactly this class can be equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (getClass() != obj.getClass()) return false;
        FeatrueDetail other = (FeatrueDetail) obj;
        if (featureDescription == null) {
            if (other.featureDescription != null) return false;
        } else if (!featureDescription.equals(other.featureDescription)) return false;
        if (featureId == null) {
            if (other.featureId != null) return false;
        } else if (!featureId.equals(other.featureId)) return false;
        if (isHave == null) {
            if (other.isHave != null) return false;
        } else if (!isHave.equals(other.isHave)) return false;
        return true;
    }

    public String getFeatureDescription() {
        return featureDescription;
    }

    public String getFeatureId() {
        return featureId;
    }

    public String getIsHave() {
        return isHave;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order as equals: description, id, isHave; for all-null
        // fields the running value is 31, then 961, then 29791.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((featureDescription == null) ? 0 : featureDescription.hashCode());
        result = prime * result + ((featureId == null) ? 0 : featureId.hashCode());
        result = prime * result + ((isHave == null) ? 0 : isHave.hashCode());
        return result;
    }

    public void setFeatureDescription(String featureDescription) {
        this.featureDescription = featureDescription;
    }

    public void setFeatureId(String featureId) {
        this.featureId = featureId;
    }

    /**
     * isHave is kept as free text; nothing here restricts it to any set of values.
     */
    public void setIsHave(String isHave) {
        this.isHave = isHave;
    }

    @Override
    public String toString() {
        return "FeatrueDetail [featureId=" + featureId + ", featureDescription=" + featureDescription + ", isHave=" + isHave + "]";
    }

}
