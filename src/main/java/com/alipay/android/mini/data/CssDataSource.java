/*
 * Keeps a shared map from style class names to CSS strings, filled from two JSON files of flat
 * key-value pairs, and an MD5 digest of each file's accepted text. Building the single instance
 * seeds missing files from raw resources and parses both; update merges new JSON, saves it and
 * refreshes a digest; getMergedCss joins the two digests.
 */
package com.alipay.android.mini.data;

import android.content.Context;
import android.os.Environment;

import com.alipay.android.app.encrypt.MD5;
import com.alipay.android.app.monitor.MonitorThread;
import com.alipay.android.app.sys.GlobalContext;
import com.alipay.android.app.util.ResUtils;
import com.alipay.android.mini.util.JsonUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CssDataSource {
    private static Object lock = new Object();
    private static CssDataSource instance = null;
    /**
     * Static and never cleared, so every successful parse adds to or overwrites existing keys.
     */
    private static Map cache = new HashMap();
    /**
     * Defaults on external storage, replaced by files-directory paths when a context exists.
     */
    private static String androidCssPath = Environment.getExternalStorageDirectory()
            + "/mspjson/androidcss.json";
    private static String commonCssPath = Environment.getExternalStorageDirectory()
            + "/mspjson/commoncss.json";

    private static final String[] cssNames = new String[]{"androidcss", "commoncss"};

    private boolean loaded = false;

    private String androidCss = "";
    private String commonCss = "";

    private CssDataSource() {
        if (!loaded) {
            Context ctx = GlobalContext.getInstance().getContext();
            if (ctx != null) {
                androidCssPath = ctx.getFilesDir().getAbsolutePath() + File.separator
                        + "androidcss.json";

                commonCssPath = ctx.getFilesDir().getAbsolutePath() + File.separator
                        + "commoncss.json";
            }

            // A missing file is seeded from its bundled raw resource; if that fails, the load
            // below records no digest.
            File file = new File(androidCssPath);
            if (!file.exists()) {
                copyAsset(cssNames[0], androidCssPath);
            }

            loadCss(androidCssPath, 2);

            file = new File(commonCssPath);
            if (!file.exists()) {
                copyAsset(cssNames[1], commonCssPath);
            }

            // Loaded after android css, so on a duplicate key the common value stays.
            loadCss(commonCssPath, 1);

            loaded = true;
        }
    }

    public static CssDataSource getInstance() {
        // Construction holds the lock shared with getCss and update, so those calls wait until
        // both files are loaded.
        synchronized (lock) {
            if (instance == null) {
                instance = new CssDataSource();
            }
        }

        return instance;
    }

    /**
     * Returns null for unknown names and loads nothing itself; the map holds file data only after
     * getInstance has run.
     */
    public static String getCss(String cls) {

        synchronized (lock) {
            return (String) cache.get(cls);
        }
    }

    // cssType 1: common css, 2: android css
    private boolean loadCss(String jsonLocation_, int cssType) {
        // True only when the text parsed; read exceptions are reported and give false, and any
        // failure leaves the stored digest unchanged.
        boolean hasUpdated = false;
        try {
            String json = JsonUtil.readFile(jsonLocation_);

            hasUpdated = parseCss(json);

            // Any other cssType still fills the map but records no digest.
            if (hasUpdated) {
                switch (cssType) {
                    case 1:
                        commonCss = md5Of(json);
                        break;
                    case 2:
                        androidCss = md5Of(json);
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            MonitorThread.getInstance().report(e, "update css error");
            hasUpdated = false;
        }

        return hasUpdated;
    }

    /**
     * Copies a raw resource, found by name, to the destination in 1024-byte chunks; without a
     * context it does nothing, and IO errors are reported.
     */
    private static void copyAsset(String template_, String dstTemplateLocation_) {
        try {
            Context ctx = GlobalContext.getInstance().getContext();
            if (ctx == null) {
                return;
            }

            InputStream is = ctx.getResources().openRawResource(ResUtils.getRawId(template_));
            try {
                FileOutputStream fos = new FileOutputStream(dstTemplateLocation_);
                try {
                    int len = 0;
                    byte[] buffer = new byte[1024];
                    while ((len = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, len);
                    }
                } finally {
                    fos.close();
                }
            } finally {
                is.close();
            }
        } catch (IOException e) {
            MonitorThread.getInstance().report(e, "load assert css error");
        }
    }

    /**
     * Puts each top-level key into the map as a string via optString; null or invalid JSON returns
     * false, and invalid JSON adds nothing since parsing fails before the loop.
     */
    private static boolean parseCss(String json_) {
        boolean bResult = false;

        if (json_ == null) {
            return bResult;
        }

        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject(json_);

            Iterator iter = jsonObj.keys();

            if (iter != null) {
                while (iter.hasNext()) {
                    Object obj = iter.next();

                    if (obj == null) {
                        break;
                    }

                    String key = (String) obj;
                    String val = jsonObj.optString(key);
                    cache.put(key, val);
                }
            }

            bResult = true;
        } catch (JSONException e) {
        }

        return bResult;
    }

    /**
     * Empty string for null input or any hashing error.
     */
    private static String md5Of(String string_) {
        String result = "";
        try {
            result = string_ == null ? "" : MD5.encryptMd5_32_byte(string_.getBytes());
        } catch (Exception e) {
            result = "";
        }

        return result;
    }

    /**
     * Deletes and recreates the file, then writes default-charset bytes; any exception is
     * swallowed, so callers proceed as if it was saved.
     */
    private static void writeFile(String data, String location) {
        try {
            File file = new File(location);

            if (file.exists()) {
                file.delete();
            }

            file.createNewFile();
            RandomAccessFile mFile = new RandomAccessFile(file, "rw");

            mFile.write(data.getBytes());
            mFile.close();
        } catch (Exception e) {
        }
    }

    /**
     * Each argument counts only if non-null and valid JSON, and its keys reach the map before
     * saving. Example: update(null, json) rewrites only the android file and androidCss.
     */
    public final void update(String common, String special) {
        synchronized (lock) {
            if (common != null || special != null) {
                if (common != null && parseCss(common)) {
                    writeFile(common, commonCssPath);
                    commonCss = md5Of(common);
                }
                if (special != null && parseCss(special)) {
                    writeFile(special, androidCssPath);
                    androidCss = md5Of(special);
                }
            }
        }
    }

    /**
     * Android digest comes first; an unloaded side adds an empty string, so with only common
     * loaded the result is that digest alone.
     */
    public final String getMergedCss() {
        String css = null;
        synchronized (lock) {
            css = androidCss + commonCss;
        }
        return css;
    }
}
