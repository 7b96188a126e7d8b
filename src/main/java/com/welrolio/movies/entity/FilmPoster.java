/*
 * Pairs a film id with a URL string as a serializable value whose equals and hashCode depend on
 * both fields.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;

public class FilmPoster implements Serializable {

    private static final long serialVersionUID = 1L;
    private String filmUrl;
    private String filmId;

    /**
     * The id is checked before the URL; both must match, with two nulls counted as equal, and the
     * other object must be exactly a FilmPoster.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (getClass() != obj.getClass()) return false;
        FilmPoster other = (FilmPoster) obj;
        if (filmId == null) {
            if (other.filmId != null) return false;
        } else if (!filmId.equals(other.filmId)) return false;
        if (filmUrl == null) {
            if (other.filmUrl != null) return false;
        } else if (!filmUrl.equals(other.filmUrl)) return false;
        return true;
    }

    public String getFilmId() {
        return filmId;
    }

    public String getFilmUrl() {
        return filmUrl;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Example: id "a" (hash 97) with a null URL gives 31+97 = 128 here, then 128*31+0 = 3968.
        result = prime * result + ((filmId == null) ? 0 : filmId.hashCode());
        result = prime * result + ((filmUrl == null) ? 0 : filmUrl.hashCode());
        return result;
    }

    public void setFilmId(String filmId) {
        this.filmId = filmId;
    }

    public void setFilmUrl(String filmUrl) {
        this.filmUrl = filmUrl;
    }

    /**
     * The text lists the URL before the id, the reverse of the order equals uses.
     */
    @Override
    public String toString() {
        return "FilmPoster [filmUrl=" + filmUrl + ", filmId=" + filmId + "]";
    }

}
