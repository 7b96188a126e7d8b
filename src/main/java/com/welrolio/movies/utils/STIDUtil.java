/*
 * Builds the client's identity strings: a device id with several fallbacks, a channel id mapped
 * from the UMENG_CHANNEL manifest meta-data, version strings, and the STID header that joins these
 * with session and city data. getDeviceId tries IMEI, then Wi-Fi MAC, then ANDROID_ID, and finally
 * a UUID persisted through write and read in a fixed file. A generated id therefore survives
 * restarts for as long as that file does. needUpdate separately decides from an UpgradeInfo
 * whether the installed version should be upgraded.
 */
package com.welrolio.movies.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.welrolio.movies.GroupBuyApplication;
import com.welrolio.movies.core.Session;
import com.welrolio.movies.vo.UpgradeInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Session 支持工具类
 */
public class STIDUtil {

    /**
     * Each step runs only while the value so far is null, empty or "0", and every step's
     * exceptions are swallowed. For example, if the IMEI read throws and getMacAddress returns
     * null, the replace call throws, str stays null, and the search moves on to ANDROID_ID. A
     * newly generated UUID has its dashes stripped, giving 32 hex characters, and is written to
     * the file so later calls read it back.
     */
    public static String getDeviceId(Context context) {
        String str = "";
        try {
            str = getIMIEStatus(context);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (str == null || "".equals(str) || "0".equals(str)) {
            try {
                str = getLocalMac(context);
                // Colons are stripped from the MAC here but not in getMacId, so the same device
                // yields the MAC in two formats.
                str = str.replace(":", "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (str == null || "".equals(str) || "0".equals(str)) {
            try {
                str = getAndroidId(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (str == null || "".equals(str) || "0".equals(str)) {
            try {
                str = read();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (str == null || "".equals(str) || "0".equals(str)) {
                str = UUID.randomUUID().toString().replace("-", "");
                write(str);
            }
        }
        return str;
    }

    /**
     * Feeds only the last STID field: the MAC with colons kept, falling back to ANDROID_ID when
     * the MAC is empty or "0". Errors are ignored, and the result can be null.
     */
    private static String getMacId(Context context) {
        String str = "";
        try {
            str = getLocalMac(context);
        } catch (Exception e) {
        }
        if (TextUtils.isEmpty(str) || "0".equals(str)) {
            try {
                str = getAndroidId(context);
            } catch (Exception e) {
            }
        }
        return str;
    }

    private static String getAndroidId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId;
    }

    /**
     * Shared by write and read; it is a relative path, resolved against the process's current
     * directory.
     */
    private static File file = new File("data/data/com.welrolio.groupurchasing/file.xml");

    /**
     * Overwrites the file with the string in UTF-8. Closing the writer flushes it, and the finally
     * block closes the stream again in case the writer was never reached. IO errors are printed,
     * not thrown.
     */
    public static void write(String str) {
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            Writer writerc = new OutputStreamWriter(outputStream, "UTF-8");
            writerc.write(str);
            writerc.close();

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Reads the whole file one character at a time. It returns null when the file is absent or
     * unreadable, which lets getDeviceId fall through to generating a UUID on first use.
     */
    public static String read() {
        InputStream inputStream = null;
        try {
            inputStream = new FileInputStream(file);
            InputStreamReader is = new InputStreamReader(inputStream, "UTF-8");
            StringBuffer sb = new StringBuffer();
            BufferedReader buffer = new BufferedReader(is);
            int ch;
            while ((ch = buffer.read()) >= 0) {
                sb.append((char) ch);
            }
            buffer.close();
            return sb.toString();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
            }
        }
        return null;
    }

    /**
     * Reading the IMEI can throw when the phone-state permission is missing; getDeviceId catches
     * that.
     */
    private static String getIMIEStatus(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String deviceId = tm.getDeviceId();
        return deviceId;
    }

    private static String getLocalMac(Context context) {
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();
        return info.getMacAddress();
    }

    /**
     * A failed package lookup yields "10062", while a missing or unknown channel name maps to
     * "10701" through getChannelIdByChannelName.
     */
    public static String getChannelId(Context context) {
        String channelName = "";
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            channelName = info.metaData.getString("UMENG_CHANNEL");
            channelName = getChannelIdByChannelName(channelName);
        } catch (NameNotFoundException e) {
            e.printStackTrace();
            channelName = "10062";
        }

        return channelName;
    }

    /**
     * Exact, case-sensitive match against a fixed list of names; for example "moivexiaomi" gives
     * "10724". Null, unlisted names and "moivelashou" all give "10701".
     */
    public static String getChannelIdByChannelName(String channelName) {
        String channelId = "10701";

        if ("moivelashou".equals(channelName)) {
            channelId = "10701";
        } else if ("moivepreload".equals(channelName)) {
            channelId = "10702";
        } else if ("moiveChinaMobile".equals(channelName)) {
            channelId = "10703";
        } else if ("moiveanzhi".equals(channelName)) {
            channelId = "10704";
        } else if ("moiveanzhuo".equals(channelName)) {
            channelId = "10705";
        } else if ("moiveeoemarket".equals(channelName)) {
            channelId = "10706";
        } else if ("moivejifeng".equals(channelName)) {
            channelId = "10707";
        } else if ("moivelenovo".equals(channelName)) {
            channelId = "10708";
        } else if ("moivemeizu".equals(channelName)) {
            channelId = "10709";
        } else if ("moivemumayi".equals(channelName)) {
            channelId = "10710";
        } else if ("moivenduo".equals(channelName)) {
            channelId = "10711";
        } else if ("moiveqq-appstore".equals(channelName)) {
            channelId = "10712";
        } else if ("moivesamsung".equals(channelName)) {
            channelId = "10713";
        } else if ("moiveyingyonghui".equals(channelName)) {
            channelId = "10714";
        } else if ("moiveoppo".equals(channelName)) {
            channelId = "10715";
        } else if ("moivehuawei".equals(channelName)) {
            channelId = "10716";
        } else if ("moivefeifan".equals(channelName)) {
            channelId = "10717";
        } else if ("moivewangxun".equals(channelName)) {
            channelId = "10718";
        } else if ("moivewandoujia".equals(channelName)) {
            channelId = "10719";
        } else if ("moive360appstore".equals(channelName)) {
            channelId = "10720";
        } else if ("moiveshizimao".equals(channelName)) {
            channelId = "10721";
        } else if ("moivebaidu".equals(channelName)) {
            channelId = "10722";
        } else if ("moivebaidusou".equals(channelName)) {
            channelId = "10723";
        } else if ("moivexiaomi".equals(channelName)) {
            channelId = "10724";
        } else if ("moivesogou".equals(channelName)) {
            channelId = "10725";
        } else if ("moivecoolpadstore".equals(channelName)) {
            channelId = "10726";
        } else if ("moivesogoumobile".equals(channelName)) {
            channelId = "10727";
        } else if ("moivechannel059".equals(channelName)) {
            channelId = "10728";
        } else if ("moivechannel001".equals(channelName)) {
            channelId = "10729";
        } else if ("moivechannel032".equals(channelName)) {
            channelId = "10730";
        } else if ("moivechannel037".equals(channelName)) {
            channelId = "10731";
        } else if ("moivechannel074".equals(channelName)) {
            channelId = "10732";
        } else if ("moiveopera".equals(channelName)) {
            channelId = "10733";
        } else {
            channelId = "10701";//默认渠道
        }

        return channelId;

    }

    public static String getSoftVersion(Context context) {
        String version = "";
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = pi.versionName;
        } catch (NameNotFoundException e) {
            e.printStackTrace();
            // Fallback version name used when the package cannot be looked up.
            version = "4.3";
        }
        return version;
    }

    public static String getSystemVersion() {
        String sysVersion = Build.VERSION.RELEASE;
        return replaceBlank(sysVersion);
    }

    /**
     * Layout is
     * groupbuy_version_android_channelId_deviceId_priceId_userId_model,cityId_osVersion_0_0_macOrAndroidId,
     * with a comma between model and city where every other pair uses an underscore. A
     * NameNotFoundException from either package lookup returns an empty string.
     */
    public static String toSTID(Context context) {
        String stid = "";
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            String softName = "groupbuy";
            String softVersion = pi.versionName;
            String currentTerminalType = "android";
            String channelName = "";

            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            channelName = info.metaData.getString("UMENG_CHANNEL");
            channelName = getChannelIdByChannelName(channelName);
            String imie = STIDUtil.getDeviceId(context);

            Session session = Session.getInstance(context);
            String priceId = session.getPriceId();
            String userId = session.getUserId();

            // Manufacturer and model are concatenated and their underscores removed, so the model
            // cannot add extra separators. All whitespace is stripped next.
            String buildModel = Build.MANUFACTURER + Build.MODEL;
            buildModel = buildModel.replace("_", "").trim();
            String mobileType = replaceBlank(buildModel);

            String cityId = ((GroupBuyApplication) context.getApplicationContext()).getCityId();
            String systemVersion = replaceBlank(Build.VERSION.RELEASE);
            String osFlag = "0";
            String uaFlag = "0";

            // Null session or city values are concatenated as the text "null" rather than failing.
            stid = softName + "_" + softVersion + "_" + currentTerminalType + "_" + channelName + "_" + imie + "_" + priceId + "_" + userId + "_" + mobileType + "," + cityId + "_" + systemVersion + "_" + osFlag + "_" + uaFlag + "_" + getMacId(context);
        } catch (NameNotFoundException e) {
            e.printStackTrace();
            stid = "";
        }
        return stid;
    }

    /**
     * The pattern matches runs of whitespace, plus empty positions that are replaced with nothing,
     * so every whitespace character is removed; "4.4 W" becomes "4.4W".
     */
    private static String replaceBlank(String str) {
        Pattern p = Pattern.compile("\\s*|\t|\r|\n");
        Matcher m = p.matcher(str);
        String dest = m.replaceAll("");
        return dest;
    }

    /**
     * Returns false for a null UpgradeInfo or when neither the prompt flag nor the force flag
     * reads "1"; the +"" lets the flags compare as text whatever their type. Identical version
     * strings also return false before any numeric parsing.
     */
    public static boolean needUpdate(Session session, UpgradeInfo upgradeInfo) {
        if (upgradeInfo != null) {
            boolean needUpdate = "1".equals(upgradeInfo.getIsPromptUpgrade()+"") || "1".equals(upgradeInfo.getIsForceUpgrade()+"");
            if(!needUpdate) return false;
            //判断版本号
            if (session.getCurrentVersion().equals(upgradeInfo.getNewestVersion()))//已经是最新版本不需要更新
                return false;
            // Both versions are trimmed and parsed as doubles, and null or unparsable text counts
            // as 0.
            String newestVersion = upgradeInfo.getNewestVersion();
            newestVersion = newestVersion == null ? "0" : newestVersion.trim();
            double newestVersionD = 0d;
            try {
                newestVersionD = Double.valueOf(newestVersion);
            } catch (Exception e) {
            }
            String currentVersion = session.getCurrentVersion();
            currentVersion = currentVersion == null ? "0" : currentVersion.trim();
            double currentVersionD = 0d;
            try {
                currentVersionD = Double.valueOf(currentVersion);
            } catch (Exception e) {
            }
            // True only when the newest version is strictly greater and not 0. For example,
            // current "4.3" and newest "4.5" give 4.5 > 4.3, so true. A newest of "4.5.1" fails to
            // parse, becomes 0, and gives false.
            return !(newestVersionD <= currentVersionD) && newestVersionD != 0;
        }
        return false;
    }

}
