// Stand-in for the payment SDK's result codes that the SDK itself gives; the others come from
// the server. The app reads 9000 as paid.
package com.alipay.android.app.pay;

public enum ResultStatus {
    FAILED(4000, "订单支付失败"), CANCELED(6001, "用户中途取消");

    private final int code;
    private final String message;

    ResultStatus(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** A pay that ends without an answer was cancelled. */
    public static ResultStatus getDefault() {
        return CANCELED;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
