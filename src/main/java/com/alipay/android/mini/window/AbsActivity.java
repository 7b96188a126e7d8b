/*
 * Base activity that takes its assets, resources and theme from the application context and runs a
 * delayed check after the user leaves. setTheme records the style id. getTheme builds the theme
 * once from the application's resources, copies the application theme into it and applies that id
 * on top, so later setTheme calls do not change the cached theme. One handler carries the delayed
 * LeaveHintRunnable, and onDestroy clears everything queued on it.
 */
package com.alipay.android.mini.window;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;

import java.util.List;

import unnamed.LeaveHintRunnable;

/**----------------------------------------------------
 * 所有的Activity都要继承自这个基类
 * -----------------------------------------------------
 */
public class AbsActivity extends FragmentActivity {

private int themeResId;
private Resources.Theme theme;
private Handler handler = new Handler();

@Override
protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
}

@Override
protected void onDestroy() {
    // Removes the pending LeaveHintRunnable and any other queued work, so none of it runs after
    // destruction.
    handler.removeCallbacksAndMessages((Object) null);
    super.onDestroy();
}

@Override
public void setTheme(int resid) {
    super.setTheme(resid);
    themeResId = resid;
}

@Override
public AssetManager getAssets() {
    return getApplicationContext().getAssets();
}

@Override
public Resources getResources() {
    return getApplicationContext().getResources();
}

@Override
public ClassLoader getClassLoader() {
    return this.getClass().getClassLoader();
}

@Override
public android.content.res.Resources.Theme getTheme() {
    if (theme == null) {
        theme = getResources().newTheme();
        Resources.Theme theme = getApplicationContext().getTheme();
        if (theme != null) {
            this.theme.setTo(theme);
        }

        this.theme.applyStyle(themeResId, true);
    }

    return theme;
}

@Override
protected void onUserLeaveHint() {
    super.onUserLeaveHint();
    // Waits 100 ms before running LeaveHintRunnable.
    handler.postDelayed(new LeaveHintRunnable(this), 100L);
}

public static boolean isAppInBackground(AbsActivity c) {
    ActivityManager am = (ActivityManager)c.getSystemService(ACTIVITY_SERVICE);
    // Asks for at most one task, the most recently active one; an empty list counts as being in
    // the foreground.
    List list = am.getRunningTasks(1);
    if (!list.isEmpty()) {
        ComponentName cn = ((ActivityManager.RunningTaskInfo)list.get(0)).topActivity;
        if (!cn.getPackageName().equals(c.getPackageName())) {
            return true;
        }
    }
    return false;
}
}
