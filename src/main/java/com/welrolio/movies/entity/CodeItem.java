/*
 * Holds one entry of verification-code data as a mutable bean: a Cinema, a list of Code objects
 * and twenty-four text fields, each read and written through a plain getter and setter pair.
 * Values are kept exactly as given, with no parsing, defaults or validation, so every field is
 * null until a setter runs. equals and hashCode both cover all twenty-six instance fields, so two
 * items built from the same values match in hash-based collections. Because the setters change
 * those same fields, an item must not be modified while it sits in a HashSet or serves as a
 * HashMap key, or it can no longer be found there.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;
import java.util.List;

public class CodeItem implements Serializable {
    /**
     * Held as a String rather than a number, so any comparison against it must use String.equals,
     * and "01" or " 1" would not match it.
     */
    public static final String CODE_TYPE_NORMAL = "1";// 验证码类型 随机码;

    public static final String CODE_TYPE_MOVIE = "2";// 验证码类型 影票场次及座位号码

    /**
     * Java serialization compares this id when reading an object back, so it stays fixed while
     * stored forms are meant to remain readable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Compared and hashed through Cinema's own equals and hashCode, so two items match on this
     * field only as far as those methods say; a non-null Cinema must also be Serializable for the
     * item to be serialized.
     */
    private Cinema cinema;
    private String code_type;
    /**
     * List equality runs element by element in order, so the same codes in a different order make
     * two items unequal; the list and each Code in it must be serializable for the item to
     * serialize.
     */
    private List<Code> codes;
    /**
     * Kept as text although it names a count, and nothing here checks it against the actual size
     * of codes.
     */
    private String codes_num;
    private String expire;
    private String expire_msg;
    private String goods_id;
    private String goods_type;
    private String image;
    private String is_cbuy;
    private String is_check;
    private String is_crefund;
    private String l_display;
    private String l_price;
    private String l_text;
    private String notice;
    /**
     * Stored as text, so equals compares exact characters: "10" and "10.00" count as different
     * prices.
     */
    private String price;
    private String product;
    private String qrcode_image;
    private String schedule_time;
    private String seven_refund;
    private String short_title;
    private String timeout_refund;
    private String trade_no;
    private String valid_time;
    private String value;

    /**
     * Returns false for null and for any other class, subclasses included, because it checks
     * getClass rather than instanceof; it then walks all twenty-six fields in declaration order
     * and returns false at the first one that differs.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // The cast cannot fail here because the class check above has already passed.
        CodeItem other = (CodeItem) obj;
        // Each block below follows one pattern: when this side is null the other side must be null
        // too, otherwise the field's own equals decides, so a null field never causes a
        // NullPointerException.
        if (cinema == null) {
            if (other.cinema != null) {
                return false;
            }
        } else if (!cinema.equals(other.cinema)) {
            return false;
        }
        if (code_type == null) {
            if (other.code_type != null) {
                return false;
            }
        } else if (!code_type.equals(other.code_type)) {
            return false;
        }
        // Delegates to List.equals, which requires the same size and pairwise-equal elements in
        // the same positions.
        if (codes == null) {
            if (other.codes != null) {
                return false;
            }
        } else if (!codes.equals(other.codes)) {
            return false;
        }
        if (codes_num == null) {
            if (other.codes_num != null) {
                return false;
            }
        } else if (!codes_num.equals(other.codes_num)) {
            return false;
        }
        if (expire == null) {
            if (other.expire != null) {
                return false;
            }
        } else if (!expire.equals(other.expire)) {
            return false;
        }
        if (expire_msg == null) {
            if (other.expire_msg != null) {
                return false;
            }
        } else if (!expire_msg.equals(other.expire_msg)) {
            return false;
        }
        if (goods_id == null) {
            if (other.goods_id != null) {
                return false;
            }
        } else if (!goods_id.equals(other.goods_id)) {
            return false;
        }
        if (goods_type == null) {
            if (other.goods_type != null) {
                return false;
            }
        } else if (!goods_type.equals(other.goods_type)) {
            return false;
        }
        if (image == null) {
            if (other.image != null) {
                return false;
            }
        } else if (!image.equals(other.image)) {
            return false;
        }
        if (is_cbuy == null) {
            if (other.is_cbuy != null) {
                return false;
            }
        } else if (!is_cbuy.equals(other.is_cbuy)) {
            return false;
        }
        if (is_check == null) {
            if (other.is_check != null) {
                return false;
            }
        } else if (!is_check.equals(other.is_check)) {
            return false;
        }
        if (is_crefund == null) {
            if (other.is_crefund != null) {
                return false;
            }
        } else if (!is_crefund.equals(other.is_crefund)) {
            return false;
        }
        if (l_display == null) {
            if (other.l_display != null) {
                return false;
            }
        } else if (!l_display.equals(other.l_display)) {
            return false;
        }
        if (l_price == null) {
            if (other.l_price != null) {
                return false;
            }
        } else if (!l_price.equals(other.l_price)) {
            return false;
        }
        if (l_text == null) {
            if (other.l_text != null) {
                return false;
            }
        } else if (!l_text.equals(other.l_text)) {
            return false;
        }
        if (notice == null) {
            if (other.notice != null) {
                return false;
            }
        } else if (!notice.equals(other.notice)) {
            return false;
        }
        if (price == null) {
            if (other.price != null) {
                return false;
            }
        } else if (!price.equals(other.price)) {
            return false;
        }
        if (product == null) {
            if (other.product != null) {
                return false;
            }
        } else if (!product.equals(other.product)) {
            return false;
        }
        if (qrcode_image == null) {
            if (other.qrcode_image != null) {
                return false;
            }
        } else if (!qrcode_image.equals(other.qrcode_image)) {
            return false;
        }
        if (schedule_time == null) {
            if (other.schedule_time != null) {
                return false;
            }
        } else if (!schedule_time.equals(other.schedule_time)) {
            return false;
        }
        if (seven_refund == null) {
            if (other.seven_refund != null) {
                return false;
            }
        } else if (!seven_refund.equals(other.seven_refund)) {
            return false;
        }
        if (short_title == null) {
            if (other.short_title != null) {
                return false;
            }
        } else if (!short_title.equals(other.short_title)) {
            return false;
        }
        if (timeout_refund == null) {
            if (other.timeout_refund != null) {
                return false;
            }
        } else if (!timeout_refund.equals(other.timeout_refund)) {
            return false;
        }
        if (trade_no == null) {
            if (other.trade_no != null) {
                return false;
            }
        } else if (!trade_no.equals(other.trade_no)) {
            return false;
        }
        if (valid_time == null) {
            if (other.valid_time != null) {
                return false;
            }
        } else if (!valid_time.equals(other.valid_time)) {
            return false;
        }
        if (value == null) {
            if (other.value != null) {
                return false;
            }
        } else if (!value.equals(other.value)) {
            return false;
        }
        // Reached only when every one of the twenty-six fields matched.
        return true;
    }

    public Cinema getCinema() {
        return cinema;
    }

    public String getCode_type() {
        return code_type;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes codes changes this item's
     * equality and hash.
     */
    public List<Code> getCodes() {
        return codes;
    }

    public String getCodes_num() {
        return codes_num;
    }

    public String getExpire() {
        return expire;
    }

    public String getExpire_msg() {
        return expire_msg;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_type() {
        return goods_type;
    }

    public String getImage() {
        return image;
    }

    public String getIs_cbuy() {
        return is_cbuy;
    }

    public String getIs_check() {
        return is_check;
    }

    public String getIs_crefund() {
        return is_crefund;
    }

    public String getL_display() {
        return l_display;
    }

    public String getL_price() {
        return l_price;
    }

    public String getL_text() {
        return l_text;
    }

    public String getNotice() {
        return notice;
    }

    public String getPrice() {
        return price;
    }

    public String getProduct() {
        return product;
    }

    public String getQrcode_image() {
        return qrcode_image;
    }

    public String getSchedule_time() {
        return schedule_time;
    }

    public String getSeven_refund() {
        return seven_refund;
    }

    public String getShort_title() {
        return short_title;
    }

    public String getTimeout_refund() {
        return timeout_refund;
    }

    public String getTrade_no() {
        return trade_no;
    }

    public String getValid_time() {
        return valid_time;
    }

    public String getValue() {
        return value;
    }

    /**
     * Uses the same twenty-six fields as equals, so equal items always get equal hashes; the field
     * order differs from equals, which changes the number produced but not that guarantee.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        // Starting at 0 means an item with every field null hashes to 0; with only trade_no set to
        // a string hashing to h, the result is h multiplied by 31 twenty-five times, and int
        // overflow simply wraps around.
        int result = 0;
        result = prime * result + ((trade_no == null) ? 0 : trade_no.hashCode());
        result = prime * result + ((goods_id == null) ? 0 : goods_id.hashCode());
        result = prime * result + ((expire == null) ? 0 : expire.hashCode());
        result = prime * result + ((product == null) ? 0 : product.hashCode());
        result = prime * result + ((short_title == null) ? 0 : short_title.hashCode());
        result = prime * result + ((value == null) ? 0 : value.hashCode());
        result = prime * result + ((price == null) ? 0 : price.hashCode());
        // The list's hash is built from each element in order, so changing the list after the item
        // is placed in a hash collection changes this value.
        result = prime * result + ((codes == null) ? 0 : codes.hashCode());
        result = prime * result + ((codes_num == null) ? 0 : codes_num.hashCode());
        result = prime * result + ((expire_msg == null) ? 0 : expire_msg.hashCode());
        result = prime * result + ((timeout_refund == null) ? 0 : timeout_refund.hashCode());
        result = prime * result + ((seven_refund == null) ? 0 : seven_refund.hashCode());
        result = prime * result + ((image == null) ? 0 : image.hashCode());
        result = prime * result + ((qrcode_image == null) ? 0 : qrcode_image.hashCode());
        result = prime * result + ((goods_type == null) ? 0 : goods_type.hashCode());
        result = prime * result + ((is_check == null) ? 0 : is_check.hashCode());
        result = prime * result + ((code_type == null) ? 0 : code_type.hashCode());
        // Depends on Cinema.hashCode agreeing with Cinema.equals; otherwise equal items could hash
        // differently.
        result = prime * result + ((cinema == null) ? 0 : cinema.hashCode());
        result = prime * result + ((valid_time == null) ? 0 : valid_time.hashCode());
        result = prime * result + ((is_crefund == null) ? 0 : is_crefund.hashCode());
        result = prime * result + ((is_cbuy == null) ? 0 : is_cbuy.hashCode());
        result = prime * result + ((notice == null) ? 0 : notice.hashCode());
        result = prime * result + ((l_display == null) ? 0 : l_display.hashCode());
        result = prime * result + ((l_text == null) ? 0 : l_text.hashCode());
        result = prime * result + ((l_price == null) ? 0 : l_price.hashCode());
        result = prime * result + ((schedule_time == null) ? 0 : schedule_time.hashCode());
        return result;
    }

    /**
     * Stores the reference as given, so later changes to that Cinema also alter this item's
     * equality and hash.
     */
    public void setCinema(Cinema cinema) {
        this.cinema = cinema;
    }

    public void setCode_type(String code_type) {
        this.code_type = code_type;
    }

    /**
     * Keeps the caller's list rather than a copy, so later changes to that list show up in this
     * item.
     */
    public void setCodes(List<Code> codes) {
        this.codes = codes;
    }

    public void setCodes_num(String codes_num) {
        this.codes_num = codes_num;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }

    public void setExpire_msg(String expire_msg) {
        this.expire_msg = expire_msg;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setGoods_type(String goods_type) {
        this.goods_type = goods_type;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIs_cbuy(String is_cbuy) {
        this.is_cbuy = is_cbuy;
    }

    public void setIs_check(String is_check) {
        this.is_check = is_check;
    }

    public void setIs_crefund(String is_crefund) {
        this.is_crefund = is_crefund;
    }

    public void setL_display(String l_display) {
        this.l_display = l_display;
    }

    public void setL_price(String l_price) {
        this.l_price = l_price;
    }

    public void setL_text(String l_text) {
        this.l_text = l_text;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setQrcode_image(String qrcode_image) {
        this.qrcode_image = qrcode_image;
    }

    public void setSchedule_time(String schedule_time) {
        this.schedule_time = schedule_time;
    }

    public void setSeven_refund(String seven_refund) {
        this.seven_refund = seven_refund;
    }

    public void setShort_title(String short_title) {
        this.short_title = short_title;
    }

    public void setTimeout_refund(String timeout_refund) {
        this.timeout_refund = timeout_refund;
    }

    public void setTrade_no(String trade_no) {
        this.trade_no = trade_no;
    }

    public void setValid_time(String valid_time) {
        this.valid_time = valid_time;
    }

    /**
     * Like every setter here, it accepts null, which equals and hashCode both treat as an ordinary
     * value.
     */
    public void setValue(String value) {
        this.value = value;
    }

}
