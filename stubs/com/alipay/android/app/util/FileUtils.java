// Stand-in for the payment SDK's FileUtils.
package com.alipay.android.app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class FileUtils {
    /** Whether the package in the file at path is already installed in that version. */
    public static boolean isInstalled(Context context, String path) {
        PackageManager pm = context.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(path, 0);
        if (archive == null)
            return false;
        try {
            return pm.getPackageInfo(archive.packageName, 0).versionCode >= archive.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
