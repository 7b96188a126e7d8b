/*
 * Serializable holder for an error response, keeping a message, a numeric code and the raw JSON
 * text behind plain getters and setters. toString prints all three fields for logging.
 */
package com.welrolio.movies.core;

import java.io.Serializable;

/**
 * 错误信息
 * 
 *
 */
public class ResponseErrorMessage implements Serializable {

    private String message;
    /**
     * This defaults to 0 until setCode is called.
     */
    private int code;
    private String json;

    public final String getJson() {
        return json;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setJson(String json) {
        this.json = json;
    }

    public final String getMessage() {
        return message;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final int getCode() {
        return code;
    }


    @Override
    public String toString() {
        return "ResponseErrorMessage [message=" + message + ", code=" + code + ", json=" + json + ", result=" + (String) null
                + "]";
    }

}
