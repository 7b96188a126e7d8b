// Stand-in for the payment SDK's BaseHelper: hands a downloaded package to the installer.
package com.alipay.android.app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public class BaseHelper {
    public static void installApk(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
