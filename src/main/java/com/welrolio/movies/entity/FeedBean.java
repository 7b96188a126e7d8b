/*
 * Wraps one feed reply: an int ret code, msg, webtime and token strings, and a FeedResult payload,
 * all reached through plain getters and setters.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;

public class FeedBean implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Reads 0 until setRet is called, since it is a primitive int.
     */
    private int ret;
    private String msg;
    private String webtime;
    private String token;
    private FeedResult result;

    public String getMsg() {
        return msg;
    }

    public FeedResult getResult() {
        return result;
    }

    public int getRet() {
        return ret;
    }

    public String getToken() {
        return token;
    }

    public String getWebtime() {
        return webtime;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(FeedResult result) {
        this.result = result;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setWebtime(String webtime) {
        this.webtime = webtime;
    }

    /**
     * No equals or hashCode is defined, so two FeedBeans compare by identity; the result part is
     * printed through FeedResult.toString.
     */
    @Override
    public String toString() {
        return "FeedBean [ret=" + ret + ", msg=" + msg + ", webtime=" + webtime + ", token=" + token + ", result=" + result + "]";
    }

}
