/*
 * Pairs an image string with an int width in a mutable Serializable holder; width defaults to 0
 * and image to null until their setters run, and toString prints both, which is how each entry
 * appears inside SpecialGoodsBean.toString.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;

public class Specialmage implements Serializable {

    private static final long serialVersionUID = 1L ;


    private int width;
    private String image;

    public String getImage() {
        return image;
    }

    public int getWidth() {
        return width;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public String toString() {
        return "Specialmage [width=" + width
                + ", image=" + image + "]";
    }
}
