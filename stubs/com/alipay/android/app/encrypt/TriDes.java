// Stand-in for the payment SDK's triple-DES: DESede/ECB with PKCS5 padding over the first 24
// bytes of the key, Base64 text outside. Both ends are the SDK and its stand-in server.
package com.alipay.android.app.encrypt;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class TriDes {
    private static String run(int mode, String key, byte[] data) throws Exception {
        byte[] k = new byte[24];
        byte[] given = key.getBytes("UTF-8");
        System.arraycopy(given, 0, k, 0, Math.min(given.length, 24));
        Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(k, "DESede"));
        byte[] out = cipher.doFinal(data);
        return mode == Cipher.ENCRYPT_MODE ? Base64.encodeToString(out, Base64.NO_WRAP)
                : new String(out, "UTF-8");
    }

    public static String encrypt(String key, String text) {
        try {
            return run(Cipher.ENCRYPT_MODE, key, text.getBytes("UTF-8"));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decrypt(String key, String text) {
        try {
            return run(Cipher.DECRYPT_MODE, key, Base64.decode(text, Base64.NO_WRAP));
        } catch (Exception e) {
            return null;
        }
    }
}
