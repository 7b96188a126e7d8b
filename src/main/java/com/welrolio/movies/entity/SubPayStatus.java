/*
 * Holds a status record of twelve fields: eleven strings plus a list of CodeBean entries. equals
 * and hashCode cover all twelve, including the codes list, so two instances match only when every
 * string is equal and the lists are equal element by element in order, which relies on CodeBean's
 * own equals. Accessors do no validation or conversion, so status, amount and similar values stay
 * as text. toString lists every field.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;
import java.util.List;

public class SubPayStatus implements Serializable {
    private static final long serialVersionUID = 1L;

    private String status;
    private String status_name;
    private String trade_no;
    private String product;
    private String amount;
    private String btname;
    private String msg;
    /**
     * goTo is camel case while its neighbours use underscores, so the accessors getGoTo and
     * getGoto_type are easy to mix up.
     */
    private String goTo;
    private String goto_type;
    private String is_welrolio_code;
    private String itemdetail;
    /**
     * Shared list reference, not copied. Because equals and hashCode read it, changing the list's
     * contents after this object is stored in a hash-based collection changes its hash.
     */
    private List<CodeBean> codes;

    /**
     * Uses the same null-safe, field-by-field pattern: each field must be null on both sides or
     * equal by its own equals. Fields are checked in alphabetical order rather than declaration
     * order, which only affects which mismatch is found first, not the result.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        SubPayStatus other = (SubPayStatus) obj;
        if (amount == null) {
            if (other.amount != null)
                return false;
        } else if (!amount.equals(other.amount))
            return false;
        if (btname == null) {
            if (other.btname != null)
                return false;
        } else if (!btname.equals(other.btname))
            return false;
        // Delegates to List.equals, so order matters: two lists holding the same CodeBean entries
        // in a different order are unequal.
        if (codes == null) {
            if (other.codes != null)
                return false;
        } else if (!codes.equals(other.codes))
            return false;
        if (goTo == null) {
            if (other.goTo != null)
                return false;
        } else if (!goTo.equals(other.goTo))
            return false;
        if (goto_type == null) {
            if (other.goto_type != null)
                return false;
        } else if (!goto_type.equals(other.goto_type))
            return false;
        if (is_welrolio_code == null) {
            if (other.is_welrolio_code != null)
                return false;
        } else if (!is_welrolio_code.equals(other.is_welrolio_code))
            return false;
        if (itemdetail == null) {
            if (other.itemdetail != null)
                return false;
        } else if (!itemdetail.equals(other.itemdetail))
            return false;
        if (msg == null) {
            if (other.msg != null)
                return false;
        } else if (!msg.equals(other.msg))
            return false;
        if (product == null) {
            if (other.product != null)
                return false;
        } else if (!product.equals(other.product))
            return false;
        if (status == null) {
            if (other.status != null)
                return false;
        } else if (!status.equals(other.status))
            return false;
        if (status_name == null) {
            if (other.status_name != null)
                return false;
        } else if (!status_name.equals(other.status_name))
            return false;
        if (trade_no == null) {
            if (other.trade_no != null)
                return false;
        } else if (!trade_no.equals(other.trade_no))
            return false;
        // Reached only if all twelve fields matched.
        return true;
    }

    public String getAmount() {
        return amount;
    }

    public String getBtname() {
        return btname;
    }

    public List<CodeBean> getCodes() {
        return codes;
    }

    public String getGoTo() {
        return goTo;
    }

    public String getGoto_type() {
        return goto_type;
    }

    public String getIs_welrolio_code() {
        return is_welrolio_code;
    }

    public String getItemdetail() {
        return itemdetail;
    }

    public String getMsg() {
        return msg;
    }

    public String getProduct() {
        return product;
    }

    public String getStatus() {
        return status;
    }

    public String getStatus_name() {
        return status_name;
    }

    public String getTrade_no() {
        return trade_no;
    }

    /**
     * Folds the same twelve fields as equals with the 31 multiplier, counting null as 0, so equal
     * objects hash equally. Example: with only status set, as the tenth field in this order, and
     * all others null, the result is 31 to the twelfth power plus 961 times status.hashCode(), all
     * wrapped to 32-bit int.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((amount == null) ? 0 : amount.hashCode());
        result = prime * result + ((btname == null) ? 0 : btname.hashCode());
        result = prime * result + ((codes == null) ? 0 : codes.hashCode());
        result = prime * result + ((goTo == null) ? 0 : goTo.hashCode());
        result = prime * result
                + ((goto_type == null) ? 0 : goto_type.hashCode());
        result = prime
                * result
                + ((is_welrolio_code == null) ? 0 : is_welrolio_code.hashCode());
        result = prime * result
                + ((itemdetail == null) ? 0 : itemdetail.hashCode());
        result = prime * result + ((msg == null) ? 0 : msg.hashCode());
        result = prime * result + ((product == null) ? 0 : product.hashCode());
        result = prime * result + ((status == null) ? 0 : status.hashCode());
        result = prime * result
                + ((status_name == null) ? 0 : status_name.hashCode());
        result = prime * result
                + ((trade_no == null) ? 0 : trade_no.hashCode());
        return result;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBtname(String btname) {
        this.btname = btname;
    }

    /**
     * Stores the caller's list as is, so later edits to that list change both equality and hash of
     * this object.
     */
    public void setCodes(List<CodeBean> codes) {
        this.codes = codes;
    }

    public void setGoTo(String goTo) {
        this.goTo = goTo;
    }

    public void setGoto_type(String goto_type) {
        this.goto_type = goto_type;
    }

    public void setIs_welrolio_code(String is_welrolio_code) {
        this.is_welrolio_code = is_welrolio_code;
    }

    public void setItemdetail(String itemdetail) {
        this.itemdetail = itemdetail;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatus_name(String status_name) {
        this.status_name = status_name;
    }

    public void setTrade_no(String trade_no) {
        this.trade_no = trade_no;
    }

    @Override
    public String toString() {
        // Lists all twelve fields, with codes placed before itemdetail, unlike the declaration
        // order; null fields print as null.
        return "PayStatus [status=" + status + ", status_name=" + status_name
                + ", trade_no=" + trade_no + ", product=" + product
                + ", amount=" + amount + ", btname=" + btname + ", msg=" + msg
                + ", goTo=" + goTo + ", goto_type=" + goto_type
                + ", is_welrolio_code=" + is_welrolio_code + ", codes=" + codes
                + ", itemdetail=" + itemdetail + "]";
    }
}
