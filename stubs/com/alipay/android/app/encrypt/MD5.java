// Stand-in for the payment SDK's MD5: the 32-digit hex digest.
package com.alipay.android.app.encrypt;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {
    public static String encryptMd5_32_byte(byte[] data) throws NoSuchAlgorithmException {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(data))
            sb.append(String.format("%02x", b));
        return sb.toString();
    }
}
