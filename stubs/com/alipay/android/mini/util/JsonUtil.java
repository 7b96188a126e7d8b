// Stand-in for the payment SDK's JsonUtil: reads a JSON file.
package com.alipay.android.mini.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class JsonUtil {
    public static String readFile(String path) throws IOException {
        File file = new File(path);
        byte[] data = new byte[(int) file.length()];
        FileInputStream in = new FileInputStream(file);
        try {
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0)
                    break;
                read += n;
            }
        } finally {
            in.close();
        }
        return new String(data, "UTF-8");
    }
}
