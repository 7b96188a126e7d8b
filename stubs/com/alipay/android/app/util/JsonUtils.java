// Stand-in for the payment SDK's JsonUtils: encrypts a request body with the shared key.
package com.alipay.android.app.util;

import com.alipay.android.app.encrypt.TriDes;

public class JsonUtils {
    public static String encrypt(String key, String json) {
        return TriDes.encrypt(key, json);
    }
}
