// Stand-in for the payment SDK's Result: the text a pay ends with,
// resultStatus={code};memo={message};result={data}, and the slot where a pay made outside the
// cashier (web page, wallet) leaves it.
package com.alipay.android.app.pay;

public class Result {
    public static final Object lock = new Object();
    private static String result;

    public static String format(int code, String memo, String data) {
        return "resultStatus={" + code + "};memo={" + memo + "};result={" + data + "}";
    }

    /** One field of a formatted result, or "" when it has none. */
    public static String field(String result, String name) {
        int start = result == null ? -1 : result.indexOf(name + "={");
        if (start < 0)
            return "";
        start += name.length() + 2;
        int end = result.indexOf("}", start);
        return end < 0 ? "" : result.substring(start, end);
    }

    public static synchronized void setResult(String value) {
        result = value;
    }

    public static synchronized String getResult() {
        return result;
    }
}
