/*
 * Wraps a single html string as a serializable value; two instances are equal exactly when their
 * html strings are equal or both null.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;

public class FindPwdResponse implements Serializable {

    private static final long serialVersionUID = 1L;
    private String html;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (getClass() != obj.getClass()) return false;
        FindPwdResponse other = (FindPwdResponse) obj;
        if (html == null) {
            if (other.html != null) return false;
        } else if (!html.equals(other.html)) return false;
        return true;
    }

    public String getHtml() {
        return html;
    }

    @Override
    public int hashCode() {
        // With html null the hash is 31*1+0 = 31; otherwise it is 31 plus the string's hash, in
        // int arithmetic that may wrap.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((html == null) ? 0 : html.hashCode());
        return result;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    @Override
    public String toString() {
        return "FindPwdResponse [html=" + html + "]";
    }

}
