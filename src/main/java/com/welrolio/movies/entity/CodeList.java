/*
 * Wraps a page of CodeItem entries together with count and offset text, kept exactly as set with
 * no checks between them. equals, hashCode and toString each read all three fields.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 验证码
 */
public class CodeList implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Equality of this list depends on each CodeItem's equals, position by position.
     */
    private List<CodeItem> codelist;
    private String count;
    private String offset;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        CodeList other = (CodeList) obj;
        if (codelist == null) {
            if (other.codelist != null) {
                return false;
            }
        } else if (!codelist.equals(other.codelist)) {
            return false;
        }
        if (count == null) {
            if (other.count != null) {
                return false;
            }
        } else if (!count.equals(other.count)) {
            return false;
        }
        if (offset == null) {
            if (other.offset != null) {
                return false;
            }
        } else if (!offset.equals(other.offset)) {
            return false;
        }
        return true;
    }

    public List<CodeItem> getCodelist() {
        return codelist;
    }

    public String getCount() {
        return count;
    }

    public String getOffset() {
        return offset;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Starts at 1, so with all three fields null the result is 31, then 961, then 29791.
        int result = 1;
        result = prime * result + ((codelist == null) ? 0 : codelist.hashCode());
        result = prime * result + ((count == null) ? 0 : count.hashCode());
        result = prime * result + ((offset == null) ? 0 : offset.hashCode());
        return result;
    }

    public void setCodelist(List<CodeItem> codelist) {
        this.codelist = codelist;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    @Override
    public String toString() {
        // CodeItem defines no toString, so each list element prints as its class name followed by
        // a hex hash code.
        return "CodeList [count=" + count + ", offset=" + offset + ", codelist=" + codelist + "]";
    }

}
