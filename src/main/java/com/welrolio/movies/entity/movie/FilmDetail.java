/*
 * Holds the full description of one film as a mutable bean: twenty private fields, mostly strings,
 * plus a float grade and a list of FilmComment entries, each with a plain getter and setter.
 * equals and hashCode both walk the same twenty fields in the same order, so two instances are
 * equal only when every value matches, and equal instances hash alike. Because all state is
 * mutable, changing any field after an instance is stored in a hashed collection changes its hash.
 * It implements Serializable so instances can go through Java object serialization.
 */
package com.welrolio.movies.entity.movie;

import java.io.Serializable;
import java.util.List;

public class FilmDetail implements Serializable {
    /**
     * A fixed serial version keeps previously serialized instances readable after recompiling, as
     * long as the field changes stay compatible.
     */
    private static final long serialVersionUID = 1L;
    private String actor;
    private String bigStillPath;
    private String can_book;
    private String cinema_prevue_url;
    /**
     * Held by reference: setComment stores the caller's list and getComment hands back that same
     * list, so edits through either reference change this object's equality and hash.
     */
    private List<FilmComment> comment;
    private String country;
    private String description;
    private String director;
    private String duration;
    private String filmId;
    private String filmType;
    private String film_status;
    /**
     * The only primitive field; it defaults to 0.0f when never set, and both equals and hashCode
     * use its bit pattern rather than its numeric value.
     */
    private float grade;
    private String have_schedule;
    private String pic;
    private String release_time;
    private String short_intro;
    private String stillList;
    private String stillPath;
    private String title;

    /**
     * Identical references skip straight to true; null or a different runtime class gives false;
     * otherwise the fields are checked in declaration order and the first mismatch returns false.
     * getClass is used rather than instanceof, so an instance of a subclass never equals a plain
     * FilmDetail.
     */
    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o == null)
                return false;
            if (getClass() != o.getClass()) {
                return false;
            }

            FilmDetail other = (FilmDetail) o;
            // Null-safe pattern repeated for every reference field: two nulls match, a null on
            // only one side is a mismatch, otherwise String.equals decides, so the comparison is
            // exact and case-sensitive.
            if (this.actor == null) {
                if (other.actor != null)
                    return false;
            } else if (!this.actor.equals(other.actor)) {
                return false;
            }
            if (this.bigStillPath == null) {
                if (other.bigStillPath != null)
                    return false;
            } else if (!this.bigStillPath.equals(other.bigStillPath)) {
                return false;
            }
            if (this.can_book == null) {
                if (other.can_book != null)
                    return false;
            } else if (!this.can_book.equals(other.can_book)) {
                return false;
            }
            if (this.cinema_prevue_url == null) {
                if (other.cinema_prevue_url != null)
                    return false;
            } else if (!this.cinema_prevue_url.equals(other.cinema_prevue_url)) {
                return false;
            }
            // List.equals compares size and then elements in order, with each element check done
            // by FilmComment.equals; the same comments in a different order make the two objects
            // unequal.
            if (this.comment == null) {
                if (other.comment != null)
                    return false;
            } else if (!this.comment.equals(other.comment)) {
                return false;
            }
            if (this.country == null) {
                if (other.country != null)
                    return false;
            } else if (!this.country.equals(other.country)) {
                return false;
            }
            if (this.description == null) {
                if (other.description != null)
                    return false;
            } else if (!this.description.equals(other.description)) {
                return false;
            }
            if (this.director == null) {
                if (other.director != null)
                    return false;
            } else if (!this.director.equals(other.director)) {
                return false;
            }
            if (this.duration == null) {
                if (other.duration != null)
                    return false;
            } else if (!this.duration.equals(other.duration)) {
                return false;
            }
            if (this.filmId == null) {
                if (other.filmId != null)
                    return false;
            } else if (!this.filmId.equals(other.filmId)) {
                return false;
            }
            if (this.filmType == null) {
                if (other.filmType != null)
                    return false;
            } else if (!this.filmType.equals(other.filmType)) {
                return false;
            }
            if (this.film_status == null) {
                if (other.film_status != null)
                    return false;
            } else if (!this.film_status.equals(other.film_status)) {
                return false;
            }
            // Comparing bit patterns instead of using == keeps equals consistent with hashCode:
            // NaN matches NaN, while 0.0f and -0.0f, whose bits are 0 and 0x80000000, count as
            // different grades.
            if (Float.floatToIntBits(this.grade) != Float
                    .floatToIntBits(other.grade))
                return false;
            if (this.have_schedule == null) {
                if (other.have_schedule != null)
                    return false;
            } else if (!this.have_schedule.equals(other.have_schedule)) {
                return false;
            }
            if (this.pic == null) {
                if (other.pic != null)
                    return false;
            } else if (!this.pic.equals(other.pic)) {
                return false;
            }
            if (this.release_time == null) {
                if (other.release_time != null)
                    return false;
            } else if (!this.release_time.equals(other.release_time)) {
                return false;
            }
            if (this.short_intro == null) {
                if (other.short_intro != null)
                    return false;
            } else if (!this.short_intro.equals(other.short_intro)) {
                return false;
            }
            if (this.stillList == null) {
                if (other.stillList != null)
                    return false;
            } else if (!this.stillList.equals(other.stillList)) {
                return false;
            }
            if (this.stillPath == null) {
                if (other.stillPath != null)
                    return false;
            } else if (!this.stillPath.equals(other.stillPath)) {
                return false;
            }
            if (this.title == null) {
                if (other.title != null)
                    return false;
            } else if (!this.title.equals(other.title)) {
                return false;
            }
        }

        // Reached either for the same reference or after all twenty fields matched.
        return true;
    }

    public String getActor() {
        return this.actor;
    }

    public String getBigStillPath() {
        return this.bigStillPath;
    }

    public String getCan_book() {
        return this.can_book;
    }

    public String getCinema_prevue_url() {
        return this.cinema_prevue_url;
    }

    /**
     * Returns the internal list itself, so callers can change this object's state through it.
     */
    public List<FilmComment> getComment() {
        return this.comment;
    }

    public String getCountry() {
        return this.country;
    }

    public String getDescription() {
        return this.description;
    }

    public String getDirector() {
        return this.director;
    }

    public String getDuration() {
        return this.duration;
    }

    public String getFilmId() {
        return this.filmId;
    }

    public String getFilmType() {
        return this.filmType;
    }

    public String getFilm_status() {
        return this.film_status;
    }

    /**
     * Returns 0.0f if setGrade was never called.
     */
    public float getGrade() {
        return this.grade;
    }

    public String getHave_schedule() {
        return this.have_schedule;
    }

    public String getPic() {
        return this.pic;
    }

    public String getRelease_time() {
        return this.release_time;
    }

    public String getShort_intro() {
        return this.short_intro;
    }

    public String getStillList() {
        return this.stillList;
    }

    public String getStillPath() {
        return this.stillPath;
    }

    public String getTitle() {
        return this.title;
    }

    /**
     * Standard prime-31 fold over the same fields equals checks, with 0 standing in for each null
     * reference; int arithmetic silently wraps on overflow, which is harmless for a hash. Any
     * field added to the class has to be added here and to equals together, or equal objects could
     * hash differently.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((this.actor == null) ? 0 : this.actor.hashCode());
        result = prime * result + ((this.bigStillPath == null) ? 0 : this.bigStillPath.hashCode());
        result = prime * result + ((this.can_book == null) ? 0 : this.can_book.hashCode());
        result = prime * result + ((this.cinema_prevue_url == null) ? 0 : this.cinema_prevue_url.hashCode());
        // List.hashCode depends on element order and on each FilmComment.hashCode, so mutating the
        // list while this object is a hash key leaves it in the wrong bucket.
        result = prime * result + ((this.comment == null) ? 0 : this.comment.hashCode());
        result = prime * result + ((this.country == null) ? 0 : this.country.hashCode());
        result = prime * result + ((this.description == null) ? 0 : this.description.hashCode());
        result = prime * result + ((this.director == null) ? 0 : this.director.hashCode());
        result = prime * result + ((this.duration == null) ? 0 : this.duration.hashCode());
        result = prime * result + ((this.filmId == null) ? 0 : this.filmId.hashCode());
        result = prime * result + ((this.filmType == null) ? 0 : this.filmType.hashCode());
        result = prime * result + ((this.film_status == null) ? 0 : this.film_status.hashCode());
        // Uses the same bit conversion as equals; for example a grade of 1.0f adds 1065353216 and
        // 0.0f adds 0 before the next multiplication.
        result = prime * result + Float.floatToIntBits(this.grade);
        result = prime * result + ((this.have_schedule == null) ? 0 : this.have_schedule.hashCode());
        result = prime * result + ((this.pic == null) ? 0 : this.pic.hashCode());
        result = prime * result + ((this.release_time == null) ? 0 : this.release_time.hashCode());
        result = prime * result + ((this.short_intro == null) ? 0 : this.short_intro.hashCode());
        result = prime * result + ((this.stillList == null) ? 0 : this.stillList.hashCode());
        result = prime * result + ((this.stillPath == null) ? 0 : this.stillPath.hashCode());
        result = prime * result + ((this.title == null) ? 0 : this.title.hashCode());
        return result;
    }

    public void setActor(String actor) {
        this.actor = actor;
    }

    public void setBigStillPath(String bigStillPath) {
        this.bigStillPath = bigStillPath;
    }

    public void setCan_book(String can_book) {
        this.can_book = can_book;
    }

    public void setCinema_prevue_url(String cinema_prevue_url) {
        this.cinema_prevue_url = cinema_prevue_url;
    }

    /**
     * Stores the given list without copying; null is accepted, and equals, hashCode and toString
     * all handle it.
     */
    public void setComment(List<FilmComment> comment) {
        this.comment = comment;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setFilmId(String filmId) {
        this.filmId = filmId;
    }

    public void setFilmType(String filmType) {
        this.filmType = filmType;
    }

    public void setFilm_status(String film_status) {
        this.film_status = film_status;
    }

    /**
     * Like every setter here, this changes the result of equals and hashCode, so avoid calling it
     * on an instance that is currently a key in a hashed map or set.
     */
    public void setGrade(float grade) {
        this.grade = grade;
    }

    public void setHave_schedule(String have_schedule) {
        this.have_schedule = have_schedule;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setRelease_time(String release_time) {
        this.release_time = release_time;
    }

    public void setShort_intro(String short_intro) {
        this.short_intro = short_intro;
    }

    public void setStillList(String stillList) {
        this.stillList = stillList;
    }

    public void setStillPath(String stillPath) {
        this.stillPath = stillPath;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Prints all twenty fields, though not in declaration order; the comment list is rendered
     * through List.toString, which calls each FilmComment's toString, and null fields appear as
     * the text null.
     */
    public String toString() {
        return "FilmDetail [filmId=" + this.filmId + ", filmType="
                + this.filmType + ", description=" + this.description
                + ", grade=" + this.grade + ", director=" + this.director
                + ", actor=" + this.actor + ", title=" + this.title
                + ", release_time=" + this.release_time + ", country="
                + this.country + ", pic=" + this.pic + ", duration="
                + this.duration + ", stillList=" + this.stillList
                + ", stillPath=" + this.stillPath + ", bigStillPath="
                + this.bigStillPath + ", cinema_prevue_url="
                + this.cinema_prevue_url + ", can_book=" + this.can_book
                + ", comment=" + this.comment + ", short_intro="
                + this.short_intro + ", film_status=" + this.film_status
                + ", have_schedule=" + this.have_schedule + "]";
    }
}
